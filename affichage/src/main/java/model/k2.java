/*
 * Lists activity levels, each with a French label and a multiplier on the maintenance need.
 * NORMAL, at 1, leaves the need unchanged.
 */
package model;

// coefficient d'activité, rapporté à l'entretien d'un chien actif (130 kcal/kg^0,75, NRC 2006)
public enum k2 {

	NORMAL("Activité normale", 1f), INACTIF("Inactif", 0.73f), CALME("Calme", 0.9f),
	ACTIF("Très actif", 1.1f), TRAVAIL("Travail (troupeau, chasse)", 1.25f),
	EXTREME("Travail extrême (traîneau, grand froid)", 8f);

	private String name = "";
	/**
	 * The default of 1 is always overwritten by the constructor.
	 */
	private float coef = 1;

	k2(String name, float coef) {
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
