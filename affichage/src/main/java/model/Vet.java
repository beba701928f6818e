/*
 * Holds the vet's identity in six string fields. Each field starts empty and is read or replaced
 * only through its getter and setter pair, and none of the setters checks the value it gets.
 */
package model;

// identité du vétérinaire, enregistrée par DataAccess.writeVet
public class Vet {

	private String nom = "";
	private String prenom = "";
	private String ordre = ""; // numéro d'ordre
	private String adresse = "";
	/**
	 * The postal code is kept as a string, so leading zeros and spacing stay exactly as entered.
	 */
	private String codePost = "";
	private String ville = "";

	public Vet() {
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getPrenom() {
		return prenom;
	}

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public String getOrdre() {
		return ordre;
	}

	public void setOrdre(String ordre) {
		this.ordre = ordre;
	}

	public String getAdresse() {
		return adresse;
	}

	public void setAdresse(String adresse) {
		this.adresse = adresse;
	}

	public String getCodePost() {
		return codePost;
	}

	public void setCodePost(String codePost) {
		this.codePost = codePost;
	}

	public String getVille() {
		return ville;
	}

	public void setVille(String ville) {
		this.ville = ville;
	}
}
