/*
 * Lets the user choose three dog-ration equations and stores the choice as integer codes in the
 * preferences. editShow rereads the saved preferences, preselects each combo box from its stored
 * code and then shows the dialog. OK converts each selection back to a code, writes the
 * preferences and, once the write succeeds, passes the codes to the PrincipalPan handed to
 * editShow. Each box's item order must match its codes, because loading uses the code as an index.
 */
package affichage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import model.DataAccess;
import model.Preferences;
import model.boutonInfo;

public class SelectPref extends JDialog{
	/**
	 * Placeholder until editShow replaces it with the caller's panel.
	 */
	PrincipalPan pp = new PrincipalPan();
	private boolean sendData;
	private DataAccess data = new DataAccess();
	private boolean edition = false;
	private JLabel equaChienLab;
	private JLabel equaCroisLab;
	/**
	 * Replaced by the stored preferences on each editShow, then mutated by OK before being
	 * written.
	 */
	private Preferences pref = new Preferences();
	private JComboBox equaChienBox;
	private JComboBox equaChienCroisBox;
	private JLabel densChienLab;
	private JComboBox densChienBox;
	
	public SelectPref(JFrame parent, String title, boolean modal){
		super(parent,title,modal);

		this.setSize(700,200);
		this.setLocationRelativeTo(null);
		this.setResizable(true);	
		// The window's close button does nothing, so the dialog is left only through OK or
		// Annuler.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		
		JPanel panNom = new JPanel();
		panNom.setBorder(BorderFactory.createTitledBorder("Calcul de ration chien")); 
		panNom.setBackground(Color.WHITE);
		panNom.setBackground(Color.white);
		// Three rows of label and box: energy equation, energy density, then growth equation.
		panNom.setLayout(new GridLayout(3,2));
		
		JPanel equa = new JPanel();
		
		equaChienLab = new JLabel("Equation énergétique : "); 
		equaChienBox = new JComboBox();
		equaCroisLab = new JLabel("Equation k3 croissance : "); 
		equaChienCroisBox = new JComboBox();
		
		equa.add(equaChienLab);
		equa.add(new boutonInfo("Equations"));
		equaChienBox.addItem("Equations Blanchard et al 2008");
		equaChienBox.addItem("Equation NRC 2006");
		equaChienCroisBox.addItem("Equation Klein 2019");
		equaChienCroisBox.addItem("Equation NRC 2006");
		
		
		
		panNom.add(equa);
		panNom.add(equaChienBox);
		
		densChienLab = new JLabel("Equation densité énergétique des aliments industriels : ");
		densChienBox = new JComboBox();
		densChienBox.addItem("NRC 2006");
		densChienBox.addItem("Coefficients d'Atwater modifiés (FEDIAFF)");
		
		panNom.add(densChienLab);
		panNom.add(densChienBox);
		
		panNom.add(equaCroisLab);
		panNom.add(equaChienCroisBox);
		
		
		
		
		JPanel content = new JPanel();
		content.setBackground(Color.WHITE);
		content.setLayout(new BoxLayout(content,BoxLayout.Y_AXIS));
		
		content.add(panNom);


		JPanel control = new JPanel();

		JButton okBouton = new JButton("OK");
		okBouton.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				
				// Codes: Blanchard is 0 and NRC is 1. For growth, Klein is 0 and NRC is 1. For
				// density, NRC is 0 and the Atwater coefficients are 1. Each code equals the
				// item's index in its box.
				if(equaChienBox.getSelectedItem().equals("Equations Blanchard et al 2008")) {
					pref.setEquationDog(0);
				}else {
					pref.setEquationDog(1);
				}
				
				if(equaChienCroisBox.getSelectedItem().equals("Equation NRC 2006")){
					pref.setEquationDogCroiss(1);
				}else {
					pref.setEquationDogCroiss(0);
				}
				
				if(densChienBox.getSelectedItem().equals("NRC 2006")) {
					pref.setEquationDens(0);
				}else{
					pref.setEquationDens(1);
				}
				// The panel gets the new values only if saving succeeds. Otherwise the user is
				// told and the dialog stays open.
				try {
					data.writePref(pref);
					pp.setEqua(pref.getEquationDog());
					pp.setEquac(pref.getEquationDogCroiss());
					pp.setDens(pref.getEquationDens());
				} catch (IOException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(null, "Désolé, les préférences n'ont pas pu être enregistrées", "Erreur", JOptionPane.ERROR_MESSAGE);
					return;
				}
				setVisible(false);	
			}
		});
		

		JButton cancelBouton = new JButton("Annuler");
		cancelBouton.addActionListener(new ActionListener(){	
			
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Nothing is written, and initComponent resets the boxes from storage on the next
				// editShow.
				setVisible(false);
			}});
			
	
	      control.add(okBouton);
	      control.add(cancelBouton);

	    this.getContentPane().add(content,BorderLayout.CENTER);
		this.getContentPane().add(control,BorderLayout.SOUTH);

	}
	
	/**
	 * The boxes are loaded before the panel is stored and the dialog shown. If the dialog is
	 * modal, this call blocks until OK or Annuler hides it.
	 */
	public void editShow(PrincipalPan pp) {
		initComponent();
		this.pp = pp;
		this.setVisible(true);
	}
	
	private void initComponent(){
		pref = data.readPref();
		// Each stored code is used directly as a combo index, so only 0 or 1 is valid for these
		// two-item boxes.
		densChienBox.setSelectedIndex(pref.getEquationDens());
		equaChienBox.setSelectedIndex(pref.getEquationDog());
		equaChienCroisBox.setSelectedIndex(pref.getEquationDogCroiss());
		
	}
}
