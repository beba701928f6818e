package model;

// autres nutriments, en mg pour 100 g brut
public enum NutrientOther {

	CARNITINE("L-carnitine", 0, "mg"), TAURINE("Taurine", 1, "mg");

	private String name = "";
	// rang du nutriment dans les tableaux, de 0 à size()-1
	private int coef = 0;
	private String unite = "";

	NutrientOther(String name, int coef, String unite) {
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

	public static NutrientOther getByCoef(int coef) {
		for (NutrientOther n : values()) {
			if (n.getCoef() == coef) {
				return n;
			}
		}
		return null;
	}
}
