/*
 * Points the data folder at a fresh temporary directory before each test, writes JSON fixtures
 * there, and drives the selection dialogs or the main window. fermant keeps any dialog shown
 * during an action from blocking: it records the dialog's title and message, then hides it. One
 * test covers SelectAnimal with a null animal list, and one covers the consultation table for two
 * animals. The third makes animaux.json unwritable and checks that closing the window fails
 * without exiting, then exits once the file is restored.
 */
package affichage;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import model.Animal;
import model.Consultation;
import model.DataAccess;
import model.Espece;
import model.RaceChien;
import model.Sex;
import model.listAnim;

// choix d'un animal et de sa consultation, fermeture du logiciel quand l'enregistrement échoue
class AnimalConsultationTest {

	@TempDir
	File tmp;

	private File data;

	// titre et message de chaque fenêtre montrée pendant une action, refermée aussitôt
	private List<String> montres = new ArrayList<String>();

	@BeforeEach
	void dossier() {
		data = new File(tmp, "data");
		data.mkdirs();
		// The fixture files are written into this folder, and the code under test is expected to
		// find it through this property, which fin clears.
		System.setProperty("vetnutri.data", data.getPath());
	}

	@AfterEach
	void fin() {
		System.clearProperty("vetnutri.data");
	}

	private void fermant(Runnable action) {
		// The Swing timer fires on the event thread every 300 ms, so it still runs while a modal
		// dialog blocks the action. Hiding the dialog lets the blocked call return.
		Timer t = new Timer(300, e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JDialog d = (JDialog) w;
					// For a JOptionPane dialog, the first content-pane component is the option
					// pane. For any other dialog, only the title is recorded.
					Object c = d.getContentPane().getComponent(0);
					montres.add(d.getTitle() + " : " + ((c instanceof JOptionPane) ? ((JOptionPane) c).getMessage() : ""));
					d.setVisible(false);
				}
			}
		});
		t.start();
		try {
			action.run();
		} finally {
			// The timer is stopped in finally, so a failing action cannot leave it running to hide
			// dialogs in later tests.
			t.stop();
		}
	}

	@Test
	void sansListeDAnimauxLeChoixResteFerme() throws Exception {
		// The case under test is a null list, not an empty one.
		Files.writeString(new File(data, "animaux.json").toPath(), "{\"listAnim\":null}");
		SelectAnimal sel = new SelectAnimal(null, "Sélection d'un animal", true);
		String[][] r = new String[1][];
		fermant(() -> r[0] = sel.editShow());
		// editShow returns a two-slot array, and with no animals both slots stay null.
		assertArrayEquals(new String[] { null, null }, r[0]);
		// The warning is compared word for word, so rewording the message breaks this test.
		assertEquals(List.of("Attention : Attention, il n'y a pas d'animaux enregistré"), montres);
	}

	@Test
	void consultationsDeLAnimalChoisi() throws Exception {
		// Rex has one consultation, C1. Minou's consultation list is null, and it must give an
		// empty table.
		Files.writeString(new File(data, "animaux.json").toPath(),
				"{\"listAnim\":[{\"uuid\":\"A\",\"nom\":\"Rex\",\"list\":{\"listConsult\":[{\"uuid\":\"C1\",\"date\":1000}]}},"
						+ "{\"uuid\":\"B\",\"nom\":\"Minou\",\"list\":{\"listConsult\":null}}]}");
		SelectConsult sel = new SelectConsult(null, "Sélection d'une consultation", true);
		// The table is reached through the scroll pane at index 0 of the content pane, so this
		// depends on the dialog's layout order.
		JTable table = (JTable) ((JScrollPane) sel.getContentPane().getComponent(0)).getViewport().getView();
		sel.refresh("A");
		// Column 2 is expected to hold the consultation's UUID.
		assertEquals("C1", table.getValueAt(0, 2));
		sel.refresh("B");
		assertEquals(0, table.getRowCount());
	}

	@Test
	void fermetureQuandLEnregistrementEchoue() throws Exception {
		Animal rex = new Animal();
		rex.setNom("Rex");
		rex.setEspece(Espece.CHIEN);
		rex.setSex(Sex.MALE);
		rex.setRace(RaceChien.values()[0]);
		rex.setDateNaiss(new Date());
		Consultation cons = new Consultation();
		rex.addConsult(cons);
		listAnim list = new listAnim();
		list.addAnim(rex);
		new DataAccess().writeAnimal(list);
		Fenetre fen = new Fenetre("");
		// l'animal ouvert comme par le menu Ouvrir
		Field pp = Fenetre.class.getDeclaredField("pp");
		pp.setAccessible(true);
		((PrincipalPan) pp.get(fen)).refresh(rex, cons.getUUID());
		Field open = Fenetre.class.getDeclaredField("open");
		open.setAccessible(true);
		open.setBoolean(fen, true);
		// le fichier des animaux ne peut plus être écrit
		File animaux = new File(data, "animaux.json");
		byte[] stocke = Files.readAllBytes(animaux.toPath());
		animaux.delete();
		// The file is replaced by a link into a folder that does not exist, so later writes to
		// animaux.json fail.
		Files.createSymbolicLink(animaux.toPath(), new File(tmp, "absent/animaux.json").toPath());
		SecurityManager sm = System.getSecurityManager();
		// This manager allows everything except exit: System.exit becomes a SecurityException, so
		// the test can see a shutdown without the JVM ending.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("sortie");
			}
		});
		try {
			// The first menu's item 4 is expected to be Fermer, and the assert catches a reordered
			// menu.
			JMenuItem fermer = fen.getJMenuBar().getMenu(0).getItem(4);
			assertEquals("Fermer", fermer.getText());
			fermant(fermer::doClick);
			// Closing the window is expected to take the same failing save path as the menu item.
			fermant(() -> fen.dispatchEvent(new WindowEvent(fen, WindowEvent.WINDOW_CLOSING)));
			assertTrue(fen.isShowing());
			assertTrue(new File(data, "aliments.json").isFile());
			assertEquals(4, montres.size());
			assertTrue(montres.get(0).startsWith("Erreur : "), montres.get(0));
			assertTrue(montres.get(1).startsWith("Attention : L'enregistrement a échoué"), montres.get(1));
			// Each failed close shows an error and then a warning, so two attempts give four
			// messages in two identical pairs.
			assertEquals(montres.subList(0, 2), montres.subList(2, 4));
			// le fichier de nouveau accessible, le logiciel se ferme
			animaux.delete();
			Files.write(animaux.toPath(), stocke);
			// With the file writable again, closing reaches System.exit, which shows up here as
			// the SecurityException.
			assertThrows(SecurityException.class, fermer::doClick);
		} finally {
			// The previous security manager is restored and the window is disposed even when an
			// assertion fails.
			System.setSecurityManager(sm);
			fen.dispose();
		}
	}
}
