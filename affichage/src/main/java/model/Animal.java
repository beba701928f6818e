package model;

import java.util.Date;
import java.util.UUID;

// un animal, son identité et la liste de ses consultations
public class Animal {

	private String uuid;
	private String nom = "";
	private String id = ""; // identifiant (n° de puce)
	private String nomProprio = "";
	private Date dateNaiss;
	private boolean dead = false;
	private Sex sex;
	private Espece espece;
	private RaceChien raceChien; // race si l'animal est un chien
	private RaceChat raceChat; // race si l'animal est un chat
	private String resume = "";
	private ListConsult list = new ListConsult();

	public Animal() {
		this.uuid = UUID.randomUUID().toString();
	}

	public String getUUID() {
		return uuid;
	}

	public void addConsult(Consultation cons) {
		list.getListConsult().add(cons);
	}

	public ListConsult getList() {
		return list;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNomProprio() {
		return nomProprio;
	}

	public void setNomProprio(String nomProprio) {
		this.nomProprio = nomProprio;
	}

	public Date getDateNaiss() {
		return dateNaiss;
	}

	public void setDateNaiss(Date dateNaiss) {
		this.dateNaiss = dateNaiss;
	}

	public boolean isDead() {
		return dead;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public Sex getSex() {
		return sex;
	}

	public void setSex(Sex sex) {
		this.sex = sex;
	}

	public Espece getEspece() {
		return espece;
	}

	public void setEspece(Espece espece) {
		this.espece = espece;
	}

	// RaceChien pour un chien, RaceChat pour toute autre espèce
	public Object getRace() {
		if (Espece.CHIEN.equals(espece)) {
			return raceChien;
		}
		return raceChat;
	}

	public void setRace(RaceChien race) {
		this.raceChien = race;
	}

	public void setRace(RaceChat race) {
		this.raceChat = race;
	}

	// nom affiché de la race, vide si elle n'est pas renseignée
	public String getRaceName() {
		if (Espece.CHIEN.equals(espece)) {
			return (raceChien == null) ? "" : raceChien.nameToString();
		}
		return (raceChat == null) ? "" : raceChat.nameToString();
	}

	public String getResume() {
		return resume;
	}

	public void setResume(String resume) {
		this.resume = resume;
	}
}
