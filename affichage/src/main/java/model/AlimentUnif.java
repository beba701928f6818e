/*
 * Holds one food's descriptive fields and its nutrient values, with one map per nutrient enum
 * family. getNutrient and isNutrient pick the right map through mapOf from the runtime type of the
 * key, and every typed getter goes through getNutrient, so a missing entry always reads as 0. The
 * copy constructor duplicates lists and maps so a copy can be edited apart from its source, while
 * keeping its uuid. getDensity derives metabolisable energy from protein, fat, NFE, fibre and
 * moisture.
 */
package model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Un aliment de la liste des aliments. Les nutriments sont donnés pour 100 g d'aliment brut, sauf
 * les acides aminés, donnés pour 100 g de protéines totales. Un nutriment absent n'a pas de valeur
 * connue : get renvoie alors 0 et is renvoie false.
 */
public class AlimentUnif {

	private String nom = "";
	private String marque = "";
	private String gamme = "";
	private String presentation = "";
	private String ingredients = "";
	// indice dans Espece.values() : 0 chien, 1 chat, 2 chien et chat
	private int espece = Espece.CH.getCategorie();
	private GroupAlim group = GroupAlim.AUTRE;
	private List<String> indicat = new ArrayList<String>();
	private TypeAlim typeAliment = TypeAlim.FUSION;
	/**
	 * A new food gets a random uuid, but the copy constructor overwrites it with the source's, so
	 * a copy shares its source's identity.
	 */
	private String uuid = UUID.randomUUID().toString();

	/**
	 * A key is present only when its value is known: set puts a value, and remove makes it unknown
	 * again, which is not the same as storing 0.
	 */
	private Map<NutrientBase, Float> base = new HashMap<NutrientBase, Float>();
	private Map<NutrientVitam, Float> vitam = new HashMap<NutrientVitam, Float>();
	private Map<NutrientMacro, Float> macro = new HashMap<NutrientMacro, Float>();
	private Map<NutrientMin, Float> min = new HashMap<NutrientMin, Float>();
	private Map<NutrientLipid, Float> lipid = new HashMap<NutrientLipid, Float>();
	private Map<AAEnum, Float> acideAmine = new HashMap<AAEnum, Float>();
	private Map<NutrientOther, Float> other = new HashMap<NutrientOther, Float>();

	public AlimentUnif() {
	}

	// copie complète, uuid compris
	public AlimentUnif(AlimentUnif ali) {
		nom = ali.nom;
		marque = ali.marque;
		gamme = ali.gamme;
		presentation = ali.presentation;
		ingredients = ali.ingredients;
		espece = ali.espece;
		group = ali.group;
		// Builds a new list and new maps so later edits on either object stay separate; the keys
		// are enum constants and the values are Float objects, which cannot change.
		indicat = new ArrayList<String>(ali.indicat);
		typeAliment = ali.typeAliment;
		uuid = ali.uuid;
		base = new HashMap<NutrientBase, Float>(ali.base);
		vitam = new HashMap<NutrientVitam, Float>(ali.vitam);
		macro = new HashMap<NutrientMacro, Float>(ali.macro);
		min = new HashMap<NutrientMin, Float>(ali.min);
		lipid = new HashMap<NutrientLipid, Float>(ali.lipid);
		acideAmine = new HashMap<AAEnum, Float>(ali.acideAmine);
		other = new HashMap<NutrientOther, Float>(ali.other);
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getMarque() {
		return marque;
	}

	public void setMarque(String marque) {
		this.marque = marque;
	}

	public String getGamme() {
		return gamme;
	}

	public void setGamme(String gamme) {
		this.gamme = gamme;
	}

	public String getPresentation() {
		return presentation;
	}

	public void setPresentation(String presentation) {
		this.presentation = presentation;
	}

	public String getIngredients() {
		return ingredients;
	}

	public void setIngredients(String ingredients) {
		this.ingredients = ingredients;
	}

	public int getEspece() {
		return espece;
	}

	public void setEspece(int espece) {
		this.espece = espece;
	}

	public GroupAlim getGroup() {
		return group;
	}

	public void setGroup(GroupAlim group) {
		this.group = group;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller change this food.
	 */
	public List<String> getIndicat() {
		return indicat;
	}

	public String getOneIndicat(int i) {
		return indicat.get(i);
	}

	public void setIndicat(List<String> indicat) {
		this.indicat = new ArrayList<String>(indicat);
	}

	public TypeAlim getTypeAliment() {
		return typeAliment;
	}

	public void setTypeAliment(TypeAlim typeAliment) {
		this.typeAliment = typeAliment;
	}

	public String getUUID() {
		return uuid;
	}

	/**
	 * Densité énergétique (kcal EM/100 g brut) selon l'équation choisie dans les préférences.
	 */
	public float getEner(Espece esp) {
		// Reads the preferences through DataAccess on each call, then passes the species category
		// and the chosen equation index to getDensity.
		return getDensity(esp.getCategorie(), new DataAccess().readPref().getEquationDens());
	}

	/**
	 * Densité énergétique (kcal EM/100 g brut). dens 0 : NRC 2006 (EB, digestibilité de l'énergie
	 * selon la cellulose brute de la matière sèche, puis pertes urinaires selon les protéines) ;
	 * dens 1 : coefficients d'Atwater modifiés (3,5 / 3,5 / 8,5 kcal/g). categorie 1 : chat,
	 * sinon chien.
	 */
	public float getDensity(int categorie, int dens) {
		// Missing values read as 0 through getNutrientBase, so a food without a fat entry is
		// computed as fat-free.
		float prot = getNutrientBase(NutrientBase.PROTEINE);
		float lip = getNutrientBase(NutrientBase.LIPIDE);
		float ena = getNutrientBase(NutrientBase.ENA);
		if (dens == 1) {
			// Example: 25 protein, 15 fat and 40 NFE give 87.5 + 127.5 + 140 = 355 kcal. Any dens
			// other than 1 takes the NRC path below.
			return 3.5f * prot + 8.5f * lip + 3.5f * ena;
		}
		float cell = getNutrientBase(NutrientBase.CELLULOSE);
		float ms = 100 - getNutrientBase(NutrientBase.HUMIDITE);
		// cellulose brute en % de la matière sèche
		float cellMS = ms > 0 ? cell * 100 / ms : 0;
		// Example with 25 protein, 15 fat, 40 NFE and 3 fibre: 142.5 + 141 + 176.3 = 459.8 kcal of
		// gross energy.
		float eb = 5.7f * prot + 9.4f * lip + 4.1f * (ena + cell);
		if (categorie == Espece.CHAT.getCategorie()) {
			return eb * (87.9f - 0.88f * cellMS) / 100 - 0.77f * prot;
		}
		// Any category other than the cat's uses these dog coefficients. Continuing the example,
		// 459.8 × (91.2 − 4.77) / 100 − 26 gives about 371.4 kcal.
		return eb * (91.2f - 1.43f * cellMS) / 100 - 1.04f * prot;
	}

	// valeur d'un nutriment de n'importe quelle famille (0 si absent)
	public float getNutrient(Enum<?> n) {
		// The containsKey test comes before get so an absent key never unboxes a null Float; an
		// enum from an unlisted family yields 0.
		Map<?, Float> map = mapOf(n);
		return map != null && map.containsKey(n) ? map.get(n) : 0;
	}

	public boolean isNutrient(Enum<?> n) {
		Map<?, Float> map = mapOf(n);
		return map != null && map.containsKey(n);
	}

	/**
	 * Types are checked in this order, and any enum outside the seven families returns null, which
	 * the callers read as absent.
	 */
	private Map<?, Float> mapOf(Enum<?> n) {
		if (n instanceof NutrientBase) {
			return base;
		} else if (n instanceof NutrientVitam) {
			return vitam;
		} else if (n instanceof NutrientMacro) {
			return macro;
		} else if (n instanceof NutrientMin) {
			return min;
		} else if (n instanceof NutrientLipid) {
			return lipid;
		} else if (n instanceof AAEnum) {
			return acideAmine;
		} else if (n instanceof NutrientOther) {
			return other;
		}
		return null;
	}

	/**
	 * Each typed is method reads its own map directly, giving the same answer as isNutrient for
	 * that key.
	 */
	public boolean isNutrientBase(NutrientBase n) {
		return base.containsKey(n);
	}

	public float getNutrientBase(NutrientBase n) {
		return getNutrient(n);
	}

	public void setNutrientBase(float value, NutrientBase n) {
		base.put(n, value);
	}

	public void removeNutrientBase(NutrientBase n) {
		base.remove(n);
	}

	public boolean isNutrientVitam(NutrientVitam n) {
		return vitam.containsKey(n);
	}

	public float getNutrientVitam(NutrientVitam n) {
		return getNutrient(n);
	}

	public void setNutrientVitam(float value, NutrientVitam n) {
		vitam.put(n, value);
	}

	public void removeNutrientVitam(NutrientVitam n) {
		vitam.remove(n);
	}

	public boolean isNutrientMacro(NutrientMacro n) {
		return macro.containsKey(n);
	}

	public float getNutrientMacro(NutrientMacro n) {
		return getNutrient(n);
	}

	public void setNutrientMacro(float value, NutrientMacro n) {
		macro.put(n, value);
	}

	public void removeNutrientMacro(NutrientMacro n) {
		macro.remove(n);
	}

	public boolean isNutrientMin(NutrientMin n) {
		return min.containsKey(n);
	}

	public float getNutrientMin(NutrientMin n) {
		return getNutrient(n);
	}

	public void setNutrientMin(float value, NutrientMin n) {
		min.put(n, value);
	}

	public void removeNutrientMin(NutrientMin n) {
		min.remove(n);
	}

	public boolean isNutrientLipid(NutrientLipid n) {
		return lipid.containsKey(n);
	}

	public float getNutrientLipid(NutrientLipid n) {
		return getNutrient(n);
	}

	public void setNutrientLipid(float value, NutrientLipid n) {
		lipid.put(n, value);
	}

	public void removeNutrientLipid(NutrientLipid n) {
		lipid.remove(n);
	}

	// acides aminés en g/100 g de protéines totales
	public boolean isNutrientAcideAmine(AAEnum n) {
		return acideAmine.containsKey(n);
	}

	public float getNutrientAcideAmine(AAEnum n) {
		return getNutrient(n);
	}

	/**
	 * The value is per 100 g of total protein, unlike every other family here, which is per 100 g
	 * of raw food.
	 */
	public void setNutrientAcideAmine(float value, AAEnum n) {
		acideAmine.put(n, value);
	}

	public void removeNutrientAcideAmine(AAEnum n) {
		acideAmine.remove(n);
	}

	public boolean isNutrientOther(NutrientOther n) {
		return other.containsKey(n);
	}

	public float getNutrientOther(NutrientOther n) {
		return getNutrient(n);
	}

	public void setNutrientOther(float value, NutrientOther n) {
		other.put(n, value);
	}

	public void removeNutrientOther(NutrientOther n) {
		other.remove(n);
	}
}
