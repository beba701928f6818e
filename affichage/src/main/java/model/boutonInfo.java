/*
 * Builds a small "?" button whose click opens an information dialog. The dialog's title is the
 * button's subject and its text comes from getInfo. The subject is stored once by the constructor
 * and then read both for the title and to choose the text.
 */
package model;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

// petit bouton "?" qui affiche les informations de son sujet
public class boutonInfo extends JButton {

	private String sujet;

	public boutonInfo(String sujet) {
		super("?");
		this.sujet = sujet;
		this.setToolTipText("Informations");
		this.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// With a null parent component, the dialog is placed on the default frame instead
				// of over the button's window.
				JOptionPane.showMessageDialog(null, getInfo(), boutonInfo.this.sujet, JOptionPane.INFORMATION_MESSAGE);
			}
		});
	}

	// texte affiché pour le sujet du bouton
	private String getInfo() {
		// Only the exact, case-sensitive subject "Equations" has a text, and every other subject
		// gets the fallback message. The subject must not be null, because equals is called on it.
		if (sujet.equals("Equations")) {
			return "Equation énergétique du chien :\n"
					+ " - Equations Blanchard et al 2008 : entretien de 132 kcal EM/kg^0,75 (L'alimentation des chiens,\n"
					+ "   Blanchard et Paragon, 2008) ; en gestation, majoration selon la semaine.\n"
					+ " - Equation NRC 2006 : entretien de 130 kcal EM/kg^0,75 ; en gestation, 132 kcal/kg^0,75 + 26 kcal/kg\n"
					+ "   après la 4e semaine (Nutrient requirements of dogs and cats, NRC, 2006).\n"
					+ "Le besoin journalier est ce besoin multiplié par les coefficients k1, k2, k3, k4 et kx.\n\n"
					+ "Equation densité énergétique des aliments industriels :\n"
					+ " - NRC 2006 : énergie brute corrigée de la digestibilité (selon la cellulose brute) et des pertes urinaires.\n"
					+ " - Coefficients d'Atwater modifiés (FEDIAF) : 3,5 kcal/g de protéines et d'ENA, 8,5 kcal/g de lipides.\n\n"
					+ "Equation k3 croissance :\n"
					+ " - Equation Klein 2019 : coefficient par paliers selon la part du poids adulte atteinte.\n"
					+ " - Equation NRC 2006 : 130 kcal/kg^0,75 x 3,2 x (e^(-0,87 p) - 0,1), p étant la part du poids adulte atteinte.";
		}
		return "Pas d'information sur ce sujet.";
	}
}
