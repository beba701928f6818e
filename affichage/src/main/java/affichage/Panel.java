/*
 * A JPanel subclass whose constructor only sets its background to white.
 */
package affichage;

import java.awt.Color;

import javax.swing.JPanel;

public class Panel extends JPanel {

	public Panel() {
		setBackground(Color.WHITE);
	}
	
}
