/*
 * Builds a real RationTab for a dog with a single consultation, then checks two things: the
 * amino-acid profile score text for a ration, and how many "NA" labels the amino-acid tables hold.
 * Before each test, the vetnutri.data property points at a subfolder of a per-test temporary
 * directory, so every DataAccess created during the test uses that path. The property is cleared
 * afterwards so the value does not carry into other test classes.
 */
package affichage;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.Date;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import model.AAEnum;
import model.AlimentRation;
import model.AlimentUnif;
import model.Animal;
import model.Consultation;
import model.DataAccess;
import model.Espece;
import model.NutrientBase;
import model.RaceChien;
import model.Ration;
import model.Sex;

// onglet de ration : scores des acides aminés et étiquettes de l'onglet des acides aminés
class RationTabTest {

	@TempDir
	File tmp;

	@BeforeEach
	void dossier() {
		// Only the path is set here; the data folder itself is not created by this line.
		System.setProperty("vetnutri.data", new File(tmp, "data").getPath());
	}

	@AfterEach
	void fin() {
		System.clearProperty("vetnutri.data");
	}

	/**
	 * Gives the animal the first Sex and RaceChien constants, a birth date at the epoch and one
	 * empty consultation. PrincipalPan is refreshed with that consultation's UUID before it is
	 * passed to RationTab, which also receives the method and recipe lists read from the temporary
	 * data folder.
	 */
	private RationTab onglet(Espece espece) {
		Animal anim = new Animal();
		anim.setNom("Rex");
		anim.setEspece(espece);
		anim.setDateNaiss(new Date(0L));
		anim.setSex(Sex.values()[0]);
		anim.setRace(RaceChien.values()[0]);
		Consultation cons = new Consultation();
		anim.addConsult(cons);
		PrincipalPan pp = new PrincipalPan();
		pp.refresh(anim, cons.getUUID());
		DataAccess data = new DataAccess();
		return new RationTab(pp, true, 1, data.readListAdjust(), data.readListRecette());
	}

	/**
	 * Counts depth-first every JLabel whose text equals texte exactly, through all nested
	 * containers. In Swing a JLabel is itself a Container, so both checks run for a label and the
	 * recursion also looks inside it.
	 */
	private int etiquettes(Container c, String texte) {
		int n = 0;
		for (Component fils : c.getComponents()) {
			if (fils instanceof JLabel && texte.equals(((JLabel) fils).getText())) n++;
			if (fils instanceof Container) n += etiquettes((Container) fils, texte);
		}
		return n;
	}

	@Test
	void scoreDeProfilChienPauvreEnTryptophane() {
		RationTab tab = onglet(Espece.CHIEN);
		AlimentUnif ali = new AlimentUnif();
		// Amino acids are given relative to this 20 % protein. Lysine is 5, so tryptophan at 0.55
		// is 0.11 of lysine against the comment's 0.22, which gives the expected chemical score of
		// 50 %.
		ali.setNutrientBase(20, NutrientBase.PROTEINE);
		// profil idéal du chien ramené à la lysine, sauf le tryptophane à moitié (0,11 au lieu de 0,22)
		float[][] profil = { { 5, AAEnum.LYSINE.getCoef() }, { 4, AAEnum.ARGININE.getCoef() },
				{ 2, AAEnum.METHIONINE.getCoef() }, { 2, AAEnum.CYSTEINE.getCoef() }, { 2, AAEnum.HISTIDINE.getCoef() },
				{ 3, AAEnum.ISOLEUCINE.getCoef() }, { 5, AAEnum.LEUCINE.getCoef() }, { 3, AAEnum.PHENYLALANINE.getCoef() },
				{ 3, AAEnum.TYROSINE.getCoef() }, { 4, AAEnum.VALINE.getCoef() }, { 0.55f, AAEnum.TRYPTOPHANE.getCoef() } };
		// Each row keeps the AAEnum coefficient as a float, and it is cast back to int for
		// getByCoef. The lookup therefore relies on every coefficient being a whole number.
		for (float[] aa : profil) ali.setNutrientAcideAmine(aa[0], AAEnum.getByCoef((int) aa[1]));
		AlimentRation ligne = new AlimentRation(ali);
		ligne.setQuantite(500);
		Ration rat = new Ration();
		rat.addAliment(ligne);
		// The comparison is exact, including the trailing space after "%".
		assertEquals("AA limitant Tryptophane, CS: 50 % ", tab.profileScore(rat));
	}

	@Test
	void etiquettesDesAcidesAmines() {
		RationTab tab = onglet(Espece.CHIEN);
		// une seule ligne de lysine dans chacun des deux tableaux ; le tryptophane a les siennes
		assertEquals(2, etiquettes(tab, AAEnum.LYSINE.nameToString() + " : NA"));
		assertEquals(2, etiquettes(tab, AAEnum.TRYPTOPHANE.nameToString() + " : NA"));
	}
}
