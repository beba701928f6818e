package affichage;

import model.DataAccess;
import model.Vet;

/**
 * Démarrage du logiciel : le formulaire du vétérinaire, puis la fenêtre principale.
 */
public class Main {

	public static void main(String[] args) {
		Vet vet = new DataAccess().readVet(); // vétérinaire enregistré, vide au premier lancement
		String ordre = new IntroFen(null, "Identification du vétérinaire", true).editShow(vet);
		new Fenetre(ordre); // la fenêtre s'affiche elle-même
	}
}
