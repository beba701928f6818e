/*
 * Swing dialog for browsing a food list, narrowing it by food type, group or indication, brand,
 * species and a keyword, previewing the selected food, and picking one. Every filter change or
 * keystroke goes to refresh or research, which rebuild the shared data array and install a new
 * ZModel on the table. The table's selection listener reads the selected row's UUID from data to
 * load AlimAct, then redraws the two pie charts and the per-Mcal nutrient labels. editShow and
 * editMe load the list into ali and open the dialog; Hider stores the chosen UUID in UUID and
 * hides the dialog. After that, editShow returns an AlimentRation and editMe opens the editor that
 * matches the food's type.
 */
package affichage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import model.AlimIndic;
import model.AlimentRation;
import model.AlimentUnif;
import model.DataAccess;
import model.Espece;
import model.GroupAlim;
import model.NutrientBase;
import model.NutrientLipid;
import model.NutrientMacro;
import model.TypeAlim;
import model.listAlim;

import org.jfree.chart.ChartPanel;

public class TableauSelect extends JDialog {

	/**
	 * Shared by every instance because it is static.
	 */
	private static DataAccess dat = new DataAccess();
	/**
	 * Full food list that every filter starts from; editShow and editMe replace it with the list
	 * they are given.
	 */
	private listAlim ali=new listAlim();
	/**
	 * Filtered subset produced by the last refresh or research call; rows of data are built from
	 * it in the same order.
	 */
	private listAlim alis=new listAlim();
	private listAlim alisel=new listAlim();
	/**
	 * Chosen food's UUID, written only by Hider and read by editShow and editMe once the dialog is
	 * hidden; it stays null when the user cancels.
	 */
	private String UUID;
	private AlimentRation alimrat;
	private JTextField rechField= new JTextField();
	private JButton rechButton= new JButton("Chercher");
	private JLabel NameAlim = new JLabel("");
	private JComboBox<String> choiceType=new JComboBox<String>();
	private JComboBox<String> choiceIndic=new JComboBox<String>();
	private JComboBox<String> choiceMarque=new JComboBox<String>();
	private JComboBox<String> choiceEspe=new JComboBox<String>();
	private Chart chartCreator = new Chart();
	private Espece espece=Espece.CH;
	/**
	 * Both charts start with all-zero values and get a new chart each time a row is selected.
	 */
	private ChartPanel orEner= new ChartPanel(chartCreator.EnerPie(0, 0, 0));
	private ChartPanel Compo= new ChartPanel(chartCreator.CompoPie(0,0,0,0,0,0));
	/**
	 * Pattern "#.#" prints at most one decimal and drops a trailing zero, so 12.0 shows as "12".
	 */
	private DecimalFormat oneDForm = new DecimalFormat("#.#");
	private TypeAlim type=TypeAlim.CIQUAL;
	private int idAlim;
	/**
	 * Current table rows. The UUID always sits in the last column: index 2 in the three-column
	 * layout and index 4 in the five-column layout. The selection listener indexes this array with
	 * the table's row number.
	 */
	Object[][] data;
	private ZModel zModel;
	JButton cancelBouton=new JButton("Annuler");
	JButton selectBouton=new JButton("Sélectionner");
	/**
	 * Food for the currently selected row; it stays null until a row is picked, which is why the
	 * select button checks it.
	 */
	private AlimentUnif AlimAct;
	/**
	 * Four titles for five data columns. ZModel takes its column count from the titles, so the
	 * trailing UUID column is never shown.
	 */
	private String[] ctitle={"Marque","Gamme","Nom","Espèce"};
	/**
	 * Two titles for three data columns, which hides the UUID column in the same way.
	 */
	private String[] ntitle={"Type","Nom"};
	private JLabel[] baseNutrientRC;
	private JLabel[] macroNutrientRC;
	private JTable tableau;
	/**
	 * Lets the anonymous selection listener repaint the dialog itself.
	 */
	private TableauSelect me;
	private Box RCdesc=Box.createVerticalBox();
	private JLabel RCOm3=new JLabel();
	private JLabel RCOm6=new JLabel();
	private JLabel RCEPADHA=new JLabel();
	private JButton change= new JButton("Changer la taille");
	private JLabel Ener=new JLabel();
	private JLabel presLabel=new JLabel("");
	
	
	/**
	 * Shared by the indication and species combos. An empty search field lists the whole filtered
	 * set; otherwise the text is also used as a keyword.
	 */
	private ActionListener choiceListen=new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			String motClef=rechField.getText();
			if (motClef.isEmpty()) {
				refresh();
			}else {
				research(motClef);
			}
		}

	};
	private ActionListener choiceListenb=new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			String motClef=rechField.getText();
			// While a combo is being emptied its selection becomes null, so this guard skips
			// reloading the table until an item is selected again.
			if (choiceMarque.getSelectedItem()!=null)
			if (motClef.isEmpty()) {
				refresh();
			}else {
				research(motClef);
			}
		}
	};

	public TableauSelect(final JFrame parent, final String title, final boolean modal){
	super(parent, title, modal);
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	this.setBackground(Color.WHITE);
	me=this;
	RCdesc.setPreferredSize(new Dimension(230,700));
	setTitle("Sélection des aliments");
	setSize(1200,700);
	this.setLocationRelativeTo(null);// centré une fois sa taille connue
	// One label per base and macro nutrient, indexed by the enum's coefficient so getByCoef(i)
	// pairs each label with its nutrient.
	baseNutrientRC=new JLabel[NutrientBase.size()];
	macroNutrientRC=new JLabel[NutrientMacro.size()];
	// The tooltip manager is a shared singleton, so these half-second show and one-second dismiss
	// delays apply to every tooltip in the application.
	ToolTipManager.sharedInstance().setInitialDelay(500);
	ToolTipManager.sharedInstance().setDismissDelay(1000);
	
	choiceType = new JComboBox<String>();
	for (TypeAlim typ : TypeAlim.values()) {
		choiceType.addItem(typ.nameToString());
	}
	choiceIndic = new JComboBox<String>();
	choiceIndic.addItem("Tous les aliments");
	// Group list 0 fills the default indication choices; the type listener swaps in list 1 for
	// USDA.
	for (String lista : GroupAlim.ListOfGroup(0)) {
		choiceIndic.addItem(lista);

	}
	choiceMarque = new JComboBox<String>();
	choiceMarque.addItem("Toutes marques");
	choiceEspe = new JComboBox<String>();
	choiceEspe.addItem("Tous les aliments");
	for (Espece esp : Espece.values()) {
		choiceEspe.addItem(esp.nameToString());
	}		
	Ener.setText("Densité énergétique : NA kcal/100g");
	for(int i=0;i<NutrientBase.size();i++) {
		baseNutrientRC[i]= new JLabel(NutrientBase.getByCoef(i).nameToString()+" : "+"NA "+NutrientBase.getByCoef(i).getUnite());
		baseNutrientRC[i].setForeground(Color.BLACK);
	}
	for(int i=0;i<NutrientMacro.size();i++) {
		macroNutrientRC[i]= new JLabel(NutrientMacro.getByCoef(i).nameToString()+" : "+"NA "+NutrientMacro.getByCoef(i).getUnite());
		macroNutrientRC[i].setForeground(Color.BLACK);
	}
	 
	
	RCdesc.add(presLabel);
	RCdesc.add(Ener);
	// The loop starts at 1, so the label for base nutrient coefficient 0 is created and updated
	// but never added to the panel.
	for(int i=1;i<NutrientBase.size();i++) {
		RCdesc.add(baseNutrientRC[i]);
	}
	for(int i=0;i<NutrientMacro.size();i++) {
		RCdesc.add(macroNutrientRC[i]);
	}
	RCOm3.setText("omega 3 : NA g");
	RCOm6.setText("omega 6 : NA g");
	RCEPADHA.setText("EPA + DHA : NA g");
	RCdesc.setBackground(Color.WHITE);
	RCdesc.add(RCOm3);
	RCdesc.add(RCOm6);
	RCdesc.add(RCEPADHA);
	
	
	
	choiceIndic.addActionListener(choiceListen);
	choiceEspe.addActionListener(choiceListen);
	choiceMarque.addActionListener(choiceListenb);
	// Rebuilds the indication and brand combos to suit the chosen food type, then calls refresh
	// once. Each combo's listener is detached while it is emptied and refilled, so the
	// removeAllItems and addItem calls cannot trigger a reload against half-filled combos.
	choiceType.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e) {
			type=TypeAlim.StringToType(choiceType.getSelectedItem().toString());
			  // Only the type whose display name equals the selected item passes this test, so the
			  // body and its refresh run once per selection.
			  for (TypeAlim typ : TypeAlim.values()) {  
			   if (typ.nameToString().equals(choiceType.getSelectedItem().toString())){
				
				
					if (type.nameToString().equals(TypeAlim.BARF.nameToString())|type.nameToString().equals(TypeAlim.CIQUAL.nameToString())||type.nameToString().equals(TypeAlim.FUSION.nameToString())) {
						choiceIndic.removeActionListener(choiceListen);
						choiceIndic.removeAllItems();
						choiceIndic.addItem("Tous les aliments");
						choiceIndic.setSelectedItem("Tous les aliments");
						for (String lista : GroupAlim.ListOfGroup(0)) {
							choiceIndic.addItem(lista);
						} 
						choiceIndic.addActionListener(choiceListen);
						choiceMarque.removeActionListener(choiceListenb);
						choiceMarque.removeAllItems();
						choiceMarque.addItem("Toutes Marques");
						choiceMarque.setSelectedItem("Toutes Marques");
						
					}else if (type.nameToString().equals(TypeAlim.USDA.nameToString())){
						choiceIndic.removeActionListener(choiceListen);
						choiceIndic.removeAllItems();
						choiceIndic.addItem("Tous les aliments");
						choiceIndic.setSelectedItem("Tous les aliments");
						for (String lista : GroupAlim.ListOfGroup(1)) {
							choiceIndic.addItem(lista);
						}
						choiceIndic.addActionListener(choiceListen);
						choiceMarque.removeActionListener(choiceListenb);
						choiceMarque.removeAllItems();
						choiceMarque.addItem("Toutes Marques");
						choiceMarque.setSelectedItem("Toutes Marques");
						choiceMarque.addActionListener(choiceListenb);
					}else if (type.nameToString().equals(TypeAlim.COMPLET.nameToString())|type.nameToString().equals(TypeAlim.COMPLEMENTAIRE.nameToString())) {
					choiceMarque.removeActionListener(choiceListenb);
					choiceIndic.removeActionListener(choiceListen);
					choiceMarque.removeAllItems();
					choiceIndic.removeAllItems();
					choiceIndic.addItem("Tous les aliments");
					choiceIndic.setSelectedItem("Tous les aliments");
					ArrayList<String>listMarque=new ArrayList<String>();
					for (String lista : ali.getMarque(type)) {
						System.out.println("sec"+lista);
						listMarque.add(lista);
					}
					Collections.sort(listMarque,new Comparator<String>() {
						  @Override
						  public int compare(String marque1, String marque2) {    
						    return marque1.compareTo(marque2);
						  }});
					for (String elem : listMarque) {
						choiceMarque.addItem(elem);
					}
					choiceMarque.setSelectedItem("Toutes Marques");
					choiceMarque.addActionListener(choiceListenb);
					ArrayList<String> listIndic=new ArrayList<String>();
					for (AlimIndic lista : AlimIndic.values()) {
						listIndic.add(lista.nameToString());
						
					}
					Collections.sort(listIndic,new Comparator<String>() {
						  @Override
						  public int compare(String indic1, String indic2) {    
						    return indic1.compareTo(indic2);
						  }});
					for (String elem : listIndic) {
						choiceIndic.addItem(elem);
					}
					choiceIndic.setSelectedItem("Tous les aliments");
					choiceIndic.addActionListener(choiceListen);
					
				
				}else {
					choiceIndic.removeActionListener(choiceListen);
					choiceIndic.removeAllItems();
					choiceIndic.addItem("Tous les aliments");
					choiceIndic.setSelectedItem("Tous les aliments");

					choiceIndic.addActionListener(choiceListen);
				}
				refresh();
			  }}	
			}
	});
	// The first table is built from ali at construction time with the group, name and UUID
	// columns. Only the first two are visible because ntitle has two entries.
	data=new Object[ali.size()][3];
	for(int i=0;i<ali.size();i++){
		data[i][0]=ali.getAlim(i).getGroup().nameToString();
		data[i][1]=ali.getAlim(i).getNom();
		data[i][2]=ali.getAlim(i).getUUID();
	}
	zModel=new ZModel(data,ntitle);
	tableau=new JTable(zModel);
	tableau.setRowHeight(30);
	
	// Cancel hides the dialog without setting UUID, so a caller waiting on setVisible sees null.
	cancelBouton.addActionListener(new ActionListener() {
	@Override
	public void actionPerformed(ActionEvent arg0) {
		setVisible(false);
	}
	});
	selectBouton.addActionListener(
			new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					// Without a selected row there is no UUID to return, and the dialog stays
					// open.
					if (AlimAct!=null) {
					Hider(AlimAct.getUUID());
					}
				}
			});
	rechButton.addActionListener(
			new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					String motClef=rechField.getText();
					if (motClef.isEmpty()) {
						refresh();
					}else {
						research(motClef);
					}
				}
			});
	// Bound to the text field's Enter key action; it repeats the same search and refresh rule as
	// the button.
	Action action = new AbstractAction(){
	    public void actionPerformed(ActionEvent e){
	        String motClef=rechField.getText();
			if (motClef.isEmpty()) {
				refresh();
			}else {
				research(motClef);
			}
	    }
	};
	KeyListener keyListener = new KeyListener() {
	    @Override
	    public void keyPressed(KeyEvent keyEvent) {
	    }
	    @Override
	    public void keyReleased(KeyEvent keyEvent) {
			String motClef=rechField.getText();
			if (motClef.isEmpty()) {
				refresh();
			}else {
				research(motClef);
			}
	    }
	    @Override
	    public void keyTyped(KeyEvent keyEvent) {
	    }
	};

	rechField.addKeyListener(keyListener);
	rechField.addActionListener(action);
	Box tBox = Box.createHorizontalBox();
	tBox.add(choiceType);
	tBox.add(choiceIndic);
	tBox.add(choiceMarque);
	tBox.add(choiceEspe);
	Box hBox = Box.createVerticalBox();
	Box tBox2 = Box.createHorizontalBox();
	tBox2.add(rechField);
	tBox2.add(rechButton);
	hBox.add(tBox);
	hBox.add(tBox2);
	JPanel left = new JPanel();
	left.setLayout(new BorderLayout());
	JPanel right = new JPanel();
	right.setLayout(new BorderLayout());
	left.add(hBox, BorderLayout.NORTH);
	left.setBackground(Color.WHITE);
	right.setBackground(Color.WHITE);
	left.add(new JScrollPane(tableau), BorderLayout.CENTER);
	left.add(cancelBouton, BorderLayout.SOUTH);

	Box rightl = Box.createVerticalBox();
	right.add(NameAlim, BorderLayout.NORTH);
	rightl.add(orEner);
	rightl.add(Compo);
	right.add(rightl, BorderLayout.CENTER);
	right.add(selectBouton, BorderLayout.SOUTH);
	right.add(RCdesc,BorderLayout.EAST);
	Box mBox = Box.createHorizontalBox();
	mBox.add(left);
	mBox.add(right);
	
	add(mBox);
	tableau.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
		
        @Override
        public void valueChanged(ListSelectionEvent event) {
            // Selection events also fire when a new model clears the selection; with no selected
            // row, only the repaint below runs.
            if (tableau.getSelectedRowCount()!=0){ 
            // the UUID is stored in the last column of each row
            AlimAct=ali.getAlimByUUID((String) data[tableau.getSelectedRow()][data[0].length-1]);
            // Modified Atwater energy, using 3.5 kcal/g for carbohydrate (ENA) and protein and 8.5
            // kcal/g for fat. For example ENA 10, protein 20 and lipid 10 give 35 + 70 + 85 = 190.
            float EnerAtwatModif=(float) ((AlimAct.getNutrientBase(NutrientBase.ENA)*3.5 +AlimAct.getNutrientBase(NutrientBase.PROTEINE)*3.5+AlimAct.getNutrientBase(NutrientBase.LIPIDE)*8.5));
            
            // Each slice is that nutrient's energy as a percentage of the total: 100 × 3.5 = 350
            // and 100 × 8.5 = 850. With the figures above the slices are 18.4, 36.8 and 44.7,
            // which add up to 100.
            orEner.setChart(chartCreator.EnerPie(350*AlimAct.getNutrientBase(NutrientBase.ENA)/EnerAtwatModif, 350*AlimAct.getNutrientBase(NutrientBase.PROTEINE)/EnerAtwatModif, 850*AlimAct.getNutrientBase(NutrientBase.LIPIDE)/EnerAtwatModif));
            Compo.setChart(chartCreator.CompoPie(AlimAct.getNutrientBase(NutrientBase.HUMIDITE), AlimAct.getNutrientBase(NutrientBase.PROTEINE),AlimAct.getNutrientBase(NutrientBase.LIPIDE),AlimAct.getNutrientBase(NutrientBase.ENA),AlimAct.getNutrientBase(NutrientBase.CELLULOSE),AlimAct.getNutrientBase(NutrientBase.CENDRE)));
            NameAlim.setText(AlimAct.getNom());
            presLabel.setText(AlimAct.getPresentation());
            // The displayed energy comes from getEner for the current species, not from the
            // Atwater sum used for the pie chart.
            Ener.setText("Densité énergétique :"+oneDForm.format(AlimAct.getEner(espece))+" kcal/100g");
        	for(int i=0;i<NutrientBase.size();i++) {
        		// Converts an amount per 100 g into an amount per Mcal: value × 1000 / kcal per
        		// 100 g. For example 20 g at 400 kcal/100g gives 50 g/Mcal. " /!\" is appended
        		// when isNutrientBase reports the value as not available.
        		baseNutrientRC[i].setText(NutrientBase.getByCoef(i).nameToString()+" : "+oneDForm.format(AlimAct.getNutrientBase(NutrientBase.getByCoef(i))*1000/AlimAct.getEner(espece))+" "+NutrientBase.getByCoef(i).getUnite()+"/Mcal"+(AlimAct.isNutrientBase(NutrientBase.getByCoef(i))?"":" /!\\"));
        		
        	}
        	for(int i=0;i<NutrientMacro.size();i++) {
        		macroNutrientRC[i].setText(NutrientMacro.getByCoef(i).nameToString()+" : "+oneDForm.format(AlimAct.getNutrientMacro(NutrientMacro.getByCoef(i))*1000/AlimAct.getEner(espece))+" "+NutrientMacro.getByCoef(i).getUnite()+"/Mcal"+(AlimAct.isNutrientMacro(NutrientMacro.getByCoef(i))?"":" /!\\"));
        	}
			// Omega-3, omega-6 and EPA+DHA use the same per-Mcal scaling and warning marker as the
			// labels above.
			RCOm3.setText(NutrientLipid.O3.nameToString()+" : "+oneDForm.format(AlimAct.getNutrientLipid(NutrientLipid.O3)*1000/AlimAct.getEner(espece))+" "+NutrientLipid.O3.getUnite()+"/Mcal"+(AlimAct.isNutrientLipid(NutrientLipid.O3)?"":" /!\\"));
			RCOm6.setText(NutrientLipid.O6.nameToString()+" : "+oneDForm.format(AlimAct.getNutrientLipid(NutrientLipid.O6)*1000/AlimAct.getEner(espece))+" "+NutrientLipid.O6.getUnite()+"/Mcal"+(AlimAct.isNutrientLipid(NutrientLipid.O6)?"":" /!\\"));
			RCEPADHA.setText(NutrientLipid.EPADHA.nameToString()+" : "+oneDForm.format(AlimAct.getNutrientLipid(NutrientLipid.EPADHA)*1000/AlimAct.getEner(espece))+" "+NutrientLipid.EPADHA.getUnite()+"/Mcal"+(AlimAct.isNutrientLipid(NutrientLipid.EPADHA)?"":" /!\\"));

			
            }
            me.repaint();
        }
    });
}
/**
 * Rebuilds the table from ali using the four combo selections and an empty keyword.
 * Food-composition types (CIQUAL, USDA, FUSION, BARF) get group, name and UUID columns. Complete
 * and complementary foods get brand, range, name, species and UUID. Any other type leaves the
 * current model in place. Swapping in a new model drops the selection, so AlimAct keeps the last
 * food until another row is picked.
 */
public void refresh() {
	alis=ali.subList(choiceType.getSelectedItem().toString(), choiceEspe.getSelectedItem().toString(), choiceMarque.getSelectedItem().toString(), choiceIndic.getSelectedItem().toString(),"" );
	switch (TypeAlim.StringToType(choiceType.getSelectedItem().toString())) {
	case CIQUAL:
	case USDA:
	case FUSION: 
	case BARF:
		data=new Object[alis.size()][3];
		for(int i=0;i<alis.size();i++){
			data[i][0]=alis.getAlim(i).getGroup().nameToString();
			data[i][1]=alis.getAlim(i).getNom();
			data[i][2]=alis.getAlim(i).getUUID();
		}
		zModel=new ZModel(data,ntitle);
		tableau.setModel(zModel);
		break;
	case COMPLET:
	case COMPLEMENTAIRE:
		data=new Object[alis.size()][5];
		for(int i=0;i<alis.size();i++){
			data[i][0]=alis.getAlim(i).getMarque();
			data[i][1]=alis.getAlim(i).getGamme();
			data[i][2]=alis.getAlim(i).getNom();
			data[i][3]=Espece.getStringFromInt(alis.getAlim(i).getEspece());
			data[i][4]=alis.getAlim(i).getUUID();
		}
		zModel=new ZModel(data,ctitle);
		tableau.setModel(zModel);
		break;
	default:
		break;
		}
	repaint();
}

/**
 * Same as refresh, except that res is passed to subList as the keyword, so matching happens inside
 * listAlim.
 */
public void research(String res) {
	alis=ali.subList(choiceType.getSelectedItem().toString(), choiceEspe.getSelectedItem().toString(), choiceMarque.getSelectedItem().toString(), choiceIndic.getSelectedItem().toString(),res );
	switch (TypeAlim.StringToType(choiceType.getSelectedItem().toString())) {
	case CIQUAL:
	case USDA:
	case FUSION: 
	case BARF:
		data=new Object[alis.size()][3];
		for(int i=0;i<alis.size();i++){
			data[i][0]=alis.getAlim(i).getGroup().nameToString();
			data[i][1]=alis.getAlim(i).getNom();
			data[i][2]=alis.getAlim(i).getUUID();
		}
		zModel=new ZModel(data,ntitle);
		tableau.setModel(zModel);
		break;
	case COMPLET:
	case COMPLEMENTAIRE:
		data=new Object[alis.size()][5];
		for(int i=0;i<alis.size();i++){
			data[i][0]=alis.getAlim(i).getMarque();
			data[i][1]=alis.getAlim(i).getGamme();
			data[i][2]=alis.getAlim(i).getNom();
			data[i][3]=Espece.getStringFromInt(alis.getAlim(i).getEspece());
			data[i][4]=alis.getAlim(i).getUUID();
		}
		zModel=new ZModel(data,ctitle);
		tableau.setModel(zModel);
		break;
	default:
		break;
		}
	repaint();
}
/**
 * Opens the dialog in "Ajouter" mode for species esp and returns the chosen food wrapped in a new
 * AlimentRation, or null if nothing was chosen. The return value depends on setVisible blocking,
 * which holds when the dialog was built as modal. UUID and alimrat are reset first so a previous
 * choice cannot leak into this call.
 */
public AlimentRation editShow(listAlim majList,Espece esp){
	ali=majList;
	selectBouton.setText("Ajouter");
	espece=esp;
	alimrat=null;
	UUID=null;


	ArrayList<String>listMarque=new ArrayList<String>();
	// Brand choices come from whichever type is currently selected in choiceType.
	for (String lista : ali.getMarque(type)) {
		System.out.println("tris"+lista);
		listMarque.add(lista);
	}
	Collections.sort(listMarque,new Comparator<String>() {
		  @Override
		  public int compare(String marque1, String marque2) {    
		    return marque1.compareTo(marque2);
		  }});
	choiceMarque.removeAllItems();
	for (String elem : listMarque) {
		choiceMarque.addItem(elem);
	}
	choiceMarque.setSelectedItem("Toutes Marques");
	// The brand listener is added again after the combo has been refilled, so the refilling does
	// not trigger reloads here.
	choiceMarque.addActionListener(choiceListenb);
	setVisible(true);
	if (UUID!=null) {
		alimrat=new AlimentRation(ali.getAlimByUUID(UUID));
	}
		// Runs after the dialog closes, so the table is already up to date the next time it is
		// shown.
		refresh();
	return alimrat;
	}
/**
 * Opens the dialog in "Editer" mode with the CH species. After the user picks a food, opens the
 * editor that matches its type. Cancelling leaves UUID null, and no editor opens.
 */
public void editMe(listAlim majList,Fenetre fen) {
	
	selectBouton.setText("Editer");
	espece=Espece.CH;

	ali=majList;
	ArrayList<String>listMarque=new ArrayList<String>();
	for (String lista : ali.getMarque(type)) {
		listMarque.add(lista);
	}
	Collections.sort(listMarque,new Comparator<String>() {
		  @Override
		  public int compare(String marque1, String marque2) {    
		    return marque1.compareTo(marque2);
		  }});
	choiceMarque.removeAllItems();
	for (String elem : listMarque) {
		choiceMarque.addItem(elem);
	}
	choiceMarque.setSelectedItem("Toutes Marques");
	choiceMarque.addActionListener(choiceListenb);
	// All four editors are created before the dialog is shown, whether or not a food gets picked.
	alimEdit alimedit=new alimEdit(null,"Edition d'aliment Complet",true,TypeAlim.COMPLET);
	alimEdit alimeCOMPLEMENTAIRE=new alimEdit(null,"Edition d'aliment complémentaire",true,TypeAlim.COMPLEMENTAIRE);
	alimEdit alimGALedit=new alimEdit(null,"Edition d'aliment ménager",true,TypeAlim.FUSION);
	alimEdit alimBARFedit=new alimEdit(null,"Edition d'aliment BARF",true,TypeAlim.BARF);
	alimrat=null;
	UUID=null;
	refresh();
	setVisible(true);
	if (UUID!=null) {
		// CIQUAL and USDA foods open in the household-food editor with false as the last argument.
		// COMPLET, COMPLEMENTAIRE, BARF and FUSION foods open their own editors with true. A type
		// matching none of these opens nothing.
		if(ali.getAlimByUUID(UUID).getTypeAliment().equals(TypeAlim.CIQUAL)) {
			alimGALedit.editShow(ali.getAlimByUUID(UUID), ali,fen, false);
		}else if(ali.getAlimByUUID(UUID).getTypeAliment().equals(TypeAlim.USDA)) {
			alimGALedit.editShow(ali.getAlimByUUID(UUID), ali,fen, false);
		}else if(ali.getAlimByUUID(UUID).getTypeAliment().equals(TypeAlim.COMPLET)) {
				alimedit.editShow(ali.getAlimByUUID(UUID), ali,fen, true);
		}else if(ali.getAlimByUUID(UUID).getTypeAliment().equals(TypeAlim.COMPLEMENTAIRE)) {
			alimeCOMPLEMENTAIRE.editShow(ali.getAlimByUUID(UUID), ali,fen, true);
		}else if(ali.getAlimByUUID(UUID).getTypeAliment().equals(TypeAlim.BARF)) {
			alimBARFedit.editShow(ali.getAlimByUUID(UUID), ali,fen, true);
		}else if(ali.getAlimByUUID(UUID).getTypeAliment().equals(TypeAlim.FUSION)) {
			alimGALedit.editShow(ali.getAlimByUUID(UUID), ali,fen, true);
		}

		}
	}
	/**
	 * The only place UUID is set. Hiding the dialog lets a blocked editShow or editMe continue and
	 * read the value.
	 */
	public void Hider(String uUIDvalue) {
		UUID=uUIDvalue;
		setVisible(false);
	}

/**
 * Draws a cell as a "Sélectionner" button. It takes the cell value as a UUID and shows that food's
 * Resume text as the tooltip. It is a non-static inner class, so it uses findUUID of the enclosing
 * dialog.
 */
public class ButtonRenderer extends MButton implements TableCellRenderer{
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean isFocus, int row, int col) {
      setText("Sélectionner");
      setValue(value.toString());
      setToolTipText(findUUID(value.toString()).Resume());
      return this;
    }
}

/**
 * Read-only table model over a row array. The column count comes from the title array, not from
 * the row width, which lets trailing data columns stay hidden. setValueAt writes straight into the
 * array the caller passed in, which is the dialog's data array.
 */
class ZModel extends AbstractTableModel {
	private Object[][] data;
	private String[] title;
	
	public ZModel(Object[][] dt,String[] ti){
		data=dt;
		title=ti;
	}
	public String getColumnName(int c){
		return title[c];
	}
	public int getColumnCount(){
		return title.length;
	}
	public int getRowCount(){
		return data.length;
	}
	public Object getValueAt(int r,int c){
		return data[r][c];
	}

	public void setValueAt(Object v,int r,int c){
		data[r][c]=v;
	}
	/**
	 * Each column's class is taken from the value in the first row.
	 */
	public Class getColumnClass(int c){
		return data[0][c].getClass();
	}
	public boolean isCellEditable(int r,int c)
	{
		return false; 
	}
	}
/**
 * Looks the food up in the full list ali, not in the filtered subset, and wraps it in a new
 * AlimentRation on every call.
 */
public AlimentRation findUUID(String UUID){
	return new AlimentRation(ali.getAlimByUUID(UUID));
}
}
