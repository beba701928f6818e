package model;

import java.util.ArrayList;
import java.util.List;

/**
 * Liste des recettes, enregistrée dans recettes.json.
 */
public class ListRecette {

	private List<Recette> list = new ArrayList<Recette>();

	public ListRecette() {
	}

	public List<Recette> getList() {
		return list;
	}

	public int size() {
		return list.size();
	}

	/**
	 * @return la recette d'indice id, une recette vide hors de la liste (combo vide : -1)
	 */
	public Recette getRecetteByID(int id) {
		if (id < 0 || id >= list.size()) {
			return new Recette("");
		}
		return list.get(id);
	}

	public void addrecette(Recette rec) {
		list.add(rec);
	}

	public void removeByID(int id) {
		list.remove(id);
	}

	/**
	 * Remplace la recette par identité : une recette dupliquée garde le même nom.
	 */
	public void replacerecette(Recette rec) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) == rec) {
				list.set(i, rec);
			}
		}
	}
}
