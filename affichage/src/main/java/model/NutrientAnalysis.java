package model;

// rapports de la ration ; les deux derniers en g par 1000 kcal de besoin
public enum NutrientAnalysis {

	PCa("Ca/P", 0, ""), NaK("K/Na", 1, ""), ZnCu("Zn/Cu", 2, ""), o6o3("Oméga 6/Oméga 3", 3, ""),
	PhosphProt("Protéines/Phosphore", 4, ""), MethCys("Méthionine+Cystéine", 5, "g"),
	PhenTyr("Phénylalanine+Tyrosine", 6, "g");

	private String name = "";
	// rang du nutriment dans les tableaux, de 0 à size()-1
	private int coef = 0;
	private String unite = "";

	NutrientAnalysis(String name, int coef, String unite) {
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

	public static NutrientAnalysis getByCoef(int coef) {
		for (NutrientAnalysis n : values()) {
			if (n.getCoef() == coef) {
				return n;
			}
		}
		return null;
	}
}
