/*
 * French is the only language, shown by its display name.
 */
package model;

public enum Lang {

	FR("Français");

	private String name = "";

	Lang(String name) {
		this.name = name;
	}

	public String nameToString() {
		return name;
	}
}
