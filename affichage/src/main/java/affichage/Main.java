package affichage;

import javax.swing.SwingUtilities;

import model.DataAccess;
import model.Vet;

/**
 * Démarrage du logiciel : le formulaire du vétérinaire, puis la fenêtre principale, construits
 * dans le fil des événements de Swing.
 */
public class Main {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			Vet vet = new DataAccess().readVet(); // vétérinaire enregistré, vide au premier lancement
			String ordre = new IntroFen(null, "Identification du vétérinaire", true).editShow(vet);
			new Fenetre(ordre); // la fenêtre s'affiche elle-même
		});
	}
}
