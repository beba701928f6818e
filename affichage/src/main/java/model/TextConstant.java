package model;

// textes fixes du logiciel ; NBRATION est le nombre de rations proposées
public enum TextConstant {

	NOM("VetNutri"), VERSION("1.0"), STADE("bêta"), NBRATION("7");

	private String name = "";

	TextConstant(String name) {
		this.name = name;
	}

	public String nameToString() {
		return name;
	}
}
