/*
 * Imports complete foods from semicolon text (VBR) and from an Excel sheet through Importeur, and
 * exports stored foods through DataAccess.exportAliment. Imports add to the list stored in the
 * temporary data folder. A file with a bad row must add nothing. The export test writes its own
 * list first, exports it, then imports the exported file to show the format can be read back.
 */
package model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// import d'aliments complets (VBR, Excel) et export des aliments enregistrés
class ImporteurTest {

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
	 * Re-reads the whole stored list on every call and returns the first food with exactly this
	 * name, or null.
	 */
	private AlimentUnif trouve(String nom) {
		listAlim list = new DataAccess().readAlim();
		for (int i = 0; i < list.size(); i++)
			if (list.getAlim(i).getNom().equals(nom))
				return list.getAlim(i);
		return null;
	}

	@Test
	void importVBR() throws Exception {
		// The count before import includes the shipped table.
		int avant = new DataAccess().readAlim().size();
		File f = new File(tmp, "vbr.txt");
		// The header line is skipped, and the row of bare separators must be ignored, since only
		// two foods are added. The lowercase "chat" and the comma decimal "10,5" must both be
		// accepted.
		Files.writeString(f.toPath(), "Marque;Gamme;Nom;Espèce;Humidité\n"
				+ "Vetal;Senior;Croq A;Chien;8;25;15;;3;7;;;;1200;900\n;;;;\n" + "Vetal;;Croq B;chat;10,5\n");
		new Importeur().importerVBR(f);
		assertEquals(avant + 2, new DataAccess().readAlim().size());
		AlimentUnif a = trouve("Croq A");
		assertEquals(TypeAlim.COMPLET, a.getTypeAliment());
		assertEquals(Espece.CHIEN.getCategorie(), a.getEspece());
		assertEquals(25f, a.getNutrientBase(NutrientBase.PROTEINE));
		// The ENA field is left empty in Croq A, so it is derived as 100 - 8 - 25 - 15 - 3 - 7 =
		// 42.
		assertEquals(42f, a.getNutrientBase(NutrientBase.ENA), 1e-4); // 100 - 8 - 25 - 15 - 3 - 7
		assertEquals(900f, a.getNutrientMacro(NutrientMacro.PHOS));
		AlimentUnif b = trouve("Croq B");
		assertEquals(10.5f, b.getNutrientBase(NutrientBase.HUMIDITE));
		assertFalse(b.isNutrientBase(NutrientBase.ENA)); // analyses incomplètes : pas d'ENA calculée

		// une ligne fausse : rien n'est ajouté
		Files.writeString(f.toPath(), "titres\nX;;Croq C;Chien;8\nX;;Croq D;Cheval;8\n");
		assertThrows(java.io.IOException.class, () -> new Importeur().importerVBR(f));
		assertNull(trouve("Croq C"));
	}

	@Test
	void importExcel() throws Exception {
		File f = new File(tmp, "aliments.xlsx");
		// Row 0 holds headers, row 1 puts text in cells 0 to 3, and cell 4 (moisture) is left
		// blank. Cell 5 lands in protein, matching the VBR column order.
		try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(f)) {
			wb.createSheet("Aliments").createRow(0).createCell(0).setCellValue("Marque");
			Row r = wb.getSheetAt(0).createRow(1);
			String[] texte = { "Vetal", "Light", "Croq X", "Chat" };
			for (int i = 0; i < 4; i++)
				r.createCell(i).setCellValue(texte[i]);
			r.createCell(5).setCellValue(32.5);
			wb.write(out);
		}
		new Importeur().importerExcel(f);
		AlimentUnif a = trouve("Croq X");
		assertEquals(Espece.CHAT.getCategorie(), a.getEspece());
		assertEquals(32.5f, a.getNutrientBase(NutrientBase.PROTEINE));
	}

	@Test
	void exportPuisImport() throws Exception {
		listAlim list = new listAlim();
		String[][] alims = { { "Chien A", "0", "COMPLET" }, { "Chat A", "1", "COMPLET" }, { "Sup A", "0", "COMPLEMENTAIRE" },
				{ "Mixte A", "2", "COMPLET" } };
		for (String[] d : alims) {
			AlimentUnif a = new AlimentUnif();
			a.setNom(d[0]);
			a.setEspece(Integer.parseInt(d[1]));
			a.setTypeAliment(TypeAlim.valueOf(d[2]));
			a.setNutrientBase(12.25f, NutrientBase.PROTEINE);
			a.setNutrientVitam(5000f, NutrientVitam.A);
			list.addAlim(a);
		}
		// This write replaces the stored list, including the shipped table, with these four foods.
		new DataAccess().writeAliment(list);
		File f = new DataAccess().exportAliment(TypeAlim.COMPLET, Espece.CHIEN);
		// Exports go to an "export" folder beside the data folder.
		assertEquals(new File(tmp, "export").getAbsoluteFile(), f.getParentFile());
		List<String> lignes = Files.readAllLines(f.toPath());
		// The header plus Chien A and Mixte A make 3 lines; brand and range are empty, the protein
		// uses a comma decimal, and vitamin A prints without decimals.
		assertEquals(3, lignes.size()); // l'aliment pour chien et chat va aussi à l'export du chien
		assertTrue(lignes.get(1).startsWith(";;Chien A;Chien;;12,25;"), lignes.get(1));
		assertTrue(lignes.get(1).contains(";5000;"));
		assertTrue(Files.readString(new DataAccess().exportAliment(TypeAlim.COMPLET, Espece.CHAT).toPath())
				.contains("Mixte A;Chien et chat;"));
		lignes = Files.readAllLines(new DataAccess().exportAliment(TypeAlim.COMPLEMENTAIRE).toPath());
		assertEquals(2, lignes.size());
		assertTrue(lignes.get(1).contains("Sup A"));

		// le fichier exporté se relit par l'import
		new Importeur().importerVBR(f);
		// Importing the dog export adds its 2 foods to the 4 stored ones, and the first one lands
		// at index 4 with 12.25 intact.
		assertEquals(6, new DataAccess().readAlim().size());
		assertEquals(12.25f, new DataAccess().readAlim().getAlim(4).getNutrientBase(NutrientBase.PROTEINE));
	}
}
