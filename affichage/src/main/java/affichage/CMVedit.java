/*
 * Dialog for entering a new food or editing an existing one: brand, range, name, type and
 * ingredients in text controls, plus seven two-column nutrient tables, one per nutrient family.
 * Each table's ZModel wraps one of the Object[][] arrays directly, so cell edits land in the same
 * arrays that editShow fills and the OK handler reads. A caller first calls one of the editShow
 * overloads, which resets or loads the arrays and fields and then shows the dialog. OK commits
 * pending cell edits and checks the required values, then copies every non-empty cell into an
 * AlimentUnif. It adds or replaces that food in the listAlim and passes the list to the Fenetre.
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
import javax.swing.plaf.BorderUIResource;
import javax.swing.table.AbstractTableModel;

import model.AAEnum;
import model.AlimentUnif;
import model.NutrientBase;
import model.NutrientLipid;
import model.NutrientMacro;
import model.NutrientMin;
import model.NutrientOther;
import model.NutrientVitam;
import model.TypeAlim;
import model.listAlim;

public class CMVedit extends JDialog{
	DecimalFormat twoDForm = new DecimalFormat("#.##");
	private boolean sendData;
	//INTERNE
	private AlimentUnif transalim;
	//EXTERNE
	private JLabel marqueLabel;
	private JLabel ingredientLabel;
	private JLabel gammeLabel;
	private JLabel nomLabel;
	private JLabel AmidonLabel;
	private JLabel taurLabel;
	private JLabel o3Label;
	private JLabel o6Label;
	private JLabel EPADHALabel;
	private JLabel AALabel;
	private JLabel especeLabel;
	private JLabel carnLabel;
	private JLabel VitDLabel;
	private JLabel scanLabel;

	private JLabel proteineLabel;
	private JLabel celluloseLabel;
	private JLabel cendreLabel;
	private JLabel typeLabel;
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
	/**
	 * Set by the editShow overloads: true makes OK update transalim and call replaceAlim, false
	 * makes it build a new AlimentUnif and call addAlim.
	 */
	private boolean edition=false;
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
	/**
	 * Row index is the enum constant's getCoef(); column 0 holds the label, column 1 the entered
	 * value as a String, where "" means no value. The same array is the backing store of
	 * baseModel.
	 */
	private Object basedata[][];
	private Object vitdata[][];
	private Object protdata[][];
	private Object lipdata[][];
	private Object macrodata[][];
	private Object mindata[][];
	private Object otherdata[][];
	private JTable baseTable=new JTable();
	private JTable otherTable=new JTable();
	private JTable vitTable=new JTable();
	private JTable protTable=new JTable();
	private JTable lipTable=new JTable();
	private JTable macroTable=new JTable();
	private JTable minTable=new JTable();
	private ZModel baseModel;
	private ZModel vitModel;
	private ZModel protModel;
	private ZModel lipModel;
	private ZModel macroModel;
	private ZModel minModel;
	private ZModel otherModel;
	private ZModel zzModel;
	String baseTitle[]={"Nutriment","Quantité (/100g brut)"};
	String vitTitle[]={"Nutriment","Quantité (/100g brut)"};
	/**
	 * Amino-acid values are per 100 g of total protein, unlike the other tables, which are per 100
	 * g of raw food.
	 */
	String protTitle[]={"Nutriment","Quantité (/100g protéines totales)"};
	String lipTitle[]={"Nutriment","Quantité (/100g brut)"};
	String macroTitle[]={"Nutriment","Quantité (/100g brut)"};
	String minTitle[]={"Nutriment","Quantité (/100g brut)"};
	String otherTitle[]={"Nutriment","Quantité (/100g brut)"};
	/**
	 * Set by editShow and used by the OK handler to hand back the updated list, so an editShow
	 * overload must run before OK can be pressed.
	 */
	private Fenetre fene;
	/**
	 * May be null when editShow receives null; the OK handler then creates an empty listAlim
	 * before adding the food.
	 */
	private listAlim majListAlim;
	private JFormattedTextField vitAText=new JFormattedTextField();
	private JFormattedTextField vitB2Text=new JFormattedTextField();
	private JFormattedTextField vitEText=new JFormattedTextField();
	private JFormattedTextField vitB1Text=new JFormattedTextField();
	private JFormattedTextField vitD3Text=new JFormattedTextField();
	private JFormattedTextField vitB5Text=new JFormattedTextField();
	private JFormattedTextField vitB6Text=new JFormattedTextField();
	private JFormattedTextField vitB12Text=new JFormattedTextField();
	private JFormattedTextField vitBiotineText=new JFormattedTextField();
	private JFormattedTextField vitPPText=new JFormattedTextField();
	private JFormattedTextField vitFolText=new JFormattedTextField();
	private JFormattedTextField AAField=new JFormattedTextField();
	private JFormattedTextField EPADHAField=new JFormattedTextField();
	private JFormattedTextField AmidonField=new JFormattedTextField();
	private JFormattedTextField vitTaurText=new JFormattedTextField();
	private JLabel ferLabel;
	private JLabel iodeLabel;
	private JLabel cobaltLabel;
	private JLabel cuivreLabel;
	private JLabel manganeseLabel;
	private JLabel zincLabel;
	private JLabel seleniumLabel;
	private JFormattedTextField ferText=new JFormattedTextField();
	private JFormattedTextField iodeText=new JFormattedTextField();
	private JFormattedTextField cobaltText=new JFormattedTextField();
	private JFormattedTextField cuivreText=new JFormattedTextField();
	private JFormattedTextField manganeseText=new JFormattedTextField();
	private JFormattedTextField zincText=new JFormattedTextField();
	private JFormattedTextField seleniumText=new JFormattedTextField();
	private JComboBox type;
	private JTextField nomField;
	private JTextField gammeField;
	private JTextField marqueField;
	private JTextField scanField;
	private JTextArea ingredientsField;
	private JFormattedTextField proteineField=new JFormattedTextField();
	private JFormattedTextField NaField=new JFormattedTextField();
	private JFormattedTextField celluloseField=new JFormattedTextField();
	private JFormattedTextField carnField=new JFormattedTextField();
	private JFormattedTextField KField=new JFormattedTextField();
	private JFormattedTextField cendreField=new JFormattedTextField();
	private JFormattedTextField graisseField=new JFormattedTextField();
	private JFormattedTextField ENAField=new JFormattedTextField();
	private JFormattedTextField humiditeField=new JFormattedTextField();
	private JFormattedTextField CaField=new JFormattedTextField();
	private JFormattedTextField PField=new JFormattedTextField();
	private JFormattedTextField MgField=new JFormattedTextField();
	private JFormattedTextField VitEField=new JFormattedTextField();
	private JFormattedTextField o3Field=new JFormattedTextField();
	private JFormattedTextField o6Field=new JFormattedTextField();
	private JFormattedTextField taurField=new JFormattedTextField();
	private JFormattedTextField VitAField=new JFormattedTextField();
	private JFormattedTextField VitCField=new JFormattedTextField();
	private JFormattedTextField VitDField=new JFormattedTextField();

	public CMVedit(JFrame parent,String titre,boolean modal)
	{		
		super(parent,titre,modal);
		setSize(1000,900);
		setLocationRelativeTo(null);
		setResizable(true);	
		// The window's close button does nothing, so the dialog is hidden only through OK or
		// Annuler.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		//Initiation des donnee des differnets tableaux
		basedata=new Object[NutrientBase.size()][2];
		// getCoef() must give each constant a distinct index below size(); a gap would leave a row
		// of nulls, whose value cell the OK handler cannot compare with "".
		for (NutrientBase esp: NutrientBase.values())
		{			
			basedata[esp.getCoef()][0]=esp.nameToString()+" "+esp.getUnite();
			// The value column starts as "" so the OK handler reads it as not given; it also makes
			// ZModel.getColumnClass, which inspects row 0, report String.
			basedata[esp.getCoef()][1]="";
		}	
		baseModel=new ZModel(basedata,baseTitle);
		baseTable.setModel(baseModel);
		vitdata=new Object[NutrientVitam.size()][2];
		for (NutrientVitam esp: NutrientVitam.values())
		{			
			vitdata[esp.getCoef()][0]=esp.nameToString()+" "+esp.getUnite();
			vitdata[esp.getCoef()][1]="";
		}	
		vitModel=new ZModel(vitdata,vitTitle);
		vitTable.setModel(vitModel);
		lipdata=new Object[NutrientLipid.size()][2];
		for (NutrientLipid esp: NutrientLipid.values())
		{			
			lipdata[esp.getCoef()][0]=esp.nameToString()+" "+esp.getUnite();
			lipdata[esp.getCoef()][1]="";
		}	
		lipModel=new ZModel(lipdata,lipTitle);
		lipTable.setModel(lipModel);
		// Sized to a fixed 22 rows rather than from the enum, so every AAEnum getCoef() must stay
		// below 22; the unit label is always "g".
		protdata=new Object[22][2];
		for (AAEnum esp: AAEnum.values())
		{			
			protdata[esp.getCoef()][0]=esp.nameToString()+" "+"g";
			protdata[esp.getCoef()][1]="";
		}	
		protModel=new ZModel(protdata,protTitle);
		protTable.setModel(protModel);

		macrodata=new Object[NutrientMacro.size()][2];
		for (NutrientMacro esp: NutrientMacro.values())
		{			
			macrodata[esp.getCoef()][0]=esp.nameToString()+" "+esp.getUnite();
			macrodata[esp.getCoef()][1]="";
		}	
		macroModel=new ZModel(macrodata,macroTitle);
		macroTable.setModel(macroModel);
		mindata=new Object[NutrientMin.size()][2];
		for (NutrientMin esp: NutrientMin.values())
		{			
			mindata[esp.getCoef()][0]=esp.nameToString()+" "+esp.getUnite();
			mindata[esp.getCoef()][1]="";
		}	
		minModel=new ZModel(mindata,minTitle);
		minTable.setModel(minModel);
		otherdata=new Object[NutrientOther.size()][2];
		for (NutrientOther esp: NutrientOther.values())
		{			
			otherdata[esp.getCoef()][0]=esp.nameToString()+" "+esp.getUnite();
			otherdata[esp.getCoef()][1]="";
		}	
		otherModel=new ZModel(otherdata,otherTitle);
		otherTable.setModel(otherModel);
		// Runs after all seven arrays and models exist, since the layout places the tables that
		// already use them.
		initComponent();

	}

	/**
	 * The text fields and table cells are emptied, so a new food starts with none of the values
	 * of an earlier showing. With a modal dialog, setVisible blocks until OK or Annuler hides it.
	 */
	public void editShow(listAlim list,Fenetre fen)
	{	
		fene=fen;
		majListAlim=list;		
		// A new food: OK will create a fresh AlimentUnif instead of changing transalim.
		edition=false;
		marqueField.setText("");
		gammeField.setText("");
		nomField.setText("");
		// "CMV" is stored by the OK handler as TypeAlim.COMPLEMENTAIRE.
		type.setSelectedItem("CMV");
		ingredientsField.setText("");
		// The arrays are the models' backing stores, so blanking column 1 here blanks the table
		// cells.
		for (Object[][] data : new Object[][][]{basedata,vitdata,protdata,lipdata,macrodata,mindata,otherdata})
			for (Object[] ligne : data)
				ligne[1]="";
		sendData=false;
		this.setVisible(true);
	}	
	/**
	 * The cells are emptied, then only nutrients the food has are written into them, so a nutrient
	 * it lacks shows no value from an earlier showing. The text fields are overwritten every time.
	 */
	public void editShow(AlimentUnif alim,listAlim list,Fenetre fen)
	{
		fene=fen;
		majListAlim=list;		
		edition=true;
		// The OK handler changes this same object in place before passing it to replaceAlim.
		transalim=alim;
		marqueField.setText(alim.getMarque());
		gammeField.setText(alim.getGamme());
		nomField.setText(alim.getNom());
		// Any type other than BARF is shown as "CMV", and OK would save it back as COMPLEMENTAIRE.
		if (alim.getTypeAliment().equals(TypeAlim.BARF))
			type.setSelectedItem("BARF");
		else
			type.setSelectedItem("CMV");
		ingredientsField.setText(alim.getIngredients());
		for (Object[][] data : new Object[][][]{basedata,vitdata,protdata,lipdata,macrodata,mindata,otherdata})
			for (Object[] ligne : data)
				ligne[1]="";
		for (NutrientBase elem : NutrientBase.values() )
		{
			if (alim.isNutrientBase(elem))
			basedata[elem.getCoef()][1]=""+alim.getNutrientBase(elem);
		}
		for (NutrientVitam elem : NutrientVitam.values() )
		{
			if (alim.isNutrientVitam(elem))
				vitdata[elem.getCoef()][1]=""+alim.getNutrientVitam(elem);
		}
		for (NutrientMacro elem : NutrientMacro.values() )
		{
			if (alim.isNutrientMacro(elem))
				macrodata[elem.getCoef()][1]=""+alim.getNutrientMacro(elem);
		}
		for (NutrientMin elem : NutrientMin.values() )
		{
			if (alim.isNutrientMin(elem))
				mindata[elem.getCoef()][1]=""+alim.getNutrientMin(elem);
		}
		for (NutrientLipid elem : NutrientLipid.values() )
		{
			if (alim.isNutrientLipid(elem))
				lipdata[elem.getCoef()][1]=""+alim.getNutrientLipid(elem);
		}
		for (AAEnum elem : AAEnum.values() )
		{
			if (alim.isNutrientAcideAmine(elem))
				protdata[elem.getCoef()][1]=""+alim.getNutrientAcideAmine(elem);
		}
		for (NutrientOther elem : NutrientOther.values() )
		{
			if (alim.isNutrientOther(elem))
				otherdata[elem.getCoef()][1]=""+alim.getNutrientOther(elem);
		}
		sendData=false;
		this.setVisible(true);
	}

	private void initComponent()
	{
		JPanel intermed= new JPanel();
		intermed.setBackground(Color.white);
		// Four rows by two columns give eight cells for seven tables, so the last cell stays
		// empty.
		intermed.setLayout(new GridLayout(4,2));
		intermed.add(new JScrollPane(baseTable));
		intermed.add(new JScrollPane(macroTable));
		intermed.add(new JScrollPane(vitTable));
		intermed.add(new JScrollPane(minTable));
		intermed.add(new JScrollPane(lipTable));
		intermed.add(new JScrollPane(protTable));
		intermed.add(new JScrollPane(otherTable));
		
		JPanel panNom= new JPanel();
		panNom.setPreferredSize(new Dimension(300, 300));
		panNom.setBorder( BorderFactory.createTitledBorder("Identité de l'aliment") );
		panNom.setBackground(Color.white );
		marqueField= new JTextField();
		marqueField.setPreferredSize(new Dimension(100, 25));
		marqueLabel= new JLabel("*Marque :");
		panNom.add(marqueLabel);
		panNom.add(marqueField);
	
		gammeField= new JTextField();
		gammeField.setPreferredSize(new Dimension(100, 25));
		gammeLabel= new JLabel("*Gamme :");
		panNom.add(gammeLabel);
		panNom.add(gammeField);

		nomField= new JTextField();
		nomField.setPreferredSize(new Dimension(100, 25));
		nomLabel= new JLabel("*Nom :");
		panNom.add(nomLabel);
		panNom.add(nomField);

		// The two item strings are compared with equals in editShow and the OK handler, so
		// renaming one here breaks the BARF/CMV mapping there.
		type= new JComboBox();
		type.addItem("CMV");
		type.addItem("BARF");
		typeLabel= new JLabel("*Type:");
		panNom.add(typeLabel);
		panNom.add(type);

		ingredientsField= new JTextArea();
		// The text area has a fixed preferred size and no scroll pane, so long ingredient lists
		// wrap but can run past the visible area.
		ingredientsField.setPreferredSize(new Dimension(500,200));
		ingredientLabel= new JLabel("*Ingredients :");
		ingredientsField.setLineWrap(true);
		ingredientsField.setBorder(BorderUIResource.getBlackLineBorderUIResource());
		panNom.add(ingredientLabel);
		panNom.add(ingredientsField);
		ingredientsField.setLineWrap(true);

		JPanel content= new JPanel();
		content.setBackground(Color.white);
		content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
		content.add(panNom);
		content.add(intermed);

		JPanel control= new JPanel();

		JButton okBouton= new JButton("OK");
		okBouton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// A cell still being edited has not written its text into the array yet; stopping
				// the editor commits it, otherwise the last value typed before OK would be lost.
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
				// Saving needs a name plus protein, lipid, cellulose, humidity and ash values; any
				// blank keeps the dialog open.
				if (basedata[NutrientBase.PROTEINE.getCoef()][1].equals("")||nomField.getText().isEmpty()||
						basedata[NutrientBase.LIPIDE.getCoef()][1].equals("")||
						basedata[NutrientBase.CELLULOSE.getCoef()][1].equals("")||
						basedata[NutrientBase.HUMIDITE.getCoef()][1].equals("")||
						basedata[NutrientBase.CENDRE.getCoef()][1].equals(""))
				{
					// Only the first missing nutrient in the order protein, lipid, cellulose,
					// humidity, ash is reported, one warning per press.
					if (basedata[NutrientBase.PROTEINE.getCoef()][1].equals(""))
						JOptionPane.showMessageDialog(null, "Attention le champ "+NutrientBase.PROTEINE.nameToString()+" est manquant","Attention", JOptionPane.WARNING_MESSAGE);
					else if (basedata[NutrientBase.LIPIDE.getCoef()][1].equals(""))
						JOptionPane.showMessageDialog(null, "Attention le champ "+NutrientBase.LIPIDE.nameToString()+" est manquant","Attention", JOptionPane.WARNING_MESSAGE);
					else if (basedata[NutrientBase.CELLULOSE.getCoef()][1].equals(""))
						JOptionPane.showMessageDialog(null, "Attention le champ "+NutrientBase.CELLULOSE.nameToString()+" est manquant","Attention", JOptionPane.WARNING_MESSAGE);
					else if (basedata[NutrientBase.HUMIDITE.getCoef()][1].equals(""))
						JOptionPane.showMessageDialog(null, "Attention le champ "+NutrientBase.HUMIDITE.nameToString()+" est manquant","Attention", JOptionPane.WARNING_MESSAGE);
					else if (basedata[NutrientBase.CENDRE.getCoef()][1].equals(""))
						JOptionPane.showMessageDialog(null, "Attention le champ "+NutrientBase.CENDRE.nameToString()+" est manquant","Attention", JOptionPane.WARNING_MESSAGE);
				}
				else
				{
					// In edit mode this fresh object is discarded and the loaded food is modified
					// instead.
					AlimentUnif ali=new AlimentUnif();
					if (edition)
						ali=transalim;
					ali.setMarque(marqueField.getText());
					ali.setGamme(gammeField.getText());
					ali.setNom(nomField.getText());
					ali.setIngredients(ingredientsField.getText());					
					if (type.getSelectedItem().equals("BARF"))
						ali.setTypeAliment(TypeAlim.BARF);					
					else
						ali.setTypeAliment(TypeAlim.COMPLEMENTAIRE);
					// A blank ENA is derived as 100 minus the five required values: cellulose 3,
					// protein 30, lipid 15, ash 7, humidity 10 give 100-3-30-15-7-10 = 35. The
					// result is written back as "35.0", so the loop below stores it and it stays
					// in the table; unparseable entries count as 0.
					if (basedata[NutrientBase.ENA.getCoef()][1].equals(""))
					{
						float ENA=0;
						ENA=100-Flotteur((String)basedata[NutrientBase.CELLULOSE.getCoef()][1])-Flotteur((String)basedata[NutrientBase.PROTEINE.getCoef()][1])-Flotteur((String)basedata[NutrientBase.LIPIDE.getCoef()][1])-Flotteur((String)basedata[NutrientBase.CENDRE.getCoef()][1])-Flotteur((String)basedata[NutrientBase.HUMIDITE.getCoef()][1]);
						basedata[NutrientBase.ENA.getCoef()][1]=""+ENA;
					}
					// An empty cell removes the nutrient, so clearing a cell while editing deletes
					// a value the food had before.
					for (NutrientBase elem : NutrientBase.values() )
					{
						if (basedata[elem.getCoef()][1].equals(""))
							ali.removeNutrientBase(elem);
						else
							ali.setNutrientBase(Flotteur((String) basedata[elem.getCoef()][1]), elem);
					}
					// Same rule for vitamins: blank removes, otherwise the parsed value replaces
					// any stored one.
					for (NutrientVitam elem : NutrientVitam.values() )
					{
						if (vitdata[elem.getCoef()][1].equals(""))
							ali.removeNutrientVitam(elem);
						else
							ali.setNutrientVitam(Flotteur((String)vitdata[elem.getCoef()][1]), elem);
					}
					for (NutrientMacro elem : NutrientMacro.values() )
					{
						if (macrodata[elem.getCoef()][1].equals(""))
							ali.removeNutrientMacro(elem);
						else
							ali.setNutrientMacro(Flotteur((String) macrodata[elem.getCoef()][1]), elem);
					}
					for (NutrientMin elem : NutrientMin.values() )
					{
						if (mindata[elem.getCoef()][1].equals(""))
							ali.removeNutrientMin(elem);
						else
							ali.setNutrientMin(Flotteur((String) mindata[elem.getCoef()][1]), elem);
					}
					for (NutrientLipid elem : NutrientLipid.values() )
					{
						if (lipdata[elem.getCoef()][1].equals(""))
							ali.removeNutrientLipid(elem);
						else
							ali.setNutrientLipid(Flotteur((String)lipdata[elem.getCoef()][1]), elem);
					}
					// The casts to String rely on the table editors storing Strings, which
					// ZModel's String column class provides.
					for (AAEnum elem : AAEnum.values() )
					{
						if (protdata[elem.getCoef()][1].equals(""))
							ali.removeNutrientAcideAmine(elem);
						else
							ali.setNutrientAcideAmine(Flotteur((String)protdata[elem.getCoef()][1]), elem);
					}
					for (NutrientOther elem : NutrientOther.values() )
					{
						if (otherdata[elem.getCoef()][1].equals(""))
							ali.removeNutrientOther(elem);
						else
							ali.setNutrientOther(Flotteur((String)otherdata[elem.getCoef()][1]), elem);
					}
					
					if (majListAlim==null)
						majListAlim=new listAlim();
					// replaceAlim receives transalim itself, already updated by the loops above.
					if (edition)
						majListAlim.replaceAlim(ali);
					else
						majListAlim.addAlim(ali);
					// The confirmation is shown for both new and edited foods.
					JOptionPane.showMessageDialog(null, "Aliment ajouté", "Yeah",JOptionPane.INFORMATION_MESSAGE);
					// The main window receives the updated list only after a successful save;
					// Annuler never calls it.
					fene.setMainListAlim(majListAlim);
					// Hiding the dialog lets a modal editShow call return to its caller.
					setVisible(false);
				}
				
			}
		});

		JButton cancelBouton= new JButton("Annuler");
		cancelBouton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Hides without touching the food or the list; the arrays keep the typed values
				// until the next editShow clears or reloads them.
				setVisible(false);
			}
		});

		control.add(okBouton);
		control.add(cancelBouton);

		getContentPane().add(content,BorderLayout.CENTER);
		getContentPane().add(control,BorderLayout.SOUTH);
		
		
	}


	/**
	 * Turns a decimal comma into a point: "12,5" gives "12.5". Only the first two comma-separated
	 * parts are kept, so "1,2,3" gives "1.2". An empty string comes back with no point, a trailing
	 * comma ("12,") gives "12." and a lone comma gives ".".
	 */
	private String noPoint(String s) //remplace la virgule par un point
	{
		String ReP="";
		String point=".";
		// A limit of -1 keeps trailing empty parts, so "12," splits into "12" and "" and gives
		// "12." rather than "12".
		String []st=s.split(",",-1);
		if (st.length==1)
		{
			ReP=st[0];
		}
		else
		{
			ReP=st[0]+point+st[1];
		}
		return ReP;
	}
	/**
	 * The comma becomes a point and spaces are trimmed before parsing: "12,5" gives 12.5f, " 7 "
	 * gives 7.0f, and "abc" or "" fall back to 0 instead of throwing.
	 */
	private float Flotteur(String s)//remplace la virgule par un point et convertit en float (0 si invalide)
	{
		float value=0;
		try
		{
			value=Float.valueOf((noPoint(s)).trim()).floatValue();
		}
		catch (NumberFormatException nfe)
		{
			value=0;
		}
		return value;
	}

	/**
	 * Wraps the given array without copying it, so reads and writes go straight to the dialog's
	 * shared arrays; setValueAt fires no table-change events.
	 */
	class ZModel extends AbstractTableModel
	{
		private Object[][] data;
		private String title[]; 
		public ZModel(Object data[][], String title[])
		{
			this.data = data;
			this.title = title;
		}
		public String getColumnName(int col)
		{
			return title[col];
		}
		public int getColumnCount()
		{
			return title.length;
		}
		public int getRowCount()
		{
			return data.length;
		}
		public Object getValueAt(int row, int col)
		{
			return data[row][col];
		}
		/**
		 * The value written here is whatever the cell editor returns; with a String column class
		 * that is the typed text.
		 */
		public void setValueAt(Object value, int row, int col)
		{
			data[row][col] = value;
		}
		/**
		 * The type is taken from row 0, so every row's cell in a column must hold the same kind of
		 * object; both columns here hold Strings. Each call also prints that cell to standard
		 * output.
		 */
		public Class getColumnClass(int col)
		{  
			System.out.println(data[0][col]);
			return data[0][col].getClass();
		}

		/**
		 * Column 0 holds the fixed nutrient label and is read-only; only the value column can be
		 * typed into.
		 */
		public boolean isCellEditable(int row, int col)
		{
			if (col == 0)
			{
				return false;
			}        
			else
			{
				return true;	
			}
		}
	}
}
