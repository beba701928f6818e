/*
 * A table cell editor that shows a button in place of the cell. When editing starts, the cell's
 * value is stored as text in the button. A click hands that text to the single owner given to the
 * constructor: SelectAnimal, SelectConsult or TableauSelect through Hider, or RationTab through
 * removeAlim followed by Updateener. The label reads "Selectionner", except "Supprimer" for
 * RationTab.
 */
package affichage;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

/**
 * crée le bouton cliquable d'un tableau, qui sélectionne ou supprime un élément
 */
public class ButtonSelect extends DefaultCellEditor{
	  protected MButton button;
	  /**
	   * The initial text is always overwritten by a constructor.
	   */
	  private String text="llk";
	  private boolean isPushed;
	  /**
	   * One listener serves every cell of this editor and keeps the row, column and table of the
	   * last cell edited.
	   */
	  private ButtonListener bListener = new ButtonListener();

	  /**
	   * Each constructor registers exactly one owner on the listener, so only one branch of the
	   * click handler can apply.
	   */
	  public ButtonSelect(JCheckBox checkBox, SelectAnimal sel) {
	    super(checkBox);
	    button = new MButton();
	    text = "Selectionner";
	    button.setOpaque(true);
	    bListener.setSel(sel);
	    button.addActionListener(bListener);	    
	  }
	  
	  public ButtonSelect(JCheckBox checkBox, SelectConsult sel) {
		    super(checkBox);
		    button = new MButton();
		    text = "Selectionner";
		    button.setOpaque(true);
		    bListener.setCons(sel);
		    button.addActionListener(bListener);	    
		  }
	  public ButtonSelect(JCheckBox checkBox, TableauSelect sel) {
		    super(checkBox);
		    button = new MButton();
		    text = "Selectionner";
		    button.setOpaque(true);
		    bListener.setSel(sel);
		    button.addActionListener(bListener);	    
		  }
	  public ButtonSelect(JCheckBox checkBox, RationTab sel) {
		    super(checkBox);
		    button = new MButton();
		    text = "Supprimer";
		    button.setOpaque(true);
		    bListener.setRatTab(sel);
		    button.addActionListener(bListener);
		  }

	  @Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// Called when a cell starts editing; value.toString() is kept in the button so the click
		// handler reads the cell's value back from its event source.
		bListener.setRow(row);
		bListener.setColumn(column);
		bListener.setTable(table);
		button.setText(text);
		button.setValue(value.toString());
		return button;
	}

	//--------------------------------------------------------------
	//	Listener attaché au bouton du tableau
	//--------------------------------------------------------------
	class ButtonListener implements ActionListener{
		private TableauSelect selectT;
		private int column;
		private int row;
		private JTable table;
		private RationTab ratTab;
		private SelectAnimal sel;
		private SelectConsult cons;
		private int nbre=0;
		private String value;
		
		public String getValue() {
			return value;
		}


		public void setValue(String value) {
			this.value = value;
		}


		public void setCons(SelectConsult cons) {
			this.cons = cons;
		}


		public void setSel(SelectAnimal sel) {
			this.sel = sel;
		}
		
		public void setSel(TableauSelect sel) {
			this.selectT = sel;
		}
		
		public void setRatTab(RationTab ratTab) {
			this.ratTab = ratTab;
		}

		public RationTab getRatTab() {
			return this.ratTab;
		}
		
		public void setColumn(int col){
			this.column = col;
		}
		
		public void setRow(int row){
			
			this.row = row;
		}
		
		public void setTable(JTable table){
			this.table = table;
		}

		@Override
		public void actionPerformed(ActionEvent event) {
		    // The owners are checked in a fixed order, sel, cons, selectT, ratTab, and the first
		    // non-null one receives the button's value.
		    if(sel!=null) sel.Hider(((MButton) event.getSource()).getValue());
		    else if(cons!=null) cons.Hider(((MButton) event.getSource()).getValue());
		    else if(selectT!=null) selectT.Hider(((MButton) event.getSource()).getValue());
		    else if(ratTab!=null){
		    	// For a ration table, the item named by the value is removed first, and Updateener
		    	// is called after it.
		    	ratTab.removeAlim(((MButton) event.getSource()).getValue());
		    	ratTab.Updateener();
		    	}
		}
	}
}
