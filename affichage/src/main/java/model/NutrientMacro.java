package model;

// macroéléments, en mg pour 100 g brut
public enum NutrientMacro {

	CAL("Calcium", 0, "mg"), PHOS("Phosphore", 1, "mg"), K("Potassium", 2, "mg"), NA("Sodium", 3, "mg"),
	MG("Magnésium", 4, "mg");

	private String name = "";
	// rang du nutriment dans les tableaux, de 0 à size()-1
	private int coef = 0;
	private String unite = "";

	NutrientMacro(String name, int coef, String unite) {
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

	public static NutrientMacro getByCoef(int coef) {
		for (NutrientMacro n : values()) {
			if (n.getCoef() == coef) {
				return n;
			}
		}
		return null;
	}
}
