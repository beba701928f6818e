/*
 * Seven trace elements, each with a label, a unit and an array index from 0 to 6 in declaration
 * order. getByCoef maps an index back to its constant, or returns null when none matches.
 */
package model;

// oligo-éléments, pour 100 g brut
public enum NutrientMin {

	/**
	 * Units differ within the list: FE to MN are in mg, while I, SE and CO are in µg.
	 */
	FE("Fer", 0, "mg"), ZN("Zinc", 1, "mg"), CU("Cuivre", 2, "mg"), MN("Manganèse", 3, "mg"), I("Iode", 4, "µg"),
	SE("Sélénium", 5, "µg"), CO("Cobalt", 6, "µg");

	private String name = "";
	// rang du nutriment dans les tableaux, de 0 à size()-1
	private int coef = 0;
	private String unite = "";

	NutrientMin(String name, int coef, String unite) {
		this.name = name;
		this.coef = coef;
		this.unite = unite;
	}

	public String nameToString() {
		return name;
	}

	public int getCoef() {
		return coef;
	}

	public String getUnite() {
		return unite;
	}

	public static int size() {
		return values().length;
	}

	public static NutrientMin getByCoef(int coef) {
		for (NutrientMin n : values()) {
			if (n.getCoef() == coef) {
				return n;
			}
		}
		return null;
	}
}
