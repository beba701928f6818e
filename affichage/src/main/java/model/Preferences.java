package model;

// préférences du logiciel : chaque valeur est l'index du choix dans SelectPref (0 ou 1)
public class Preferences {

	private int equationDog = 0; // 0 Blanchard et al 2008, 1 NRC 2006
	private int equationDogCroiss = 0; // k3 de croissance : 0 Klein 2019, 1 NRC 2006
	private int equationDens = 0; // densité énergétique : 0 NRC 2006, 1 Atwater modifiés

	public Preferences() {
	}

	public int getEquationDog() {
		return equationDog;
	}

	public void setEquationDog(int equationDog) {
		this.equationDog = equationDog;
	}

	public int getEquationDogCroiss() {
		return equationDogCroiss;
	}

	public void setEquationDogCroiss(int equationDogCroiss) {
		this.equationDogCroiss = equationDogCroiss;
	}

	public int getEquationDens() {
		return equationDens;
	}

	public void setEquationDens(int equationDens) {
		this.equationDens = equationDens;
	}
}
