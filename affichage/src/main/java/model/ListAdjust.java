package model;

import java.util.ArrayList;
import java.util.List;

/**
 * Liste des méthodes de calcul, enregistrée dans methodes.json.
 */
public class ListAdjust {

	private List<AdjustSave> list = new ArrayList<AdjustSave>();

	public ListAdjust() {
	}

	public List<AdjustSave> getList() {
		return list;
	}

	public int size() {
		return list.size();
	}

	/**
	 * @return la méthode d'indice id, null hors de la liste (combo vide : -1)
	 */
	public AdjustSave getAdjustByID(int id) {
		if (id < 0 || id >= list.size()) {
			return null;
		}
		return list.get(id);
	}

	public void addAdjust(AdjustSave adj) {
		list.add(adj);
	}

	public void removeByID(int id) {
		list.remove(id);
	}

	/**
	 * Remplace la méthode par identité : plusieurs méthodes peuvent porter le même nom.
	 */
	public void replaceAdjust(AdjustSave adj) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) == adj) {
				list.set(i, adj);
			}
		}
	}
}
