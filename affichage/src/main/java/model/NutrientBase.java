/*
 * Nine base constituents of a food, each with a display label, a unit and an array index. The
 * indices run 0 to 8 in declaration order, so size and getByCoef let callers walk arrays by
 * position.
 */
package model;

// constituants de base, en g pour 100 g brut
public enum NutrientBase {

	HUMIDITE("Humidité", 0, "g"), PROTEINE("Protéines", 1, "g"), LIPIDE("Lipides", 2, "g"), ENA("ENA", 3, "g"),
	CELLULOSE("Cellulose brute", 4, "g"), CENDRE("Cendres", 5, "g"), FIBRE("Fibres alimentaires", 6, "g"),
	SUCRE("Sucres", 7, "g"), AMIDON("Amidon", 8, "g");

	private String name = "";
	// rang du nutriment dans les tableaux, de 0 à size()-1
	private int coef = 0;
	private String unite = "";

	NutrientBase(String name, int coef, String unite) {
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

	/**
	 * Linear scan over values(); a coef outside 0 to size()-1, such as 9, returns null, which
	 * callers must check.
	 */
	public static NutrientBase getByCoef(int coef) {
		for (NutrientBase n : values()) {
			if (n.getCoef() == coef) {
				return n;
			}
		}
		return null;
	}
}
