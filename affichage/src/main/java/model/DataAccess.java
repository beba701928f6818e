package model;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

// lecture et écriture des données du logiciel : un fichier JSON par liste dans le dossier des données
public class DataAccess {

	private static final String ANIMAUX = "animaux.json";
	private static final String VETERINAIRE = "veterinaire.json";
	private static final String PREFERENCES = "preferences.json";
	private static final String ALIMENTS = "aliments.json";
	private static final String ALIMENTS_SECOURS = "aliments_secours.json";
	private static final String METHODES = "methodes.json";
	private static final String RECETTES = "recettes.json";
	private static final String REFERENCES = "references.json";

	// les dates sont enregistrées en millisecondes
	private static final Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues()
			.registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
				@Override
				public void write(JsonWriter out, Date date) throws IOException {
					out.value(date.getTime());
				}

				@Override
				public Date read(JsonReader in) throws IOException {
					return new Date(in.nextLong());
				}
			}.nullSafe()).create();

	public DataAccess() {
	}

	// dossier des données : propriété vetnutri.data, sinon "data" dans le dossier de lancement
	static File dossier() {
		return new File(System.getProperty("vetnutri.data", "data"));
	}

	// lit le fichier du dossier des données, sinon la ressource /data/nom livrée avec le logiciel, sinon null
	private static <T> T lire(String nom, Class<T> type) {
		File fichier = new File(dossier(), nom);
		try {
			if (fichier.exists()) {
				try (Reader r = Files.newBufferedReader(fichier.toPath(), StandardCharsets.UTF_8)) {
					return gson.fromJson(r, type);
				}
			}
			InputStream in = DataAccess.class.getResourceAsStream("/data/" + nom);
			if (in == null) {
				return null;
			}
			try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				return gson.fromJson(r, type);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void ecrire(String nom, Object objet) throws IOException {
		File dos = dossier();
		dos.mkdirs();
		try (Writer w = Files.newBufferedWriter(new File(dos, nom).toPath(), StandardCharsets.UTF_8)) {
			gson.toJson(objet, w);
		}
	}

	public listAnim readAnim() {
		listAnim list = lire(ANIMAUX, listAnim.class);
		return (list == null) ? new listAnim() : list;
	}

	public void writeAnimal(listAnim list) throws IOException {
		ecrire(ANIMAUX, list);
	}

	public Vet readVet() {
		Vet vet = lire(VETERINAIRE, Vet.class);
		return (vet == null) ? new Vet() : vet;
	}

	public void writeVet(Vet vet) throws IOException {
		ecrire(VETERINAIRE, vet);
	}

	public Preferences readPref() {
		Preferences pref = lire(PREFERENCES, Preferences.class);
		return (pref == null) ? new Preferences() : pref;
	}

	public void writePref(Preferences pref) throws IOException {
		ecrire(PREFERENCES, pref);
	}

	public listAlim readAlim() {
		listAlim list = lire(ALIMENTS, listAlim.class);
		return (list == null) ? new listAlim() : list;
	}

	public void writeAliment(listAlim list) throws IOException {
		ecrire(ALIMENTS, list);
	}

	// copie de secours de la liste des aliments, jamais relue par le logiciel
	public void writeAlimentsecours(listAlim list) throws IOException {
		ecrire(ALIMENTS_SECOURS, list);
	}

	public ListAdjust readListAdjust() {
		ListAdjust list = lire(METHODES, ListAdjust.class);
		return (list == null) ? new ListAdjust() : list;
	}

	public void writeListAdjust(ListAdjust list) throws IOException {
		ecrire(METHODES, list);
	}

	public ListRecette readListRecette() {
		ListRecette list = lire(RECETTES, ListRecette.class);
		return (list == null) ? new ListRecette() : list;
	}

	public void writeListRecette(ListRecette list) throws IOException {
		ecrire(RECETTES, list);
	}

	// références des besoins, livrées avec le logiciel (lecture seule)
	public ListReference readReference() {
		ListReference list = lire(REFERENCES, ListReference.class);
		return (list == null) ? new ListReference() : list;
	}

	// exportation des aliments enregistrés d'un type pour une espèce (un aliment pour chien et chat
	// va aux deux) : un aliment par ligne avec ses nutriments, colonnes séparées par des ; (celles de
	// Importeur), dans le dossier export voisin du dossier des données ; rend le fichier écrit
	public File exportAliment(TypeAlim type, Espece espece) throws IOException {
		java.text.DecimalFormat format = new java.text.DecimalFormat("0.####",
				java.text.DecimalFormatSymbols.getInstance(java.util.Locale.FRANCE));
		StringBuilder s = new StringBuilder("Marque;Gamme;Nom;Espèce");
		for (Enum<?>[] famille : Importeur.FAMILLES)
			for (Enum<?> n : famille)
				s.append(";").append(Importeur.nom(n)).append(" (").append(Importeur.unite(n)).append(")");
		s.append(System.lineSeparator());
		listAlim list = readAlim();
		for (int i = 0; i < list.size(); i++) {
			AlimentUnif ali = list.getAlim(i);
			if (ali.getTypeAliment() != type || (espece != null && ali.getEspece() != espece.getCategorie()
					&& ali.getEspece() != Espece.CH.getCategorie()))
				continue;
			s.append(ali.getMarque()).append(";").append(ali.getGamme()).append(";").append(ali.getNom()).append(";")
					.append(Espece.getStringFromInt(ali.getEspece()));
			for (Enum<?>[] famille : Importeur.FAMILLES)
				for (Enum<?> n : famille)
					s.append(";").append(ali.isNutrient(n) ? format.format(ali.getNutrient(n)) : "");
			s.append(System.lineSeparator());
		}
		File dos = new File(dossier().getAbsoluteFile().getParentFile(), "export");
		dos.mkdirs();
		File f = new File(dos, "aliments_" + type.name().toLowerCase()
				+ (espece == null ? "" : "_" + espece.name().toLowerCase()) + ".csv");
		Files.writeString(f.toPath(), s, StandardCharsets.UTF_8);
		return f;
	}

	// tous les aliments enregistrés d'un type, quelle que soit l'espèce
	public File exportAliment(TypeAlim type) throws IOException {
		return exportAliment(type, null);
	}
}
