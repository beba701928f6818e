package model;

/**
 * Bornes d'un nutriment pour une référence, par 1000 kcal de BEE dans l'unité du nutriment
 * (sans unité pour les rapports). -1 : borne non fixée. Chaque borne a sa clé bibliographique,
 * affichée en exposant (1 : NRC 2006 ; 2 : auteur ; 3 : Blanchard 2008 ; 4 : Böswald 2019).
 */
public class Borne {

	private float min = -1;
	private float max = -1;
	private float optiMin = -1;
	private float optiMax = -1;
	private String bibMin = "";
	private String bibMax = "";
	private String bibOptiMin = "";
	private String bibOptiMax = "";

	public Borne() {
	}

	public float getMin() {
		return min;
	}

	public float getMax() {
		return max;
	}

	public float getOptiMin() {
		return optiMin;
	}

	public float getOptiMax() {
		return optiMax;
	}

	public String getBibMin() {
		return bibMin;
	}

	public String getBibMax() {
		return bibMax;
	}

	public String getBibOptiMin() {
		return bibOptiMin;
	}

	public String getBibOptiMax() {
		return bibOptiMax;
	}
}
