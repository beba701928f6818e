package model;

// espèce de l'animal ; CH désigne les aliments pour chien et chat
public enum Espece {

	CHIEN("Chien", 0), CHAT("Chat", 1), CH("Chien et chat", 2);

	private String name = "";
	private int categorie = 0;

	Espece(String name, int categorie) {
		this.name = name;
		this.categorie = categorie;
	}

	public String nameToString() {
		return name;
	}

	// 0 chien, 1 chat, 2 les deux
	public int getCategorie() {
		return categorie;
	}

	// nom de l'espèce rangée à l'indice i (indice hors liste : chien et chat)
	public static String getStringFromInt(int i) {
		if (i >= 0 && i < values().length) {
			return values()[i].nameToString();
		}
		return CH.nameToString();
	}
}
