package model;

import java.awt.Component;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

// rendu d'une liste déroulante qui affiche en bulle d'aide le texte de même position que l'élément survolé
public class ComboboxToolTipRenderer extends DefaultListCellRenderer {

	private List<String> tooltips;

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// index -1 : élément affiché dans la liste fermée, sans bulle propre
		if (tooltips != null && index >= 0 && index < tooltips.size() && isSelected) {
			list.setToolTipText(tooltips.get(index));
		}
		return comp;
	}

	public void setTooltips(List<String> tooltips) {
		this.tooltips = tooltips;
	}
}
