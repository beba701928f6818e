/*
 * Each constant keeps a fixed French label, set once by the constructor and returned unchanged by
 * nameToString.
 */
package model;

// stade physiologique d'une référence de besoins
public enum StadePhysio {

	ADULTE("Adulte"), CROISSANCE("Croissance"), GESTATION("Gestation"), LACTATION("Lactation"),
	HOSPIT("Hospitalisation (repos)");

	private String name = "";

	StadePhysio(String name) {
		this.name = name;
	}

	public String nameToString() {
		return name;
	}
}
