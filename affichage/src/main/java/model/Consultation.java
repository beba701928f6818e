/*
 * Stores one consultation of an animal: dates, free-text notes, weight and body-condition data,
 * the energy coefficients, and the current and proposed rations. The enum coefficients and their
 * float values are separate fields with separate setters, so setting an enum does not change the
 * matching value. The copy constructor makes a consultation with a fresh identity and date, copies
 * every other field and rebuilds each ration through transfertRation. setNewRation can only
 * replace an existing slot, so update() pads the proposed rations to the configured count.
 */
package model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

// une consultation d'un animal : mesures, coefficients énergétiques, stade et rations
public class Consultation {

	private String uuid;
	private Date date; // date de la consultation
	private Date pdate; // date de la prochaine visite
	private String objet;
	private String cRendu; // compte-rendu
	private boolean suivi = false;
	private float poids = 0f;
	private boolean poidsIdeal = false; // vrai si un poids idéal est saisi
	private float poidsIdealValue = 0f;
	private float boisson = 0f;
	private NEC nec = NEC.N5;
	private k2 coeffactive = k2.NORMAL;
	private k3 coeffage = k3.ADULTE;
	private GesCoef ges = GesCoef.S1;
	private LactCoef lac = LactCoef.S1;
	private float k1value = 1f;
	/**
	 * Initialised from the default enum coefficients declared just above; later calls to
	 * setCoeffactive or setCoeffage leave these values unchanged.
	 */
	private float k2value = coeffactive.getCoef();
	private float k3value = coeffage.getCoef();
	private float k4 = 1f;
	private float kx = 1f;
	private int nbPetit = 0; // taille de la portée
	private float pMere = 0f; // poids adulte estimé en croissance
	private String activite;
	private String physio;
	private String pathologie;
	private String autreobserv;
	private String refString; // nom de la référence choisie
	private Ration previousRation = new Ration(); // ration actuelle
	private List<Ration> newRation = new ArrayList<Ration>(); // rations proposées

	/**
	 * Starts with a random uuid, the current date and a single empty proposed ration; the other
	 * slots come from update().
	 */
	public Consultation() {
		this.uuid = UUID.randomUUID().toString();
		this.date = new Date();
		this.newRation.add(new Ration());
	}

	// nouvelle consultation copiée d'une autre, avec un nouvel UUID et datée de maintenant
	public Consultation(Consultation cons) {
		this.uuid = UUID.randomUUID().toString();
		this.date = new Date();
		// Assigns the same Date object as the source, while the consultation date is set anew to
		// now.
		this.pdate = cons.pdate;
		this.objet = cons.objet;
		this.cRendu = cons.cRendu;
		this.suivi = cons.suivi;
		this.poids = cons.poids;
		this.poidsIdeal = cons.poidsIdeal;
		this.poidsIdealValue = cons.poidsIdealValue;
		this.boisson = cons.boisson;
		this.nec = cons.nec;
		this.coeffactive = cons.coeffactive;
		this.coeffage = cons.coeffage;
		this.ges = cons.ges;
		this.lac = cons.lac;
		this.k1value = cons.k1value;
		this.k2value = cons.k2value;
		this.k3value = cons.k3value;
		this.k4 = cons.k4;
		this.kx = cons.kx;
		this.nbPetit = cons.nbPetit;
		this.pMere = cons.pMere;
		this.activite = cons.activite;
		this.physio = cons.physio;
		this.pathologie = cons.pathologie;
		this.autreobserv = cons.autreobserv;
		this.refString = cons.refString;
		// Each ration goes through copie, so the new consultation holds its own Ration objects, as
		// many as the source had.
		this.previousRation = copie(cons.previousRation);
		for (Ration rat : cons.newRation) {
			this.newRation.add(copie(rat));
		}
	}

	/**
	 * Builds an empty Ration and fills it from the given one with transfertRation.
	 */
	private static Ration copie(Ration rat) {
		Ration r = new Ration();
		r.transfertRation(rat);
		return r;
	}

	// complète la liste des rations proposées jusqu'à TextConstant.NBRATION
	public void update() {
		// The bound is parsed from the constant's display text on every pass, and that throws
		// NumberFormatException if the text is not an integer. A list already at or above the
		// count is left as it is and never trimmed. With a count of 7 and one ration, six empty
		// rations are added.
		while (newRation.size() < Integer.parseInt(TextConstant.NBRATION.nameToString())) {
			newRation.add(new Ration());
		}
	}

	public String getUUID() {
		return uuid;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Date getPdate() {
		return pdate;
	}

	public void setPdate(Date pdate) {
		this.pdate = pdate;
	}

	public String getObjet() {
		return objet;
	}

	public void setObjet(String objet) {
		this.objet = objet;
	}

	public String getCRendu() {
		return cRendu;
	}

	public void setCRendu(String cRendu) {
		this.cRendu = cRendu;
	}

	public boolean isSuivi() {
		return suivi;
	}

	public void setSuivi(boolean suivi) {
		this.suivi = suivi;
	}

	public float getPoids() {
		return poids;
	}

	public void setPoids(float poids) {
		this.poids = poids;
	}

	public boolean isPoidsIdeal() {
		return poidsIdeal;
	}

	public void setPoidsIdeal(boolean poidsIdeal) {
		this.poidsIdeal = poidsIdeal;
	}

	/**
	 * Returns the stored ideal weight whatever the boolean flag says; the flag has its own
	 * overloaded setter taking a boolean.
	 */
	public float getPoidsIdeal() {
		return poidsIdealValue;
	}

	public void setPoidsIdeal(float poidsIdeal) {
		this.poidsIdealValue = poidsIdeal;
	}

	public float getBoisson() {
		return boisson;
	}

	public void setBoisson(float boisson) {
		this.boisson = boisson;
	}

	public NEC getNec() {
		return nec;
	}

	public void setNec(NEC nec) {
		this.nec = nec;
	}

	public k2 getCoeffactive() {
		return coeffactive;
	}

	public void setCoeffactive(k2 coeffactive) {
		this.coeffactive = coeffactive;
	}

	public k3 getCoeffage() {
		return coeffage;
	}

	public void setCoeffage(k3 coeffage) {
		this.coeffage = coeffage;
	}

	public GesCoef getGes() {
		return ges;
	}

	public void setGes(GesCoef ges) {
		this.ges = ges;
	}

	public LactCoef getLac() {
		return lac;
	}

	public void setLac(LactCoef lac) {
		this.lac = lac;
	}

	public float getK1value() {
		return k1value;
	}

	public void setK1value(float k1value) {
		this.k1value = k1value;
	}

	public float getK2value() {
		return k2value;
	}

	public void setK2value(float k2value) {
		this.k2value = k2value;
	}

	public float getK3value() {
		return k3value;
	}

	public void setK3value(float k3value) {
		this.k3value = k3value;
	}

	public float getK4() {
		return k4;
	}

	public void setK4(float k4) {
		this.k4 = k4;
	}

	public float getKx() {
		return kx;
	}

	public void setKx(float kx) {
		this.kx = kx;
	}

	public int getNbPetit() {
		return nbPetit;
	}

	public void setNbPetit(int nbPetit) {
		this.nbPetit = nbPetit;
	}

	public float getpMere() {
		return pMere;
	}

	public void setpMere(float pMere) {
		this.pMere = pMere;
	}

	public String getActivite() {
		return activite;
	}

	public void setActivite(String activite) {
		this.activite = activite;
	}

	public String getPhysio() {
		return physio;
	}

	public void setPhysio(String physio) {
		this.physio = physio;
	}

	public String getPathologie() {
		return pathologie;
	}

	public void setPathologie(String pathologie) {
		this.pathologie = pathologie;
	}

	public String getAutreobserv() {
		return autreobserv;
	}

	public void setAutreobserv(String autreobserv) {
		this.autreobserv = autreobserv;
	}

	public String getRefString() {
		return refString;
	}

	public void setRefString(String refString) {
		this.refString = refString;
	}

	public Ration getPreviousRation() {
		return previousRation;
	}

	public void setPreviousRation(Ration previousRation) {
		this.previousRation = previousRation;
	}

	/**
	 * Returns the live list, so additions by the caller change this consultation.
	 */
	public List<Ration> getNewRation() {
		return newRation;
	}

	// range la ration dans la case idx (0 à 6 : "Ration proposée 1" à 7)
	public void setNewRation(Ration rat, int idx) {
		// List.set only replaces an existing slot: an index at or past the current size throws
		// IndexOutOfBoundsException, so update() must have filled the list first.
		newRation.set(idx, rat);
	}
}
