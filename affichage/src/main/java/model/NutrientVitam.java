/*
 * Eleven vitamins, each with a label, a unit and an array index from 0 to 10 in declaration order.
 * size gives the array length, and getByCoef gives the constant at an index, or null past 10.
 */
package model;

// vitamines, pour 100 g brut
public enum NutrientVitam {

	/**
	 * Units mix UI, mg and µg across constants, so any total or bound has to be read together with
	 * getUnite.
	 */
	A("Vitamine A", 0, "UI"), D("Vitamine D", 1, "UI"), E("Vitamine E", 2, "mg"), B1("Vitamine B1", 3, "mg"),
	B2("Vitamine B2", 4, "mg"), B5("Vitamine B5", 5, "mg"), B6("Vitamine B6", 6, "mg"), B12("Vitamine B12", 7, "µg"),
	BIOTINE("Biotine", 8, "µg"), PP("Vitamine PP", 9, "mg"), RETINOL("Rétinol", 10, "µg");

	private String name = "";
	// rang du nutriment dans les tableaux, de 0 à size()-1
	private int coef = 0;
	private String unite = "";

	NutrientVitam(String name, int coef, String unite) {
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

	public static NutrientVitam getByCoef(int coef) {
		for (NutrientVitam n : values()) {
			if (n.getCoef() == coef) {
				return n;
			}
		}
		return null;
	}
}
