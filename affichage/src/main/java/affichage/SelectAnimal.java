/*
 * Shows every recorded animal in a table sorted by name and lets the user narrow it by species and
 * by keywords, then pick an animal and, through a second dialog, one of its consultations.
 * editShow rebuilds the table with refresh, clears both chosen UUIDs and shows the dialog. The
 * search button, Enter in the text field, each key release and a change of species all rerun the
 * search against the in-memory list. Hider receives an animal UUID, opens the consultation dialog
 * for it and closes this dialog only once a consultation UUID comes back. editShow then returns
 * the animal and consultation UUIDs as a pair.
 */
package affichage;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import model.Animal;
import model.DataAccess;
import model.Espece;

public class SelectAnimal extends JDialog {
	
	/**
	 * Built once with no parent and reused for every animal chosen in this dialog; it is modal, so
	 * editShow on it blocks until it is hidden.
	 */
	private SelectConsult sele = new SelectConsult(null, "Sélection d'une consultation",true);
	/**
	 * Static, so one data-access object serves every instance of this dialog.
	 */
	private static DataAccess dat = new DataAccess();
	/**
	 * Full animal list from the last refresh, sorted by name; research filters this copy and does
	 * not reread the data.
	 */
	private List<Animal> list = new ArrayList<Animal>();
	/**
	 * Species-filtered view; without a species filter it is the same list object as list, not a
	 * copy.
	 */
	private List<Animal> lists = new ArrayList<Animal>();
	private List<Animal> listsel = new ArrayList<Animal>();
	private Button rechButton = new Button("Chercher");
	private JTextField rechField = new JTextField();
	private JComboBox<String> choiceEspe = new JComboBox<String>();
	private JTable tableau;
	/**
	 * Animal UUID received by Hider; with UUIDConsult it forms the pair that editShow returns.
	 */
	private String UUIDvalue;
	private String UUIDConsult;
	/**
	 * Fired when the species choice changes, so the current keyword is reapplied under the new
	 * species.
	 */
	private ActionListener choiceListen = new ActionListener() {

		@Override
		public void actionPerformed(ActionEvent e) {
			final String motClef = rechField.getText();
			if (motClef.isEmpty()) {
				refresh();
			} else {
				research(motClef);
			}
		}
	};


	public SelectAnimal(JFrame parent, String title, boolean modal) {

		super(parent,title,modal);

		this.setSize(700,600);
		this.setLocationRelativeTo(null);
		this.setResizable(true);	
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		tableau = new JTable();

		tableau.setRowHeight(30);
		
		// Index 0 means no species filter, and the other entries are the display names of each
		// species except CH. refresh and research compare against this exact text.
		choiceEspe = new JComboBox<String>();
		choiceEspe.addItem("Toutes espèces");
		for (Espece esp : Espece.values()) {
			if(!esp.equals(Espece.CH)) {
				choiceEspe.addItem(esp.nameToString());
			}
		}

		rechButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				final String motClef = rechField.getText();
				if (motClef.isEmpty()) {
					refresh();
				} else {
					research(motClef);
				}
			}
		});
		// Enter in the text field, the search button and each key release (below) share the same
		// rule: an empty field reloads everything, otherwise the keyword search runs.
		Action action = new AbstractAction()
		{
	    @Override
	    public void actionPerformed(ActionEvent e)
	    {
	    	final String motClef = rechField.getText();
			if (motClef.isEmpty()) {
				refresh();
			} else {
				research(motClef);
			}
	    }
		};
		// Only keyReleased acts, so the table narrows as the user types, once per key.
		final KeyListener keyListener = new KeyListener() {

		@Override
		public void keyPressed(KeyEvent keyEvent) {
		}

		@Override
		public void keyReleased(KeyEvent keyEvent) {
			final String motClef = rechField.getText();
			if (motClef.isEmpty()) {
				refresh();
			} else {
				research(motClef);
			}
		}

		@Override
		public void keyTyped(KeyEvent keyEvent) {
		}

	};
        rechField.addKeyListener(keyListener);
		rechField.addActionListener(action);

		Box rechPan = Box.createHorizontalBox();
		
		rechPan.add(choiceEspe);
		rechPan.add(rechField);
		rechPan.add(rechButton);

		JButton cancelBouton = new JButton("Annuler");
		cancelBouton.addActionListener(new ActionListener(){	
			public void actionPerformed(ActionEvent arg0) {
				// Hides without touching the chosen UUIDs, so editShow returns whatever Hider last
				// stored, or nulls.
				setVisible(false);
			}});

		choiceEspe.addActionListener(choiceListen);

		this.getContentPane().add(new JScrollPane(tableau),BorderLayout.CENTER);
		this.getContentPane().add(rechPan,BorderLayout.NORTH);
		this.getContentPane().add(cancelBouton,BorderLayout.SOUTH);		

	}

	/**
	 * Rereads the animals from storage, sorts them, applies the species filter and installs a
	 * fresh table model. If there is no list, it warns and hides instead.
	 */
	public void refresh() {

		list = dat.readAnim().getListAnim();

		if (list != null) {

			// Sorting by name mutates list, so later keyword searches also return their results in
			// name order.
			Collections.sort(list,new Comparator<Animal>(){

				@Override
				public int compare(Animal anim1, Animal anim2) {
					return anim1.getNom().compareTo(anim2.getNom());
				}

			});	

			lists = list;
			if (!choiceEspe.getSelectedItem().toString().equals("Toutes espèces")) {
				lists = KeepOnlyByEspece(choiceEspe.getSelectedItem().toString(),lists);
			}
			
			// Five columns per row. The last holds the animal UUID, shown under "Sélection" and
			// rendered as a button.
			Object zdata[][] = new Object[lists.size()][5];
			for (int i = 0 ; i < lists.size() ; i++) {
				zdata[i][0] = lists.get(i).getNomProprio();	
				zdata[i][1] = lists.get(i).getNom();
				zdata[i][2] = lists.get(i).getRaceName();
				zdata[i][3] = lists.get(i).getId();
				zdata[i][4] = lists.get(i).getUUID();
			}
			String ztitle[] = {"Possesseur","Nom","Race","Identifiant","Sélection"};
			ZModel zzModel = new ZModel(zdata, ztitle);
			tableau.setModel(zzModel);

			tableau.getColumn("Sélection").setCellRenderer(new ButtonRenderer());
			// A new renderer and editor must be attached after each setModel, because the columns
			// are rebuilt with the new model. The editor is handed this dialog.
			tableau.getColumn("Sélection").setCellEditor(new ButtonSelect(new JCheckBox(),this));

			this.repaint();

		} else {
			JOptionPane.showMessageDialog(null, "Attention, il n'y a pas d'animaux enregistré", "Attention", JOptionPane.WARNING_MESSAGE);
			this.setVisible(false);
		}
	}
	
	/**
	 * Example: a UUID arrives and the consultation dialog is cancelled, so it returns null.
	 * UUIDvalue keeps the animal, this dialog stays open, and a later Annuler makes editShow
	 * return that animal with a null consultation.
	 */
	public void Hider(String uUIDvalue) {
		UUIDvalue = uUIDvalue;
		if (UUIDvalue != null) {
			UUIDConsult = sele.editShow(UUIDvalue);
			if ((UUIDConsult != null)) {
				setVisible(false);
			}
		}
	}

	/**
	 * Works on the list loaded by the last refresh, so animals added to storage since then are not
	 * found until the field is emptied or refresh runs.
	 */
	public void research(String res) {
		
		lists = list;
		// Init a list to fill with the animals that match the keyword
		List<Animal> listTemp = new ArrayList<Animal>();

		if (!choiceEspe.getSelectedItem().toString().equals("Toutes espèces")) {
			lists = KeepOnlyByEspece(choiceEspe.getSelectedItem().toString(),lists);
		}
		
		// Check each animal according to the keyword
		int compteur3 = 0;
		for ( Animal anim : lists )  {
			// Splitting on single spaces can yield empty words, for example from a double space.
			// An empty word is found at index 0 in any text, so it never rejects an animal.
			String words[] = res.split(" ");
			boolean prs = true;
			for (String word : words) {
				// An animal is kept only if every word appears, case-insensitively, in its name,
				// identifier or owner name. For example, "rex dup" keeps Rex owned by Dupont, but
				// not Rex owned by Martin.
				if (anim.getNom().toLowerCase().indexOf(word.toLowerCase()) == -1 &&                     
						anim.getId().toLowerCase().indexOf(word.toLowerCase()) == -1 &&
						anim.getNomProprio().toLowerCase().indexOf(word.toLowerCase()) == -1) {                     
					prs = false;                     
				}
			}
			if (prs) {
				listTemp.add(anim);
			}
		}
		
		// Create the data table of the selected animals
		Object zzdata[][] = new Object[listTemp.size()][5];
		int compteur4 = 0;

		for (int i = 0 ; i < listTemp.size() ; i++) {
			zzdata[i][0] = listTemp.get(i).getNomProprio();	
			zzdata[i][1] = listTemp.get(i).getNom();
			zzdata[i][2] = listTemp.get(i).getRaceName();
			zzdata[i][3] = listTemp.get(i).getId();
			zzdata[i][4] = listTemp.get(i).getUUID();
		}
		String zzztitle[] = {"Possesseur","Nom","Race","Identifiant","Sélection"};
		
			ZModel zzModel = new ZModel(zzdata, zzztitle);
			
			zzModel = new ZModel(zzdata, zzztitle);
			tableau.setModel(zzModel);

			tableau.getColumn("Sélection").setCellRenderer(new ButtonRenderer());
			tableau.getColumn("Sélection").setCellEditor(new ButtonSelect(new JCheckBox(),this));

			this.repaint();
	}

	public void setUUIDvalue(String uUIDvalue) {
		this.UUIDvalue  = uUIDvalue;

	}

	/**
	 * Wraps the arrays given to it without copying, so each refresh or search builds new arrays
	 * and a new model.
	 */
	class ZModel extends AbstractTableModel {

		private Object data[][];
		private String title[];

		public ZModel(Object dataD[][], String titleT[]) {
			data = dataD;
			title = titleT;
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
			if (!this.getColumnName(col).equals("Age") && !this.getColumnName(col).equals("Suppression")) {
				data[row][col] = value;
			}
		}

		public Class getColumnClass(int col) {
			return data[0][col].getClass();
		}

		/**
		 * Every cell reports editable, which lets the "Sélection" column's editor receive clicks.
		 */
		public boolean isCellEditable(int row,int col) {
			return true;
		}

	}

	/**
	 * If the dialog is modal, setVisible blocks until it is hidden, so the returned pair reflects
	 * the user's choice. The fields are cleared after refresh so that values from a previous use
	 * never leak through.
	 */
	public String[] editShow() {
		refresh();
		this.UUIDvalue = null;
		this.UUIDConsult = null;
		// Without an animal list, refresh has warned and the dialog is not shown.
		if (list != null) {
			this.setVisible(true);
		}
		String[] r = {UUIDvalue,UUIDConsult};
		return r;
	}

	/**
	 * Returns a new list of the animals whose species display name equals the given text. The
	 * input list is left unchanged.
	 */
	public List<Animal> KeepOnlyByEspece(String espece, List<Animal> list){
		List<Animal> listrep = new ArrayList<Animal>();
		for (final Animal anim : list) {
			if(anim.getEspece().nameToString().equals(espece)){
				listrep.add(anim);
			}
		}
		return listrep;
	}
	
	/**
	 * A single button instance paints every cell of the column. Each call relabels it and loads
	 * that row's UUID string before returning it.
	 */
	public class ButtonRenderer extends MButton implements TableCellRenderer {

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean isFocus, int row, int col) {

			this.setText("Sélectionner");
			this.setValue(value.toString());
			return this;
		}
	}
}
