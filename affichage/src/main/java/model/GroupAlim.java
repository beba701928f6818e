/*
 * Food groups, each with a display name and a source number (0 or 1), plus lookups from name to
 * constant and from source to names. StringToGroup scans every constant in declaration order and
 * falls back to AUTRE, so an unknown or null name never yields null. ListOfGroup keeps declaration
 * order, so moving a constant changes the order in which its source's names are listed.
 */
package model;

import java.util.ArrayList;

// groupe d'un aliment ; source 0 : groupes CIQUAL (aussi pour les aliments humains et BARF), 1 : groupes USDA
public enum GroupAlim {

	/**
	 * Source 0 groups come first, so they come out ahead of source 1 groups when all constants are
	 * scanned.
	 */
	ENTREE("Entrées et plats composés", 0), FRUITLEG("Fruits, légumes, légumineuses et oléagineux", 0),
	CEREALE("Produits céréaliers", 0), VIANDE("Viandes, œufs, poissons et assimilés", 0),
	LAITIER("Produits laitiers et assimilés", 0), BOISSON("Eaux et autres boissons", 0),
	SUCRE("Produits sucrés", 0), GLACE("Glaces et sorbets", 0), GRAS("Matières grasses", 0),
	AIDE("Aides culinaires et ingrédients divers", 0), INFANTILE("Aliments infantiles", 0),
	AUTRE("Autres", 0),
	USLAITOEUF("Produits laitiers et œufs", 1), USEPICE("Épices et herbes", 1),
	USBEBE("Aliments pour bébés", 1), USGRAISSE("Graisses et huiles", 1), USVOLAILLE("Volailles", 1),
	USSOUPE("Soupes et sauces", 1), USCHARCUT("Saucisses et charcuteries", 1),
	USPETITDEJ("Céréales du petit-déjeuner", 1), USFRUIT("Fruits et jus de fruits", 1),
	USPORC("Porc", 1), USLEGUME("Légumes", 1), USNOIX("Noix et graines", 1), USBOEUF("Bœuf", 1),
	USBOISSON("Boissons", 1), USPOISSON("Poissons et fruits de mer", 1), USLEGUMINEUSE("Légumineuses", 1),
	USAGNEAU("Agneau, veau et gibier", 1), USBOULANGERIE("Produits de boulangerie", 1),
	USCONFISERIE("Confiseries", 1), USCEREALE("Céréales et pâtes", 1),
	USRAPIDE("Restauration rapide", 1), USPLAT("Plats et accompagnements", 1), USSNACK("Snacks", 1);

	private String name = "";
	private int source = 0;

	GroupAlim(String name, int source) {
		this.name = name;
		this.source = source;
	}

	public String nameToString() {
		return name;
	}

	public int getSource() {
		return source;
	}

	// groupe dont le nom affiché est s, AUTRE si aucun
	public static GroupAlim StringToGroup(String s) {
		// The first constant whose display name matches wins, so two groups sharing a name would
		// leave the later one unreachable.
		for (GroupAlim g : values()) {
			if (g.nameToString().equals(s)) {
				return g;
			}
		}
		return AUTRE;
	}

	// noms des groupes d'une source
	public static ArrayList<String> ListOfGroup(int source) {
		ArrayList<String> list = new ArrayList<String>();
		// A source other than 0 or 1 matches no constant and gives an empty list.
		for (GroupAlim g : values()) {
			if (g.getSource() == source) {
				list.add(g.nameToString());
			}
		}
		return list;
	}
}
