package model;

import java.util.HashMap;
import java.util.Map;

/**
 * Une référence de besoins : une espèce, un stade physiologique et les bornes de chaque
 * nutriment, rangées sous le nom de la constante (les noms sont distincts d'une famille de
 * nutriments à l'autre).
 */
public class Reference {

	private String name = "";
	private Espece espece = Espece.CHIEN;
	private StadePhysio sPhysio = StadePhysio.ADULTE;
	private Map<String, Borne> bornes = new HashMap<String, Borne>();

	public Reference() {
	}

	public String getName() {
		return name;
	}

	public Espece getEspece() {
		return espece;
	}

	public StadePhysio getsPhysio() {
		return sPhysio;
	}

	// bornes du nutriment, toutes à -1 quand la référence n'en donne pas
	public Borne getBorne(Enum<?> nutrient) {
		Borne b = bornes == null ? null : bornes.get(nutrient.name());
		return b == null ? new Borne() : b;
	}
}
