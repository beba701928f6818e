package model;

import java.util.ArrayList;
import java.util.List;

/**
 * Une ration journalière : une liste de lignes d'aliment avec leur quantité (g/jour d'aliment
 * brut). Les totaux sont calculés à la demande ; les valeurs par matière sèche, par poids
 * métabolique ou par Mcal sont calculées par l'onglet de la ration.
 */
public class Ration {

	private List<AlimentRation> alimentList = new ArrayList<AlimentRation>();
	// % du BE couvert par les sources d'énergie (0 à 100)
	private float indus = 100;

	public Ration() {
	}

	public List<AlimentRation> getAlimentList() {
		return alimentList;
	}

	public int size() {
		return alimentList.size();
	}

	public void addAliment(AlimentRation alim) {
		alimentList.add(alim);
	}

	public void removeAliment(String uuid) {
		AlimentRation alim = getAlim(uuid);
		if (alim != null) {
			alimentList.remove(alim);
		}
	}

	public void setQuantiteOfAlim(String uuid, float quantite) {
		AlimentRation alim = getAlim(uuid);
		if (alim != null) {
			alim.setQuantite(quantite);
		}
	}

	public void setTargetOfAlim(String uuid, targetAdjust target) {
		AlimentRation alim = getAlim(uuid);
		if (alim != null) {
			alim.setTarget(target);
		}
	}

	public void setWeightOfAlim(String uuid, float weight) {
		AlimentRation alim = getAlim(uuid);
		if (alim != null) {
			alim.setWeight(weight);
		}
	}

	private AlimentRation getAlim(String uuid) {
		for (AlimentRation alim : alimentList) {
			if (alim.getUUID().equals(uuid)) {
				return alim;
			}
		}
		return null;
	}

	public float getIndus() {
		return indus;
	}

	public void setIndus(float indus) {
		this.indus = indus;
	}

	/**
	 * Apport journalier total, dans l'unité du nutriment (g, mg, µg, UI). Les acides aminés des
	 * aliments sont pour 100 g de protéines : le total est alors en g/jour.
	 */
	public float getNutrient(Enum<?> n) {
		float tot = 0;
		for (AlimentRation alim : alimentList) {
			if (n instanceof AAEnum) {
				tot += alim.getQuantite() / 100 * alim.getNutrient(NutrientBase.PROTEINE) / 100 * alim.getNutrient(n);
			} else {
				tot += alim.getQuantite() / 100 * alim.getNutrient(n);
			}
		}
		return tot;
	}

	// vrai quand chaque aliment donne une valeur (et ses protéines pour un acide aminé)
	public boolean isNutrient(Enum<?> n) {
		for (AlimentRation alim : alimentList) {
			if (!alim.isNutrient(n) || (n instanceof AAEnum && !alim.isNutrient(NutrientBase.PROTEINE))) {
				return false;
			}
		}
		return true;
	}

	// énergie de la ration (kcal EM/jour)
	public float getEnerT(int categorie, int dens) {
		float ener = 0;
		for (AlimentRation alim : alimentList) {
			ener += alim.getQuantite() / 100 * alim.getDensity(categorie, dens);
		}
		return ener;
	}

	// densité énergétique (kcal EM/100 g brut), 0 pour une ration sans poids
	public float getDensity(int categorie, int dens) {
		float poids = getPoids();
		return poids > 0 ? 100 * getEnerT(categorie, dens) / poids : 0;
	}

	// poids de la ration (g/jour d'aliment brut)
	public float getPoids() {
		float poids = 0;
		for (AlimentRation alim : alimentList) {
			poids += alim.getQuantite();
		}
		return poids;
	}

	public float getMasse() {
		return getPoids();
	}

	/**
	 * Cette ration devient une copie de rat : chaque ligne est clonée (nouvel uuid), rien n'est
	 * partagé entre les deux rations.
	 */
	public void transfertRation(Ration rat) {
		List<AlimentRation> copie = new ArrayList<AlimentRation>();
		for (AlimentRation alim : rat.getAlimentList()) {
			copie.add((AlimentRation) alim.clone());
		}
		alimentList = copie;
		indus = rat.getIndus();
	}
}
