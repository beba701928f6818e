package model;

import java.util.ArrayList;
import java.util.List;

/**
 * Les références de besoins livrées avec le logiciel (/data/references.json).
 */
public class ListReference {

	private List<Reference> list = new ArrayList<Reference>();

	public ListReference() {
	}

	/**
	 * La référence de ce nom pour l'espèce ; la première de l'espèce si le nom est inconnu ou
	 * null (null si l'espèce n'en a aucune).
	 */
	public Reference getByName(String name, Espece esp) {
		List<Reference> refs = getRef(esp);
		for (Reference ref : refs) {
			if (ref.getName().equals(name)) {
				return ref;
			}
		}
		return refs.isEmpty() ? null : refs.get(0);
	}

	public List<Reference> getRef(Espece esp) {
		List<Reference> refs = new ArrayList<Reference>();
		for (Reference ref : list) {
			if (ref.getEspece() == esp) {
				refs.add(ref);
			}
		}
		return refs;
	}

	public List<String> getRefName(List<Reference> refs) {
		List<String> names = new ArrayList<String>();
		for (Reference ref : refs) {
			names.add(ref.getName());
		}
		return names;
	}

	public boolean Contain(String name) {
		if (name == null) {
			return false;
		}
		for (Reference ref : list) {
			if (name.equals(ref.getName())) {
				return true;
			}
		}
		return false;
	}
}
