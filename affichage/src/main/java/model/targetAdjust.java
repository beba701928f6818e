package model;

// nutriment visé par un aliment lors de l'ajustement de la ration
public enum targetAdjust {

	NO("Aucun"), ENERGIE("Energie"), ENERGIE2("Energie 2"), PROTEINE("Protéines"), LIPIDE("Lipides"),
	CALCIUM("Calcium"), PHOSPHORE("Phosphore"), CALCIUMPHOS("Calcium et phosphore"), O3("Oméga 3"),
	EPADHA("EPA+DHA"), FIBRE("Fibres"), VITA("Vitamine A"), VITD("Vitamine D"), VITE("Vitamine E");

	private String name = "";

	targetAdjust(String name) {
		this.name = name;
	}

	public String nameToString() {
		return name;
	}

	// seul le français est disponible
	public String nameToString(Lang lang) {
		return name;
	}

	// cible dont le nom affiché dans la langue donnée est name, NO si aucune
	public static targetAdjust getByName(String name, Lang lang) {
		for (targetAdjust t : values()) {
			if (t.nameToString(lang).equals(name)) {
				return t;
			}
		}
		return NO;
	}

	// nutriment que mesure la cible, null pour NO, ENERGIE et ENERGIE2
	public Enum<?> getNutrient() {
		switch (this) {
		case PROTEINE:
			return NutrientBase.PROTEINE;
		case LIPIDE:
			return NutrientBase.LIPIDE;
		case CALCIUM:
		case CALCIUMPHOS:
			return NutrientMacro.CAL;
		case PHOSPHORE:
			return NutrientMacro.PHOS;
		case O3:
			return NutrientLipid.O3;
		case EPADHA:
			return NutrientLipid.EPADHA;
		case FIBRE:
			return NutrientBase.FIBRE;
		case VITA:
			return NutrientVitam.A;
		case VITD:
			return NutrientVitam.D;
		case VITE:
			return NutrientVitam.E;
		default:
			return null;
		}
	}
}
