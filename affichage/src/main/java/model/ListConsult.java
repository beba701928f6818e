package model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// liste des consultations d'un animal
public class ListConsult {

	private List<Consultation> listConsult = new ArrayList<Consultation>();

	public ListConsult() {
	}

	public List<Consultation> getListConsult() {
		return listConsult;
	}

	public Consultation getConsultByUUID(String uuid) {
		for (Consultation cons : listConsult) {
			if (cons.getUUID().equals(uuid)) {
				return cons;
			}
		}
		return null;
	}

	// remplace la consultation de même UUID
	public void replaceConsult(Consultation consult) {
		for (int i = 0; i < listConsult.size(); i++) {
			if (listConsult.get(i).getUUID().equals(consult.getUUID())) {
				listConsult.set(i, consult);
			}
		}
	}

	// consultation la plus récente
	public Consultation getLastConsult() {
		Consultation last = null;
		for (Consultation cons : listConsult) {
			if (last == null || cons.getDate().after(last.getDate())) {
				last = cons;
			}
		}
		return last;
	}

	// consultation la plus ancienne
	private Consultation getFirstConsult() {
		Consultation first = null;
		for (Consultation cons : listConsult) {
			if (first == null || cons.getDate().before(first.getDate())) {
				first = cons;
			}
		}
		return first;
	}

	// première consultation datée après date ; à la dernière, on y reste
	public Consultation getPostConsult(Date date) {
		Consultation post = null;
		for (Consultation cons : listConsult) {
			if (cons.getDate().after(date) && (post == null || cons.getDate().before(post.getDate()))) {
				post = cons;
			}
		}
		return (post == null) ? getLastConsult() : post;
	}

	// dernière consultation datée avant date ; à la première, on y reste
	public Consultation getPrevConsult(Date date) {
		Consultation prev = null;
		for (Consultation cons : listConsult) {
			if (cons.getDate().before(date) && (prev == null || cons.getDate().after(prev.getDate()))) {
				prev = cons;
			}
		}
		return (prev == null) ? getFirstConsult() : prev;
	}
}
