package affichage;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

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
		
		// The window's close button does nothing; the dialog must be hidden or disposed from code.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		
		JLabel description = new JLabel("<html>"+alim.getDecription()+"</html>");
		
		
		JLabel densité = new JLabel("Densité énergétique (kcal/100g)");
		JLabel densitéVal = new JLabel(""+alim.getDensity(1,datar.readPref().getEquationDens()));
	}
}
