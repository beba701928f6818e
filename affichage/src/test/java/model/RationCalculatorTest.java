/*
 * Checks RationCalculator's energy needs (BEE and BE) for dogs and cats at each physiological
 * stage and under each equation, plus the optimal weight drawn from the body condition score. Each
 * case starts from calc, which sets neutral coefficients, then changes one input at a time and
 * recomputes the expected value with Math.pow. The last test checks that display names used by the
 * drop-down lists resolve back to a single constant.
 */
package model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

// besoins énergétiques, réglés dans l'ordre de PrincipalPan.updateConsult puis save
class RationCalculatorTest {

	/**
	 * K1, K4 and Kx are 1, with K2 NORMAL and K3 ADULTE; the setters run in the order given in the
	 * class comment.
	 */
	private static RationCalculator calc(Espece esp, float poids, NEC nec, StadePhysio stade) {
		RationCalculator c = new RationCalculator();
		c.setK1(1f);
		c.setEspece(esp.getCategorie());
		c.setK2(k2.NORMAL.getCoef());
		c.setK3(k3.ADULTE.getCoef());
		c.setK4(1f);
		c.setKx(1f);
		c.setPoids(poids);
		c.setNec(nec);
		c.setsPhysio(stade);
		return c;
	}

	private static double pow(double p, double e) {
		return Math.pow(p, e);
	}

	@Test
	void entretienChienSelonEquationEtK() {
		RationCalculator c = calc(Espece.CHIEN, 20, NEC.N5, StadePhysio.ADULTE);
		// For a 20 kg adult dog, 20^0.75 ≈ 9.46, so equation 0 gives 132 × 9.46 ≈ 1248 kcal and
		// equation 1 gives 130 × 9.46 ≈ 1230.
		assertEquals(132 * pow(20, 0.75), c.getBEE(), 0.5);
		c.setEquation(1);
		assertEquals(130 * pow(20, 0.75), c.getBEE(), 0.5);
		// K = BE / BEE : produit des coefficients
		c.setK1(1.2f);
		c.setK2(k2.CALME.getCoef());
		c.setK3(k3.STERILISE.getCoef());
		// BE / BEE must equal the product of the coefficients: 1.2 × 0.9 × 0.8 = 0.864.
		assertEquals(1.2 * 0.9 * 0.8, c.getBE() / c.getBEE(), 1e-4);
	}

	@Test
	void entretienChatMinceOuEnSurpoids() {
		RationCalculator c = calc(Espece.CHAT, 4, NEC.N5, StadePhysio.ADULTE);
		// For a cat both equations give 100 × BW^0.67 (about 253 for 4 kg); NEC N7 switches to 130
		// × BW^0.4, about 226.
		assertEquals(100 * pow(4, 0.67), c.getBEE(), 0.5);
		c.setEquation(1);
		assertEquals(100 * pow(4, 0.67), c.getBEE(), 0.5);
		c.setNec(NEC.N7);
		assertEquals(130 * pow(4, 0.4), c.getBEE(), 0.5);
	}

	@Test
	void croissanceSelonEquationEtPoidsAdulte() {
		RationCalculator c = calc(Espece.CHIEN, 10, NEC.N5, StadePhysio.CROISSANCE);
		c.setPoidsAdulte(30);
		c.setEquac(1);
		// Equation 1 uses the ratio of current to adult weight p = 10 / 30, giving 130 × BW^0.75 ×
		// 3.2 × (e^(−0.87p) − 0.1).
		assertEquals(130 * pow(10, 0.75) * 3.2 * (Math.exp(-0.87 / 3) - 0.1), c.getBEE(), 0.5);
		c.setEquac(0);
		// Equation 0 expects factor 2 at 10 of 30 kg and 1.2 at 10 of 12 kg.
		assertEquals(2 * 132 * pow(10, 0.75), c.getBEE(), 0.5);
		c.setPoidsAdulte(12);
		assertEquals(1.2 * 132 * pow(10, 0.75), c.getBEE(), 0.5);
		RationCalculator chat = calc(Espece.CHAT, 2, NEC.N5, StadePhysio.CROISSANCE);
		chat.setPoidsAdulte(4);
		// For the kitten p = 2 / 4 = 0.5 is used in 6.7 × (e^(−0.189p) − 0.66).
		assertEquals(100 * pow(2, 0.67) * 6.7 * (Math.exp(-0.189 / 2) - 0.66), chat.getBEE(), 0.5);
	}

	@Test
	void gestationSelonSemaine() {
		RationCalculator c = calc(Espece.CHIEN, 20, NEC.N5, StadePhysio.GESTATION);
		c.setEquation(1);
		// The week number is parsed from the display name of GesCoef.S3; at that week the expected
		// need is plain maintenance under equation 1.
		c.setNbSemaine(Integer.parseInt(GesCoef.S3.nameToString()));
		assertEquals(130 * pow(20, 0.75), c.getBEE(), 0.5);
		c.setNbSemaine(6);
		// At week 6 the expected need adds 26 kcal per kg to maintenance; at week 9 under equation
		// 0 it is 1.5 × maintenance.
		assertEquals(132 * pow(20, 0.75) + 26 * 20, c.getBEE(), 0.5);
		c.setEquation(0);
		c.setNbSemaine(9);
		assertEquals(1.5 * 132 * pow(20, 0.75), c.getBEE(), 0.5);
		assertEquals(140 * pow(4, 0.67), calc(Espece.CHAT, 4, NEC.N5, StadePhysio.GESTATION).getBEE(), 0.5);
	}

	@Test
	void lactationSelonPorteeEtSemaine() {
		RationCalculator c = calc(Espece.CHIEN, 20, NEC.N5, StadePhysio.LACTATION);
		c.setCoefSemaine(LactCoef.GetCoefPlus("Semaine 4"));
		c.setNbPetit(4);
		// The expected dog formula uses 145 × BW^0.75 plus BW × a per-kg amount for the litter (96
		// for 4 puppies, 120 for 6), times 1.2 for "Semaine 4".
		assertEquals(145 * pow(20, 0.75) + 20 * 96 * 1.2, c.getBEE(), 0.5);
		c.setNbPetit(6);
		assertEquals(145 * pow(20, 0.75) + 20 * 120 * 1.2, c.getBEE(), 0.5);
		RationCalculator chat = calc(Espece.CHAT, 4, NEC.N5, StadePhysio.LACTATION);
		chat.setCoefSemaine(LactCoef.GetCoefPlus("Semaine 1"));
		chat.setNbPetit(2);
		// For the cat the per-kg amount is 18 for 2 kittens and 70 for 5, times 0.75 for "Semaine
		// 1".
		assertEquals(100 * pow(4, 0.67) + 4 * 18 * 0.75, chat.getBEE(), 0.5);
		chat.setNbPetit(5);
		assertEquals(100 * pow(4, 0.67) + 4 * 70 * 0.75, chat.getBEE(), 0.5);
	}

	@Test
	void reposHospitalisation() {
		// Hospital rest expects 70 × 20^0.75 ≈ 662 kcal.
		assertEquals(70 * pow(20, 0.75), calc(Espece.CHIEN, 20, NEC.N5, StadePhysio.HOSPIT).getBEE(), 0.5);
	}

	@Test
	void poidsOptimalSelonNec() {
		RationCalculator c = calc(Espece.CHIEN, 24, NEC.N7, StadePhysio.ADULTE);
		// At 24 kg with NEC N7 the expected optimal weight is 20 kg for a male, and N3 gives 30 kg
		// for a female.
		c.setPoidsMesure(24);
		assertEquals(20, c.getOptiPoids(24, Sex.MALE), 1e-3);
		assertEquals(pow(20, 0.75), c.getPMOpti(), 1e-3);
		// l'énergie sur le poids idéal ne change pas le poids optimal, tiré du poids mesuré
		c.setPoids(20);
		// The optimal weight comes from the measured weight, so setPoids(20) must not change it.
		assertEquals(20, c.getOptiPoids(), 1e-3);
		// ancienne échelle : 4/5 vaut 7/9
		c.setNec(NEC.A4);
		assertEquals(20, c.getOptiPoids(), 1e-3);
		c.setNec(NEC.N3);
		assertEquals(30, c.getOptiPoids(24, Sex.FEMELLE), 1e-3);
		assertEquals(pow(4, 0.67), calc(Espece.CHAT, 4, NEC.N5, StadePhysio.ADULTE).getPM(4), 1e-4);
	}

	// les listes déroulantes retrouvent la valeur par son nom affiché, qui doit donc être unique
	@Test
	void nomsAffichesUniques() {
		Set<String> noms = new HashSet<String>();
		// NEC names must be unique. Dog breed names are added without a check, while each cat
		// breed name must differ from every NEC and dog breed name.
		for (NEC n : NEC.values()) {
			assertTrue(noms.add(n.nameToString()));
		}
		for (RaceChien r : RaceChien.values()) {
			noms.add(r.nameToString());
		}
		for (RaceChat r : RaceChat.values()) {
			assertTrue(noms.add(r.nameToString()), r.nameToString());
		}
		for (GroupAlim g : GroupAlim.values()) {
			assertSame(g, GroupAlim.StringToGroup(g.nameToString()));
		}
		for (targetAdjust t : targetAdjust.values()) {
			assertSame(t, targetAdjust.getByName(t.nameToString(Lang.FR), Lang.FR));
		}
		// Each NutrientLipid coefficient must equal its index, from 0 to size() - 1.
		for (int i = 0; i < NutrientLipid.size(); i++) {
			assertEquals(i, NutrientLipid.getByCoef(i).getCoef());
		}
	}
}
