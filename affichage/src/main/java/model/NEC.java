/*
 * Body condition scores: nine constants on the 9-point scale, then five constants of the old
 * 5-point scale, each mapped to a 9-point note. Old-scale constants carry empty descriptions; the
 * description getters send them through oldToNew to the 9-point constant with the same note. That
 * mapping indexes values() by note, so it depends on N1 to N9 being declared first and in order of
 * their note. Inserting a constant before N9, or reordering them, would make old scores show the
 * wrong description.
 */
package model;

// note d'état corporel : échelle en 9 points, puis l'ancienne échelle en 5 points (isOld)
public enum NEC {

	/**
	 * The first text describes a dog at this score, the second a cat.
	 */
	N1("1/9", 1, false,
			"Côtes, vertèbres lombaires, os du bassin et toutes les saillies osseuses visibles à distance. Aucune graisse décelable. Fonte musculaire évidente.",
			"Côtes visibles chez les chats à poil court. Aucune graisse palpable. Repli abdominal très marqué. Vertèbres lombaires et ailes de l'ilium facilement palpables."),
	N2("2/9", 2, false,
			"Côtes, vertèbres lombaires et os du bassin facilement visibles. Aucune graisse palpable. Quelques autres saillies osseuses visibles. Fonte musculaire minime.",
			"Côtes facilement visibles chez les chats à poil court. Vertèbres lombaires visibles, masse musculaire réduite. Repli abdominal marqué. Aucune graisse palpable."),
	N3("3/9", 3, false,
			"Côtes facilement palpables, parfois visibles, sans graisse palpable. Sommet des vertèbres lombaires visible. Os du bassin saillants. Taille et repli abdominal marqués.",
			"Côtes facilement palpables avec une couverture graisseuse minimale. Vertèbres lombaires visibles. Taille évidente en arrière des côtes. Graisse abdominale minimale."),
	N4("4/9", 4, false,
			"Côtes facilement palpables sous une fine couverture graisseuse. Taille facilement visible vue de dessus. Repli abdominal évident.",
			"Côtes palpables avec une couverture graisseuse minimale. Taille visible en arrière des côtes. Léger repli abdominal. Pas de pannicule adipeux abdominal."),
	N5("5/9", 5, false,
			"Idéal. Côtes palpables sans excès de graisse. Taille visible en arrière des côtes vue de dessus. Abdomen remonté vu de profil.",
			"Idéal. Bien proportionné. Taille visible en arrière des côtes. Côtes palpables sous une légère couverture graisseuse. Pannicule adipeux abdominal minimal."),
	N6("6/9", 6, false,
			"Côtes palpables sous une légère surcharge graisseuse. Taille visible vue de dessus mais peu marquée. Repli abdominal présent.",
			"Côtes palpables sous une légère surcharge graisseuse. Taille et pannicule adipeux abdominal discernables mais peu marqués. Pas de repli abdominal."),
	N7("7/9", 7, false,
			"Côtes difficilement palpables sous une couverture graisseuse importante. Dépôts graisseux sur la région lombaire et la base de la queue. Taille absente ou à peine visible.",
			"Côtes difficilement palpables sous une couverture graisseuse modérée. Taille peu visible. Abdomen arrondi, pannicule adipeux modéré."),
	N8("8/9", 8, false,
			"Côtes non palpables sous une épaisse couche de graisse, ou seulement avec une forte pression. Dépôts graisseux importants sur la région lombaire et la base de la queue. Taille et repli abdominal absents.",
			"Côtes non palpables sous une couverture graisseuse excessive. Taille absente. Abdomen nettement arrondi, pannicule adipeux marqué. Dépôts graisseux lombaires."),
	N9("9/9", 9, false,
			"Dépôts graisseux massifs sur le thorax, la colonne et la base de la queue, sur le cou et les membres. Taille et repli abdominal absents. Distension abdominale évidente.",
			"Côtes non palpables sous une épaisse couche de graisse. Dépôts graisseux importants sur la région lombaire, la face et les membres. Abdomen distendu, sans taille."),
	// ancienne échelle en 5 points : 1/5 vaut 1/9, 2/5 vaut 3/9, 3/5 vaut 5/9, 4/5 vaut 7/9, 5/5 vaut 9/9
	A1("1/5", 1, true, "", ""), A2("2/5", 3, true, "", ""), A3("3/5", 5, true, "", ""),
	A4("4/5", 7, true, "", ""), A5("5/5", 9, true, "", "");

	private String name = "";
	// note sur l'échelle en 9 points
	private int note = 5;
	/**
	 * True only for the five old-scale constants; a constant marked false returns its own
	 * descriptions, even if they are empty.
	 */
	private boolean old = false;
	private String descriptionchien = "";
	private String descriptionchat = "";

	NEC(String name, int note, boolean old, String descriptionchien, String descriptionchat) {
		this.name = name;
		this.note = note;
		this.old = old;
		this.descriptionchien = descriptionchien;
		this.descriptionchat = descriptionchat;
	}

	public String nameToString() {
		return name;
	}

	public boolean isOld() {
		return old;
	}

	public int getNote() {
		return note;
	}

	public String getDescriptionchien() {
		// An old score borrows the text of its equivalent, so A4, note 7, shows the dog
		// description of N7.
		return old ? oldToNew(this).descriptionchien : descriptionchien;
	}

	public String getDescriptionchat() {
		return old ? oldToNew(this).descriptionchat : descriptionchat;
	}

	// note équivalente sur l'échelle en 9 points (inchangée pour une note de cette échelle)
	public static NEC oldToNew(NEC nec) {
		// A 9-point score returns itself, so the method can be called on any constant.
		if (!nec.isOld()) {
			return nec;
		}
		// The note is 1 to 9 and values() starts with N1 to N9, so note minus one is the index of
		// the equivalent; A2, note 3, gives values()[2], which is N3.
		return values()[nec.getNote() - 1];
	}
}
