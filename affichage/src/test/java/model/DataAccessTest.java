/*
 * Round-trips animals, preferences and vet details through DataAccess, using a fresh temporary
 * data folder for each test. It also checks how a ListConsult moves between consultations by date.
 * Each write is read back by a new DataAccess instance.
 */
package model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// stockage des animaux, du vétérinaire et des préférences, et navigation entre consultations
class DataAccessTest {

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
	void premierLancement() {
		DataAccess data = new DataAccess();
		assertTrue(data.readAnim().getListAnim().isEmpty());
		Preferences pref = data.readPref();
		assertEquals(0, pref.getEquationDog() + pref.getEquationDogCroiss() + pref.getEquationDens());
		assertEquals("", data.readVet().getOrdre());
	}

	@Test
	void animalRelu() throws Exception {
		Animal chat = new Animal();
		chat.setNom("Minou");
		chat.setEspece(Espece.CHAT);
		chat.setRace(RaceChat.values()[1]);
		chat.setDateNaiss(new Date(1000000L));
		Consultation cons = new Consultation();
		cons.setPoids(4.5f);
		cons.setNec(NEC.N7);
		cons.update();
		AlimentUnif ali = new AlimentUnif();
		ali.setNom("Croquettes");
		AlimentRation ligne = new AlimentRation(ali);
		ligne.setQuantite(60f);
		// Index 2 of the seven new rations gets the food line; it must come back with its 60 g
		// after the re-read.
		cons.getNewRation().get(2).getAlimentList().add(ligne);
		chat.addConsult(cons);
		// The copy constructor gives a new UUID, so the animal stores two distinct consultations.
		chat.addConsult(new Consultation(cons));
		listAnim list = new listAnim();
		list.addAnim(chat);
		new DataAccess().writeAnimal(list);

		Animal relu = new DataAccess().readAnim().getAnimByUUID(chat.getUUID());
		assertEquals("Minou", relu.getNom());
		assertEquals(RaceChat.values()[1], relu.getRace());
		assertEquals(1000000L, relu.getDateNaiss().getTime());
		assertEquals(2, relu.getList().getListConsult().size());
		Consultation c = relu.getList().getConsultByUUID(cons.getUUID());
		assertEquals(cons.getDate(), c.getDate());
		assertEquals(4.5f, c.getPoids());
		assertEquals(NEC.N7, c.getNec());
		// The new-ration list must keep its seven entries, and the previous ration must not come
		// back null.
		assertEquals(7, c.getNewRation().size());
		assertEquals(60f, c.getNewRation().get(2).getAlimentList().get(0).getQuantite());
		assertNotNull(c.getPreviousRation());
	}

	@Test
	void preferencesEtVeterinaireRelus() throws Exception {
		Preferences pref = new Preferences();
		pref.setEquationDog(1);
		pref.setEquationDens(1);
		Vet vet = new Vet();
		vet.setOrdre("12345");
		new DataAccess().writePref(pref);
		new DataAccess().writeVet(vet);
		assertEquals(1, new DataAccess().readPref().getEquationDens());
		// A preference that was never set stays 0 after the round trip.
		assertEquals(0, new DataAccess().readPref().getEquationDogCroiss());
		assertEquals("12345", new DataAccess().readVet().getOrdre());
	}

	@Test
	void consultationPrecedenteSuivante() {
		Animal anim = new Animal();
		Consultation c1 = new Consultation(), c2 = new Consultation(), c3 = new Consultation();
		c1.setDate(new Date(1000));
		c2.setDate(new Date(2000));
		c3.setDate(new Date(3000));
		// The consultations are added out of date order on purpose, so navigation must follow
		// dates, not insertion order.
		anim.addConsult(c3);
		anim.addConsult(c1);
		anim.addConsult(c2);
		ListConsult list = anim.getList();
		// getPostConsult returns the next later consultation, or the same one when it is already
		// the latest.
		assertSame(c2, list.getPostConsult(c1.getDate()));
		assertSame(c3, list.getPostConsult(c3.getDate()));
		assertSame(c2, list.getPrevConsult(c3.getDate()));
		// getPrevConsult returns the earlier consultation, or the same one when it is already the
		// earliest.
		assertSame(c1, list.getPrevConsult(c1.getDate()));
		assertSame(c3, list.getLastConsult());
	}

	@Test
	void creerUneConsultation() {
		Animal anim = new Animal();
		Consultation prem = new Consultation();
		prem.setDate(new Date(1000));
		prem.setPoids(12f);
		anim.addConsult(prem);
		// The copy keeps the weight but gets a new UUID and its own previous-ration object; it
		// must become the last consultation, with the original right before it.
		Consultation copie = new Consultation(anim.getList().getLastConsult());
		anim.addConsult(copie);
		assertNotEquals(prem.getUUID(), copie.getUUID());
		assertEquals(12f, copie.getPoids());
		assertNotSame(prem.getPreviousRation(), copie.getPreviousRation());
		assertSame(copie, anim.getList().getLastConsult());
		assertSame(prem, anim.getList().getPrevConsult(copie.getDate()));
	}
}
