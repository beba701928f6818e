/*
 * Keeps the registered animals in insertion order and finds them by UUID with linear scans.
 * getListAnim returns the stored list itself, so a caller's changes to it show up here.
 */
package model;

import java.util.ArrayList;
import java.util.List;

// liste de tous les animaux enregistrés
public class listAnim {

	private List<Animal> listAnim = new ArrayList<Animal>();

	public listAnim() {
	}

	public List<Animal> getListAnim() {
		return listAnim;
	}

	public void addAnim(Animal anim) {
		listAnim.add(anim);
	}

	public Animal getAnimByUUID(String uuid) {
		for (Animal anim : listAnim) {
			if (anim.getUUID().equals(uuid)) {
				return anim;
			}
		}
		return null;
	}

	// remplace l'animal de même UUID
	public void replaceAnim(Animal anim) {
		// Every entry with a matching UUID is replaced. If none matches, the animal is not added.
		for (int i = 0; i < listAnim.size(); i++) {
			if (listAnim.get(i).getUUID().equals(anim.getUUID())) {
				listAnim.set(i, anim);
			}
		}
	}
}
