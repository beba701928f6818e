/*
 * A dialog edits a list of recipes. The left table lists recipe names, and the right table lists
 * the foods of the selected recipe with group or brand, name, target nutrient and coefficient.
 * Table contents live in the arrays listName and listTarget, which ZModel edits in place. save()
 * copies those arrays back into the Recette objects, and refresh() and refreshName() rebuild the
 * arrays and models from the recipes. Every action that changes recipes therefore calls save()
 * first, then changes the data, then refreshes. shows() supplies the recipe list, the parent
 * Fenetre and the food list, and closing the window saves and passes the list back through
 * fen.updateListRecette.
 */
package affichage;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import model.AlimentRation;
import model.Espece;
import model.Lang;
import model.ListRecette;
import model.Recette;
import model.TypeAlim;
import model.listAlim;
import model.targetAdjust;

public class RecetteWindow extends JDialog {

	/**
	 * This is the food list handed to the search dialog when a food is added. It is set by shows()
	 * or setListal.
	 */
	private listAlim listal;
	private boolean sendData;


	private JLabel fibreLabel = new JLabel(), RPCdes = new JLabel(), EPAdes = new JLabel(), 
			O3des = new JLabel(), O6des = new JLabel(), Calciumdes = new JLabel(), 
			CalPhosdes= new JLabel();

	private JTextField fibreText = new JTextField(), RPCText = new JTextField(), 
							Omega3Text = new JTextField(), Omega6Text= new JTextField(), 
							CalciumText= new JTextField(), CalPhosText= new JTextField();
	private JTextField EPAText= new JTextField();


	private ZModel targModel, nameModel;

	private JComboBox comboTarg2;

	/**
	 * A single modal search dialog is reused for every food added. Its editShow returns the chosen
	 * food, or null.
	 */
	private TableauSelect tabsel = new TableauSelect(null, "Chercher un aliment", true);

	private JTable targTable = new JTable(), nameTable = new JTable();

	/**
	 * shows() replaces this list. Only the table set up in the constructor uses the initial
	 * instance.
	 */
	private ListRecette LA = new ListRecette();
	
	private Recette actualRecette;
	
	/**
	 * Row i of listName matches recipe id i in LA. ZModel writes cell edits straight into this
	 * array, which is where save() reads renamed recipes from.
	 */
	private Object[][] listName;
	
	private Fenetre fen;
	 
	private JButton BAdd = new JButton("Ajouter un aliment"), BRem = new JButton("Retirer l'aliment"), BNew = new JButton("Nouvelle Recette"),
			BClon = new JButton("Dupliquer la Recette"), BSup = new JButton("Supprimer la Recette");

	/**
	 * Row i matches food i of actualRecette. Column 3 holds the Float weight and column 2 holds
	 * the French target name, and save() reads both back by index.
	 */
	private Object [][] listTarget;

	String[] targTitle = {"Type Marque", "Nom", "Ajuster sur", "Coefficient"};
	String[] lNameTitle = {"Recette"};
	private JTextArea resume = new JTextArea();

	private JDateChooser dateChoose;


	//CONSTRUCTEUR en JDialog
	public RecetteWindow(JFrame parent,
			String title, boolean modal) {
		super(parent, title, modal);
		//preferences de la fenetre
		setSize(1000,300);
		setLocationRelativeTo(null);
		
		
		comboTarg2 = new JComboBox<>();
		ArrayList<String> listTarg2 = new ArrayList<String>();
		// The combo lists the French name of every targetAdjust except CALCIUMPHOS, VITA, VITD and
		// VITE, sorted alphabetically. It serves as the cell editor of the "Ajuster sur" column.
		for (targetAdjust targ : targetAdjust.values()) {
				if (!targ.equals(targetAdjust.CALCIUMPHOS)&&
						!targ.equals(targetAdjust.VITA)&&
						!targ.equals(targetAdjust.VITD)&&
						!targ.equals(targetAdjust.VITE)) {
					listTarg2.add(targ.nameToString(Lang.FR));
				}
		}
		// String.compareTo sorts by character code, so it is case-sensitive: "Zinc" sorts before
		// "calcium".
		Collections.sort(listTarg2, new Comparator<String>() {
			@Override
			public int compare(String nom1, String nom2) {
					return nom1.compareTo(nom2);
			}
		});
		for (String nom : listTarg2) {
				comboTarg2.addItem(nom);
		}
		
		
		listName = new Object[LA.size()][1];
		for (int i=0; i<LA.size();i++) {
			listName[i][0]=LA.getRecetteByID(i).getName();
		}
		nameModel = new ZModel(listName, lNameTitle);
		nameTable.setModel(nameModel);
		
		if (LA.size()!=0) {
			// The first recipe is selected at start-up and its foods are loaded. The block repeats
			// refresh(), whose behaviour it must match.
			nameTable.setRowSelectionInterval(0,0);
			actualRecette=LA.getRecetteByID(0);
			if (nameTable.getSelectedRowCount()!=0) {
				if (actualRecette.size()>0) {
					listTarget = new Object[actualRecette.size()][4];
					for (int i=0; i<actualRecette.size();i++) {
						// Column 0 shows the brand for BARF, COMPLET and COMPLEMENTAIRE foods, and
						// the group for every other type.
						if (!actualRecette.get(i).getType().equals(TypeAlim.BARF)
								&&!actualRecette.get(i).getType().equals(TypeAlim.COMPLET)
								&&!actualRecette.get(i).getType().equals(TypeAlim.COMPLEMENTAIRE)) {
							listTarget[i][0]=actualRecette.get(i).getGroup();
						}else {
							listTarget[i][0]=actualRecette.get(i).getMarque();
						}
						listTarget[i][1]=actualRecette.get(i).getNom();
						listTarget[i][2]=actualRecette.get(i).getTarget().nameToString(Lang.FR);
						listTarget[i][3]=actualRecette.get(i).getWeight();
					}
				}else {
					listTarget = new Object[0][4];
				}
			}else {
				listTarget = new Object[0][4];
			}
			
			targModel = new ZModel(listTarget, targTitle);
			targTable.setModel(targModel);
		}
		
		
		targModel = new ZModel(listTarget, targTitle);
		targTable.setModel(targModel);
		// A new model makes JTable recreate its columns, which drops any custom cell editor. That
		// is why the combo editor is attached again here and in refresh() after each setModel.
		targTable.getColumn("Ajuster sur").setCellEditor(new DefaultCellEditor(comboTarg2));

		
		setResizable(true);
		
		this.addWindowListener(new WindowAdapter() {

			   
			    @Override
			    public void windowClosing(WindowEvent e) {
			        // Pending edits are saved and the updated list is handed to the parent before
			        // disposing. This relies on fen having been set by shows().
			        save();
					fen.updateListRecette(LA);
			        e.getWindow().dispose();
			    }
			});
		
		BRem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Removal needs a non-empty food table and a selected row. save() runs first so
				// edits in the other rows are stored before refresh() rebuilds listTarget from the
				// recipe.
				int o = -1;
				o=targTable.getSelectedRow();
				if (targTable.getRowCount()>0) {
					save();
					if (o!=-1) {
		                actualRecette.removeById(targTable.getSelectedRow());
		                refresh();
					}
				}
			}
			
		});
		
		BAdd.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Open cell editors are stopped so typed values land in the arrays before save()
				// reads them.
				if (nameTable.isEditing()) {
					nameTable.getCellEditor().stopCellEditing();
				}
				if (targTable.isEditing()) {
					targTable.getCellEditor().stopCellEditing();
				}
				// Adding a food needs a selected recipe, saved first so pending edits are kept. A
				// null result from the search dialog means nothing was chosen.
				if (nameTable.getSelectedRowCount()!=0) {
					save();
					AlimentRation alimRat = tabsel.editShow(listal, Espece.CH);
					if (alimRat!=null) {
		                actualRecette.addAliment(alimRat);
		                refresh();
					}
				}
			}
			
		});
		
		BNew.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// The new recipe is appended at the end. Selecting the last row fires the
				// selection listener, which makes it the current recipe and shows its empty food
				// table.
				Recette nRecette = new Recette("Nouvelle recette");
				save();
				LA.addrecette(nRecette);
				refreshName();
				nameTable.setRowSelectionInterval(LA.size()-1,LA.size()-1);
			}
			
		});
		
		BClon.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				if (0!=nameTable.getSelectedRowCount()) {
					if (nameTable.isEditing()) {
						nameTable.getCellEditor().stopCellEditing();
					}
					if (targTable.isEditing()) {
						targTable.getCellEditor().stopCellEditing();
					}
					save();
					// The copy is built from the current recipe after its edits are saved, then
					// appended and selected like a new recipe.
					Recette nRecette = new Recette(actualRecette);
					save();
					LA.addrecette(nRecette);
					refreshName();
					nameTable.setRowSelectionInterval(LA.size()-1,LA.size()-1);
				}
			}
			
		});
		
		BSup.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				if (0!=nameTable.getSelectedRowCount()) {
					// Saves first so that names typed in the other rows survive refreshName().
					save();
					LA.removeByID(nameTable.getSelectedRow());
					// After deletion no recipe is current, so the food table is emptied.
					// refreshName() then installs a new model, which clears the name selection.
					actualRecette=null;
					listTarget=new Object[0][4];
					targModel = new ZModel(listTarget, targTitle);
					targTable.setModel(targModel);
				}
				refreshName();
			}
			
		});
		
		initComponent();
		
		nameTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent event) {
				// save() runs before actualRecette changes, so pending edits go to the previously
				// selected recipe, not the newly selected one.
				if (targTable.getRowCount()>0) {
					save();
				}
				if (nameTable.getSelectedRowCount()!=0) {
					// The selected row index is used directly as the recipe id, which depends on
					// listName and LA staying index-aligned.
					actualRecette = LA.getRecetteByID(nameTable.getSelectedRow());
				}
				refresh();
			}
		});
	}
	
	//Composants de la fenetre
		private void initComponent() {//DEBUT INIT FENETRE
			
			JPanel panList = new JPanel();
			panList.setLayout(new BorderLayout());
			panList.setBackground(Color.white);
			panList.add(new JScrollPane(nameTable), BorderLayout.CENTER);
			
			JPanel panButton1 = new JPanel();
			panButton1.setBackground(Color.white);
			panButton1.setLayout(new GridLayout(3, 1));
			panButton1.add(BNew);
			panButton1.add(BClon);
			panButton1.add(BSup);
			panList.add(panButton1, BorderLayout.SOUTH);
			
			
			JPanel panTarg = new JPanel();
			panTarg.setLayout(new BorderLayout());
			panTarg.setBackground(Color.white);
			panTarg.add(new JScrollPane(targTable), BorderLayout.CENTER);
			
			JPanel panButton = new JPanel();
			panButton.setBackground(Color.white);
			panButton.setLayout(new GridLayout(2, 1));
			panButton.add(BAdd);
			panButton.add(BRem);
			panTarg.add(panButton, BorderLayout.EAST);
			
			
			JPanel panG = new JPanel();
			panG.setBackground(Color.white);
			panG.setLayout(new BorderLayout());
			panG.add(panList, BorderLayout.WEST);
			panG.add(panTarg, BorderLayout.CENTER);

			getContentPane().add(panG, BorderLayout.CENTER);
		}//FIN INIT FENETRE
		
		private void refreshName() {
			listName = new Object[LA.size()][1];
			for (int i=0; i<LA.size();i++) {
				listName[i][0]=LA.getRecetteByID(i).getName();
			}
			nameModel = new ZModel(listName, lNameTitle);
			nameTable.setModel(nameModel);
		}
		
		/**
		 * This replaces the working list, stores the parent window and food list, rebuilds both
		 * tables and shows the dialog. When the dialog is modal, the call returns after the window
		 * closes. The returned list is the one passed in, changed in place.
		 */
		public ListRecette shows(ListRecette LA, Fenetre fen, listAlim listal) {
			this.fen=fen;
			this.listal=listal;
			this.LA=LA;
			refreshName();
			refresh();
			setVisible(true);
			return this.LA;
		}

		/**
		 * Editing is stopped first so that values still in a cell editor are committed to the
		 * arrays. Names are copied back for every recipe by index, but weights and targets only
		 * for actualRecette, whose rows line up with listTarget.
		 */
		private void save() {
			if (nameTable.isEditing()) {
				nameTable.getCellEditor().stopCellEditing();
			}
			if (targTable.isEditing()) {
				targTable.getCellEditor().stopCellEditing();
			}
			if (0!=nameTable.getSelectedRowCount()) {
				for (int i = 0;i<LA.size();i++) {
					LA.getRecetteByID(i).setName((String) listName[i][0]);
				}
				for (int i = 0; i<actualRecette.size(); i++) {
					actualRecette.get(i).setWeight((Float)listTarget[i][3]);
					// The French name chosen in the combo is mapped back to its enum constant. If
					// setTarget throws NumberFormatException, the food keeps its previous target.
					targetAdjust targ = targetAdjust.getByName((String) listTarget[i][2], Lang.FR);
					try {
						actualRecette.get(i).setTarget(targ);
					}catch (NumberFormatException ex) {
						//Targ pas pris on utilisera l'ancien.
					}
					
				}
				LA.replacerecette(actualRecette);
			}
		}
		
		private void refresh() {
			if (0!=nameTable.getSelectedRowCount()) {
				if (actualRecette.size()>0) {
					listTarget = new Object[actualRecette.size()][4];
					for (int i=0; i<actualRecette.size();i++) {
						if (!actualRecette.get(i).getType().equals(TypeAlim.BARF)
								&&!actualRecette.get(i).getType().equals(TypeAlim.COMPLET)
								&&!actualRecette.get(i).getType().equals(TypeAlim.COMPLEMENTAIRE)) {
							listTarget[i][0]=actualRecette.get(i).getGroup();
						}else {
							listTarget[i][0]=actualRecette.get(i).getMarque();
						}
						listTarget[i][1]=actualRecette.get(i).getNom();
						listTarget[i][2]=actualRecette.get(i).getTarget().nameToString(Lang.FR);
						listTarget[i][3]=actualRecette.get(i).getWeight();
					}
				}else {
					listTarget = new Object[0][4];
				}
			}else {
				listTarget = new Object[0][4];
			}
			
			targModel = new ZModel(listTarget, targTitle);
			targTable.setModel(targModel);
			targTable.getColumn("Ajuster sur").setCellEditor(new DefaultCellEditor(comboTarg2));
		}
		
		/**
		 * Converts a decimal comma to a point. "3,5" splits to ["3","5"] and becomes "3.5", while
		 * "12" is returned unchanged. "1,2,3" becomes "1.2", because only the first two parts are
		 * kept.
		 */
		private String noPoint(String s){
			String ReP = "";
			String point = ".";
			String[] st = s.split(",", -1);
			if (st.length == 1) {
				ReP =  st[0];
			} else {
				ReP =  st[0] + point + st[1];
			}

			return ReP;
		}
		/**
		 * Parses user text as a float, accepting a comma decimal. For example, " 3,5 " becomes
		 * "3.5" after noPoint and trim, which gives 3.5f. Any text Float cannot parse, such as
		 * "abc", gives 0.0f.
		 */
		private float Flotteur(String s) {
			float a = 0.0f;
	
			try {
				a = Float.valueOf(noPoint(s).trim()).floatValue();
			} catch (NumberFormatException nfe) {
				a = 0.0f;
			}
			return a;
		}
		
		/**
		 * A table model over the caller's array, kept by reference. setValueAt writes into that
		 * same array, which is how edits reach listName and listTarget.
		 */
		class ZModel extends AbstractTableModel{
			

			private Object[][] data;
			private String[] title;
			 
			public ZModel(Object[][] data, String[] title) {
				this.data = data;
				this.title = title;

			}
			
			@Override
			public String getColumnName(int col) {
			     return title[col];
			}
			@Override
			public int getColumnCount() {
				return title.length;
			}

			@Override
			public int getRowCount() {
			
				return data.length;
			}

			@Override
			public Object getValueAt(int row, int col) {
				return data[row][col];
			}
			
			@Override
		    public void setValueAt(Object value, int row, int col) {
		        data[row][col] = value;
		    }
			

			@Override
			public Class getColumnClass(int col) {
				// The column class comes from the first row's value, so the Float coefficient
				// column gets JTable's number renderer and editor.
				return data[0][col].getClass();
			}
		    
			@Override
			public boolean isCellEditable(int row, int col) {

				// A one-column model, the recipe-name table, is fully editable. In the four-column
				// food table only the target (column 2) and coefficient (column 3) can be edited.
				if (this.getColumnCount()==1) {
					return true;
				}
				if (col==3 | col==2) {
					return true;
				}

				return false;
			}
			
		}


		/**
		 * Replaces the food list used when adding a food, without rebuilding any table.
		 */
		public void setListal(listAlim listal) {
			this.listal = listal;
		}
}
