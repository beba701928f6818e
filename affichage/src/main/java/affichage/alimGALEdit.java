/*
 * Provides a dialog for creating, editing or deleting a food record. It has a name field, a group
 * combo box and seven two-column nutrient tables: base, vitamins, lipids, amino acids,
 * macro-minerals, trace minerals and others. The constructor builds one Object[][] per nutrient
 * family and labels each row from its enum. It wraps each array in a ZModel, so table edits write
 * straight into that array. editShow copies a food's values into the arrays and shows the dialog.
 * OK reads them back, parses each non-empty cell as a float, adds or replaces the food in a
 * listAlim and hands that list to the Fenetre.
 */
package affichage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;

import model.AAEnum;
import model.AlimentUnif;
import model.GroupAlim;
import model.NutrientBase;
import model.NutrientLipid;
import model.NutrientMacro;
import model.NutrientMin;
import model.NutrientOther;
import model.NutrientVitam;
import model.TypeAlim;
import model.listAlim;

/**
 * The window close button is disabled, so the dialog is only hidden by its OK, Annuler and
 * Supprimer buttons.
 */
public class alimGALEdit extends JDialog{

	/**
	 * The food given to editShow; in edit mode OK mutates this same object and Supprimer removes
	 * it by its UUID.
	 */
	private AlimentUnif transalim;
	
	private JLabel marqueLabel;
	private JLabel ingredientLabel;
	private JLabel gammeLabel;
	private JLabel nomLabel;
	private JLabel taurLabel;
	private JLabel o3Label;
	private JLabel o6Label;
	private JLabel especeLabel;
	private JLabel carnLabel;
	
	private JLabel VitDLabel;
	private JLabel scanLabel;
	private JLabel proteineLabel;
	private JLabel celluloseLabel;
	private JLabel cendreLabel;
	private JLabel groupLabel;
	private JLabel KLabel;
	private JLabel graisseLabel;
	private JLabel NaLabel;
	private JLabel ENALabel;
	private JLabel humiditeLabel;
	private JLabel CaLabel;
	private JLabel PLabel;
	private JLabel MgLabel;
	private JLabel FeLabel;
	private JLabel CuLabel;
	private JLabel ZnLabel;
	private JLabel MnLabel;
	private JLabel ILabel;
	private JLabel SeLabel;
	private JLabel VitELabel;
	private JLabel VitB6Label;
	private JLabel VitB2Label;
	private JLabel VitPPLabel;
	private JLabel BcLabel;
	private JLabel cholineLabel;
	private JLabel VitALabel;
	private JLabel VitBLabel;
	
	
	private boolean sendData;
	
	/**
	 * Set by editShow; true selects replaceAlim over addAlim on OK and is the only case where
	 * Supprimer acts.
	 */
	private boolean edition= false;
	
	DecimalFormat twoDForm = new DecimalFormat("#.##"); //use this to limit the number of decimal
	
	private JLabel vitALabel;
	private JLabel vitB2Label;
	private JLabel vitELabel;
	private JLabel vitB1Label;
	private JLabel vitD3Label;
	private JLabel vitB5Label;
	private JLabel vitB6Label;
	private JLabel vitB12Label;
	private JLabel vitBiotineLabel;
	private JLabel vitPPLabel;
	private JLabel vitFolLabel;
	private JLabel vitTaurLabel;
	
	private JFormattedTextField vitAText = new JFormattedTextField();
	private JFormattedTextField vitB2Text = new JFormattedTextField();
	private JFormattedTextField vitEText = new JFormattedTextField();
	private JFormattedTextField vitB1Text = new JFormattedTextField();
	private JFormattedTextField vitD3Text = new JFormattedTextField();
	private JFormattedTextField vitB5Text = new JFormattedTextField();
	private JFormattedTextField vitB6Text = new JFormattedTextField();
	private JFormattedTextField vitB12Text = new JFormattedTextField();
	private JFormattedTextField vitBiotineText = new JFormattedTextField();
	private JFormattedTextField vitPPText = new JFormattedTextField();
	private JFormattedTextField vitFolText = new JFormattedTextField();
	private JFormattedTextField vitTaurText = new JFormattedTextField();
	
	

	/**
	 * List given to editShow; OK and Supprimer replace it with a new empty listAlim when it is
	 * null.
	 */
	private listAlim majListAlim;

	/**
	 * Receives the updated list through setMainListAlim after OK or Supprimer, so editShow must
	 * have set it before either runs.
	 */
	private Fenetre fene;
	
	
	private JLabel ferLabel;
	private JLabel iodeLabel;
	private JLabel cobaltLabel;
	private JLabel cuivreLabel;
	private JLabel manganeseLabel;
	private JLabel zincLabel;
	private JLabel seleniumLabel;

	private JFormattedTextField ferText = new JFormattedTextField();
	private JFormattedTextField iodeText = new JFormattedTextField();
	private JFormattedTextField cobaltText = new JFormattedTextField();
	private JFormattedTextField cuivreText = new JFormattedTextField();
	private JFormattedTextField manganeseText = new JFormattedTextField();
	private JFormattedTextField zincText = new JFormattedTextField();
	private JFormattedTextField seleniumText = new JFormattedTextField();

	
	private JComboBox group;
	private JTextField nomField;
	private JTextField gammeField;
	private JTextField marqueField;
	private JTextField scanField;
	private JTextArea ingredientsField;
	
	
	private JFormattedTextField proteineField = new JFormattedTextField();
	private JFormattedTextField NaField = new JFormattedTextField();
	private JFormattedTextField celluloseField = new JFormattedTextField();
	private JFormattedTextField carnField = new JFormattedTextField();
	private JFormattedTextField KField = new JFormattedTextField();
	private JFormattedTextField cendreField = new JFormattedTextField();
	private JFormattedTextField graisseField = new JFormattedTextField();
	private JFormattedTextField ENAField = new JFormattedTextField();
	private JFormattedTextField humiditeField = new JFormattedTextField();
	private JFormattedTextField CaField = new JFormattedTextField();
	private JFormattedTextField PField = new JFormattedTextField();
	private JFormattedTextField MgField = new JFormattedTextField();
	private JFormattedTextField VitEField = new JFormattedTextField();
	private JFormattedTextField o3Field = new JFormattedTextField();
	private JFormattedTextField o6Field = new JFormattedTextField();
	private JFormattedTextField taurField = new JFormattedTextField();
	private JFormattedTextField VitAField = new JFormattedTextField();
	private JFormattedTextField VitCField = new JFormattedTextField();
	private JFormattedTextField VitDField = new JFormattedTextField();
	
	/**
	 * Each array's row index equals the enum's getCoef value; column 0 holds the label and column
	 * 1 the value text, where "" means no value.
	 */
	private Object[][] basedata;
	private Object[][] vitdata;
	private Object[][] protdata;
	private Object[][] lipdata;
	private Object[][] macrodata;
	private Object[][] mindata;
	private Object[][] otherdata;
	
	private JTable baseTable = new JTable();
	private JTable otherTable = new JTable();
	private JTable vitTable = new JTable();
	private JTable protTable = new JTable();
	private JTable lipTable = new JTable();
	private JTable macroTable = new JTable();
	private JTable minTable = new JTable();
	
	/**
	 * Each model holds its array by reference, so a cell edit lands directly in the matching array
	 * read by the OK handler.
	 */
	private ZModel baseModel;
	private ZModel vitModel;
	private ZModel protModel;
	private ZModel lipModel;
	private ZModel macroModel;
	private ZModel minModel;
	private ZModel otherModel;
	private ZModel zzModel;

	/**
	 * Column 1 titles give the unit basis; amino acids are per 100 g of total protein, the other
	 * tables per 100 g of raw food.
	 */
	String[] baseTitle = {"Nutriment","Quantité (g/100g brut)"};
	String[] vitTitle = {"Nutriment","Quantité (/100g brut)"};
	String[] protTitle = {"Nutriment","Quantité (g/100g protéines totales)"};
	String[] lipTitle = {"Nutriment","Quantité (g/100g brut)"};
	String[] macroTitle = {"Nutriment","Quantité (mg/100g brut)"};
	String[] minTitle = {"Nutriment","Quantité (/100g brut)"};
	String[] otherTitle = {"Nutriment","Quantité (/100g brut)"};
	

	
	public alimGALEdit(JFrame parent, String title, boolean modal) {
		super(parent, title, modal);
		
		
		setSize(900,900);
		setLocationRelativeTo(null);
		setResizable(true);
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		
		//creation des table d edition de nutriment
		
		//Base Table édition
		basedata = new Object[NutrientBase.size()][2];
		// Rows are placed by getCoef, so coefs must be distinct and within 0..size()-1. Each value
		// cell starts as "", which makes getColumnClass report String and keeps edited values
		// Strings for the casts in the OK handler.
		for (NutrientBase esp: NutrientBase.values()){
			basedata[esp.getCoef()][0] = esp.nameToString()+" "+esp.getUnite();
			basedata[esp.getCoef()][1] = "";
		}
		
		baseModel = new ZModel(basedata,baseTitle);
		baseTable.setModel(baseModel);
		
		//Vitamin Table
		vitdata = new Object [NutrientVitam.size()][2];
		for (NutrientVitam esp: NutrientVitam.values()){
			vitdata[esp.getCoef()][0] = esp.nameToString()+" "+esp.getUnite();
			vitdata[esp.getCoef()][1] = "";
		}
		vitModel = new ZModel(vitdata,vitTitle);
		vitTable.setModel(vitModel);
		
		//lipid table
		lipdata = new Object [NutrientLipid.size()][2];
		for (NutrientLipid esp: NutrientLipid.values()){
			lipdata[esp.getCoef()][0] = esp.nameToString()+" "+esp.getUnite();
			lipdata[esp.getCoef()][1] = "";
		}
		lipModel = new ZModel(lipdata,lipTitle);
		lipTable.setModel(lipModel);
		
		//Aminé table
		protdata = new Object [22][2];
		// The amino-acid array has a fixed 22 rows rather than a size taken from the enum, so
		// every AAEnum coef must be below 22; its unit is always "g".
		for (AAEnum esp: AAEnum.values()){
			protdata[esp.getCoef()][0] = esp.nameToString()+" "+"g";
			protdata[esp.getCoef()][1] = "";
		}
		protModel = new ZModel(protdata,protTitle);
		protTable.setModel(protModel);
		
		//Macro minerreau table
		macrodata = new Object [NutrientMacro.size()][2];
		for (NutrientMacro esp: NutrientMacro.values()){
			macrodata[esp.getCoef()][0] = esp.nameToString()+" "+esp.getUnite();
			macrodata[esp.getCoef()][1] = "";
		}
		macroModel = new ZModel(macrodata,macroTitle);
		macroTable.setModel(macroModel);
		
		//Min table
		mindata = new Object [NutrientMin.size()][2];
		for (NutrientMin esp: NutrientMin.values()){
			mindata[esp.getCoef()][0] = esp.nameToString()+" "+esp.getUnite();
			mindata[esp.getCoef()][1] = "";
		}
		minModel = new ZModel(mindata,minTitle);
		minTable.setModel(minModel);
		
		
		//other table
		otherdata = new Object [NutrientOther.size()][2];
		for (NutrientOther esp: NutrientOther.values()){
			otherdata[esp.getCoef()][0] = esp.nameToString()+" "+esp.getUnite();
			otherdata[esp.getCoef()][1] = "";
		}
		otherModel = new ZModel(otherdata,otherTitle);
		otherTable.setModel(otherModel);
		
		
		// Creates nomField and group, which editShow fills, so it must run before editShow is
		// called.
		initComponent();
		
	}
	
	/**
	 * Fenetre d édition d'aliments
	 * @param alim
	 * @param edit
	 * @param list 
	 * @param fen 
	 */
	public void editShow(AlimentUnif alim, boolean edit, listAlim list, Fenetre fen) {
		
		// Both values are kept for the button handlers, which run after this call returns or while
		// the dialog is shown.
		edition = edit;
		fene = fen;
		
		System.out.println("entre gal edit"+alim.getNom());
		
		
		
		majListAlim = list;
		transalim =alim;
				
		nomField.setText(alim.getNom());
		
		System.out.println(alim.getGroup().nameToString());
		// Matches an item because the combo is filled with the same nameToString strings; if no
		// item equals the text, the selection stays where it was.
		group.setSelectedItem(alim.getGroup().nameToString());
		
		
		//remplissage ddes Data des autre classes en fonction de l aliment donné
		for (NutrientBase elem : NutrientBase.values()){
			// Only nutrients the food has overwrite their cell, stored as text (12.5f becomes
			// "12.5"). Other cells keep their current text, which is "" on first use because the
			// arrays live as long as the dialog.
			if (alim.isNutrientBase(elem)){
				basedata[elem.getCoef()][1] = alim.getNutrientBase(elem)+"";
			}
		}
		
		for (NutrientVitam elem : NutrientVitam.values()){
			if (alim.isNutrientVitam(elem)){
				vitdata[elem.getCoef()][1] = alim.getNutrientVitam(elem)+"";
			}
		}
		
		for (NutrientMacro elem : NutrientMacro.values()){
			if (alim.isNutrientMacro(elem)){
				macrodata[elem.getCoef()][1] = alim.getNutrientMacro(elem)+"";
			}
		}

		for (NutrientMin elem : NutrientMin.values()){
			if (alim.isNutrientMin(elem)){
				mindata[elem.getCoef()][1] = alim.getNutrientMin(elem)+"";
			}
		}

		for (NutrientLipid elem : NutrientLipid.values()){
			if (alim.isNutrientLipid(elem)){
				lipdata[elem.getCoef()][1] = alim.getNutrientLipid(elem)+"";
			}
		}

		for (AAEnum elem : AAEnum.values()){
			
			// Amino acids follow the same rule: only values present on the food replace the cell
			// text.
			if (alim.isNutrientAcideAmine(elem)){
				protdata[elem.getCoef()][1] = alim.getNutrientAcideAmine(elem)+"";
			}
		}
		
		for (NutrientOther elem : NutrientOther.values()){
			if (alim.isNutrientOther(elem)){
				otherdata[elem.getCoef()][1] = alim.getNutrientOther(elem)+"";
			}
		}

		sendData = false;


		// When the dialog was built as modal, this call blocks until a button hides it.
		setVisible(true);

	}
	
	/**
	 * Builds the layout and creates nomField and group, which editShow relies on.
	 */
	private void initComponent() {
		
		
		JPanel intermed = new JPanel();
		intermed.setBackground(Color.white);
		// The 4x2 grid holds the seven table panes in add order, leaving the eighth cell empty.
		intermed.setLayout(new GridLayout (4,2));
		
		intermed.add(new JScrollPane(baseTable));
		intermed.add(new JScrollPane(macroTable));
		intermed.add(new JScrollPane(vitTable));
		intermed.add(new JScrollPane(minTable));
		intermed.add(new JScrollPane(lipTable));
		intermed.add(new JScrollPane(protTable));
		intermed.add(new JScrollPane(otherTable));
		
		
		JPanel panNom = new JPanel();
		panNom.setBorder(BorderFactory.createTitledBorder("Identité de l'aliment"));
		panNom.setBackground(Color.white);
		
		
		nomField = new JTextField();
		nomField .setPreferredSize(new Dimension(100,25));
		nomLabel = new JLabel("*Nom :");
		
		panNom.add(nomLabel);
		panNom.add(nomField);
				
		group = new JComboBox();
		// Items are display names; OK converts the selected name back with
		// GroupAlim.StringToGroup.
		for (GroupAlim esp: GroupAlim.values()){
			group.addItem(esp.nameToString());
		}

		groupLabel = new JLabel("*Classe :");
		panNom.add(groupLabel);
		panNom.add(group);
		
		
		// zone de contenu

		JPanel content = new JPanel();
		content.setBackground(Color.white);
		content.setLayout(new BoxLayout(content,BoxLayout.Y_AXIS));
		content.add(panNom);
		content.add(intermed);

		JScrollPane cont = new JScrollPane(content,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		// ### Le pied de page avec les boutons ###
		JPanel control = new JPanel();
		
		JButton okBouton = new JButton("OK");
		
		JButton supBouton = new JButton("Supprimer");

		okBouton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// Stopping each active editor commits the typed text into its array through
				// setValueAt. Without this, a cell still being edited when OK is clicked would be
				// read with its previous value.
				if (baseTable.isEditing())
					baseTable.getCellEditor().stopCellEditing();
				if (otherTable.isEditing())
					otherTable.getCellEditor().stopCellEditing();
				if (protTable.isEditing())
					protTable.getCellEditor().stopCellEditing();
				if (vitTable.isEditing())
					vitTable.getCellEditor().stopCellEditing();
				if (lipTable.isEditing())
					lipTable.getCellEditor().stopCellEditing();
				if (macroTable.isEditing())
					macroTable.getCellEditor().stopCellEditing();
				if (minTable.isEditing())
					minTable.getCellEditor().stopCellEditing();
				
				
				// Requires a name plus protein, lipid, ENA, cellulose, humidity and ash. Only an
				// exact "" counts as missing, so a cell holding " " passes and later parses to 0.
				// If anything is missing, a warning is shown and the dialog stays open.
				if (!(basedata[NutrientBase.PROTEINE.getCoef()][1].equals("")||nomField.getText().isEmpty() || basedata[NutrientBase.LIPIDE.getCoef()][1].equals("") || basedata[NutrientBase.ENA.getCoef()][1].equals("") || 
				basedata[NutrientBase.CELLULOSE.getCoef()][1].equals("") || basedata[NutrientBase.HUMIDITE.getCoef()][1].equals("") || basedata[NutrientBase.CENDRE.getCoef()][1].equals("")))
				{

					// Si les champ obligatoire (proteines etc...) ont bien été rempli
					//remplissage de l'alimentUnif

					// on doit retrouver l'aliment dans la listAlim general lors de la modification.
					AlimentUnif ali = new AlimentUnif();

					// In edit mode the fresh object is dropped and the existing food is changed in
					// place, so the same instance reaches replaceAlim.
					if (edition) {
						ali = transalim;
						// on est en modification
						// on fait reference a l'aliment qui est en cours d'édition
					}

					// Every save, add or edit, marks the food as FUSION.
					ali.setTypeAliment(TypeAlim.FUSION);
					// on modifie les infos générales sur l'alim que ce soit en edition ou
					// ajout de produit
					ali.setNom(nomField.getText());
					ali.setGroup(GroupAlim.StringToGroup(group.getSelectedItem()
									.toString()));
					
					
					// A blank cell removes the nutrient from the food, so clearing a cell deletes
					// its value. Otherwise the cell is parsed by Flotteur, for example "3,2" to
					// 3.2f and "abc" to 0f.
					for (NutrientBase elem : NutrientBase.values()){
						if (basedata[elem.getCoef()][1].equals("")){
							ali.removeNutrientBase(elem);
							
						}else{
						ali.setNutrientBase(Flotteur((String)basedata[elem.getCoef()][1]),elem);
								
						}
					}
					
					for (NutrientVitam elem : NutrientVitam.values()){
						if (vitdata[elem.getCoef()][1].equals("")){
							ali.removeNutrientVitam(elem);
						}else{
							ali.setNutrientVitam(Flotteur((String)vitdata[elem.getCoef()][1]),elem);
						}
					}
					
					for (NutrientMacro elem : NutrientMacro.values()){
						if (macrodata[elem.getCoef()][1].equals("")){
							ali.removeNutrientMacro(elem);
						}else{
							ali.setNutrientMacro(Flotteur((String)macrodata[elem.getCoef()][1]),elem);
						}
					}
					
					for (NutrientMin elem : NutrientMin.values()){
						if (mindata[elem.getCoef()][1].equals("")){
							ali.removeNutrientMin(elem);
						}else{
							ali.setNutrientMin(Flotteur((String)mindata[elem.getCoef()][1]),elem);
						}
					}
					
					for (NutrientLipid elem : NutrientLipid.values()){
						if (lipdata[elem.getCoef()][1].equals("")){
							ali.removeNutrientLipid(elem);
						}else{
							ali.setNutrientLipid(Flotteur((String)lipdata[elem.getCoef()][1]),elem);
						}
					}
					
					for (AAEnum elem : AAEnum.values()){
						if (protdata[elem.getCoef()][1].equals("")){
							ali.removeNutrientAcideAmine(elem);
						}else{
							ali.setNutrientAcideAmine(Flotteur((String)protdata[elem.getCoef()][1]),elem);

						}
					}
					
					for (NutrientOther elem : NutrientOther.values()){
						if (otherdata[elem.getCoef()][1].equals("")){
							ali.removeNutrientOther(elem);
						}else{
							ali.setNutrientOther(Flotteur((String)otherdata[elem.getCoef()][1]),elem);
						}
					}

					
					if (majListAlim == null)
						majListAlim = new listAlim();

					
					// The branch follows the edition flag given to editShow: the edited food is
					// passed to replaceAlim and a new food to addAlim.
					if (edition)
						majListAlim.replaceAlim(ali);
					else
						majListAlim.addAlim(ali);
						

					JOptionPane.showMessageDialog(null, "Aliment ajouté",
							"Yeah", JOptionPane.INFORMATION_MESSAGE);

		
					// Hands the possibly newly created list back to the main window before the
					// dialog is hidden.
					fene.setMainListAlim(majListAlim);

					setVisible(false);

				} else {
					
					JOptionPane.showMessageDialog(null,
							"Attention, tous les champs obligatoires, indiqués par *, ne sont pas rempli","Attention", JOptionPane.WARNING_MESSAGE);

					// indiquer le fait qu'il y a des champs non remplis

				}
			}
		});

		// Deletes only in edit mode; when adding a food, a click does nothing and the dialog stays
		// open.
		supBouton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				if (majListAlim == null)
					majListAlim = new listAlim();

				if (edition){
					majListAlim.removeAlim(transalim.getUUID());
					
					JOptionPane.showMessageDialog(null, "Aliment Supprimé","Yeah", JOptionPane.INFORMATION_MESSAGE);

					fene.setMainListAlim(majListAlim);
					setVisible(false);
				}

			}
		});

		JButton cancelBouton = new JButton("Annuler");

		cancelBouton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Nothing reaches the food or the list, since only OK copies values into them. Any
				// cell text already committed stays in the arrays.
				setVisible(false);
			}
		});

		control.add(okBouton);
		control.add(cancelBouton);
		control.add(supBouton);

		getContentPane().add(cont, BorderLayout.CENTER);
		getContentPane().add(control, BorderLayout.SOUTH);

	}
	
	
	
	/**
	 * Turns a decimal comma into a point for Float parsing. The string is split on every comma,
	 * keeping empty pieces; with no comma it is returned as is. Otherwise the first two pieces are
	 * joined with a point: "12,5" gives "12.5" and "1,2,3" gives "1.2".
	 */
	private String noPoint (String s){
		String ReP="";
		String point = ".";
		String [] st = s.split(",", -1);
		if (st.length==1)
			ReP = st[0];
		else
			ReP =st[0]+point+st[1];
		return ReP;
	}
	
	
	/**
	 * Parses a cell after comma conversion and trimming; any text Float.valueOf rejects, including
	 * an empty string left by trimming, yields 0f instead of an error.
	 */
	private float Flotteur(String s) {
		float result = 0f;
		try {
			result = Float.valueOf((this.noPoint(s)).trim());
		} catch (NumberFormatException nfe) {
			result = 0f;
		}

		return result;
	}

	
	
	
	
	

	/**
	 * Table model over a caller's Object[][] and title array. It reads and writes the array
	 * itself, which is how the dialog's tables and data arrays stay in step.
	 */
	class ZModel extends AbstractTableModel{
		private Object[][] data;
		private String[] title;
		
		public ZModel(Object[][] data,String[] title){
			this.data = data;
			this.title = title;
		}
		
		public String getColumnName(int col) {
			return title[col];
		}
		
		public int getColumnCount() {
			return title.length;
		}
		
		public int getRowCount() {
			return data.length;
		}

		public Object getValueAt(int row, int col) {
			return data[row][col];
		}
		public void setValueAt(Object value, int row, int col) {
			data[row][col] = value;
		}
		
		
	    /**
	     * The column type comes from row 0, which the constructor always fills with Strings, so
	     * both columns use String rendering and editing.
	     */
	    public Class getColumnClass(int col) { 
	    	System.out.println(data[0][col]);
	    	return  data[0][col].getClass(); }
		
	    /**
	     * Column 0 holds the nutrient labels and is read-only; only the value column can be
	     * edited.
	     */
	    public boolean isCellEditable(int row, int col){
	    	
	    	if (col==0){return false;
	    	}
	    	return true;
	    
	    }
	}
	
	
	
	
}
