/*
 * Collects a new animal's identity in a dialog, saves it with a fresh consultation into the stored
 * animal list, and hands both generated identifiers back to the caller. The constructor builds the
 * form once through initComponent. editShow clears the identifiers, shows the dialog and returns
 * them once it is hidden. The species combo drives the race combo through FRaceSet, and the OK
 * handler reads every widget, rewrites the list through DataAccess and only then hides the dialog.
 */
package affichage;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import model.Animal;
import model.Consultation;
import model.DataAccess;
import model.Espece;
import model.RaceChat;
import model.RaceChien;
import model.Sex;
import model.listAnim;

public class newAnimal extends JDialog{
	private boolean sendData;
	private JLabel nomLabel;
	private JLabel idLabel;
	private JLabel raceLabel;
	private JLabel sexLabel;
	private JLabel nomPLabel;
	private JLabel especeLabel;
	private JLabel dateNaissLabel;
	/**
	 * Animal identifier returned by editShow; it is null unless the last OK press saved
	 * successfully.
	 */
	private String UUIDvalue;
	private String UUIDConsult;
	private JComboBox raceCombo;
	private JComboBox sexCombo;
	private JComboBox espCombo;
	private JTextField nomField;
	private JTextField nomPField;
	private JTextField idField;
	private JDateChooser dateChoose;

	public newAnimal(JFrame parent, String title, boolean modal) {
		super(parent, title, modal);
		this.setSize(700, 600);
		this.setLocationRelativeTo(null);
		this.setResizable(true);
		// The window's close button does nothing, so the dialog is left only through OK after a
		// successful save or through Annuler.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		initComponent();
	}

	/**
	 * When the dialog is modal, setVisible blocks until it is hidden, so the returned array holds
	 * {animal UUID, consultation UUID} after a save and {null, null} otherwise.
	 */
	public String[] editShow() {
		//On demande d'afficher la fenêtre
		this.UUIDvalue = null;
		this.UUIDConsult = null;
		// The reset above matters: without it, a cancel after an earlier save would return that
		// save's identifiers.
		this.setVisible(true);
		String[] r = {UUIDvalue, UUIDConsult};
		return r;
	}

	private void initComponent() {
		JPanel panNom = new JPanel();
		panNom.setBorder(BorderFactory.createTitledBorder("Identité de l'animal"));
		panNom.setBackground(Color.white);
		nomField = new JTextField();
		nomField.setPreferredSize(new Dimension( 100, 25));
		nomLabel = new JLabel("*Nom :");
		panNom.add(nomLabel);
		panNom.add(nomField);

		espCombo = new JComboBox();
		ArrayList<String> listEsp = new ArrayList<String>();
		// Espece.CH is left out of the species choices. Display names are then sorted with
		// String.compareTo, which is case-sensitive, so "Zebre" would come before "abeille".
		for(Espece esp : Espece.values()) 
		if (!esp.equals(Espece.CH)) listEsp.add(esp.nameToString());
		Collections.sort(listEsp, new Comparator<String>() {
			@Override
			public int compare(String esp1,String esp2) {
				return esp1.compareTo(esp2);
			}
		});
		for (String esp : listEsp) espCombo.addItem(esp);
		raceCombo = new JComboBox();
		// FRaceSet reads espCombo's selection, so the species items must be added before this
		// call. The listener is attached only afterwards, so filling the combo does not trigger
		// it.
		FRaceSet();
		espCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            	FRaceSet();
            }
        });
		especeLabel = new JLabel("Espèce :");
		panNom.add(especeLabel);
		panNom.add(espCombo);
		raceLabel = new JLabel("Race :");
		panNom.add(raceLabel);
		panNom.add(raceCombo);
		
		dateChoose = new JDateChooser();
		dateChoose.setPreferredSize(new Dimension(100,25));
		dateNaissLabel = new JLabel("Date de Naissance :");
		panNom.add(dateNaissLabel);
		panNom.add(dateChoose);
		sexCombo = new JComboBox();
		for(Sex sex : Sex.values()) sexCombo.addItem(sex.nameToString());
		sexLabel = new JLabel("Sex :");
		panNom.add(sexLabel);
		panNom.add(sexCombo);

		idField = new JTextField();
		idField.setPreferredSize(new Dimension( 100, 25));
		idLabel = new JLabel("*Identifiant :");
		panNom.add(idLabel);
		panNom.add(idField);
		nomPField = new JTextField();
		nomPField.setPreferredSize(new Dimension( 100, 25));
		nomPLabel = new JLabel("*Propriétaire :");
		panNom.add(nomPLabel);
		panNom.add(nomPField);

		JPanel content = new JPanel();
		content.setBackground(Color.white);
		content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));

		content.add(panNom);
		
		JPanel control = new JPanel();

		JButton okBouton = new JButton("OK");
		okBouton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// The name, identifier, owner and birth date are checked here.
					if(nomField.getText().isEmpty() || idField.getText().isEmpty() || nomPField.getText().isEmpty() || dateChoose.getDate() == null) {// si un champ est vide
						JOptionPane.showMessageDialog(null,"Attention, tous les champs obligatoires, indiqués par *, ne sont pas rempli","Attention", JOptionPane.WARNING_MESSAGE);
					}else {
						Animal anim = new Animal();
						// The UUIDs are stored before saving. If writing fails, they are cleared
						// again and the dialog stays open.
						UUIDvalue = anim.getUUID();
						Consultation cons = new Consultation();
						UUIDConsult = cons.getUUID();
						anim.addConsult(cons);
						anim.setNom(nomField.getText());
						anim.setId(idField.getText());
						anim.setNomProprio(nomPField.getText());
						anim.setDateNaiss(dateChoose.getDate());
						anim.setDead(false);

						// Enum values are found by matching display names against the selected
						// string. If no name matches, the setter is not called and the animal
						// keeps its default.
						for(Sex s : Sex.values()) {
							if(s.nameToString().equals(sexCombo.getSelectedItem())) anim.setSex(s);
						}
						for(Espece s : Espece.values()) {
							if(s.nameToString().equals(espCombo.getSelectedItem())) anim.setEspece(s);
						}
						// Any species other than "Chien" takes its race from RaceChat, matching
						// how FRaceSet filled raceCombo.
						if(espCombo.getSelectedItem().equals("Chien")) {
							for(RaceChien r : RaceChien.values()) {
								if(r.nameToString().equals(raceCombo.getSelectedItem())) anim.setRace(r);
							}
						}else {
							for(RaceChat r : RaceChat.values()) {
								if(r.nameToString().equals(raceCombo.getSelectedItem())) anim.setRace(r);
							}
						}

						// The whole stored list is read, extended by one animal and written back;
						// a null read is treated as no animals yet.
						DataAccess data = new DataAccess();
						listAnim list = data.readAnim();
						if(list == null) list = new listAnim();
						list.addAnim(anim);
						try {
							data.writeAnimal(list);
							// Only the name and identifier are cleared, so the owner, date and
							// combo choices stay filled when the dialog is shown again.
							nomField.setText("");
							idField.setText("");
							setVisible(false);//Masquer la fenêtre
						} catch (IOException e) {
							e.printStackTrace();
							UUIDvalue = null;
							UUIDConsult = null;
							JOptionPane.showMessageDialog(null,"Désolé une erreur c'est produite","Erreur", JOptionPane.ERROR_MESSAGE);
						}

					}

				}
			}
		);
		
		JButton cancelBouton = new JButton("Annuler");
		cancelBouton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// UUIDvalue and UUIDConsult keep the nulls set by editShow, so the caller
					// receives {null, null}.
					setVisible(false);//Masquer la fenêtre
				}
			}
		);

		control.add(okBouton);
		control.add(cancelBouton);

		this.getContentPane().add(content, BorderLayout.CENTER);
		this.getContentPane().add(control, BorderLayout.SOUTH);
	}

	/**
	 * Rebuilds raceCombo from the species now selected: dog races for "Chien" and cat races for
	 * any other species, each list sorted with String.compareTo. Clearing first keeps races of two
	 * species from mixing. espCombo must hold a selection when this is called.
	 */
	public void FRaceSet() {
		this.raceCombo.removeAllItems();
		if(espCombo.getSelectedItem().equals("Chien")) {
			ArrayList<String> listRace = new ArrayList<String>();
			for(RaceChien race : RaceChien.values()) {
				listRace.add(race.nameToString());
			}
			Collections.sort(listRace, new Comparator<String>() {
				@Override
				public int compare(String race1,String race2) {
					return race1.compareTo(race2);
				}
			});
			for (String race : listRace) raceCombo.addItem(race);
		}else {
			ArrayList<String> listRace = new ArrayList<String>();
			for(RaceChat race : RaceChat.values()) {
				listRace.add(race.nameToString());
			}
			Collections.sort(listRace, new Comparator<String>() {
				@Override
				public int compare(String race1,String race2) {
					return race1.compareTo(race2);
				}
			});
			for (String race : listRace) raceCombo.addItem(race);
		}
	}
}
