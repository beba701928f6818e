package model;

import java.text.DecimalFormat;
import java.util.UUID;

/**
 * Une ligne d'aliment d'une ration ou d'une recette : une copie complète de l'aliment, avec la cible
 * d'ajustement, le coefficient et la quantité journalière. La ligne a son propre uuid, neuf à chaque
 * création ou clone ; uuidUnif garde celui de l'aliment d'origine dans la liste des aliments.
 */
public class AlimentRation {

	private AlimentUnif aliment;
	private targetAdjust target = targetAdjust.NO;
	private float weight = 1;
	// g/jour d'aliment brut
	private float quantite = 0;
	private String uuid = UUID.randomUUID().toString();
	private String uuidUnif;

	public AlimentRation(AlimentUnif ali) {
		aliment = new AlimentUnif(ali);
		uuidUnif = ali.getUUID();
	}

	@Override
	public Object clone() {
		AlimentRation copie = new AlimentRation(aliment);
		copie.target = target;
		copie.weight = weight;
		copie.quantite = quantite;
		return copie;
	}

	public TypeAlim getType() {
		return aliment.getTypeAliment();
	}

	// nom affiché du groupe
	public String getGroup() {
		return aliment.getGroup().nameToString();
	}

	public String getMarque() {
		return aliment.getMarque();
	}

	public String getNom() {
		return aliment.getNom();
	}

	public targetAdjust getTarget() {
		return target;
	}

	public void setTarget(targetAdjust target) {
		this.target = target;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public float getQuantite() {
		return quantite;
	}

	public void setQuantite(float quantite) {
		this.quantite = quantite;
	}

	public String getUUID() {
		return uuid;
	}

	public String getUUIDunif() {
		return uuidUnif;
	}

	// kcal EM/100 g brut
	public float getDensity(int categorie, int dens) {
		return aliment.getDensity(categorie, dens);
	}

	// pour 100 g brut (acides aminés : pour 100 g de protéines)
	public float getNutrient(Enum<?> n) {
		return aliment.getNutrient(n);
	}

	public boolean isNutrient(Enum<?> n) {
		return aliment.isNutrient(n);
	}

	// description en html, sans la balise <html>
	public String getDecription() {
		String desc = "<b>" + aliment.getNom() + "</b>";
		if (!aliment.getMarque().isEmpty()) {
			desc += "<br>Marque : " + aliment.getMarque() + " " + aliment.getGamme();
		}
		if (!aliment.getPresentation().isEmpty()) {
			desc += "<br>Présentation : " + aliment.getPresentation();
		}
		if (!aliment.getIngredients().isEmpty()) {
			desc += "<br>Ingrédients : " + aliment.getIngredients();
		}
		return desc;
	}

	// résumé pour l'infobulle
	public String Resume() {
		DecimalFormat df = new DecimalFormat("#.#");
		String res = "<html><b>" + aliment.getNom() + "</b><br>" + aliment.getTypeAliment().nameToString();
		if (!aliment.getMarque().isEmpty()) {
			res += " - " + aliment.getMarque();
		}
		for (NutrientBase n : new NutrientBase[] { NutrientBase.HUMIDITE, NutrientBase.PROTEINE, NutrientBase.LIPIDE,
				NutrientBase.ENA, NutrientBase.CELLULOSE, NutrientBase.CENDRE }) {
			res += "<br>" + n.nameToString() + " : "
					+ (aliment.isNutrientBase(n) ? df.format(aliment.getNutrientBase(n)) + " " + n.getUnite() + "/100g" : "NA");
		}
		return res + "</html>";
	}
}
