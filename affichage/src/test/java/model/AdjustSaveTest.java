/*
 * Checks AdjustSave as an ordered list of lines, each tied to a targetAdjust constant, and checks
 * the copy constructors of AdjustSave and Recette. A new method holds one line for every constant
 * except NO. Up and Down swap neighbouring lines and return the new index. Copies must not share
 * their lines with the original.
 */
package model;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

// méthodes de calcul (fenêtre des méthodes) et recettes (fenêtre des recettes)
class AdjustSaveTest {

	@Test
	void nouvelleMethodeUneLigneParCible() {
		AdjustSave meth = new AdjustSave();
		assertEquals(targetAdjust.values().length - 1, meth.size());
		for (int i = 0; i < meth.size(); i++) {
			// NO never gets a line of its own, which is why the size is one less than the enum.
			assertNotEquals(targetAdjust.NO, meth.get(i).getTarg());
		}
	}

	@Test
	void hautBasBornes() {
		AdjustSave meth = new AdjustSave();
		targetAdjust premier = meth.get(0).getTarg(), second = meth.get(1).getTarg();
		int fin = meth.size() - 1;
		// At either end the move does nothing and returns the index it was given.
		assertEquals(0, meth.Up(0));
		assertEquals(fin, meth.Down(fin));
		assertEquals(1, meth.Down(0));
		assertSame(premier, meth.get(1).getTarg());
		assertSame(second, meth.get(0).getTarg());
		assertEquals(0, meth.Up(1));
		assertSame(premier, meth.get(0).getTarg());
	}

	@Test
	void dupliquerSansPartage() {
		AdjustSave meth = new AdjustSave();
		meth.setName("Chien");
		AdjustSave copie = new AdjustSave(meth);
		// The copy's value and order change, yet the original keeps value 0 and ENERGIE first, so
		// a fresh method is expected to start with ENERGIE.
		copie.get(0).setValue(25);
		copie.Down(0);
		assertEquals("Chien", copie.getName());
		assertEquals(0, meth.get(0).getValue());
		assertEquals(targetAdjust.ENERGIE, meth.get(0).getTarg());

		AlimentUnif riz = new AlimentUnif();
		riz.setNom("Riz");
		Recette rec = new Recette("Ménagère");
		rec.addAliment(new AlimentRation(riz));
		rec.get(0).setTarget(targetAdjust.ENERGIE);
		Recette rcopie = new Recette(rec);
		// Retargeting the copied recipe line must leave the source recipe's line on ENERGIE.
		rcopie.get(0).setTarget(targetAdjust.PROTEINE);
		assertEquals("Ménagère", rcopie.getName());
		assertEquals("Riz", rcopie.get(0).getNom());
		assertEquals(targetAdjust.ENERGIE, rec.get(0).getTarget());
	}
}
