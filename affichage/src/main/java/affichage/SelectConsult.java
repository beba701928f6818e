/*
 * Lists the consultations of one animal in date order and returns the UUID of the one selected, or
 * of one newly created. editShow loads the animal's consultations through refresh, clears the
 * result and shows the dialog. Hider or createconsult stores a UUID and hides the dialog, which
 * lets editShow return it. Hiding rather than disposing on close lets the same instance be
 * reopened for another animal.
 */
package affichage;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import model.Animal;
import model.Consultation;
import model.DataAccess;
import model.listAnim;

public class SelectConsult extends JDialog {
	/**
	 * Static and shared by all instances, like the animal dialog's own data access.
	 */
	private static DataAccess dat = new DataAccess();
	private List<Consultation> list = new ArrayList<Consultation>();
	private JTable tableau;
	/**
	 * Result slot: null until Hider or createconsult fills it; Annuler leaves it null.
	 */
	private String UUIDConsult;
	/**
	 * Remembered by refresh so that createconsult knows which animal receives the new
	 * consultation.
	 */
	private String UUIDAnimal;

	public SelectConsult(JFrame parent, String title, boolean modal) {

		super(parent,title,modal);

		this.setSize(700,600);
		this.setLocationRelativeTo(null);
		this.setResizable(true);	
		this.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		
		tableau = new JTable();

		tableau.setRowHeight(30);

		JPanel pan = new JPanel();
		
		JButton cancelBouton = new JButton("Annuler");
		cancelBouton.addActionListener(new ActionListener(){	
			public void actionPerformed(ActionEvent arg0) {
				setVisible(false);
			}});
			
		JButton createBouton = new JButton("Créer une consultation");
		createBouton.addActionListener(new ActionListener(){	
			public void actionPerformed(ActionEvent arg0) {
				createconsult();
			}});

		this.getContentPane().add(new JScrollPane(tableau),BorderLayout.CENTER);
		pan.add(createBouton);
		pan.add(cancelBouton);
		this.getContentPane().add(pan,BorderLayout.SOUTH);		

	}

	public void refresh(String UUID) {
		UUIDAnimal = UUID;
		// If the consultation list is null, the table is emptied of the previous animal's rows.
		list = dat.readAnim().getAnimByUUID(UUIDAnimal).getList().getListConsult();

		if (list != null) {

			// Sorting mutates the list in place, oldest consultation first.
			Collections.sort(list,new Comparator<Consultation>(){

				@Override
				public int compare(Consultation cons1, Consultation cons2) {
					return cons1.getDate().compareTo(cons2.getDate());
				}

			});			

			Object zdata[][] = new Object[list.size()][3];
			for (int i = 0 ; i < list.size() ; i++) {
				// Date's month counts from 0 and its year from 1900, so getMonth 0 shows as 1 and
				// getYear plus 1900 gives the full year. Day and month are not zero-padded.
				zdata[i][0] = list.get(i).getDate().getDate()+"/"+(list.get(i).getDate().getMonth()+1)+"/"+(list.get(i).getDate().getYear()+1900);	
				zdata[i][1] = (list.get(i).getObjet()==null) ? "Sans Objet" : list.get(i).getObjet();
				// The third column carries the consultation UUID behind the "Sélection" button.
				zdata[i][2] = list.get(i).getUUID();
			}
			String ztitle[] = {"Date","Objet","Sélection"};
			ZModel zzModel = new ZModel(zdata, ztitle);
			tableau.setModel(zzModel);

			tableau.getColumn("Sélection").setCellRenderer(new ButtonRenderer());
			tableau.getColumn("Sélection").setCellEditor(new ButtonSelect(new JCheckBox(),this));

			this.repaint();

		} else {
			tableau.setModel(new ZModel(new Object[0][3], new String[] {"Date","Objet","Sélection"}));
		}
	}

	/**
	 * Stores the chosen consultation and hides the dialog, which ends the blocking setVisible in
	 * editShow when the dialog is modal.
	 */
	public void Hider(String uUIDvalue) {
		UUIDConsult = uUIDvalue;
		setVisible(false);
		
	}
	
	/**
	 * The new consultation is built from the last one. If writing fails, the user is told, the
	 * dialog stays open and nothing is returned.
	 */
	public void createconsult() {
		Animal animalUp = dat.readAnim().getAnimByUUID(UUIDAnimal);
		Consultation cons = new Consultation(animalUp.getList().getLastConsult());
		animalUp.addConsult(cons);
		// The list is read again, and the updated animal replaces its entry in this fresh copy
		// before the whole list is written back.
		listAnim listanim = dat.readAnim();
		listanim.replaceAnim(animalUp);
		try {
			dat.writeAnimal(listanim);
	        // Storing the new UUID here is what makes editShow return the created consultation.
	        setUUIDvalue(cons.getUUID());
			setVisible(false);
		} catch (IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Désolé, la consultation n'a pas pu être créée", "Erreur", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Despite its name, this fills the consultation result, UUIDConsult.
	 */
	public void setUUIDvalue(String uUIDvalue) {
		this.UUIDConsult  = uUIDvalue;
		
	}
	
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

		public boolean isCellEditable(int row,int col) {
			return true;
		}

	}

	/**
	 * The result is cleared after refresh and before showing, so each call starts with no
	 * selection.
	 */
	public String editShow(String UUID) {
		refresh(UUID);
		this.UUIDConsult = null;
		this.setVisible(true);
		return UUIDConsult;
	}
	
	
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
