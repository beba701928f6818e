package model;

import java.util.ArrayList;
import java.util.List;

/**
 * Une recette : un nom et des aliments, chacun avec sa cible d'ajustement et son coefficient.
 * Les quantités viennent de l'ajustement de la ration.
 */
public class Recette {

	private String name;
	private List<AlimentRation> alimentList = new ArrayList<AlimentRation>();

	public Recette(String name) {
		this.name = name;
	}

	/**
	 * Copie complète : les aliments sont clonés, le nom est gardé.
	 */
	public Recette(Recette rec) {
		name = rec.name;
		for (AlimentRation alim : rec.alimentList) {
			alimentList.add((AlimentRation) alim.clone());
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<AlimentRation> getAlimentList() {
		return alimentList;
	}

	public int size() {
		return alimentList.size();
	}

	public AlimentRation get(int i) {
		return alimentList.get(i);
	}

	public void addAliment(AlimentRation alim) {
		alimentList.add(alim);
	}

	public void removeById(int i) {
		alimentList.remove(i);
	}
}
