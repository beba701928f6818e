/*
 * Twelve fatty-acid entries, each with a label, a unit and an array index. The indices run 0 to 11
 * in declaration order; size gives the array length and getByCoef maps a position back to its
 * constant.
 */
package model;

// acides gras, en g pour 100 g brut (cholestérol en mg)
public enum NutrientLipid {

	O3("Oméga 3", 0, "g"), O6("Oméga 6", 1, "g"), EPADHA("EPA+DHA", 2, "g"), AG205("EPA (C20:5)", 3, "g"),
	AG226("DHA (C22:6)", 4, "g"), AG182("Acide linoléique (C18:2)", 5, "g"),
	AG183("Acide alpha-linolénique (C18:3)", 6, "g"), AG204("Acide arachidonique (C20:4)", 7, "g"),
	AGS("Acides gras saturés", 8, "g"), AGMI("Acides gras mono-insaturés", 9, "g"),
	/**
	 * CHOLESTEROL is the only constant in mg and the other eleven are in g, so displayed values
	 * must take getUnite rather than assume grams.
	 */
	AGPI("Acides gras poly-insaturés", 10, "g"), CHOLESTEROL("Cholestérol", 11, "mg");

	private String name = "";
	// rang du nutriment dans les tableaux, de 0 à size()-1
	private int coef = 0;
	private String unite = "";

	NutrientLipid(String name, int coef, String unite) {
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

	public static NutrientLipid getByCoef(int coef) {
		for (NutrientLipid n : values()) {
			if (n.getCoef() == coef) {
				return n;
			}
		}
		return null;
	}
}
