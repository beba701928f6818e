package model;

import java.util.ArrayList;
import java.util.List;

/**
 * Une méthode de calcul : un nom et une liste ordonnée de cibles. L'ordre est la priorité de
 * l'ajustement (boutons Haut/Bas de la fenêtre des méthodes).
 */
public class AdjustSave {

	private String name;
	private List<AdjustLine> lines = new ArrayList<AdjustLine>();

	/**
	 * Nouvelle méthode : une ligne par cible (sauf Aucun), car la fenêtre ne peut pas en ajouter.
	 */
	public AdjustSave() {
		name = "";
		for (targetAdjust targ : targetAdjust.values()) {
			if (targ != targetAdjust.NO) {
				lines.add(new AdjustLine(targ, 0, 100, 1));
			}
		}
	}

	/**
	 * Copie complète : les lignes sont copiées, pas partagées.
	 */
	public AdjustSave(AdjustSave adj) {
		name = adj.name;
		for (AdjustLine line : adj.lines) {
			lines.add(new AdjustLine(line));
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int size() {
		return lines.size();
	}

	public AdjustLine get(int i) {
		return lines.get(i);
	}

	/**
	 * Monte la ligne i d'un cran ; la première reste en place.
	 * @return le nouvel indice de la ligne
	 */
	public int Up(int i) {
		if (i <= 0 || i >= lines.size()) {
			return Math.max(0, Math.min(i, lines.size() - 1));
		}
		lines.add(i - 1, lines.remove(i));
		return i - 1;
	}

	/**
	 * Descend la ligne i d'un cran ; la dernière reste en place.
	 * @return le nouvel indice de la ligne
	 */
	public int Down(int i) {
		if (i < 0 || i >= lines.size() - 1) {
			return Math.max(0, Math.min(i, lines.size() - 1));
		}
		lines.add(i + 1, lines.remove(i));
		return i + 1;
	}
}
