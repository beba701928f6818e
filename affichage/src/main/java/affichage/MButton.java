package affichage;

import javax.swing.JButton;

// bouton d'un tableau qui porte la valeur de sa ligne (l'UUID de l'élément)
public class MButton extends JButton {

	private String value;

	public MButton() {
		super();
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
