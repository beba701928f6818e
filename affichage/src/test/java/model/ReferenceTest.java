/*
 * Reads the shipped references through DataAccess.readReference and checks how ListReference falls
 * back by species. It then checks how TextCreator.refAnalysis colours and annotates a label
 * against a reference's bounds. Here the data folder is set inside lire rather than before each
 * test, and cleared after each test.
 */
package model;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.File;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// références livrées (lues sur le classpath au premier lancement) et couleurs des labels
class ReferenceTest {

	@TempDir
	File tmp;

	private ListReference lire() {
		System.setProperty("vetnutri.data", new File(tmp, "data").getPath());
		return new DataAccess().readReference();
	}

	@AfterEach
	void fin() {
		System.clearProperty("vetnutri.data");
	}

	@Test
	void referenceParDefaut() {
		ListReference list = lire();
		// Five dog references are expected.
		assertEquals(5, list.getRef(Espece.CHIEN).size());
		// A null name gives the adult cat reference; an unknown name or a dog reference's name
		// must fall back to that same object.
		Reference chat = list.getByName(null, Espece.CHAT);
		assertEquals(Espece.CHAT, chat.getEspece());
		assertEquals(StadePhysio.ADULTE, chat.getsPhysio());
		assertSame(chat, list.getByName("inconnue", Espece.CHAT));
		// un nom du chien ne sert pas pour un chat
		assertSame(chat, list.getByName(list.getRef(Espece.CHIEN).get(1).getName(), Espece.CHAT));
		Reference chiot = list.getByName("Chiot en croissance", Espece.CHIEN);
		assertEquals(StadePhysio.CROISSANCE, chiot.getsPhysio());
		assertFalse(list.Contain(null));
		// The growth reference is expected to report -1 as the minimum for CO.
		assertEquals(-1, chiot.getBorne(NutrientMin.CO).getMin());
	}

	@Test
	void couleurContreLesBornes() {
		Reference ref = lire().getByName(null, Espece.CHIEN);
		Borne b = ref.getBorne(NutrientAnalysis.MethCys);
		assertTrue(b.getMin() > 0 && b.getOptiMin() > b.getMin());
		TextCreator tc = new TextCreator();
		JLabel lab = new JLabel();
		// refAnalysis must return the label it was given. A value below the minimum turns it red
		// and ends the text with "--".
		assertSame(lab, tc.refAnalysis(b.getMin() / 2, null, NutrientAnalysis.MethCys, lab, true, ref));
		assertEquals(Color.RED, lab.getForeground());
		assertTrue(lab.getText().endsWith("--"));
		// Between the minimum and the optimal minimum the label is blue; above the optimal minimum
		// it is black, and the tooltip shows the optimal minimum with a superscript 1.
		tc.refAnalysis((b.getMin() + b.getOptiMin()) / 2, null, NutrientAnalysis.MethCys, lab, true, ref);
		assertEquals(Color.BLUE, lab.getForeground());
		tc.refAnalysis(b.getOptiMin() * 2, null, NutrientAnalysis.MethCys, lab, true, ref);
		assertEquals(Color.BLACK, lab.getForeground());
		assertTrue(lab.getToolTipText().contains(b.getOptiMin() + "<sup>1</sup>"));
		// donnée incomplète : valeur marquée ; diviseur nul : NA en noir
		tc.refAnalysis(b.getMin() / 2, null, NutrientAnalysis.MethCys, lab, false, ref);
		assertTrue(lab.getText().endsWith(" /!\\"));
		assertTrue(lab.getToolTipText().contains("Donnée incomplète"));
		// 1f / 0 is float infinity, which is expected to display as "Ca/P : NA" in black.
		tc.refAnalysis(1f / 0, null, NutrientAnalysis.PCa, lab, true, ref);
		assertEquals("Ca/P : NA", lab.getText());
		assertEquals(Color.BLACK, lab.getForeground());
	}
}
