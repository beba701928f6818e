/*
 * Lists the four sex and neutering states, each with the French label that nameToString returns.
 */
package model;

public enum Sex {

	MALE("Mâle"), FEMELLE("Femelle"), MALECASTRE("Mâle castré"), FEMELLESTERILISEE("Femelle stérilisée");

	private String name = "";

	Sex(String name) {
		this.name = name;
	}

	public String nameToString() {
		return name;
	}
}
