/*
 * Checks Ration totals, energy and density, amino acids derived from protein, and
 * transfertRation's deep copy. Lines are built from percentage compositions, and quantities are
 * set by UUID through the ration.
 */
package model;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Needs no data folder, since nothing here goes through DataAccess.
 */
class RationTest {

	/**
	 * The quantity is set through setQuantiteOfAlim after the line is added, so each call also
	 * exercises the UUID lookup.
	 */
	private AlimentRation ligne(Ration rat, float q, float prot, float lip, float ena, float hum) {
		AlimentUnif ali = new AlimentUnif();
		ali.setNutrientBase(prot, NutrientBase.PROTEINE);
		ali.setNutrientBase(lip, NutrientBase.LIPIDE);
		ali.setNutrientBase(ena, NutrientBase.ENA);
		ali.setNutrientBase(hum, NutrientBase.HUMIDITE);
		AlimentRation l = new AlimentRation(ali);
		rat.addAliment(l);
		rat.setQuantiteOfAlim(l.getUUID(), q);
		return l;
	}

	@Test
	void totauxEtEnergie() {
		Ration rat = new Ration();
		// An empty ration must report density 0 rather than a division-by-zero result.
		assertEquals(0, rat.getDensity(0, 1));
		AlimentRation viande = ligne(rat, 200, 20, 5, 0, 74);
		AlimentRation riz = ligne(rat, 100, 2.5f, 0.3f, 28, 68);
		assertEquals(300, rat.getPoids(), 1e-3);
		assertEquals(rat.getPoids(), rat.getMasse());
		// Protein is 200 × 20 % + 100 × 2.5 % = 42.5 g, fat is 10 + 0.3 = 10.3 g and ENA is 28 g,
		// so energy ≈ 334.3 kcal and density ≈ 111.4 per 100 g.
		assertEquals(42.5f, rat.getNutrient(NutrientBase.PROTEINE), 1e-3);
		// Atwater modifié : 3,5 / 8,5 / 3,5 kcal/g
		float ener = 3.5f * 42.5f + 8.5f * 10.3f + 3.5f * 28;
		assertEquals(ener, rat.getEnerT(0, 1), 1e-2);
		assertEquals(100 * ener / 300, rat.getDensity(0, 1), 1e-2);
		// Lysine was never set on any food, while fat was.
		assertFalse(rat.isNutrient(AAEnum.LYSINE));
		assertTrue(rat.isNutrient(NutrientBase.LIPIDE));
		rat.removeAliment(viande.getUUID());
		assertEquals(1, rat.size());
		// Removal by UUID must keep the remaining line as the same object.
		assertSame(riz, rat.getAlimentList().get(0));
	}

	@Test
	void acidesAmines() {
		Ration rat = new Ration();
		AlimentUnif ali = new AlimentUnif();
		ali.setNutrientBase(20, NutrientBase.PROTEINE);
		ali.setNutrientAcideAmine(8, AAEnum.LYSINE);
		AlimentRation l = new AlimentRation(ali);
		l.setQuantite(500);
		rat.addAliment(l);
		// 500 g x 20 % de protéines x 8 % de lysine
		assertEquals(8, rat.getNutrient(AAEnum.LYSINE), 1e-3);
		assertTrue(rat.isNutrient(AAEnum.LYSINE));
	}

	@Test
	void transfertCopieProfonde() {
		Ration src = new Ration();
		AlimentRation l = ligne(src, 150, 20, 5, 0, 74);
		src.setTargetOfAlim(l.getUUID(), targetAdjust.PROTEINE);
		src.setWeightOfAlim(l.getUUID(), 2);
		src.setIndus(40);
		Ration dest = new Ration();
		ligne(dest, 10, 1, 1, 1, 1);
		// Dest's own 10 g line must disappear, replaced by a copy of src's line with a new UUID
		// but the same food UUID, target and weight; indus is copied too.
		dest.transfertRation(src);
		assertEquals(1, dest.size());
		AlimentRation c = dest.getAlimentList().get(0);
		assertNotSame(l, c);
		assertNotEquals(l.getUUID(), c.getUUID());
		assertEquals(l.getUUIDunif(), c.getUUIDunif());
		assertEquals(targetAdjust.PROTEINE, c.getTarget());
		assertEquals(2, c.getWeight());
		assertEquals(40, dest.getIndus());
		// Changing dest's copy must leave src at 150 g.
		dest.setQuantiteOfAlim(c.getUUID(), 999);
		assertEquals(150, src.getPoids(), 1e-3);
		assertEquals(999, dest.getPoids(), 1e-3);
	}
}
