/*
 * Writes a prescription for one consultation through RemplirForm.ordonnance into the "export"
 * folder next to the data folder, then checks the file's name and its text. The vet, owner,
 * animal, weights, energy and the one filled ration must all appear in the text.
 */
package model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// l'ordonnance écrite dans le dossier export
class RemplirFormTest {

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

	@Test
	void ordonnance() throws Exception {
		Vet vet = new Vet();
		vet.setPrenom("Jean");
		vet.setNom("Dupont");
		vet.setOrdre("12345");
		vet.setVille("Lyon");
		Animal chien = new Animal();
		// The slash in the name must become an underscore in the file name ("ordonnance_Rex_2_"),
		// while the text keeps "Rex/2".
		chien.setNom("Rex/2");
		chien.setNomProprio("Martin");
		chien.setEspece(Espece.CHIEN);
		chien.setSex(Sex.MALE);
		chien.setDateNaiss(new Date());
		Consultation cons = new Consultation();
		cons.update();
		cons.setPoids(25f);
		AlimentUnif ali = new AlimentUnif();
		ali.setNom("Croquettes");
		ali.setMarque("Vetal");
		AlimentRation ligne = new AlimentRation(ali);
		ligne.setQuantite(250f);
		// Only ration index 1 gets a food, so the text must show "Ration 2 :" and must not show
		// "Ration 1 :". Empty rations are left out, and numbering is the index plus one.
		cons.getNewRation().get(1).getAlimentList().add(ligne);

		// The energy 1200 and the optimal weight 22 are expected to print as "1200 kcal EM" and
		// "22 kg", without decimals.
		File f = new RemplirForm().ordonnance(cons, chien, vet, 1200f, 22f);
		assertEquals(new File(tmp, "export").getAbsoluteFile(), f.getParentFile());
		assertTrue(f.getName().startsWith("ordonnance_Rex_2_"));
		String txt = Files.readString(f.toPath());
		for (String attendu : new String[] { "Dr Jean Dupont", "N° d'ordre : 12345", "Propriétaire : Martin",
				"Animal : Rex/2 (Chien", "Poids : 25 kg", "Poids optimal : 22 kg", "1200 kcal EM", "Ration 2 :",
				"Vetal Croquettes : 250 g par jour" })
			assertTrue(txt.contains(attendu), attendu);
		assertFalse(txt.contains("Ration 1 :"));
	}
}
