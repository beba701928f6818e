package model;

import java.util.ArrayList;
import java.util.List;

// besoins énergétiques journaliers (kcal EM) d'un chien ou d'un chat, selon le stade physiologique
public class RationCalculator {

	// coefficients racial (k1), d'activité (k2), physiologique (k3), pathologique (k4) et autre (kx)
	private float k1 = 1;
	private float k2 = 1;
	private float k3 = 1;
	private float k4 = 1;
	private float kx = 1;
	// 0 chien, 1 chat (Espece.getCategorie())
	private int espece = 0;
	// équation de densité énergétique des aliments : 0 NRC 2006, 1 Atwater modifié
	private int dens = 0;
	// équation du chien : 0 Blanchard et Paragon 2008, 1 NRC 2006
	private int equation = 0;
	// croissance du chien : 0 Klein 2019, 1 NRC 2006
	private int equac = 0;
	// poids retenu pour le calcul (kg) : le poids idéal quand il est saisi, sinon le poids mesuré
	private float poids = 0;
	// poids mesuré (kg), d'où le poids optimal est estimé
	private float poidsMesure = 0;
	private NEC nec = NEC.N5;
	private StadePhysio sPhysio = StadePhysio.ADULTE;
	// poids adulte estimé, en croissance (kg)
	private float poidsAdulte = 0;
	// facteur de la semaine d'allaitement (LactCoef)
	private float coefSemaine = 1;
	private int nbPetit = 1;
	// semaine de gestation
	private int nbSemaine = 1;

	public RationCalculator() {
	}

	public void setK1(float k1) {
		this.k1 = k1;
	}

	public void setK2(float k2) {
		this.k2 = k2;
	}

	public void setK3(float k3) {
		this.k3 = k3;
	}

	public void setK4(float k4) {
		this.k4 = k4;
	}

	public void setKx(float kx) {
		this.kx = kx;
	}

	public void setEspece(int espece) {
		this.espece = espece;
	}

	public void setDens(int dens) {
		this.dens = dens;
	}

	public void setEquation(int equation) {
		this.equation = equation;
	}

	public void setEquac(int equac) {
		this.equac = equac;
	}

	public void setPoids(float poids) {
		this.poids = poids;
	}

	public void setPoidsMesure(float poidsMesure) {
		this.poidsMesure = poidsMesure;
	}

	public void setNec(NEC nec) {
		this.nec = nec;
	}

	public void setsPhysio(StadePhysio sPhysio) {
		this.sPhysio = sPhysio;
	}

	public void setPoidsAdulte(float poidsAdulte) {
		this.poidsAdulte = poidsAdulte;
	}

	public void setCoefSemaine(float coefSemaine) {
		this.coefSemaine = coefSemaine;
	}

	public void setNbPetit(int nbPetit) {
		this.nbPetit = nbPetit;
	}

	public void setNbSemaine(int nbSemaine) {
		this.nbSemaine = nbSemaine;
	}

	// poids métabolique : kg^0,75 chez le chien, kg^0,67 chez le chat
	public float getPM(float poids) {
		return (float) Math.pow(poids, espece == Espece.CHAT.getCategorie() ? 0.67 : 0.75);
	}

	public float getPMOpti() {
		return getPM(getOptiPoids());
	}

	// poids optimal : chaque point de NEC au-dessus de 5/9 correspond à environ 10 % de poids en trop
	// (et chaque point en dessous à 10 % de poids en moins) ; le sexe n'entre pas dans l'estimation
	public float getOptiPoids(float poids, Sex sex) {
		return poids / (1 + 0.1f * (nec.getNote() - NEC.N5.getNote()));
	}

	public float getOptiPoids() {
		return getOptiPoids(poidsMesure, null);
	}

	// besoin du stade physiologique, avant les coefficients k
	public float getBEE() {
		double pm75 = Math.pow(poids, 0.75);
		double pm67 = Math.pow(poids, 0.67);
		switch (sPhysio) {
		case CROISSANCE:
			// p : part du poids adulte atteinte
			double p = poids / poidsAdulte;
			if (espece == Espece.CHAT.getCategorie()) {
				// NRC 2006, chaton
				return (float) (100 * pm67 * 6.7 * (Math.exp(-0.189 * p) - 0.66));
			}
			if (equac == 1) {
				// NRC 2006, chiot
				return (float) (130 * pm75 * 3.2 * (Math.exp(-0.87 * p) - 0.1));
			}
			// coefficient de croissance par paliers de la part du poids adulte
			return getEntretien() * (p < 0.5 ? 2f : (p < 0.8 ? 1.6f : 1.2f));
		case GESTATION:
			if (espece == Espece.CHAT.getCategorie()) {
				// NRC 2006, chatte gestante
				return (float) (140 * pm67);
			}
			if (equation == 1) {
				// NRC 2006 : entretien les 4 premières semaines, puis 132 kcal/kg^0,75 + 26 kcal/kg
				return nbSemaine <= 4 ? getEntretien() : (float) (132 * pm75 + 26 * poids);
			}
			return getEntretien() * GesCoef.getCoefSemaine(nbSemaine);
		case LACTATION:
			if (espece == Espece.CHAT.getCategorie()) {
				// NRC 2006, chatte : 18, 60 ou 70 kcal/kg selon la portée (moins de 3, 3 ou 4, plus de 4)
				int lait = nbPetit < 3 ? 18 : (nbPetit <= 4 ? 60 : 70);
				return (float) (100 * pm67 + poids * lait * coefSemaine);
			}
			// NRC 2006, chienne : 24 kcal/kg par chiot jusqu'à 4, puis 96 + 12 par chiot au-delà
			int lait = nbPetit <= 4 ? 24 * nbPetit : 96 + 12 * (nbPetit - 4);
			return (float) (145 * pm75 + poids * lait * coefSemaine);
		case HOSPIT:
			// besoin au repos : 70 kcal/kg^0,75
			return (float) (70 * pm75);
		default:
			return getEntretien();
		}
	}

	// besoin total : besoin du stade multiplié par les coefficients
	public float getBE() {
		return getBEE() * k1 * k2 * k3 * k4 * kx;
	}

	// besoin d'entretien de l'adulte
	private float getEntretien() {
		if (espece == Espece.CHAT.getCategorie()) {
			// NRC 2006 : 100 kcal/kg^0,67 pour un chat mince, 130 kcal/kg^0,4 au-delà de 5/9
			return nec.getNote() > NEC.N5.getNote() ? (float) (130 * Math.pow(poids, 0.4)) : (float) (100 * Math.pow(poids, 0.67));
		}
		// 132 kcal/kg^0,75 (Blanchard et Paragon 2008) ou 130 kcal/kg^0,75 (NRC 2006)
		return (float) ((equation == 1 ? 130 : 132) * Math.pow(poids, 0.75));
	}

	/**
	 * Ajustement sans méthode : les sources d'énergie couvrent le BE, par pas de 1 g.
	 */
	public Ration rationCalc(Ration rat) {
		return rationCalcEvolve(rat, null, 1, targetAdjust.ENERGIE);
	}

	/**
	 * Ajuste les quantités journalières de la ration (mêmes lignes, mêmes cibles et coefficients).
	 * Les lignes de la méthode sont suivies dans l'ordre : les aliments qui visent la cible de la
	 * ligne reçoivent, partagées selon leur coefficient et par pas de la mesure de base, les
	 * quantités qui portent l'apport de la ration à valeur x BEE / 1000 x pourcentage / 100. Les
	 * sources d'énergie couvrent indus % du BE, les sources d'énergie 2 le reste (une méthode sans
	 * ligne Energie les ajuste après ses lignes). Enfin les aliments qui visent last ramènent
	 * l'énergie de la ration à ±5 % du BE. Le tout est répété, car chaque étape change les apports
	 * des autres ; après le premier tour, seul ce dernier ajustement règle les aliments de last.
	 * Les aliments sans cible, ou dont la cible n'est pas dans la méthode, gardent leur quantité.
	 */
	public Ration rationCalcEvolve(Ration rat, AdjustSave adjS, float pas, targetAdjust last) {
		List<AdjustLine> lignes = new ArrayList<AdjustLine>();
		if (adjS != null) {
			for (int i = 0; i < adjS.size(); i++) {
				lignes.add(adjS.get(i));
			}
		}
		float pasLast = pas;
		boolean ener = false, ener2 = false;
		for (AdjustLine ligne : lignes) {
			ener |= ligne.getTarg() == targetAdjust.ENERGIE;
			ener2 |= ligne.getTarg() == targetAdjust.ENERGIE2;
			if (last != null && ligne.getTarg() == last && last.getNutrient() != null) {
				pasLast = ligne.getPas();
			}
		}
		if (!ener) {
			lignes.add(new AdjustLine(targetAdjust.ENERGIE, 0, 100, pas));
		}
		if (!ener2) {
			lignes.add(new AdjustLine(targetAdjust.ENERGIE2, 0, 100, pas));
		}
		for (int tour = 0; tour < 10; tour++) {
			for (AdjustLine ligne : lignes) {
				targetAdjust targ = ligne.getTarg();
				if (targ == null || (tour > 0 && targ == last)) {
					continue;
				}
				if (targ == targetAdjust.ENERGIE) {
					ajuste(rat, targ, null, getBE() * rat.getIndus() / 100, false, pas);
				} else if (targ == targetAdjust.ENERGIE2) {
					ajuste(rat, targ, null, getBE() * (100 - rat.getIndus()) / 100, false, pas);
				} else if (targ.getNutrient() != null) {
					ajuste(rat, targ, targ.getNutrient(),
							ligne.getValue() * getBEE() / 1000 * ligne.getPercentCompletion() / 100, true, ligne.getPas());
				}
			}
			if (last != null && last != targetAdjust.NO) {
				ajuste(rat, last, null, getBE(), true, pasLast);
			}
		}
		return rat;
	}

	/**
	 * Donne aux aliments qui visent targ les quantités (coefficient x k, arrondies au pas) qui
	 * portent l'apport de nut (l'énergie si null) à vise : pour toute la ration si total, sinon
	 * pour ces seuls aliments. Sans aliment ou sans apport de ces aliments, rien ne change.
	 */
	private void ajuste(Ration rat, targetAdjust targ, Enum<?> nut, float vise, boolean total, float pas) {
		float autres = 0, parK = 0;
		List<AlimentRation> cibles = new ArrayList<AlimentRation>();
		for (AlimentRation alim : rat.getAlimentList()) {
			float n = (nut == null) ? alim.getDensity(espece, dens) : alim.getNutrient(nut);
			if (alim.getTarget() == targ) {
				cibles.add(alim);
				parK += Math.max(0, alim.getWeight()) * n / 100;
			} else {
				autres += alim.getQuantite() * n / 100;
			}
		}
		if (parK <= 0) {
			return;
		}
		float k = Math.max(0, (total ? vise - autres : vise) / parK);
		// l'énergie totale doit tomber à ±5 % du BE : le pas est divisé (12 fois au plus) tant qu'elle n'y est pas
		float p = pas;
		for (int essai = 0; essai < 12; essai++, p /= 2) {
			for (AlimentRation alim : cibles) {
				float q = k * Math.max(0, alim.getWeight());
				rat.setQuantiteOfAlim(alim.getUUID(), p > 0 ? Math.round(q / p) * p : q);
			}
			float e = rat.getEnerT(espece, dens);
			if (nut != null || !total || (getBE() <= 1.05f * e && getBE() >= 0.95f * e)) {
				break;
			}
		}
	}
}
