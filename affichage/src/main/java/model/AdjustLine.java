package model;

/**
 * Une ligne d'une méthode de calcul : la cible, l'apport visé par 1000 kcal de BEE (dans l'unité
 * du nutriment mesuré par la cible), le pourcentage de cet apport à atteindre avec les aliments
 * cibles et la mesure de base (g) des quantités de ces aliments.
 */
public class AdjustLine {

	private targetAdjust targ;
	private float value;
	private float percentCompletion;
	private float pas;

	public AdjustLine(targetAdjust targ, float value, float percentCompletion, float pas) {
		this.targ = targ;
		this.value = value;
		this.percentCompletion = percentCompletion;
		this.pas = pas;
	}

	public AdjustLine(AdjustLine line) {
		this(line.targ, line.value, line.percentCompletion, line.pas);
	}

	public targetAdjust getTarg() {
		return targ;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public float getPercentCompletion() {
		return percentCompletion;
	}

	public void setPercentCompletion(float percentCompletion) {
		this.percentCompletion = percentCompletion;
	}

	public float getPas() {
		return pas;
	}

	public void setPas(float pas) {
		this.pas = pas;
	}
}
