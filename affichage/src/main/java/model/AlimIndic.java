/*
 * Lists the indications a complete or complementary food can carry, each with the display name
 * returned by nameToString.
 */
package model;

// indications des aliments complets et complémentaires
public enum AlimIndic {

	ENTRETIEN("Entretien"), CROISSANCE("Croissance"), REPRODUCTION("Gestation et lactation"),
	SENIOR("Senior"), STERILISE("Stérilisé"), SPORT("Sport et travail"), OBESITE("Surpoids et obésité"),
	RENAL("Insuffisance rénale"), HEPATIQUE("Insuffisance hépatique"), CARDIAQUE("Insuffisance cardiaque"),
	DIGESTIF("Troubles digestifs"), DIABETE("Diabète"), ALLERGIE("Allergie et intolérance alimentaire"),
	STRUVITE("Calculs urinaires de struvite"), OXALATE("Calculs urinaires d'oxalate"),
	ARTICULAIRE("Affections articulaires"), DERMATO("Affections cutanées"), CONVALESCENCE("Convalescence"),
	THYROIDE("Hyperthyroïdie");

	private String name = "";

	AlimIndic(String name) {
		this.name = name;
	}

	public String nameToString() {
		return name;
	}

	// noms affichés de toutes les indications
	public static String[] getAllIndic() {
		// The array is sized to the constant count and filled by ordinal, so names come out in
		// declaration order, Entretien first and Hyperthyroïdie last.
		String[] all = new String[values().length];
		for (AlimIndic a : values()) {
			all[a.ordinal()] = a.nameToString();
		}
		return all;
	}
}
