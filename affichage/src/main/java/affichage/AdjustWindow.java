/*
 * A dialog for editing a list of adjustment methods: the left table lists method names and the
 * right table lists the targets of the selected method, with editable value, percent and step
 * columns. Each table is backed by an Object[][] array wrapped in a ZModel, so cell edits land in
 * listName or listTarget. save() copies those arrays back into actualAdjust and LA, and refresh()
 * and refreshName() rebuild the arrays and models from them. Each action saves before it changes
 * the selection, order or list, and then rebuilds. Closing the window saves and hands LA to fen,
 * which only shows sets.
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

import javax.swing.JButton;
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

import model.AdjustSave;
import model.Lang;
import model.ListAdjust;

/**
 * Fenetre permettant la modification des réglages, ajout, suppression, duplication
 */

public class AdjustWindow extends JDialog{
	private boolean sendData;
	private JLabel fibreLabel= new JLabel(); 
	private JLabel RPCdes = new JLabel();
	private JLabel EPAdes = new JLabel();
	private JLabel O3des = new JLabel();
	private JLabel O6des = new JLabel();
	private JLabel Calciumdes = new JLabel();
	private JLabel CalPhosdes = new JLabel();
	
	
	private JTextField fibreText = new JTextField();
	private JTextField RPCText = new JTextField();
	private JTextField Omega3Text = new JTextField();
	private JTextField Omega6Text = new JTextField();
	private JTextField CalciumText = new JTextField();
	private JTextField CalPhosText = new JTextField();
	private JTextField EPAText = new JTextField();
	/**
	 * Both models are replaced by a new ZModel on every rebuild rather than updated in place.
	 */
	private ZModel targModel;
	private ZModel nameModel;
	private JTable targTable = new JTable();
	private JTable nameTable = new JTable();
	/**
	 * Starts as an empty-handed new list that the constructor reads; shows later swaps in the
	 * caller's list.
	 */
	private ListAdjust LA = new ListAdjust();
	private AdjustSave actualAdjust;
	/**
	 * One row per method, with the name in column 0; row i matches LA ID i, which save relies on
	 * when writing names back by index.
	 */
	private Object listName[][];
	private Fenetre fen;
	private JButton BUp = new JButton("Haut");
	private JButton BDown = new JButton("Bas"); 
	private JButton BNew = new JButton("Nouvelle méthode");
	private JButton BSup = new JButton("Supprimer la méthode");
	private JButton BClon	 = new JButton("Dupliquer la méthode");
	/**
	 * One row per target of actualAdjust: French name, value, percent completion and step; save
	 * reads columns 1 to 3 back as Float by row index.
	 */
	private Object listTarget[][];
	String targTitle[] = {"Nutriment", "Apport visé (g/MCal BEE)", "Pourcentage avec les aliments cibles", "Mesure de base"}; 
	String lNameTitle[] = {"Méthode"};
	private JTextArea resume = new JTextArea();
	private JDateChooser dateChoose;

	public AdjustWindow(JFrame parent, String title, boolean modal) {
		super(parent, title, modal);
		setSize(1000, 300);
		setLocationRelativeTo(null);
		//Crée le tableau
		listName = new Object[LA.size()][1];
		for(int i =0; i< LA.size();i++)
			listName[i][0] = LA.getAdjustByID(i).getName();
		nameModel = new ZModel(listName, lNameTitle);
		nameTable.setModel(nameModel);
		if(LA.size()!=0)
		{
			// This selection is made before the name table's selection listener is added further
			// down, so it triggers no save or refresh.
			nameTable.setRowSelectionInterval(0, 0);
			actualAdjust = LA.getAdjustByID(0);
			listTarget = new Object [actualAdjust.size()] [4] ;
			for (int i = 0; i<actualAdjust.size();i++)
			{    
				listTarget[i][0] = actualAdjust.get(i).getTarg().nameToString(Lang.FR);
				listTarget[i][1] = actualAdjust.get(i).getValue();
				listTarget[i][2] = actualAdjust.get(i).getPercentCompletion();
				listTarget[i][3] = actualAdjust.get(i).getPas();
			}
		}
		else
			listTarget = new Object[0][4];
		//Crée un deuxieme tableau
		targModel = new ZModel(listTarget, targTitle);
		targTable.setModel(targModel);
		setResizable(true);

		//fermeture de la fenetre
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				save();
				fen.updateListAdj(LA);
				e.getWindow().dispose();
			} 
		} );

		/**
		 * Descend d'un cran la ligne séléctionner
		 */

		BDown.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Saving first writes pending edits into actualAdjust before Down reorders it;
				// Down returns the row's new index, which is selected again because refresh
				// installs a new model.
				int o = -1;
				o = targTable.getSelectedRow();
				// Saving is skipped when the target table has no rows.
				if(targTable.getRowCount() >0)
					save();
				if(o != -1)
				{
					int a = actualAdjust.Down(targTable.getSelectedRow());
					refresh();
					targTable.setRowSelectionInterval(a, a);
				}
			}

		});
		/**
		 * monte d'un cran la ligne séléctionner
		 */
		BUp.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Same sequence as the Down button, but using Up to move the row one place higher.
				int o = -1;
				o = targTable.getSelectedRow();
				if(targTable.getRowCount() >0)
					save();
				if(o != -1)
				{
					int a =actualAdjust.Up(targTable.getSelectedRow());
					refresh();
					targTable.setRowSelectionInterval(a, a);
				}


			}

		});
		/**
		 * Crée une nouvelle méthode
		 */
		BNew.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// The current method is saved before the new one is appended; selecting the new
				// last row fires the name-selection listener, which loads it into the target
				// table.
				AdjustSave nAdjust = new AdjustSave();
				nAdjust.setName("Nouveau");
				save();
				LA.addAdjust(nAdjust);
				refreshName();
				nameTable.setRowSelectionInterval(LA.size()-1, LA.size()-1);
			}

		});

		BClon.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				if(nameTable.getSelectedRowCount()!=0)
				{	
					// This only runs while a method row is selected, so actualAdjust is the one
					// being copied, after save() so the copy includes pending edits. The copy gets
					// the same name plus " bis".
					save();
					AdjustSave nAdjust = new AdjustSave(actualAdjust);
					nAdjust.setName(actualAdjust.getName() +" bis");
					LA.addAdjust(nAdjust);
					refreshName();
					nameTable.setRowSelectionInterval(LA.size()-1, LA.size()-1);
				}
			}

		});

		/**
		 * Supprime la méthode
		 */
		BSup.addActionListener(new ActionListener(){@Override
			public void actionPerformed(ActionEvent arg0) {
				// The selected method is removed by its row index without a save, so its unsaved
				// edits are discarded; the target table is emptied and the name list rebuilt one
				// row shorter.
				if(nameTable.getSelectedRowCount()!=0)
				{
					LA.removeByID(nameTable.getSelectedRow());
					actualAdjust=null;
					listTarget = new Object[0][4];
					targModel = new ZModel(listTarget, targTitle);
					targTable.setModel(targModel);
				}
				refreshName();
			}
		});
		// The layout is built before the selection listener is registered.
		initComponent();
		/**
		 * met a jour les données quand on change de méthode
		 */
		nameTable.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
			// The outgoing method's edits are saved while actualAdjust still points to it; only
			// then does actualAdjust switch to the newly selected row and the target table get
			// rebuilt.
			public void valueChanged(ListSelectionEvent event) {
				if(targTable.getRowCount()>0)
					save();
				if(nameTable.getSelectedRowCount()!=0)
				{
					actualAdjust = LA.getAdjustByID(nameTable.getSelectedRow());
				}
				refresh();
				
			}
		});
	}
	
	/**
	 * Transforme la virgule en point
	 * @param s
	 * @return un string avec un prise en compte de la ,
	 */
	private String noPoint(String s){
		// Turns a decimal comma into a point. "3,5" gives "3.5", ",5" gives ".5", "3," gives "3."
		// and "1,2,3" gives "1.2". A string with no comma is returned unchanged.
		String ReP="";
		String point =".";
		String[] st = s.split(",", -1);
		if(st.length==1)
		{
			ReP = st[0];
		}
		else 
		{
			ReP=st[0]+point+st[1];
		}
		return ReP;
	}

	/**
	 * Donne le float d'un String
	 * @param s
	 * @return un float de valeur s
	 */
	private float Flotteur(String s){
		float a=0; 
		try{
			a=Float.valueOf(noPoint(s).trim());	
		}
		catch(NumberFormatException nfe) {
			a=0;
		}
		return a;
	}

	/**
	 * initialise le visuel de la page principal 
	 */
	private void initComponent(){
		//Mise en place des méthodes
		JPanel panList = new JPanel();
		panList.setLayout(new BorderLayout());
		panList.setBackground(Color.white);
		panList.add(new JScrollPane(nameTable), BorderLayout.CENTER);
		JPanel panButton1 = new JPanel();
		panButton1.setBackground(Color.white);
		panButton1.setLayout(new GridLayout(3,1));
		panButton1.add(BNew);
		panButton1.add(BClon);
		panButton1.add(BSup);
		panList.add(panButton1, BorderLayout.SOUTH);
		//Mise en place des cibles
		JPanel panTarg = new JPanel();
		panTarg.setLayout(new BorderLayout());
		panTarg.setBackground(Color.white);
		panTarg.add(new JScrollPane(targTable), BorderLayout.CENTER);
		JPanel panButton = new JPanel();
		panButton.setBackground(Color.white);
		panButton.setLayout(new GridLayout(2,1));
		panButton.add(BUp);
		panButton.add(BDown);
		panTarg.add(panButton, BorderLayout.EAST);
		
		JPanel panG = new JPanel();
		panG.setBackground(Color.white);
		panG.setLayout(new BorderLayout());
		
		panG.add(panList,BorderLayout.WEST);
		panG.add(panTarg,BorderLayout.CENTER);
		
		this.getContentPane().add(panG, BorderLayout.CENTER);
		}
	
	private void refreshName(){
		// Rebuilds the name array from LA in ID order, so row i always shows method i.
		listName = new Object[LA.size()][1];
		for(int i =0; i< LA.size();i++)
			listName[i][0] = LA.getAdjustByID(i).getName();
		nameModel = new ZModel(listName, lNameTitle);
		nameTable.setModel(nameModel);
	}
	
public ListAdjust shows(ListAdjust LA, Fenetre fen){
	// The caller's list and window replace the fields before both tables are rebuilt; when the
	// dialog is modal, setVisible blocks until it closes, so the returned list carries the edits
	// saved on close.
	this.fen = fen;
	this.LA = LA;
	refreshName();
	refresh();
	this.setVisible(true);
	return this.LA;
}

/**
 * Sauvegarder les réglages entrés
 */
private void save(){
	// Stopping any active cell edit commits the typed value into the arrays through setValueAt
	// before they are read.
	if(nameTable.isEditing()) nameTable.getCellEditor().stopCellEditing();
	if(targTable.isEditing()) targTable.getCellEditor().stopCellEditing();
	// Runs only when a method row is selected; names are copied back for every method, but target
	// values only for actualAdjust, matched by row index.
	if(nameTable.getSelectedRowCount()!=0)
	{
		for(int i=0;i<LA.size();i++)
			LA.getAdjustByID(i).setName((String) listName[i][0]);
		for(int i = 0; i<actualAdjust.size();i++)
		{
			actualAdjust.get(i).setValue((Float) listTarget[i][1]);
			actualAdjust.get(i).setPercentCompletion((Float) listTarget[i][2]);
			actualAdjust.get(i).setPas((Float) listTarget[i][3]);
		}
		// The updated method is stored back in LA.
		LA.replaceAdjust(actualAdjust);
	}
}

private void refresh(){
	
	
	// With no method selected, the target table becomes an empty 0-by-4 array.
	if(nameTable.getSelectedRowCount()!=0)
	{
		listTarget = new Object [actualAdjust.size()] [4] ;
		for (int i = 0; i<actualAdjust.size();i++)
		{
			listTarget[i][0] = actualAdjust.get(i).getTarg().nameToString(Lang.FR);
			listTarget[i][1] = actualAdjust.get(i).getValue();
			listTarget[i][2] = actualAdjust.get(i).getPercentCompletion();
			listTarget[i][3] = actualAdjust.get(i).getPas();
		}
	}
	else
	{
		listTarget= new Object [0][4];
	}
	targModel = new ZModel(listTarget, targTitle);
	targTable.setModel(targModel);
}
	
	/**
	 * crée un modèle
	 */
	class ZModel extends AbstractTableModel{
		private Object[][] data;
		private String[] title;
		
		public ZModel(Object[][] data, String[] title){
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
		public void setValueAt(Object value, int row, int col){
			data[row][col] = value;
		}

		@Override
		public Class getColumnClass(int col) {
			// JTable chooses its editor and renderer by this class, taken from row 0; Float
			// columns therefore get numeric editing.
			return data[0][col].getClass();
		}
		
		@Override
		public boolean isCellEditable(int row, int col){
			// The one-column name table is fully editable; in the four-column target table,
			// columns 1 to 3 are editable and the name column 0 is not.
			if(getColumnCount()==1)
			{
				return true;
			}
			else{
				if( (col == 1) | (col == 3) | (col == 2)) return true;
				else return false;
			}
		}
	}	
	
}
