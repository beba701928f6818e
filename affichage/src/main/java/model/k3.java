package model;

// coefficient physiologique ; croissance, allaitement et gestation passent par le stade de la référence
public enum k3 {

	COISSANCE("Croissance", 2f), ALLAITEMENT("Allaitement", 3f), GESTATION("Gestation", 1.25f),
	ADULTE("Adulte", 1f), JEUNE("Jeune adulte", 1.1f), STERILISE("Stérilisé", 0.8f), AGE("Âgé", 0.8f);

	private String name = "";
	private float coef = 1;

	k3(String name, float coef) {
		this.name = name;
		this.coef = coef;
	}

	public String nameToString() {
		return name;
	}

	public float getCoef() {
		return coef;
	}
}
