package model;

// origine ou nature d'un aliment ; CIQUAL reste en tête de liste
public enum TypeAlim {

	CIQUAL("CIQUAL"), USDA("USDA"), FUSION("Aliment Humain"), COMPLET("Aliment Complet"),
	COMPLEMENTAIRE("Aliment Complémentaire"), BARF("BARF");

	private String name = "";

	TypeAlim(String name) {
		this.name = name;
	}

	public String nameToString() {
		return name;
	}

	// type dont le nom affiché est s, null si aucun
	public static TypeAlim StringToType(String s) {
		for (TypeAlim t : values()) {
			if (t.nameToString().equals(s)) {
				return t;
			}
		}
		return null;
	}
}
