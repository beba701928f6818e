package model;

import java.util.ArrayList;
import java.util.List;

/**
 * La liste des aliments. Les filtres de subList reçoivent les textes affichés dans les listes de
 * choix ; "Tous les aliments", "Toutes Marques" et un mot clef vide ne filtrent rien.
 */
public class listAlim {

	private List<AlimentUnif> list = new ArrayList<AlimentUnif>();

	public listAlim() {
	}

	public void addAlim(AlimentUnif ali) {
		list.add(ali);
	}

	// remplace l'aliment de même uuid
	public void replaceAlim(AlimentUnif ali) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getUUID().equals(ali.getUUID())) {
				list.set(i, ali);
			}
		}
	}

	public void removeAlim(String uuid) {
		list.removeIf(ali -> ali.getUUID().equals(uuid));
	}

	public int size() {
		return list.size();
	}

	public AlimentUnif getAlim(int i) {
		return list.get(i);
	}

	public AlimentUnif getAlimByUUID(String uuid) {
		for (AlimentUnif ali : list) {
			if (ali.getUUID().equals(uuid)) {
				return ali;
			}
		}
		return null;
	}

	public boolean isAlimByUUID(String uuid) {
		return getAlimByUUID(uuid) != null;
	}

	// "Toutes Marques" puis les marques des aliments de ce type, sans doublon
	public ArrayList<String> getMarque(TypeAlim type) {
		ArrayList<String> marques = new ArrayList<String>();
		marques.add("Toutes Marques");
		for (AlimentUnif ali : list) {
			if (ali.getTypeAliment() == type && ali.getMarque() != null && !ali.getMarque().trim().isEmpty()
					&& !marques.contains(ali.getMarque())) {
				marques.add(ali.getMarque());
			}
		}
		return marques;
	}

	/**
	 * Aliments du type donné, filtrés par espèce, marque, indication (aliments complets et
	 * complémentaires) ou groupe (autres types) et mot clef cherché dans le nom. Un aliment pour
	 * chien et chat convient aux deux espèces.
	 */
	public listAlim subList(String type, String espece, String marque, String indicGroup, String motClef) {
		listAlim res = new listAlim();
		TypeAlim typ = TypeAlim.StringToType(type);
		for (AlimentUnif ali : list) {
			if (ali.getTypeAliment() != typ) {
				continue;
			}
			if (!espece.equals("Tous les aliments") && !Espece.getStringFromInt(ali.getEspece()).equals(espece)
					&& !Espece.getStringFromInt(ali.getEspece()).equals(Espece.CH.nameToString())) {
				continue;
			}
			if (!marque.equalsIgnoreCase("Toutes Marques") && !marque.equals(ali.getMarque())) {
				continue;
			}
			if (!indicGroup.equals("Tous les aliments")) {
				if (typ == TypeAlim.COMPLET || typ == TypeAlim.COMPLEMENTAIRE) {
					if (!ali.getIndicat().contains(indicGroup)) {
						continue;
					}
				} else if (!ali.getGroup().nameToString().equals(indicGroup)) {
					continue;
				}
			}
			if (!motClef.isEmpty() && !ali.getNom().toLowerCase().contains(motClef.toLowerCase())) {
				continue;
			}
			res.addAlim(ali);
		}
		return res;
	}
}
