/*
 * Builds the food editors without modality, so editShow returns at once and the test can read
 * tables and press buttons. composants finds widgets by type anywhere in a window, and cliquer
 * presses buttons by their text while a timer disposes any message window. The tests check that
 * reopening an editor on another food or on a new food keeps no value from the previous one. They
 * also check that OK with a wrong composition changes nothing and leaves the editor open, and that
 * the description dialog shows the food and hides on close.
 */
package affichage;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import model.AlimentRation;
import model.AlimentUnif;
import model.NutrientBase;
import model.NutrientVitam;
import model.TypeAlim;
import model.listAlim;

// écrans d'édition des aliments (complets, complémentaires, CMV) et description d'un aliment,
// construits sans modalité pour être pilotés par leurs boutons
class EditeurAlimentTest {

	@TempDir
	File tmp;

	/**
	 * Every window created by a test is listed here so fin can dispose it and none carries over
	 * into the next test.
	 */
	private final List<Window> ouvertes = new ArrayList<Window>();

	@BeforeEach
	void dossier() {
		// Only the property is set, and the folder itself is not created here.
		System.setProperty("vetnutri.data", new File(tmp, "data").getPath());
	}

	@AfterEach
	void fin() {
		for (Window w : ouvertes) {
			w.dispose();
		}
		System.clearProperty("vetnutri.data");
	}

	// humidité 8, protéines 25, lipides 14, cellulose 2,5, cendres 7, ENA 43,5 ; vitamine A si vitA
	private AlimentUnif aliment(String nom, boolean vitA) {
		AlimentUnif a = new AlimentUnif();
		a.setNom(nom);
		a.setTypeAliment(TypeAlim.COMPLEMENTAIRE);
		a.setNutrientBase(8, NutrientBase.HUMIDITE);
		a.setNutrientBase(25, NutrientBase.PROTEINE);
		a.setNutrientBase(14, NutrientBase.LIPIDE);
		a.setNutrientBase(2.5f, NutrientBase.CELLULOSE);
		a.setNutrientBase(7, NutrientBase.CENDRE);
		a.setNutrientBase(43.5f, NutrientBase.ENA);
		if (vitA) {
			a.setNutrientVitam(1800, NutrientVitam.A);
		}
		return a;
	}

	/**
	 * Searches the whole component tree depth first, parents before children. A matching component
	 * that is also a container is searched too.
	 */
	private <T> List<T> composants(Container c, Class<T> type) {
		List<T> res = new ArrayList<T>();
		for (Component enfant : c.getComponents()) {
			if (type.isInstance(enfant)) {
				res.add(type.cast(enfant));
			}
			if (enfant instanceof Container) {
				res.addAll(composants((Container) enfant, type));
			}
		}
		return res;
	}

	// clique le bouton et ferme les messages qu'il ouvre
	private void cliquer(JDialog d, String texte) {
		// The timer starts before the clicks, because clicking a button that opens a modal message
		// blocks until something closes that message.
		Timer fermeMessages = new Timer(100, e -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && !composants(w, JOptionPane.class).isEmpty()) {
					w.dispose();
				}
			}
		});
		fermeMessages.start();
		// Every button whose text matches exactly is clicked, in tree order.
		for (AbstractButton b : composants(d, AbstractButton.class)) {
			if (texte.equals(b.getText())) {
				b.doClick();
			}
		}
		fermeMessages.stop();
	}

	// tables dans l'ordre de la grille : base, macro, vitamines, minéraux, lipides, acides aminés, autres
	private String cellule(JDialog d, int table, int ligne) {
		// Column 1 holds the value, and the tests pass the nutrient's getCoef as the row.
		return (String) composants(d, JTable.class).get(table).getValueAt(ligne, 1);
	}

	@Test
	void editeurAlimentRouvertSurUnAutre() {
		alimEdit edit = new alimEdit(null, "Edition", false, TypeAlim.COMPLEMENTAIRE);
		ouvertes.add(edit);
		listAlim list = new listAlim();
		AlimentUnif avecVitA = aliment("Avec vitamine A", true);
		AlimentUnif sansVitA = aliment("Sans vitamine A", false);
		list.addAlim(avecVitA);
		list.addAlim(sansVitA);
		edit.editShow(avecVitA, list, null, true);
		cliquer(edit, "Annuler");
		edit.editShow(sansVitA, list, null, true);
		// An empty cell shows that the first food's vitamin A was not carried into the second.
		assertEquals("", cellule(edit, 2, NutrientVitam.A.getCoef()));
	}

	@Test
	void editeurAlimentSommeFausseNeModifiePas() {
		alimEdit edit = new alimEdit(null, "Edition", false, TypeAlim.COMPLEMENTAIRE);
		ouvertes.add(edit);
		listAlim list = new listAlim();
		AlimentUnif ali = aliment("Croquettes", true);
		list.addAlim(ali);
		edit.editShow(ali, list, null, true);
		// Writes straight into the protein row of the base table, as if typed but not through the
		// cell editor.
		composants(edit, JTable.class).get(0).setValueAt("30", NutrientBase.PROTEINE.getCoef(), 1);
		cliquer(edit, "OK");
		// 25 is the helper's protein value, so the refused OK left the food in the list untouched.
		assertEquals(25f, list.getAlimByUUID(ali.getUUID()).getNutrientBase(NutrientBase.PROTEINE));
		assertTrue(edit.isVisible());
	}

	@Test
	void editeurCMVRouvert() {
		CMVedit edit = new CMVedit(null, "CMV", false);
		ouvertes.add(edit);
		listAlim list = new listAlim();
		AlimentUnif avecVitA = aliment("Avec vitamine A", true);
		list.addAlim(avecVitA);
		edit.editShow(avecVitA, list, null);
		cliquer(edit, "Annuler");
		edit.editShow(aliment("Sans vitamine A", false), list, null);
		assertEquals("", cellule(edit, 2, NutrientVitam.A.getCoef()));
		cliquer(edit, "Annuler");
		// nouvel aliment : ni nom ni valeur de l'aliment précédent
		edit.editShow(list, null);
		for (JTextComponent champ : composants(edit, JTextComponent.class)) {
			assertEquals("", champ.getText());
		}
		assertEquals("", cellule(edit, 0, NutrientBase.PROTEINE.getCoef()));
	}

	@Test
	void descriptionAfficheeEtFermee() {
		AlimentUnif ali = aliment("Croquettes", false);
		ali.setMarque("Générique");
		DescAlim desc = new DescAlim(null, new AlimentRation(ali));
		ouvertes.add(desc);
		String textes = "";
		// The labels already exist when the dialog is constructed, before it is shown.
		for (JLabel l : composants(desc.getContentPane(), JLabel.class)) {
			textes += l.getText() + "|";
		}
		assertTrue(textes.contains("Croquettes") && textes.contains("Densité énergétique"), textes);
		desc.setVisible(true);
		// A window-closing event must leave the dialog hidden.
		desc.dispatchEvent(new WindowEvent(desc, WindowEvent.WINDOW_CLOSING));
		assertFalse(desc.isVisible());
	}
}
