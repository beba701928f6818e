/*
 * Shows a non-modal dialog, titled with the food's name, that displays the food's description in
 * the centre and its energy density along the bottom.
 */
package affichage;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import model.AlimentRation;
import model.DataAccess;

public class DescAlim extends JDialog{
	private AlimentRation alim;
	
	public DescAlim(JFrame parent, AlimentRation alim){
		super(parent, alim.getNom(), false);
		DataAccess datar = new DataAccess();
		
		this.alim=alim;
		
		setSize( 700, 600);
		setLocationRelativeTo(null);
		setResizable(true);
		
		// The window's close button is the dialog's only control, so it disposes of it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		// Wrapping the text in html tags lets the label wrap long descriptions over several lines.
		JLabel description = new JLabel("<html>"+alim.getDecription()+"</html>");
		
		
		JLabel densité = new JLabel("Densité énergétique (kcal/100g)");
		// The density uses the equation chosen in the saved preferences, which are read again each
		// time a dialog is built.
		JLabel densitéVal = new JLabel(""+alim.getDensity(1,datar.readPref().getEquationDens()));
		JPanel panDens = new JPanel();
		panDens.add(densité);
		panDens.add(densitéVal);
		getContentPane().add(description, BorderLayout.CENTER);
		getContentPane().add(panDens, BorderLayout.SOUTH);
	}
}
