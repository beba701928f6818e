package affichage;
import java.awt.Component;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import model.AlimentRation;
import model.Lang;
import model.ListAdjust;
import model.Ration;
import model.TypeAlim;
import model.targetAdjust;

public class RationTab extends JPanel {
	Ration rat = new Ration();
	private JComboBox comboTarg2;
	private JComboBox comboTarg3;
	private JComboBox comboTarg;
	private ListAdjust listad;
	PrincipalPan pp;
	private JTable tableau = new JTable();
	private int dens = 0;
	private JTextField PasEnerText;
	private JTextField indusText;
	private Object[][] zdata;
	private ZModel zzModel;

	
	public void calculat() {
		// Commit any cell still being edited, so its value reaches setValueAt and the ration
		// before the calculation runs.
		if (tableau.isEditing()) tableau.getCellEditor().stopCellEditing();
		setReq();
		try {
			rat = pp.calcRationEvolve(rat, listad.getAdjustByID(comboTarg.getSelectedIndex()), Float.parseFloat(PasEnerText.getText()), targetAdjust.getByName((String) (comboTarg3.getSelectedItem()), Lang.FR));
		} catch(NumberFormatException e) {
			PasEnerText.setText("1");
			rat = pp.calcRationEvolve(rat, listad.getAdjustByID(comboTarg.getSelectedIndex()), Float.parseFloat(PasEnerText.getText()), targetAdjust.getByName((String) (comboTarg3.getSelectedItem()), Lang.FR));
		}
		refresh();
	}
	
	public void setRat(Ration rat) {
		this.rat = rat;
		refresh();
	}
	
	
	public void setReq() {
		try {
			float indus = Float.parseFloat(indusText.getText());
			// Only values from 0 to 100 inclusive are applied; anything else leaves the ration
			// unchanged and shows a warning.
			if (indus <=100 && indus >=0) {
				rat.setIndus((Float.parseFloat(indusText.getText())));
				refresh();
			} else {
				JOptionPane o = new JOptionPane();
				o.showMessageDialog(null, "Attention, certains éléments ne sont pas conforme", "Attention", JOptionPane.WARNING_MESSAGE);
			}	
		} catch (NumberFormatException e) {
			JOptionPane o = new JOptionPane();
			o.showMessageDialog(null, "Attention, certains éléments ne sont pas conforme", "Attention", JOptionPane.WARNING_MESSAGE);
		}
	}
	public Ration getRat() {
		return rat;
	}
	
	public void removeAlim(String UID) {
		rat.removeAliment(UID);
		refresh();
	}

	public void refresh() {
		if (rat != null) {
			// Six columns; column 5 holds the food's UUID, which setValueAt and the delete button
			// use to find the food in the ration.
			zdata = new Object[rat.getAlimentList().size()][6];

			for (int i =0 ; i<rat.getAlimentList().size();i++) {
				// Only BARF, COMPLET and COMPLEMENTAIRE foods show their brand in the first
				// column; all other types show their group.
				if (!((AlimentRation) rat.getAlimentList().get(i)).getType().equals(TypeAlim.BARF) && !((AlimentRation) rat.getAlimentList().get(i)).getType().equals(TypeAlim.COMPLET) && !((AlimentRation) rat.getAlimentList().get(i)).getType().equals(TypeAlim.COMPLEMENTAIRE)) {
				zdata[i][0] = ((AlimentRation) rat.getAlimentList().get(i)).getGroup();
				} else zdata[i][0] = ((AlimentRation) rat.getAlimentList().get(i)).getMarque();
				zdata[i][1] = ((AlimentRation) rat.getAlimentList().get(i)).getNom();
				zdata[i][2] = ((AlimentRation) rat.getAlimentList().get(i)).getQuantite();
				zdata[i][3] = ((AlimentRation) rat.getAlimentList().get(i)).getTarget().nameToString(Lang.FR);
				zdata[i][4] = ((AlimentRation) rat.getAlimentList().get(i)).getWeight();
				zdata[i][5] = ((AlimentRation) rat.getAlimentList().get(i)).getUUID();
			}
		}
		
		String[] ztitle = {"Marque ou famille","Nom","Quantité journalière (g)", "Ajuster sur", "Coefficiennt", "Supprimer"};
		// The model is rebuilt on every refresh. setModel recreates the table columns, so the
		// editors and renderers below must be attached again each time.
		zzModel = new ZModel(zdata, ztitle);
		tableau.setModel(zzModel);
		tableau.getColumn("Ajuster sur").setCellEditor(new DefaultCellEditor(comboTarg2));
		tableau.getColumn("Supprimer").setCellRenderer(new ButtonRenderer());
		tableau.getColumn("Supprimer").setCellEditor(new ButtonSelect(new JCheckBox(), this));
		this.repaint();
	}

	class ZModel extends AbstractTableModel {
        private Object[][] data;
        private String[] title;
        public ZModel(Object[][] data, String[] title) {
        	this.data = data;
        	this.title = title;
        }
        
        public void setData(Object[][] data) {
        	this.data = data;
        }

        public String getColumnName(int col) {return title[col];}
        public int getColumnCount() {return title.length;}
        public int getRowCount() {return data.length;}
        public Object getValueAt(int row, int col) {return data[row][col];}
        public void setValueAt(Object value, int row, int col) {
        	// Read the UUID before storing, because column 5 is never overwritten.
        	String UUI = (String) (tableau.getModel().getValueAt(row, 5));
        	// Edits to Nom and Supprimer are not stored in the data.
        	if (!(getColumnName(col).equals("Nom")) && !(getColumnName(col).equals("Supprimer"))) data[row][col] = value;
        	if (col == 2) {
        		// The cast relies on column 2 holding a Float, as given by getColumnClass.
        		float val = (Float) (tableau.getModel().getValueAt(row, 2));
        		try {
        			rat.setQuantiteOfAlim(UUI, val);
        		} catch (NumberFormatException e) {
        			rat.setQuantiteOfAlim(UUI, 0);
        		}
        		Updateener();
            	refresh();
        	}
        	if (col == 3) {
        		targetAdjust targ = targetAdjust.getByName((String) (tableau.getModel().getValueAt(row, 3)),Lang.FR);
        		try {
        			rat.setTargetOfAlim(UUI, targ);
        		} catch (NumberFormatException e) {
        			
        		}
        		Updateener();
            	refresh();
        	}
        	if (col == 4) {
        		float val = (Float) (tableau.getModel().getValueAt(row, 4));
        		try {
        			rat.setWeightOfAlim(UUI, val);
        		} catch (NumberFormatException e) {
        			rat.setWeightOfAlim(UUI, 1);
        		}
        		Updateener();
            	refresh();
        	}
        }

        /**
         * The column class comes from row 0, so at least one row is required.
         */
        public Class getColumnClass(int col) {
             return data[0][col].getClass();
        }
        
        public boolean isCellEditable(int row, int col) { return true;}
   }
	
	
	public class ButtonRenderer extends MButton implements TableCellRenderer {

		@Override
		   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean isFocus, int row, int col) {
			setText("Supprimer");
			setValue(value.toString());
			// The tooltip shows the summary of the food whose UUID matches this cell's value.
			for (int i = 0; i< rat.getAlimentList().size(); i++) {
				if (((AlimentRation) rat.getAlimentList().get(i)).getUUID().equals(value.toString())) this.setToolTipText(((AlimentRation) rat.getAlimentList().get(i)).Resume());
			}
		  
			return this;
		}
	}
	public void setDens(int dens) {
		this.dens = dens;
		
	}
	
}
