package model;

// semaine de gestation (le nom est lu comme un entier) et majoration du besoin d'entretien
public enum GesCoef {

	S1("1", 1f), S2("2", 1f), S3("3", 1f), S4("4", 1f), S5("5", 1.1f), S6("6", 1.2f), S7("7", 1.3f),
	S8("8", 1.4f), S9("9", 1.5f);

	private String name = "";
	private float coef = 1;

	GesCoef(String name, float coef) {
		this.name = name;
		this.coef = coef;
	}

	public String nameToString() {
		return name;
	}

	public float getCoef() {
		return coef;
	}

	// coefficient de la semaine donnée (bornée de 1 à 9)
	public static float getCoefSemaine(int semaine) {
		return values()[Math.max(1, Math.min(semaine, values().length)) - 1].getCoef();
	}
}
