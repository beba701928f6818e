/*
 * Swing dialog for entering a new food item (AlimentUnif), or for editing or deleting one, with
 * identity fields on top and seven two-column nutrient tables below. Each table reads and writes
 * straight into one of the Object[][] arrays through ZModel. Those arrays are the state shared
 * between the tables, editShow (which fills them from an item) and the OK handler (which validates
 * them, derives ENA when it is left blank, copies them into an item and then clears them). The
 * TypeAlim given to the constructor decides which identity widgets are built and which item fields
 * are filled and saved. A save or a delete ends by handing the listAlim to the Fenetre passed to
 * editShow, so editShow must run before any button is used.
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
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.plaf.BorderUIResource;
import javax.swing.table.AbstractTableModel;

import model.AAEnum;
import model.AlimIndic;
import model.AlimentUnif;
import model.Espece;
import model.GroupAlim;
import model.NutrientBase;
import model.NutrientLipid;
import model.NutrientMacro;
import model.NutrientMin;
import model.NutrientOther;
import model.NutrientVitam;
import model.TypeAlim;
import model.listAlim;

public class alimEdit extends JDialog {

	private boolean sendData;
	/**
	 * Item shown by the second editShow; in edition it is the source of the copy that OK saves and
	 * of the UUID that Supprimer removes.
	 */
	private AlimentUnif transalim;

	private JLabel marqueLabel;
	private JLabel ingredientLabel;
	private JLabel gammeLabel;
	private JLabel nomLabel;
	private JLabel especeLabel;
	private JLabel presentationLabel;

	/**
	 * True only while the item passed to editShow is being edited: OK then replaces it in the list
	 * instead of adding, and Supprimer deletes it instead of just closing.
	 */
	private boolean edition = false;
	/**
	 * Replaced in initComponent by a list holding AlimIndic.getAllIndic(), so the selection
	 * indices used in editShow are positions in that array.
	 */
	private JList<String> listIndic = new JList<String>();

	/**
	 * Separates the missing-field entries in the warning built by the OK handler.
	 */
	String newLine = System.getProperty("line.separator");

	/**
	 * Writes a derived ENA with at most two decimals, for example 37.456 becomes 37.46, using the
	 * default locale's separator, which may be a comma; Flotteur reads such text back through
	 * noPoint.
	 */
	DecimalFormat twoDForm = new DecimalFormat("#.##");
	/**
	 * Each array holds one row per enum constant, at index getCoef(): column 0 is the label with
	 * its unit and column 1 is the value as text, where an empty string means the nutrient is
	 * absent from the item.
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
	 * Each model wraps the array of the same name itself, not a copy, so an edit made in a table
	 * lands directly in that array.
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
	 * Column headers; only the amino-acid table counts quantities per 100 g of total protein, the
	 * others per 100 g of raw product.
	 */
	String[] baseTitle = { "Nutriment", "Quantité (/100g brut)" };
	String[] vitTitle = { "Nutriment", "Quantité (/100g brut)" };
	String[] protTitle = { "Nutriment", "Quantité (/100g protéines totales)" };
	String[] lipTitle = { "Nutriment", "Quantité (/100g brut)" };
	String[] macroTitle = { "Nutriment", "Quantité (/100g brut)" };
	String[] minTitle = { "Nutriment", "Quantité (/100g brut)" };
	String[] otherTitle = { "Nutriment", "Quantité (/100g brut)" };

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
	private JFormattedTextField vitB5Text = new JFormattedTextField();;
	private JFormattedTextField vitB6Text = new JFormattedTextField();;
	private JFormattedTextField vitB12Text = new JFormattedTextField();;
	private JFormattedTextField vitBiotineText = new JFormattedTextField();;
	private JFormattedTextField vitPPText = new JFormattedTextField();;
	private JFormattedTextField vitFolText = new JFormattedTextField();;
	private JFormattedTextField vitTaurText = new JFormattedTextField();;
	private JLabel ferLabel;
	private JLabel iodeLabel;
	private JLabel cobaltLabel;
	private JLabel cuivreLabel;
	private JLabel manganeseLabel;
	private JLabel zincLabel;
	private JLabel seleniumLabel;
	private JFormattedTextField ferText = new JFormattedTextField();;
	private JFormattedTextField iodeText = new JFormattedTextField();;
	private JFormattedTextField cobaltText = new JFormattedTextField();;
	private JFormattedTextField cuivreText = new JFormattedTextField();;
	private JFormattedTextField manganeseText = new JFormattedTextField();;
	private JFormattedTextField zincText = new JFormattedTextField();;
	private JFormattedTextField seleniumText = new JFormattedTextField();;

	/**
	 * Window that receives the list after a save or a delete; set by editShow.
	 */
	Fenetre fene;
	listAlim majListAlim;
	/**
	 * Fixed at construction: COMPLET and COMPLEMENTAIRE show brand, range, species, presentation
	 * and ingredients, only COMPLET shows indications, and only FUSION shows the group combo.
	 */
	TypeAlim typal = TypeAlim.COMPLET;

	private JComboBox espece;
	private JComboBox group = new JComboBox();

	private JLabel groupLabel = new JLabel("Groupe");
	private JTextField nomField;
	private JTextField gammeField;
	private JTextField marqueField;

	private JTextField scanField;
	private JTextField presentationField;
	private JTextArea ingredientsField = new JTextArea(6, 60);
	private JFormattedTextField proteineField = new JFormattedTextField();
	private JFormattedTextField AmidonField = new JFormattedTextField();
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
	private JFormattedTextField AAField = new JFormattedTextField();
	private JFormattedTextField EPADHAField = new JFormattedTextField();
	private JFormattedTextField taurField = new JFormattedTextField();
	private JFormattedTextField VitAField = new JFormattedTextField();
	private JFormattedTextField VitCField = new JFormattedTextField();

	private JFormattedTextField VitDField = new JFormattedTextField();

	private JPanel greatpan = new JPanel();
	private JLabel indicLabel;

	/**
	 * Builds the seven labelled tables with empty values and then the widgets; the dialog stays
	 * hidden until an editShow call.
	 */
	public alimEdit(JFrame parent, String title, boolean modal, TypeAlim typAlim) {
		super(parent, title, modal);
		this.setSize(1300, 900);
		this.setLocationRelativeTo(null);
		this.setResizable(true);
		// The frame's close button is ignored; the dialog is hidden only by Annuler, by Supprimer,
		// or by OK after a save.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		// typal must be set before initComponent runs at the end of the constructor, since that
		// method builds widgets according to it.
		typal = typAlim;
		// Rows are placed by getCoef(), so each enum's coefficients must run from 0 to size()-1
		// for every row to get a label; values start as empty strings, which the OK handler reads
		// as missing.
		basedata = new Object[NutrientBase.size()][2];
		for (NutrientBase esp : NutrientBase.values()) {
			this.basedata[esp.getCoef()][0] = esp.nameToString() + " " + esp.getUnite();
			this.basedata[esp.getCoef()][1] = "";
		}
		baseModel = new ZModel(this.basedata, this.baseTitle);
		this.baseTable.setModel(baseModel);
		this.vitdata = new Object[NutrientVitam.size()][2];
		for (NutrientVitam esp : NutrientVitam.values()) {
			this.vitdata[esp.getCoef()][0] = esp.nameToString() + " " + esp.getUnite();
			this.vitdata[esp.getCoef()][1] = "";
		}
		vitModel = new ZModel(this.vitdata, this.vitTitle);
		this.vitTable.setModel(vitModel);
		this.lipdata = new Object[NutrientLipid.size()][2];
		for (NutrientLipid esp : NutrientLipid.values()) {
			this.lipdata[esp.getCoef()][0] = esp.nameToString() + " " + esp.getUnite();
			this.lipdata[esp.getCoef()][1] = "";
		}
		lipModel = new ZModel(this.lipdata, this.lipTitle);
		this.lipTable.setModel(lipModel);
		// The amino-acid array is fixed at 22 rows and labelled in grams, so every AAEnum
		// coefficient must be below 22.
		this.protdata = new Object[22][2];
		for (AAEnum esp : AAEnum.values()) {
			this.protdata[esp.getCoef()][0] = esp.nameToString() + " " + "g";
			this.protdata[esp.getCoef()][1] = "";
		}
		protModel = new ZModel(this.protdata, this.protTitle);
		this.protTable.setModel(protModel);
		this.macrodata = new Object[NutrientMacro.size()][2];
		for (NutrientMacro esp : NutrientMacro.values()) {
			this.macrodata[esp.getCoef()][0] = esp.nameToString() + " " + esp.getUnite();
			this.macrodata[esp.getCoef()][1] = "";
		}
		macroModel = new ZModel(this.macrodata, this.macroTitle);
		this.macroTable.setModel(macroModel);
		this.mindata = new Object[NutrientMin.size()][2];
		for (NutrientMin esp : NutrientMin.values()) {
			this.mindata[esp.getCoef()][0] = esp.nameToString() + " " + esp.getUnite();
			this.mindata[esp.getCoef()][1] = "";
		}
		minModel = new ZModel(this.mindata, this.minTitle);
		this.minTable.setModel(minModel);
		this.otherdata = new Object[NutrientOther.size()][2];
		for (NutrientOther esp : NutrientOther.values()) {
			this.otherdata[esp.getCoef()][0] = esp.nameToString() + " " + esp.getUnite();
			this.otherdata[esp.getCoef()][1] = "";
		}
		otherModel = new ZModel(this.otherdata, this.otherTitle);
		this.otherTable.setModel(otherModel);

		initComponent();
	}

	/**
	 * Opens the dialog for a new item: edition is false, so OK adds and Supprimer only closes.
	 * Fields and tables are not cleared here and show whatever the last post-save reset or a
	 * previous showing left.
	 */
	public void editShow(listAlim listal, Fenetre fen) {
		this.majListAlim = listal;
		fene = fen;
		this.edition = false;
		this.sendData = false;
		// For a modal dialog this call blocks until the dialog is hidden again.
		this.setVisible(true);
	}

	/**
	 * Opens the dialog filled from alim. With edition true, OK replaces that item in the list and
	 * Supprimer removes it; with edition false, the filled values only serve as a starting point
	 * for a new item that OK adds.
	 */
	public void editShow(AlimentUnif alim, listAlim listal, Fenetre fen, boolean edition) {
		this.edition = edition;
		this.majListAlim = listal;
		fene = fen;
		this.transalim = alim;
		// Species, brand and range are filled only for the types whose widgets show them; the
		// species is matched by its display string in the combo.
		if (typal.equals(TypeAlim.COMPLET) | (typal.equals(TypeAlim.COMPLEMENTAIRE))) {
			System.out.println(Espece.getStringFromInt(alim.getEspece()));
			espece.setSelectedItem(Espece.getStringFromInt(alim.getEspece()));
			marqueField.setText(alim.getMarque());
			gammeField.setText(alim.getGamme());
		}
		// FUSION items are shown through the group combo, matched by the group's display name.
		if (typal.equals(TypeAlim.FUSION)) {
			group.setSelectedItem(alim.getGroup().nameToString());
		}

		nomField.setText(alim.getNom());
		presentationField.setText(alim.getPresentation());
		// Each indication is turned into its position in AlimIndic.getAllIndic(), the array the
		// list shows; for example, indications at positions 0 and 3 select the first and fourth
		// entries. indexOf gives -1 for an indication that is not in that array.
		int[] indices = new int[alim.getIndicat().size()];
		for (int i = 0; i < alim.getIndicat().size(); i++) {
			indices[i] = java.util.Arrays.asList(AlimIndic.getAllIndic()).indexOf(alim.getOneIndicat(i));
			System.out.println(alim.getOneIndicat(i));
		}
		this.listIndic.setSelectedIndices(indices);
		ingredientsField.setText(alim.getIngredients());

		// The tables are emptied, then only nutrients the aliment has are written into them, so a
		// row it lacks shows no value left from an earlier showing.
		for (Object[][] data : new Object[][][] { basedata, vitdata, protdata, lipdata, macrodata, mindata, otherdata }) {
			for (Object[] ligne : data) {
				ligne[1] = "";
			}
		}
		// Values are stored as text because the tables and the OK handler read column 1 as a
		// String.
		for (NutrientBase elem : NutrientBase.values()) {
			if (alim.isNutrientBase(elem)) {
				basedata[elem.getCoef()][1] = "" + alim.getNutrientBase(elem);
			}
		}
		for (NutrientVitam elem : NutrientVitam.values()) {
			if (alim.isNutrientVitam(elem)) {
				vitdata[elem.getCoef()][1] = "" + alim.getNutrientVitam(elem);
			}
		}
		for (NutrientMacro elem : NutrientMacro.values()) {
			if (alim.isNutrientMacro(elem)) {
				macrodata[elem.getCoef()][1] = "" + alim.getNutrientMacro(elem);
			}
		}
		for (NutrientMin elem : NutrientMin.values()) {
			if (alim.isNutrientMin(elem)) {
				mindata[elem.getCoef()][1] = "" + alim.getNutrientMin(elem);
			}
		}
		for (NutrientLipid elem : NutrientLipid.values()) {
			if (alim.isNutrientLipid(elem)) {
				lipdata[elem.getCoef()][1] = "" + alim.getNutrientLipid(elem);
			}
		}
		// Amino-acid values go into the table whose header counts them per 100 g of total protein.
		for (AAEnum elem : AAEnum.values()) {
			if (alim.isNutrientAcideAmine(elem)) {
				protdata[elem.getCoef()][1] = "" + alim.getNutrientAcideAmine(elem);
			}
		}
		for (NutrientOther elem : NutrientOther.values()) {
			if (alim.isNutrientOther(elem)) {
				otherdata[elem.getCoef()][1] = "" + alim.getNutrientOther(elem);
			}
		}
		this.sendData = false;
		this.setVisible(true);
	}

	/**
	 * Builds the widgets once. The seven tables go into a 4 by 2 grid, which leaves the eighth
	 * cell empty; the identity panel's content depends on typal; and the OK, Annuler and Supprimer
	 * buttons get their handlers.
	 */
	private void initComponent() {
		// This list replaces the one created with the field, so listIndic must not be read before
		// this line.
		this.listIndic = new JList<String>(AlimIndic.getAllIndic());
		this.listIndic.setSize(25, 10);
		this.listIndic.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		JPanel intermed = new JPanel();
		intermed.setBackground(Color.white);
		intermed.setLayout(new GridLayout(4, 2));

		intermed.add(new JScrollPane(this.baseTable));
		intermed.add(new JScrollPane(this.macroTable));
		intermed.add(new JScrollPane(this.vitTable));
		intermed.add(new JScrollPane(this.minTable));
		intermed.add(new JScrollPane(this.lipTable));
		intermed.add(new JScrollPane(this.protTable));
		intermed.add(new JScrollPane(this.otherTable));
		JPanel panNom = new JPanel();
		panNom.setPreferredSize(new Dimension(300, 300));
		panNom.setBorder(BorderFactory.createTitledBorder("Identité de l'aliment"));
		panNom.setBackground(Color.white);

		this.marqueField = new JTextField();
		this.marqueField.setPreferredSize(new Dimension(100, 25));
		this.marqueLabel = new JLabel("Marque :");
		if (typal.equals(TypeAlim.COMPLET) || typal.equals(TypeAlim.COMPLEMENTAIRE)) {
			panNom.add(marqueLabel);
			panNom.add(marqueField);

		}

		this.gammeField = new JTextField("");
		this.gammeField.setPreferredSize(new Dimension(100, 25));
		this.gammeLabel = new JLabel("Gamme :");

		this.presentationLabel = new JLabel("Présentation (taille d'une boite// gélule):");
		this.presentationField = new JTextField("");
		this.presentationField.setPreferredSize(new Dimension(100, 25));

		if (typal.equals(TypeAlim.COMPLET) || typal.equals(TypeAlim.COMPLEMENTAIRE)) {
			panNom.add(gammeLabel);
			panNom.add(gammeField);

		}
		// The group combo holds GroupAlim display names, which OK turns back into a group with
		// StringToGroup.
		if (typal.equals(TypeAlim.FUSION)) {
			for (GroupAlim esp : GroupAlim.values()) {
				group.addItem(esp.nameToString());
			}
			groupLabel = new JLabel("*Classe :");
			panNom.add(groupLabel);
			panNom.add(group);
		}

		this.nomField = new JTextField();
		this.nomField.setPreferredSize(new Dimension(100, 25));
		this.nomLabel = new JLabel("*Nom :");
		panNom.add(nomLabel);
		panNom.add(nomField);

		// The species combo is filled in Espece.values() order; OK turns the selected index into
		// the stored species number.
		this.espece = new JComboBox();
		for (Espece esp : Espece.values()) {
			espece.addItem(esp.nameToString());
		}
		this.especeLabel = new JLabel("*Type:");
		if (typal.equals(TypeAlim.COMPLET) || typal.equals(TypeAlim.COMPLEMENTAIRE)) {
			panNom.add(especeLabel);
			panNom.add(espece);
		}

		this.scanField = new JTextField();
		this.scanField.setPreferredSize(new Dimension(100, 25));

		this.indicLabel = new JLabel("*Indications :");
		// Indications are shown only for COMPLET, matching the validation that requires at least
		// one only for that type.
		if (typal.equals(TypeAlim.COMPLET)) {
			panNom.add(indicLabel);
			panNom.add(new JScrollPane(listIndic));
		}
		if (typal.equals(TypeAlim.COMPLET) || typal.equals(TypeAlim.COMPLEMENTAIRE)) {
			panNom.add(presentationLabel);
			panNom.add(presentationField);
		}

		this.ingredientLabel = new JLabel("*Ingredients :");

		ingredientsField.setLineWrap(true);
		ingredientsField.setBorder(BorderUIResource.getBlackLineBorderUIResource());
		// Ingredients sit in a scroll pane that always shows a vertical bar and never a horizontal
		// one, with word wrapping.
		if (typal.equals(TypeAlim.COMPLET) || typal.equals(TypeAlim.COMPLEMENTAIRE)) {
			panNom.add(ingredientLabel);
			JScrollPane scr = new JScrollPane(ingredientsField, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			ingredientsField.setAutoscrolls(true);
			ingredientsField.setLineWrap(true);
			ingredientsField.setLineWrap(true);
			ingredientsField.setBounds(5, 35, 85, 30);
			ingredientsField.setBorder(BorderUIResource.getBlackLineBorderUIResource());
			ingredientsField.setLineWrap(true);
			ingredientsField.setWrapStyleWord(true);
			scr.setBounds(5, 35, 85, 30);
			panNom.add(scr);
		}
		ingredientsField.setLineWrap(true);

		JPanel content = new JPanel();
		content.setBackground(Color.white);
		content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
		content.add(intermed);
		JPanel control = new JPanel();
		JButton okBouton = new JButton("OK");
		JButton supBouton = new JButton("Supprimer");

		// Commits any pending cell edits, checks the required fields and derives ENA. It then
		// checks the proximate sum and builds the item; unless that sum check failed, it adds or
		// replaces the item in the list, hands the list to the main window and clears the tables.
		okBouton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {

				// A cell still being typed into has not reached its array yet; stopping each
				// editor commits that text through ZModel.setValueAt so the checks below see it.
				// Without this, the last typed value would be missed or read as empty.
				if (baseTable.isEditing()) {
					baseTable.getCellEditor().stopCellEditing();
				}
				if (otherTable.isEditing()) {
					otherTable.getCellEditor().stopCellEditing();
				}
				if (protTable.isEditing()) {
					protTable.getCellEditor().stopCellEditing();
				}
				if (vitTable.isEditing()) {
					vitTable.getCellEditor().stopCellEditing();
				}
				if (lipTable.isEditing()) {
					lipTable.getCellEditor().stopCellEditing();
				}
				if (macroTable.isEditing()) {
					macroTable.getCellEditor().stopCellEditing();
				}
				if (minTable.isEditing()) {
					minTable.getCellEditor().stopCellEditing();
				}

				// éviter qu'une personne remplisse n'importe quoi
				if (!basedata[NutrientBase.PROTEINE.getCoef()][1].equals("") && !nomField.getText().isEmpty()
						&& !basedata[NutrientBase.LIPIDE.getCoef()][1].equals("")
						&& !basedata[NutrientBase.CELLULOSE.getCoef()][1].equals("")
						&& !basedata[NutrientBase.HUMIDITE.getCoef()][1].equals("")
						&& !(listIndic.isSelectionEmpty() & typal.equals(TypeAlim.COMPLET))
						&& !basedata[NutrientBase.CENDRE.getCoef()][1].equals("")) {
					// Reached only when protein, fat, cellulose, moisture, ash and the name are
					// filled and, for COMPLET, an indication is chosen; every other nutrient may
					// stay empty.
					AlimentUnif ali = new AlimentUnif();
					// Set when the proximate sum is out of range. The item is still built but is
					// neither added nor published, and the dialog stays open with its values so
					// they can be corrected.
					Boolean abort = false;
					if (edition) {
						// In edition a copy of the shown aliment, with its uuid, is updated, so a save
						// aborted below leaves the aliment in the list untouched; replaceAlim then puts
						// the copy in its place.
						ali = new AlimentUnif(transalim);
					}
					// Brand, range, presentation and ingredients are copied only for the types
					// that show them; in edition, other types keep whatever the copied item held.
					if (typal.equals(TypeAlim.COMPLET) || typal.equals(TypeAlim.COMPLEMENTAIRE)) {
						ali.setMarque(marqueField.getText());
						ali.setGamme(gammeField.getText());
						ali.setPresentation(presentationField.getText());
						ali.setIngredients(ingredientsField.getText());
					}
					ali.setNom(nomField.getText());
					ali.setTypeAliment(typal);
					if (typal.equals(TypeAlim.COMPLET) || typal.equals(TypeAlim.COMPLEMENTAIRE)) {
						// Index 0 and 1 map to themselves and every other index maps to 2; for
						// example, a fourth combo entry at index 3 would also store 2.
						if (espece.getSelectedIndex() == 0) {
							ali.setEspece(0);
						} else {
							if (espece.getSelectedIndex() == 1) {
								ali.setEspece(1);
							} else {
								ali.setEspece(2);
							}
						}
					}
					if (typal.equals(TypeAlim.COMPLET)) {

						// Stores the selected indication strings in list order.
						ali.setIndicat(listIndic.getSelectedValuesList());
					}

					if (typal.equals(TypeAlim.FUSION)) {

						ali.setGroup(GroupAlim.StringToGroup(group.getSelectedItem().toString()));
					}
					// l'ENA non renseigné est calculé par soustraction
					if (basedata[NutrientBase.ENA.getCoef()][1].equals("")) {
						// Example: cellulose 3, protein 30, fat 15, ash 7 and moisture 8 give 100
						// - 63 = 37. A negative result is raised to 0, and if the five values then
						// sum above 100.01, the check below rejects the entry.
						float ENA = 0;

						ENA = 100 - Flotteur((String) basedata[NutrientBase.CELLULOSE.getCoef()][1])
								- Flotteur((String) basedata[NutrientBase.PROTEINE.getCoef()][1])
								- Flotteur((String) basedata[NutrientBase.LIPIDE.getCoef()][1])
								- Flotteur((String) basedata[NutrientBase.CENDRE.getCoef()][1])
								- Flotteur((String) basedata[NutrientBase.HUMIDITE.getCoef()][1]);
						if (ENA < 0) {
							ENA = 0;
						}
						// The derived value is written back into the table array, so it stays
						// visible in the table even when the save is then aborted.
						basedata[NutrientBase.ENA.getCoef()][1] = "" + twoDForm.format(ENA);
					}

					// vérification : si la somme de ces analyses proximales
					// n'est pas égal à 100 ...
					if (Flotteur((String) basedata[NutrientBase.CELLULOSE.getCoef()][1])
							+ Flotteur((String) basedata[NutrientBase.PROTEINE.getCoef()][1])
							+ Flotteur((String) basedata[NutrientBase.LIPIDE.getCoef()][1])
							+ Flotteur((String) basedata[NutrientBase.CENDRE.getCoef()][1])
							+ Flotteur((String) basedata[NutrientBase.HUMIDITE.getCoef()][1])
							+ Flotteur((String) basedata[NutrientBase.ENA.getCoef()][1]) < 99.99
							| Flotteur((String) basedata[NutrientBase.CELLULOSE.getCoef()][1])
									+ Flotteur((String) basedata[NutrientBase.PROTEINE.getCoef()][1])
									+ Flotteur((String) basedata[NutrientBase.LIPIDE.getCoef()][1])
									+ Flotteur((String) basedata[NutrientBase.CENDRE.getCoef()][1])
									+ Flotteur((String) basedata[NutrientBase.HUMIDITE.getCoef()][1])
									+ Flotteur((String) basedata[NutrientBase.ENA.getCoef()][1]) > 100.01) {
						// The six values must sum to within 0.01 of 100, so 99.995 passes and
						// 99.98 fails; a derived ENA normally passes unless it was raised to 0
						// above.
						abort = true;
						JOptionPane.showMessageDialog(null,
								"Attention, la somme des analyses proximales de Weende est différenrte de 100 ",
								"Attention", JOptionPane.WARNING_MESSAGE);
					}
					// An empty cell removes that nutrient from the item, which matters in edition
					// because the copy starts with the shown item's nutrients. Any other text is
					// read by Flotteur, so unreadable text is stored as 0.
					for (NutrientBase elem : NutrientBase.values()) {
						if (basedata[elem.getCoef()][1].equals("")) {

							ali.removeNutrientBase(elem);
						} else {
							ali.setNutrientBase(Flotteur((String) basedata[elem.getCoef()][1]), elem);
						}
					}
					for (NutrientVitam elem : NutrientVitam.values()) {
						if (vitdata[elem.getCoef()][1].equals("")) {
							ali.removeNutrientVitam(elem);
						} else {
							ali.setNutrientVitam(Flotteur((String) vitdata[elem.getCoef()][1]), elem);
						}
					}
					for (NutrientMacro elem : NutrientMacro.values()) {
						if (macrodata[elem.getCoef()][1].equals("")) {
							ali.removeNutrientMacro(elem);
						} else {
							ali.setNutrientMacro(Flotteur((String) macrodata[elem.getCoef()][1]), elem);
						}
					}
					for (NutrientMin elem : NutrientMin.values()) {
						if (mindata[elem.getCoef()][1].equals("")) {
							ali.removeNutrientMin(elem);
						} else {
							ali.setNutrientMin(Flotteur((String) mindata[elem.getCoef()][1]), elem);
						}
					}
					for (NutrientLipid elem : NutrientLipid.values()) {
						if (lipdata[elem.getCoef()][1].equals("")) {
							ali.removeNutrientLipid(elem);
						} else {
							ali.setNutrientLipid(Flotteur((String) lipdata[elem.getCoef()][1]), elem);
						}
					}
					for (AAEnum elem : AAEnum.values()) {
						if (protdata[elem.getCoef()][1].equals("")) {
							ali.removeNutrientAcideAmine(elem);
						} else {
							ali.setNutrientAcideAmine(Flotteur((String) protdata[elem.getCoef()][1]), elem);

						}
					}
					for (NutrientOther elem : NutrientOther.values()) {
						if (otherdata[elem.getCoef()][1].equals("")) {
							ali.removeNutrientOther(elem);
						} else {
							ali.setNutrientOther(Flotteur((String) otherdata[elem.getCoef()][1]), elem);
						}
					}
					if (!abort) {
						// Clearing the selection keeps the next showing for a new item from
						// starting with these indications.
						listIndic.clearSelection();
						// Without a list from the caller, a fresh listAlim is created and receives
						// the item.
						if (majListAlim == null) {
							majListAlim = new listAlim();
						}
						if (edition) {
							majListAlim.replaceAlim(ali);
						} else {
							majListAlim.addAlim(ali);
						}
						JOptionPane.showMessageDialog(null, "Aliment ajouté", "Ajout réussi", JOptionPane.INFORMATION_MESSAGE);
						// The main window receives the whole list object before the dialog hides;
						// for a modal dialog, hiding returns control to the code that called
						// editShow.
						fene.setMainListAlim(majListAlim);
						setVisible(false);

						// Remettre les champs vides

						for (NutrientBase esp : NutrientBase.values()) {
							basedata[esp.getCoef()][0] = esp.nameToString() + " " + esp.getUnite();
							basedata[esp.getCoef()][1] = "";
						}

						for (NutrientVitam esp : NutrientVitam.values()) {
							vitdata[esp.getCoef()][0] = esp.nameToString() + " " + esp.getUnite();
							vitdata[esp.getCoef()][1] = "";
						}
						for (NutrientLipid esp : NutrientLipid.values()) {
							lipdata[esp.getCoef()][0] = esp.nameToString() + " " + esp.getUnite();
							lipdata[esp.getCoef()][1] = "";
						}
						for (AAEnum esp : AAEnum.values()) {
							protdata[esp.getCoef()][0] = esp.nameToString() + " " + "g";
							protdata[esp.getCoef()][1] = "";
						}
						for (NutrientMacro esp : NutrientMacro.values()) {
							macrodata[esp.getCoef()][0] = esp.nameToString() + " " + esp.getUnite();
							macrodata[esp.getCoef()][1] = "";
						}
						for (NutrientMin esp : NutrientMin.values()) {
							mindata[esp.getCoef()][0] = esp.nameToString() + " " + esp.getUnite();
							mindata[esp.getCoef()][1] = "";
						}
						for (NutrientOther esp : NutrientOther.values()) {
							otherdata[esp.getCoef()][0] = esp.nameToString() + " " + esp.getUnite();
							otherdata[esp.getCoef()][1] = "";
						}

					}

				} else {
					// Lists each missing required entry on its own line, starting on a new line
					// below the message; for example, an entry lacking only the name lists just
					// "Le nom de l'aliment".
					String prob = newLine;
					if (basedata[NutrientBase.PROTEINE.getCoef()][1].equals("")) {
						prob += NutrientBase.PROTEINE.nameToString() + newLine;
					}
					if (basedata[NutrientBase.LIPIDE.getCoef()][1].equals("")) {
						prob += NutrientBase.LIPIDE.nameToString() + newLine;
					}
					if (basedata[NutrientBase.CELLULOSE.getCoef()][1].equals("")) {
						prob += NutrientBase.CELLULOSE.nameToString() + newLine;
					}
					if (basedata[NutrientBase.HUMIDITE.getCoef()][1].equals("")) {
						prob += NutrientBase.HUMIDITE.nameToString() + newLine;
					}
					if (basedata[NutrientBase.CENDRE.getCoef()][1].equals("")) {
						prob += NutrientBase.CENDRE.nameToString() + newLine;
					}
					if (listIndic.isSelectionEmpty() & typal.equals(TypeAlim.COMPLET)) {
						prob += "Au moins une indication" + newLine;
					}
					if (nomField.getText().isEmpty()) {
						prob += "Le nom de l'aliment" + newLine;
					}
					JOptionPane.showMessageDialog(null,
							"Attention, tous les champs obligatoires" + "ne sont pas rempli :" + prob, "Attention",
							JOptionPane.WARNING_MESSAGE);
				}
			}
		});

		// In edition, Supprimer removes the shown item by UUID and hands the list to the main
		// window; otherwise it only hides the dialog, like Annuler.
		supBouton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				if (majListAlim == null) {
					majListAlim = new listAlim();
				}
				if (edition) {
					majListAlim.removeAlim(transalim.getUUID());
					JOptionPane.showMessageDialog(null, "Aliment Supprimé", "Yeah", JOptionPane.INFORMATION_MESSAGE);
					fene.setMainListAlim(majListAlim);
					setVisible(false);
				} else {
					setVisible(false);
				}
			}
		});
		JButton cancelBouton = new JButton("Annuler");
		// Annuler hides the dialog without touching the list or clearing the tables.
		cancelBouton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				setVisible(false);

			}
		});

		control.add(okBouton);
		control.add(cancelBouton);
		control.add(supBouton);
		// Identity panel at the top, the grid of tables in the centre and the buttons at the
		// bottom.
		getContentPane().add(panNom, BorderLayout.NORTH);
		getContentPane().add(intermed, BorderLayout.CENTER);
		getContentPane().add(control, BorderLayout.SOUTH);
	}

	/**
	 * Turns a comma decimal into a dot decimal by joining the text before and after the first
	 * comma: "12,5" gives "12.5", and text with no comma is returned as is. Text after a second
	 * comma is dropped, so "1,2,3" gives "1.2".
	 */
	private String noPoint(String s) {
		String ReP = "";
		String point = ".";
		String[] st = s.split(",", -1);

		if (st.length == 1) {
			ReP = st[0];
		} else {
			ReP = st[0] + point + st[1];
		}
		return ReP;

	}

	/**
	 * Reads a table value as a float, accepting a comma decimal through noPoint and surrounding
	 * spaces through trim. Empty or non-numeric text gives 0 instead of an exception, so such text
	 * counts as 0 in the ENA and sum calculations.
	 */
	private float Flotteur(String s) {

		float value = 0f;

		try {
			value = Float.valueOf(noPoint(s).trim());
		} catch (NumberFormatException nfe) {
			value = 0f;
		}

		return value;
	}

	/**
	 * Table model over one of the dialog's arrays. It keeps the array reference, so reads and
	 * writes go straight to the shared array; column 0 is read-only and column 1 is editable.
	 */
	class ZModel extends AbstractTableModel {

		private Object[][] data;
		private String[] title;

		public ZModel(Object[][] data, String[] title) {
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
		 * The column type is taken from the first row, which is a String in both columns as built,
		 * so edited values stay Strings and the (String) casts in the OK handler hold; the array
		 * needs at least one row.
		 */
		public Class getColumnClass(int col) {
			return data[0][col].getClass();
		}

		/**
		 * Only the value column accepts edits, which keeps the labels fixed.
		 */
		public boolean isCellEditable(int row, int col) {
			if (col == 0) {
				return false;
			} else {
				return true;
			}
		}

	}
}
