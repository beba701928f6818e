package model;

import java.awt.Color;
import java.text.DecimalFormat;

import javax.swing.JLabel;

import affichage.PrincipalPan;

/**
 * Textes des onglets de ration. Les méthodes ref* écrivent le texte, la couleur (rouge hors du
 * minimum/maximum, bleu hors de l'optimum) et l'infobulle des bornes sur le label reçu, et
 * renvoient ce même label, que les panneaux affichent déjà.
 */
public class TextCreator {

	private RefValues rv = new RefValues();
	private DecimalFormat twoDForm = new DecimalFormat("#.##");

	public TextCreator() {
	}

	// infobulle d'une méthode de calcul : ses cibles dans l'ordre de l'ajustement
	public String methDesc(AdjustSave AS) {
		String rep = "<html><b>" + AS.getName() + "</b>";
		for (int i = 0; i < AS.size(); i++) {
			AdjustLine line = AS.get(i);
			rep += "<br>" + (i + 1) + ". " + line.getTarg().nameToString(Lang.FR) + " : " + twoDForm.format(line.getValue())
					+ " par Mcal de BEE, " + twoDForm.format(line.getPercentCompletion()) + " % avec les aliments cibles, mesure de base "
					+ twoDForm.format(line.getPas()) + " g";
		}
		return rep + "</html>";
	}

	// part de chaque aliment dans l'énergie de la ration (html sans la balise <html>)
	public String participeEner(Ration rat, int categorie, int dens) {
		float tot = rat.getEnerT(categorie, dens);
		String rep = "Participation à l'énergie :";
		for (AlimentRation alim : rat.getAlimentList()) {
			float ener = alim.getQuantite() / 100 * alim.getDensity(categorie, dens);
			rep += "<br>" + alim.getNom() + " : " + twoDForm.format(ener) + " kcal ("
					+ (tot > 0 ? twoDForm.format(100 * ener / tot) : "NA") + " %)";
		}
		return rep;
	}

	public JLabel refBEE(float tot, PrincipalPan pp, NutrientBase n, JLabel lab, boolean complete, Reference ref, Ration rat) {
		return refBEE(tot, pp, n, n.nameToString(), n.getUnite(), lab, complete, ref, rat);
	}

	public JLabel refBEE(float tot, PrincipalPan pp, NutrientMacro n, JLabel lab, boolean complete, Reference ref, Ration rat) {
		return refBEE(tot, pp, n, n.nameToString(), n.getUnite(), lab, complete, ref, rat);
	}

	public JLabel refBEE(float tot, PrincipalPan pp, NutrientMin n, JLabel lab, boolean complete, Reference ref, Ration rat) {
		return refBEE(tot, pp, n, n.nameToString(), n.getUnite(), lab, complete, ref, rat);
	}

	public JLabel refBEE(float tot, PrincipalPan pp, NutrientVitam n, JLabel lab, boolean complete, Reference ref, Ration rat) {
		return refBEE(tot, pp, n, n.nameToString(), n.getUnite(), lab, complete, ref, rat);
	}

	public JLabel refBEE(float tot, PrincipalPan pp, NutrientLipid n, JLabel lab, boolean complete, Reference ref, Ration rat) {
		return refBEE(tot, pp, n, n.nameToString(), n.getUnite(), lab, complete, ref, rat);
	}

	public JLabel refBEE(float tot, PrincipalPan pp, NutrientOther n, JLabel lab, boolean complete, Reference ref, Ration rat) {
		return refBEE(tot, pp, n, n.nameToString(), n.getUnite(), lab, complete, ref, rat);
	}

	public JLabel refBEE(float tot, PrincipalPan pp, AAEnum n, JLabel lab, boolean complete, Reference ref) {
		return refBEE(tot, pp, n, n.nameToString(), n.getUnite(), lab, complete, ref, null);
	}

	// apport journalier ramené à 1000 kcal de BEE, l'unité des bornes
	private JLabel refBEE(float tot, PrincipalPan pp, Enum<?> n, String nom, String unite, JLabel lab, boolean complete, Reference ref, Ration rat) {
		float v = tot * 1000 / pp.getBEE();
		Borne b = getBorne(ref, n);
		return fill(lab, nom, v, unite + "/Mcal BEE", rv.getColor(v, b.getMin(), b.getMax(), b.getOptiMin(), b.getOptiMax()),
				rv.getSignPlus(v, b.getMin(), b.getMax(), b.getOptiMin(), b.getOptiMax()),
				rv.getNorm(b.getMin(), b.getMax(), b.getOptiMin(), b.getOptiMax(), b.getBibMin(), b.getBibMax(), b.getBibOptiMin(), b.getBibOptiMax()),
				complete, rat, n);
	}

	public JLabel refPM(float tot, PrincipalPan pp, NutrientBase n, JLabel lab, boolean complete, Reference ref, Ration rat) {
		return refPM(tot, pp, n, n.nameToString(), n.getUnite(), lab, complete, ref, rat);
	}

	public JLabel refPM(float tot, PrincipalPan pp, NutrientMacro n, JLabel lab, boolean complete, Reference ref, Ration rat) {
		return refPM(tot, pp, n, n.nameToString(), n.getUnite(), lab, complete, ref, rat);
	}

	public JLabel refPM(float tot, PrincipalPan pp, NutrientMin n, JLabel lab, boolean complete, Reference ref, Ration rat) {
		return refPM(tot, pp, n, n.nameToString(), n.getUnite(), lab, complete, ref, rat);
	}

	public JLabel refPM(float tot, PrincipalPan pp, NutrientVitam n, JLabel lab, boolean complete, Reference ref, Ration rat) {
		return refPM(tot, pp, n, n.nameToString(), n.getUnite(), lab, complete, ref, rat);
	}

	public JLabel refPM(float tot, PrincipalPan pp, NutrientLipid n, JLabel lab, boolean complete, Reference ref, Ration rat) {
		return refPM(tot, pp, n, n.nameToString(), n.getUnite(), lab, complete, ref, rat);
	}

	public JLabel refPM(float tot, PrincipalPan pp, NutrientOther n, JLabel lab, boolean complete, Reference ref, Ration rat) {
		return refPM(tot, pp, n, n.nameToString(), n.getUnite(), lab, complete, ref, rat);
	}

	// apport journalier par kg de poids métabolique ; les bornes sont ramenées au même poids
	private JLabel refPM(float tot, PrincipalPan pp, Enum<?> n, String nom, String unite, JLabel lab, boolean complete, Reference ref, Ration rat) {
		float pm = pp.getPMOpti();
		float bee = pp.getBEE();
		float v = tot / pm;
		Borne b = getBorne(ref, n);
		return fill(lab, nom, v, unite + "/kg PM", rv.getColorPM(v, b.getMin(), b.getMax(), b.getOptiMin(), b.getOptiMax(), pm, bee),
				rv.getSignPlusPM(v, b.getMin(), b.getMax(), b.getOptiMin(), b.getOptiMax(), pm, bee),
				rv.getNormPM(b.getMin(), b.getMax(), b.getOptiMin(), b.getOptiMax(), b.getBibMin(), b.getBibMax(), b.getBibOptiMin(), b.getBibOptiMax(), pm, bee),
				complete, rat, n);
	}

	// rapports (et Met+Cys, Phe+Tyr déjà ramenés à 1000 kcal de BEE) : la valeur est comparée telle quelle aux bornes
	public JLabel refAnalysis(float value, PrincipalPan pp, NutrientAnalysis n, JLabel lab, boolean complete, Reference ref) {
		Borne b = getBorne(ref, n);
		return fill(lab, n.nameToString(), value, n.getUnite().isEmpty() ? "" : n.getUnite() + "/Mcal BEE", rv.getColor(value, b.getMin(), b.getMax(), b.getOptiMin(), b.getOptiMax()),
				rv.getSignPlus(value, b.getMin(), b.getMax(), b.getOptiMin(), b.getOptiMax()),
				rv.getNorm(b.getMin(), b.getMax(), b.getOptiMin(), b.getOptiMax(), b.getBibMin(), b.getBibMax(), b.getBibOptiMin(), b.getBibOptiMax()),
				complete, null, n);
	}

	private Borne getBorne(Reference ref, Enum<?> n) {
		return ref == null ? new Borne() : ref.getBorne(n);
	}

	/**
	 * Une valeur non calculable (ration sans poids ni énergie, diviseur nul) s'affiche NA en noir.
	 * Une valeur incomplète (un aliment sans donnée) est marquée " /!\", et l'infobulle nomme les
	 * aliments en cause quand la ration est donnée.
	 */
	private JLabel fill(JLabel lab, String nom, float v, String unite, Color col, String sign, String norm, boolean complete, Ration rat, Enum<?> n) {
		String fin = unite.isEmpty() ? "" : " " + unite;
		if (Float.isNaN(v) || Float.isInfinite(v)) {
			lab.setText(nom + " : NA" + fin);
			lab.setForeground(Color.BLACK);
		} else {
			lab.setText(nom + " : " + twoDForm.format(v) + fin + (sign.isEmpty() ? "" : " " + sign) + (complete ? "" : " /!\\"));
			lab.setForeground(col);
		}
		String manque = "";
		if (!complete) {
			manque = "<br>Donnée incomplète";
			if (rat != null) {
				String noms = "";
				for (AlimentRation alim : rat.getAlimentList()) {
					if (!alim.isNutrient(n)) {
						noms += (noms.isEmpty() ? " : " : ", ") + alim.getNom();
					}
				}
				manque += noms;
			}
		}
		lab.setToolTipText(norm + manque + "</html>");
		return lab;
	}
}
