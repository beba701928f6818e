/*
 * Runs RationCalculator.rationCalcEvolve on a four-line ration, using the dog and cat methods read
 * through DataAccess from the temporary data folder, and checks the result against the method's
 * own targets. Lines targeted at PROTEINE, ENERGIE and LIPIDE are expected to be resized. A line
 * targeted at NO keeps its quantity. The adjusted ration must hit the protein and fat targets and
 * stay within 5 % of BE.
 */
package model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// "Ajuster la ration" avec les méthodes livrées (methodes.json lu au premier lancement)
class AjustementTest {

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
	 * Builds a food from percentages of protein, fat, ENA and moisture, wraps it in a line with
	 * the given target and appends it to rat. It returns the line so its quantity can be checked
	 * later.
	 */
	private AlimentRation ligne(Ration rat, targetAdjust targ, float prot, float lip, float ena, float hum) {
		AlimentUnif ali = new AlimentUnif();
		ali.setNutrientBase(prot, NutrientBase.PROTEINE);
		ali.setNutrientBase(lip, NutrientBase.LIPIDE);
		ali.setNutrientBase(ena, NutrientBase.ENA);
		ali.setNutrientBase(hum, NutrientBase.HUMIDITE);
		AlimentRation l = new AlimentRation(ali);
		l.setTarget(targ);
		rat.addAliment(l);
		return l;
	}

	/**
	 * espece is the species index (0 for the dog test, 1 for the cat test), and methode is the ID
	 * looked up with getAdjustByID.
	 */
	private void ajuste(int espece, float poids, int methode) {
		RationCalculator calc = new RationCalculator();
		calc.setEspece(espece);
		calc.setPoids(poids);
		AdjustSave meth = new DataAccess().readListAdjust().getAdjustByID(methode);
		Ration rat = new Ration();
		AlimentRation viande = ligne(rat, targetAdjust.PROTEINE, 20, 5, 0, 74);
		ligne(rat, targetAdjust.ENERGIE, 2.5f, 0.3f, 28, 68);
		ligne(rat, targetAdjust.LIPIDE, 0, 100, 0, 0);
		AlimentRation carotte = ligne(rat, targetAdjust.NO, 1, 0, 7, 90);
		carotte.setQuantite(50);
		// The same Ration object must come back, so the adjustment works in place.
		assertSame(rat, calc.rationCalcEvolve(rat, meth, 5, targetAdjust.ENERGIE));

		assertEquals(4, rat.size());
		// The line order must be unchanged after adjustment.
		assertSame(viande, rat.getAlimentList().get(0));
		assertEquals(50, carotte.getQuantite());
		// protéines puis lipides, à un demi-pas de l'aliment cible près
		float[] teneur = { 20, 100 };
		for (int i = 0; i < 2; i++) {
			AdjustLine l = meth.get(i + 1);
			float vise = l.getValue() * calc.getBEE() / 1000;
			assertEquals(vise, rat.getNutrient(l.getTarg().getNutrient()), l.getPas() * teneur[i] / 200 + 0.02f * vise);
		}
		float ener = rat.getEnerT(espece, 0);
		// Total energy must lie within ±5 % of BE; the message shows both values.
		assertTrue(calc.getBE() <= 1.05f * ener && calc.getBE() >= 0.95f * ener, ener + " / " + calc.getBE());
	}

	@Test
	void chien() {
		ajuste(0, 20, 0);
	}

	@Test
	void chat() {
		ajuste(1, 4, 1);
	}

	@Test
	void rationVideOuSansMethode() {
		RationCalculator calc = new RationCalculator();
		calc.setPoids(10);
		// An empty ration with a fresh method must come back empty and must not throw.
		assertEquals(0, calc.rationCalcEvolve(new Ration(), new AdjustSave(), 5, targetAdjust.ENERGIE).size());
		Ration rat = new Ration();
		AlimentRation riz = ligne(rat, targetAdjust.ENERGIE, 2.5f, 0.3f, 28, 68);
		// With a null method, a step of 0 and a null target, the single ENERGIE line is still
		// sized so the ration's energy matches BE within 1.
		calc.rationCalcEvolve(rat, null, 0, null);
		assertEquals(calc.getBE(), rat.getEnerT(0, 0), 1);
		assertTrue(riz.getQuantite() > 0);
	}
}
