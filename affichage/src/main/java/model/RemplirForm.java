/*
 * Builds plain-text documents for a consultation: a prescription that lists the proposed rations,
 * and an analysis of one ration against a reference's bounds. Remp and RempAlimAna write the text
 * as a UTF-8 file in an export folder beside the data folder, then show its path in a dialog.
 * ClipText puts the prescription text on the clipboard instead. Both kinds of document share the
 * header from entete and the food list from aliments.
 */
package model;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.swing.JOptionPane;

import affichage.PrincipalPan;

// ordonnance, analyse d'une ration et texte du presse-papier ; les documents sont des fichiers texte
// écrits dans le dossier export, à côté du dossier des données
public class RemplirForm {

	private static final String NL = System.lineSeparator();
	/**
	 * Prints at most two decimals, drops trailing zeros and uses the default locale's separator:
	 * 3.456 prints as 3.46 and 12.0 as 12.
	 */
	private DecimalFormat twoDForm = new DecimalFormat("#.##");
	private SimpleDateFormat jour = new SimpleDateFormat("dd/MM/yyyy");

	public RemplirForm() {
	}

	// création de l'ordonnance puis message donnant le fichier
	public void Remp(Consultation consult, Animal anim, Vet vet, float be, float optiPoids) throws IOException {
		// The file is written first, so if writing throws IOException no dialog appears.
		montrer(ordonnance(consult, anim, vet, be, optiPoids));
	}

	// analyse de la ration actuelle (propose faux) ou de la ration proposée i+1
	public void RempAlimAna(Consultation consult, Animal anim, PrincipalPan pp, float be, float optiPoids,
			boolean propose, int i) throws IOException {
		// i is a zero-based index into the proposed rations, while the title and the file name
		// show i + 1.
		Ration rat = propose ? consult.getNewRation().get(i) : consult.getPreviousRation();
		String titre = propose ? "Analyse de la ration proposée " + (i + 1) : "Analyse de la ration actuelle";
		StringBuilder s = new StringBuilder(titre + NL + NL);
		s.append(entete(consult, anim, be, optiPoids));
		Reference ref = pp.getReference();
		s.append("Référence : ").append(ref.getName()).append(NL + NL);
		int cat = anim.getEspece().getCategorie();
		int dens = new DataAccess().readPref().getEquationDens();
		// K et apports rapportés au besoin du stade, comme l'onglet de la ration
		String besoin = pp.isLactation() ? "BEL" : pp.isGestation() ? "BEG" : pp.isCroissance() ? "BEC" : "BEE";
		s.append("Aliments :").append(NL).append(aliments(rat, cat, dens));
		s.append("  Poids de la ration : ").append(twoDForm.format(rat.getPoids())).append(" g").append(NL);
		// K divides the ration's daily energy by pp.getBEE(), whatever label was chosen: 900 kcal
		// against a need of 1000 kcal gives 0.9.
		s.append("  K (énergie de la ration / " + besoin + ") : ").append(twoDForm.format(rat.getEnerT(cat, dens) / pp.getBEE()))
				.append(NL + NL);
		s.append("Apports pour 1000 kcal de ").append(besoin).append(" (minimum et maximum de la référence) :").append(NL);
		for (Enum<?>[] famille : Importeur.FAMILLES) {
			for (Enum<?> n : famille) {
				// Daily totals are scaled to 1000 kcal of need: 500 mg per day with a need of 250
				// kcal prints 2000. A nutrient that some food lacks prints "non renseigné" but
				// still shows its bounds.
				s.append(ligne(Importeur.nom(n), rat.isNutrient(n), 1000 * rat.getNutrient(n) / pp.getBEE(),
						Importeur.unite(n), ref.getBorne(n)));
			}
		}
		// rapports entre deux apports de la ration, calculés dans le même sens que l'onglet
		Enum<?>[][] rapports = { { NutrientAnalysis.PCa, NutrientMacro.CAL, NutrientMacro.PHOS },
				{ NutrientAnalysis.NaK, NutrientMacro.K, NutrientMacro.NA },
				{ NutrientAnalysis.ZnCu, NutrientMin.ZN, NutrientMin.CU },
				{ NutrientAnalysis.o6o3, NutrientLipid.O6, NutrientLipid.O3 },
				{ NutrientAnalysis.PhosphProt, NutrientBase.PROTEINE, NutrientMacro.PHOS } };
		// r[0] gives the label and the reference bounds, and r[1] is divided by r[2]. For the
		// protein ratio this divides grams of protein by milligrams of phosphorus, as the totals
		// are summed.
		for (Enum<?>[] r : rapports) {
			s.append(ligne(Importeur.nom(r[0]), rat.isNutrient(r[1]) && rat.isNutrient(r[2]),
					rat.getNutrient(r[1]) / rat.getNutrient(r[2]), "", ref.getBorne(r[0])));
		}
		// For example, proposed index 1 gives "analyse_ration_proposee_2_" followed by the
		// animal-and-date part.
		String nomFich = (propose ? "analyse_ration_proposee_" + (i + 1) : "analyse_ration_actuelle") + "_"
				+ fichier(anim, consult);
		montrer(ecrire(nomFich, s.toString()));
	}

	// le texte de l'ordonnance est copié dans le presse-papier
	public void ClipText(Consultation consult, Animal anim, Vet vet, float be, float optiPoids) {
		// The selection is set with no clipboard owner, so nothing is notified when another
		// program replaces the content.
		StringSelection sel = new StringSelection(texte(consult, anim, vet, be, optiPoids));
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(sel, null);
	}

	// écriture du fichier de l'ordonnance, sans message
	File ordonnance(Consultation consult, Animal anim, Vet vet, float be, float optiPoids) throws IOException {
		// Writes the file and returns it without showing any dialog.
		return ecrire("ordonnance_" + fichier(anim, consult), texte(consult, anim, vet, be, optiPoids));
	}

	String texte(Consultation consult, Animal anim, Vet vet, float be, float optiPoids) {
		StringBuilder s = new StringBuilder();
		s.append("Dr ").append(vet.getPrenom()).append(" ").append(vet.getNom()).append(NL);
		s.append("N° d'ordre : ").append(vet.getOrdre()).append(NL);
		s.append(vet.getAdresse()).append(NL);
		s.append(vet.getCodePost()).append(" ").append(vet.getVille()).append(NL + NL);
		s.append("Ordonnance").append(NL + NL);
		s.append(entete(consult, anim, be, optiPoids));
		int cat = anim.getEspece().getCategorie();
		int dens = new DataAccess().readPref().getEquationDens();
		boolean vide = true;
		// Each ration keeps its list position as its number, so an empty first ration followed by
		// a filled second one prints only "Ration 2".
		for (int i = 0; i < consult.getNewRation().size(); i++) {
			Ration rat = consult.getNewRation().get(i);
			if (!rat.getAlimentList().isEmpty()) {
				vide = false;
				s.append("Ration ").append(i + 1).append(" :").append(NL).append(aliments(rat, cat, dens)).append(NL);
			}
		}
		// This line is printed when there are no proposed rations or every one of them is empty.
		if (vide)
			s.append("Aucune ration proposée").append(NL);
		if (consult.getPdate() != null)
			s.append("Prochaine visite : ").append(jour.format(consult.getPdate())).append(NL);
		return s.toString();
	}

	// propriétaire, animal, date, poids et besoin
	private String entete(Consultation consult, Animal anim, float be, float optiPoids) {
		StringBuilder s = new StringBuilder();
		s.append("Date : ").append(jour.format(consult.getDate())).append(NL);
		s.append("Propriétaire : ").append(anim.getNomProprio()).append(NL);
		s.append("Animal : ").append(anim.getNom()).append(" (").append(anim.getEspece().nameToString()).append(", ")
				.append(anim.getRaceName()).append(", ").append(anim.getSex().nameToString()).append(")").append(NL);
		s.append("Né le : ").append(jour.format(anim.getDateNaiss())).append(NL);
		// The identification line is left out when the id is empty; getId() must not return null.
		if (!anim.getId().isEmpty())
			s.append("Identification : ").append(anim.getId()).append(NL);
		s.append("Poids : ").append(twoDForm.format(consult.getPoids())).append(" kg").append(NL);
		s.append("Poids optimal : ").append(twoDForm.format(optiPoids)).append(" kg").append(NL);
		s.append("Besoin énergétique journalier : ").append(twoDForm.format(be)).append(" kcal EM").append(NL + NL);
		return s.toString();
	}

	// un aliment par ligne avec sa quantité journalière, puis l'énergie de la ration
	private String aliments(Ration rat, int cat, int dens) {
		StringBuilder s = new StringBuilder();
		for (AlimentRation al : rat.getAlimentList()) {
			String nom = al.getMarque().isEmpty() ? al.getNom() : al.getMarque() + " " + al.getNom();
			s.append("  - ").append(nom).append(" : ").append(twoDForm.format(al.getQuantite())).append(" g par jour")
					.append(NL);
		}
		s.append("  Energie : ").append(twoDForm.format(rat.getEnerT(cat, dens))).append(" kcal par jour").append(NL);
		return s.toString();
	}

	// une ligne d'analyse : valeur, bornes de la référence (-1 = sans borne) et dépassement
	private String ligne(String nom, boolean present, float val, String unite, Borne b) {
		// The unit is added after a space only when it is non-empty, so ratios print as bare
		// numbers.
		String s = "  " + nom + " : " + (present ? twoDForm.format(val) + (unite.isEmpty() ? "" : " " + unite) : "non renseigné");
		// Here -1 means the reference gives no bound.
		if (b.getMin() != -1)
			s += " ; min " + twoDForm.format(b.getMin());
		if (b.getMax() != -1)
			s += " ; max " + twoDForm.format(b.getMax());
		// The flags use strict comparisons and need a known value: with a minimum of 1.0, a value
		// of 0.8 prints "insuffisant" and 1.0 prints nothing.
		if (present && b.getMin() != -1 && val < b.getMin())
			s += " ; insuffisant";
		if (present && b.getMax() != -1 && val > b.getMax())
			s += " ; excès";
		return s + NL;
	}

	// fin du nom de fichier : nom de l'animal et date de la consultation
	private String fichier(Animal anim, Consultation consult) {
		// Each run of characters other than letters and digits becomes a single underscore, so
		// "Rex (2)" gives "Rex_2_". The consultation date follows as year-month-day, then ".txt".
		return anim.getNom().replaceAll("[^\\p{L}\\p{N}]+", "_") + "_"
				+ new SimpleDateFormat("yyyy-MM-dd").format(consult.getDate()) + ".txt";
	}

	// écriture dans le dossier export, voisin du dossier des données
	private File ecrire(String nom, String texte) throws IOException {
		// getAbsoluteFile must come first: a relative one-segment path such as "data" has no
		// parent, so getParentFile would return null.
		File dossier = new File(DataAccess.dossier().getAbsoluteFile().getParentFile(), "export");
		dossier.mkdirs();
		File f = new File(dossier, nom);
		// The default options create or truncate the file, so a second document of the same kind
		// for the same animal and day replaces the first.
		Files.writeString(f.toPath(), texte, StandardCharsets.UTF_8);
		return f;
	}

	private void montrer(File f) {
		JOptionPane.showMessageDialog(null, "Le fichier est enregistré :\n" + f.getAbsolutePath(), "Exportation terminée",
				JOptionPane.INFORMATION_MESSAGE);
	}
}
