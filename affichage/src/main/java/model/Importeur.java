package model;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Importation d'aliments complets depuis un fichier VBR (texte UTF-8 dont les colonnes sont séparées
 * par des ;) ou depuis la première feuille d'un classeur Excel. La première ligne porte les titres et
 * n'est pas lue. Colonnes : marque, gamme, nom, espèce (Chien, Chat ou Chien et chat), puis les
 * analyses de NutrientBase (g/100 g) et les macro-éléments de NutrientMacro (mg/100 g), dans l'ordre
 * des énumérations. Une case vide laisse le nutriment non renseigné ; une ENA vide est calculée par
 * soustraction comme dans la fiche d'un aliment. Les fichiers exportés par DataAccess.exportAliment
 * commencent par ces mêmes colonnes.
 */
public class Importeur {

	// familles de nutriments, dans l'ordre des colonnes des fichiers d'aliments
	static final Enum<?>[][] FAMILLES = { NutrientBase.values(), NutrientMacro.values(), NutrientMin.values(),
			NutrientVitam.values(), NutrientLipid.values(), NutrientOther.values(), AAEnum.values() };

	private DataAccess data = new DataAccess();

	public Importeur() {
	}

	public void importerAlimPet() throws IOException {
		File f = choisir();
		if (f != null)
			importerVBR(f);
	}

	public void importerAlimExcel() throws IOException {
		File f = choisir();
		if (f != null)
			importerExcel(f);
	}

	// fichier choisi par l'utilisateur, null s'il annule
	private File choisir() {
		JFileChooser choix = new JFileChooser();
		choix.setDialogTitle("Fichier d'aliments complets à importer");
		return choix.showOpenDialog(null) == JFileChooser.APPROVE_OPTION ? choix.getSelectedFile() : null;
	}

	void importerVBR(File f) throws IOException {
		List<String[]> lignes = new ArrayList<String[]>();
		for (String l : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8))
			lignes.add(l.split(";", -1));
		ajouter(lignes.subList(Math.min(1, lignes.size()), lignes.size()));
	}

	void importerExcel(File f) throws IOException {
		List<String[]> lignes = new ArrayList<String[]>();
		DataFormatter format = new DataFormatter();
		try (Workbook wb = WorkbookFactory.create(f, null, true)) {
			Sheet feuille = wb.getSheetAt(0);
			for (int r = 1; r <= feuille.getLastRowNum(); r++) {
				Row row = feuille.getRow(r);
				String[] cases = new String[row == null ? 0 : Math.max(row.getLastCellNum(), 0)];
				for (int i = 0; i < cases.length; i++) {
					Cell c = row.getCell(i);
					cases[i] = c == null ? "" : c.getCellType() == CellType.NUMERIC
							? Double.toString(c.getNumericCellValue()) : format.formatCellValue(c);
				}
				lignes.add(cases);
			}
		}
		ajouter(lignes);
	}

	// chaque ligne qui suit celle des titres devient un aliment complet ajouté à la liste enregistrée
	private void ajouter(List<String[]> lignes) throws IOException {
		listAlim list = data.readAlim();
		for (int n = 0; n < lignes.size(); n++) {
			String[] c = lignes.get(n);
			int ligne = n + 2; // numéro de la ligne dans le fichier
			if (String.join("", c).trim().isEmpty())
				continue;
			AlimentUnif ali = new AlimentUnif();
			ali.setTypeAliment(TypeAlim.COMPLET);
			ali.setMarque(cell(c, 0));
			ali.setGamme(cell(c, 1));
			ali.setNom(cell(c, 2));
			ali.setEspece(espece(cell(c, 3), ligne).getCategorie());
			int col = 4;
			for (NutrientBase e : NutrientBase.values())
				if (!cell(c, col++).isEmpty())
					ali.setNutrientBase(nombre(cell(c, col - 1), ligne), e);
			for (NutrientMacro e : NutrientMacro.values())
				if (!cell(c, col++).isEmpty())
					ali.setNutrientMacro(nombre(cell(c, col - 1), ligne), e);
			// l'ENA non renseignée est calculée par soustraction des cinq autres analyses
			NutrientBase[] weende = { NutrientBase.HUMIDITE, NutrientBase.PROTEINE, NutrientBase.LIPIDE,
					NutrientBase.CELLULOSE, NutrientBase.CENDRE };
			float ena = 100;
			for (NutrientBase e : weende)
				ena = ali.isNutrientBase(e) ? ena - ali.getNutrientBase(e) : Float.NaN;
			if (!ali.isNutrientBase(NutrientBase.ENA) && !Float.isNaN(ena))
				ali.setNutrientBase(Math.max(ena, 0), NutrientBase.ENA);
			list.addAlim(ali);
		}
		data.writeAliment(list);
	}

	private String cell(String[] c, int i) {
		return i < c.length ? c[i].trim() : "";
	}

	private Espece espece(String s, int ligne) throws IOException {
		for (Espece e : Espece.values())
			if (e.nameToString().equalsIgnoreCase(s))
				return e;
		throw new IOException("Ligne " + ligne + " : espèce inconnue \"" + s + "\"");
	}

	private float nombre(String s, int ligne) throws IOException {
		try {
			return Float.parseFloat(s.replace(',', '.'));
		} catch (NumberFormatException e) {
			throw new IOException("Ligne " + ligne + " : nombre illisible \"" + s + "\"");
		}
	}

	// nom affiché et unité d'un nutriment de n'importe quelle famille
	static String nom(Enum<?> n) {
		return n instanceof NutrientBase ? ((NutrientBase) n).nameToString()
				: n instanceof NutrientMacro ? ((NutrientMacro) n).nameToString()
				: n instanceof NutrientMin ? ((NutrientMin) n).nameToString()
				: n instanceof NutrientVitam ? ((NutrientVitam) n).nameToString()
				: n instanceof NutrientLipid ? ((NutrientLipid) n).nameToString()
				: n instanceof NutrientOther ? ((NutrientOther) n).nameToString()
				: n instanceof AAEnum ? ((AAEnum) n).nameToString() : ((NutrientAnalysis) n).nameToString();
	}

	static String unite(Enum<?> n) {
		return n instanceof NutrientBase ? ((NutrientBase) n).getUnite()
				: n instanceof NutrientMacro ? ((NutrientMacro) n).getUnite()
				: n instanceof NutrientMin ? ((NutrientMin) n).getUnite()
				: n instanceof NutrientVitam ? ((NutrientVitam) n).getUnite()
				: n instanceof NutrientLipid ? ((NutrientLipid) n).getUnite()
				: n instanceof NutrientOther ? ((NutrientOther) n).getUnite() : ((AAEnum) n).getUnite();
	}
}
