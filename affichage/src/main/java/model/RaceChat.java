/*
 * Cat breeds, each with a display label and a minimum and maximum adult weight in kg. Autre has
 * the widest spread in the list, from 2 to 10 kg.
 */
package model;

// races de chat : nom affiché, poids adulte minimal et maximal (kg)
public enum RaceChat {

	/**
	 * Integer literals such as 2 or 10 widen to float. In every constant minP is below maxP; the
	 * smallest minimum is 2 and the largest maximum is 11.
	 */
	Autre("Autre race de chat", 2, 10), Europeen("Européen", 3, 6), Chartreux("Chartreux", 3, 7.5f),
	Persan("Persan", 3, 6.5f), MaineCoon("Maine Coon", 4, 10), Siamois("Siamois", 2.5f, 5.5f),
	Birman("Sacré de Birmanie", 3, 6), Ragdoll("Ragdoll", 4, 9), British("British Shorthair", 4, 8),
	Bengal("Bengal", 3.5f, 7), Sphynx("Sphynx", 3, 5.5f), Norvegien("Norvégien", 3.5f, 8),
	Abyssin("Abyssin", 3, 5), BleuRusse("Bleu russe", 3, 5.5f), Exotic("Exotic Shorthair", 3, 6.5f),
	ScottishFold("Scottish Fold", 2.5f, 6), Siberien("Sibérien", 4, 9), DevonRex("Devon Rex", 2.5f, 4.5f),
	CornishRex("Cornish Rex", 2.5f, 4.5f), Oriental("Oriental", 3, 5), Burmese("Burmese", 3, 6),
	TurcVan("Turc de Van", 3.5f, 8.5f), Angora("Angora turc", 2.5f, 5), Savannah("Savannah", 5, 11),
	Somali("Somali", 3, 5), Selkirk("Selkirk Rex", 3, 7), Chausie("Chausie", 6, 11);

	private String name = "";
	private float maxP = 0;
	private float minP = 0;

	/**
	 * Arguments come minimum first, which is the reverse of the field order, so a new breed needs
	 * its lower weight written first.
	 */
	RaceChat(String name, float minP, float maxP) {
		this.name = name;
		this.minP = minP;
		this.maxP = maxP;
	}

	public String nameToString() {
		return name;
	}

	public float getMaxP() {
		return maxP;
	}

	public float getMinP() {
		return minP;
	}
}
