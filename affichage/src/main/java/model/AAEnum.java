/*
 * Lists the amino acids tracked per food. Each has a display name, a rank used as an array index,
 * and a unit. getByCoef maps a rank back to its constant by scanning every value.
 */
package model;

// acides aminés, en g pour 100 g de protéines
public enum AAEnum {

	LYSINE("Lysine", 0, "g"), METHIONINE("Méthionine", 1, "g"), CYSTEINE("Cystéine", 2, "g"),
	TRYPTOPHANE("Tryptophane", 3, "g"), THREONINE("Thréonine", 4, "g"), ARGININE("Arginine", 5, "g"),
	ISOLEUCINE("Isoleucine", 6, "g"), VALINE("Valine", 7, "g"), LEUCINE("Leucine", 8, "g"),
	HISTIDINE("Histidine", 9, "g"), PHENYLALANINE("Phénylalanine", 10, "g"), TYROSINE("Tyrosine", 11, "g"),
	GLYCINE("Glycine", 12, "g");

	private String name = "";
	// rang du nutriment dans les tableaux, de 0 à size()-1
	private int coef = 0;
	private String unite = "";

	AAEnum(String name, int coef, String unite) {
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
	 * Does a linear scan over values() and returns null for a rank outside 0 to 12, since the
	 * ranks follow declaration order.
	 */
	public static AAEnum getByCoef(int coef) {
		for (AAEnum n : values()) {
			if (n.getCoef() == coef) {
				return n;
			}
		}
		return null;
	}
}
