package model;

// semaine d'allaitement et facteur de la courbe de lactation (NRC 2006, chienne)
public enum LactCoef {

	S1("Semaine 1", 0.75f), S2("Semaine 2", 0.95f), S3("Semaine 3", 1.1f), S4("Semaine 4", 1.2f);

	private String name = "";
	private float coef = 1;

	LactCoef(String name, float coef) {
		this.name = name;
		this.coef = coef;
	}

	public String nameToString() {
		return name;
	}

	public float getCoef() {
		return coef;
	}

	// facteur de la semaine dont le nom affiché est name (1 si le nom est inconnu)
	public static float GetCoefPlus(String name) {
		for (LactCoef l : values()) {
			if (l.nameToString().equals(name)) {
				return l.getCoef();
			}
		}
		return 1f;
	}
}
