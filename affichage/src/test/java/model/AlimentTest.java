/*
 * Covers foods from several angles: energy density under each equation, the browser filters of
 * listAlim, the copy taken by a ration line, and the shipped food table after a write and re-read.
 * Density checks start from one kibble composition that sums to 100 %. The stored-table test reads
 * through DataAccess from the temporary data folder, edits the list, writes it back and reads it
 * again with a fresh DataAccess.
 */
package model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// aliments : densité énergétique, filtres du navigateur, lignes de ration, table livrée et stockage
class AlimentTest {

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

	// croquettes : humidité 8, protéines 25, lipides 14, cellulose 2,5, cendres 7, ENA 43,5
	private AlimentUnif croquettes(String nom, TypeAlim type, int espece, String marque, String indic) {
		AlimentUnif a = new AlimentUnif();
		a.setNom(nom);
		a.setTypeAliment(type);
		a.setEspece(espece);
		a.setMarque(marque);
		a.setIndicat(List.of(indic));
		a.setNutrientBase(8, NutrientBase.HUMIDITE);
		a.setNutrientBase(25, NutrientBase.PROTEINE);
		a.setNutrientBase(14, NutrientBase.LIPIDE);
		a.setNutrientBase(2.5f, NutrientBase.CELLULOSE);
		a.setNutrientBase(7, NutrientBase.CENDRE);
		a.setNutrientBase(43.5f, NutrientBase.ENA);
		return a;
	}

	@Test
	void densiteEnergetique() throws Exception {
		AlimentUnif a = croquettes("Croquettes", TypeAlim.COMPLET, 0, "A", "Entretien");
		// NRC 2006 : EB 462,7 kcal, cellulose 2,72 % de la MS
		assertEquals(378.0, a.getDensity(0, 0), 0.1);
		assertEquals(376.4, a.getDensity(1, 0), 0.1);
		// Second argument 1 gives modified Atwater: 3.5 × 25 + 8.5 × 14 + 3.5 × 43.5 = 358.75.
		assertEquals(358.75, a.getDensity(0, 1), 0.01);
		assertEquals(a.getDensity(1, 0), new AlimentRation(a).getDensity(1, 0));
		// l'équation vient des préférences enregistrées
		assertEquals(378.0, a.getEner(Espece.CHIEN), 0.1);
		// getEner returns a different value once the preference is written, so it is expected to
		// read the saved equation rather than one fixed earlier.
		Preferences pref = new Preferences();
		pref.setEquationDens(1);
		new DataAccess().writePref(pref);
		assertEquals(358.75, a.getEner(Espece.CHAT), 0.01);
	}

	@Test
	void filtresDuNavigateur() {
		// subList takes the type label, species, brand, indication or group, and search text; the
		// "Tous…" and "Toutes Marques" values disable a filter.
		listAlim l = new listAlim();
		l.addAlim(croquettes("Croquettes chien", TypeAlim.COMPLET, 0, "A", "Entretien"));
		l.addAlim(croquettes("Croquettes chat", TypeAlim.COMPLET, 1, "B", "Stérilisé"));
		l.addAlim(croquettes("Croquettes mixtes", TypeAlim.COMPLET, 2, "B", "Entretien"));
		AlimentUnif poulet = croquettes("Poulet cru", TypeAlim.CIQUAL, 2, "", "");
		poulet.setGroup(GroupAlim.VIANDE);
		l.addAlim(poulet);
		String tous = "Tous les aliments", toutes = "Toutes Marques", complet = "Aliment Complet";
		// "Toutes Marques" comes first and B appears once, although two foods carry it; the CIQUAL
		// food's empty brand is excluded by the type.
		assertEquals(List.of(toutes, "A", "B"), l.getMarque(TypeAlim.COMPLET));
		assertEquals(3, l.subList(complet, tous, toutes, tous, "").size());
		// un aliment pour chien et chat convient au chat
		assertEquals(2, l.subList(complet, "Chat", toutes, tous, "").size());
		assertEquals(2, l.subList(complet, tous, "B", tous, "").size());
		assertEquals(2, l.subList(complet, tous, toutes, "Entretien", "").size());
		// The uppercase "CHAT" must find "Croquettes chat", so the search is expected to ignore
		// case.
		assertEquals("Croquettes chat", l.subList(complet, tous, toutes, tous, "CHAT").getAlim(0).getNom());
		// For CIQUAL foods the fourth filter matches the food group's display name instead of an
		// indication.
		assertEquals(1, l.subList("CIQUAL", tous, toutes, GroupAlim.VIANDE.nameToString(), "").size());
		assertEquals(0, l.subList("CIQUAL", tous, toutes, GroupAlim.CEREALE.nameToString(), "").size());
	}

	@Test
	void ligneDeRation() {
		AlimentUnif a = croquettes("Croquettes", TypeAlim.COMPLET, 0, "A", "Entretien");
		AlimentRation r = new AlimentRation(a);
		r.setTarget(targetAdjust.ENERGIE);
		r.setWeight(2);
		r.setQuantite(150);
		// The food's protein changes after the line is built, yet the clone still reports 25, so
		// the line copies the nutrients at construction.
		a.setNutrientBase(30, NutrientBase.PROTEINE);
		AlimentRation c = (AlimentRation) r.clone();
		// A clone gets its own UUID but keeps the food's UUID, target, weight and quantity.
		assertNotEquals(r.getUUID(), c.getUUID());
		assertNotEquals(a.getUUID(), r.getUUID());
		assertEquals(a.getUUID(), c.getUUIDunif());
		assertEquals(targetAdjust.ENERGIE, c.getTarget());
		assertEquals(2, c.getWeight());
		assertEquals(150, c.getQuantite());
		// la ligne garde sa propre copie des nutriments
		assertEquals(25, c.getNutrient(NutrientBase.PROTEINE));
		// An unset vitamin reports false for isNutrient and 0 for getNutrient.
		assertFalse(c.isNutrient(NutrientVitam.A));
		assertEquals(0, c.getNutrient(NutrientVitam.A));
	}

	@Test
	void tableLivreeEtRelue() throws Exception {
		DataAccess data = new DataAccess();
		listAlim l = data.readAlim();
		// The shipped table must hold more than 20 foods, each with a group and base fractions
		// that sum to 100 within 0.01.
		assertTrue(l.size() > 20);
		for (int i = 0; i < l.size(); i++) {
			AlimentUnif a = l.getAlim(i);
			float somme = 0;
			for (NutrientBase n : new NutrientBase[] { NutrientBase.HUMIDITE, NutrientBase.PROTEINE, NutrientBase.LIPIDE,
					NutrientBase.CELLULOSE, NutrientBase.CENDRE, NutrientBase.ENA }) {
				somme += a.getNutrientBase(n);
			}
			assertEquals(100, somme, 0.01, a.getNom());
			assertNotNull(a.getGroup());
		}
		int taille = l.size();
		AlimentUnif nouveau = croquettes("Nouvelles croquettes", TypeAlim.COMPLET, 1, "C", "Senior");
		// One food is added and one removed, so the re-read size equals taille; the renamed food
		// must keep index 0 after replaceAlim.
		l.addAlim(nouveau);
		l.getAlim(0).setNom("Modifié");
		l.replaceAlim(l.getAlim(0));
		l.removeAlim(l.getAlim(1).getUUID());
		data.writeAliment(l);
		listAlim relu = new DataAccess().readAlim();
		assertEquals(taille, relu.size());
		assertEquals("Modifié", relu.getAlim(0).getNom());
		assertEquals(List.of("Senior"), relu.getAlimByUUID(nouveau.getUUID()).getIndicat());
		assertEquals(25, relu.getAlimByUUID(nouveau.getUUID()).getNutrientBase(NutrientBase.PROTEINE));
	}
}
