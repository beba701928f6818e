/*
 * Checks that a value typed into a window's table survives when another button is pressed right
 * after. Duplicating a method keeps an edited name and target value, and adding a food keeps an
 * edited weight. champ reads private fields by name, so renaming nameTable, targTable, BClon, BAdd
 * or BSup breaks these tests.
 */
package affichage;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import model.AdjustSave;
import model.AlimentRation;
import model.AlimentUnif;
import model.Espece;
import model.ListAdjust;
import model.ListRecette;
import model.Recette;
import model.listAlim;

// fenêtres des méthodes et des recettes : les saisies des tableaux sont gardées par les boutons
class EditeurMethodeRecetteTest {

	@TempDir
	File tmp;

	@BeforeEach
	void dossier() {
		System.setProperty("vetnutri.data", new File(tmp, "data").getPath());
	}

	@AfterEach
	void fin() {
		System.clearProperty("vetnutri.data");
	}

	/**
	 * getDeclaredField looks only at the fields declared by the window's own class, not its
	 * superclasses.
	 */
	private static Object champ(Object fenetre, String nom) throws Exception {
		Field f = fenetre.getClass().getDeclaredField(nom);
		f.setAccessible(true);
		return f.get(fenetre);
	}

	@Test
	void dupliquerMethodeAvecSaisie() throws Exception {
		AdjustSave meth = new AdjustSave();
		meth.setName("Chien");
		ListAdjust liste = new ListAdjust();
		liste.addAdjust(meth);
		AdjustWindow fen = new AdjustWindow(null, "Méthodes de calcul", false);
		fen.shows(liste, null);
		JTable noms = (JTable) champ(fen, "nameTable");
		noms.setRowSelectionInterval(0, 0);
		noms.setValueAt("Chien perso", 0, 0);
		((JTable) champ(fen, "targTable")).setValueAt(30f, 0, 1);
		((JButton) champ(fen, "BClon")).doClick();
		fen.dispose();
		// The copy is expected at ID 1, next to the original.
		AdjustSave copie = liste.getAdjustByID(1);
		// " bis" is appended to the edited name, which shows that the rename was taken before
		// cloning.
		assertEquals("Chien perso bis", copie.getName());
		assertEquals(30f, copie.get(0).getValue());
	}

	@Test
	void ajouterAlimentAvecSaisiePuisSansRecette() throws Exception {
		AlimentUnif riz = new AlimentUnif();
		riz.setNom("Riz");
		Recette rec = new Recette("Ménagère");
		rec.addAliment(new AlimentRation(riz));
		ListRecette liste = new ListRecette();
		liste.addrecette(new Recette("Chat"));
		liste.addrecette(rec);
		RecetteWindow fen = new RecetteWindow(null, "Recettes", false);
		Field tabsel = RecetteWindow.class.getDeclaredField("tabsel");
		tabsel.setAccessible(true);
		// la recherche d'aliment rend le riz comme si l'utilisateur l'avait choisi
		tabsel.set(fen, new TableauSelect(null, "Chercher un aliment", false) {
			@Override
			public AlimentRation editShow(listAlim majList, Espece esp) {
				return new AlimentRation(riz);
			}
		});
		fen.shows(liste, null, new listAlim());
		JButton ajout = (JButton) champ(fen, "BAdd");
		((JTable) champ(fen, "nameTable")).setRowSelectionInterval(1, 1);
		((JTable) champ(fen, "targTable")).setValueAt(3f, 0, 3);
		ajout.doClick();
		// The recipe started with one rice and gains a second.
		assertEquals(2, rec.size());
		assertEquals(3f, rec.get(0).getWeight());
		// la recette supprimée, aucune n'est choisie : l'ajout ne fait rien
		((JButton) champ(fen, "BSup")).doClick();
		ajout.doClick();
		fen.dispose();
		// After the selected Ménagère recipe is deleted, only Chat remains, and it still has no
		// food, so the add changed nothing.
		assertEquals(1, liste.size());
		assertEquals(0, liste.getRecetteByID(0).size());
	}
}
