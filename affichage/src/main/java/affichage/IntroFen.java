/*
 * A dialog collects a veterinarian's identity: last name, first name, order number, street, postal
 * code and city. It also shows a read-only usage disclaimer, and when the user accepts, it builds
 * a Vet from the fields and writes it with DataAccess.writeVet. The constructor sizes and centres
 * the window, disables its close button and builds the components. editShow pre-fills the fields
 * from an existing Vet, shows the dialog and returns the order-number field text. Accepting
 * requires all six fields to be non-empty, and cancelling ends the whole program.
 */
package affichage;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.plaf.BorderUIResource;

import model.DataAccess;
import model.Vet;

public class IntroFen extends JDialog {

	private boolean sendData;
	private JLabel nomLabel, prenomLabel, ordreLabel, adresseLabel, postalLabel, licenseLabel, villeLabel;
	private JComboBox raceCombo, sexCombo;
	private JTextField nomField, prenomField, ordreField, adresseField, postalField, licenseField, villeField;
	private JTextArea resume = new JTextArea();
	private JDateChooser dateChoose;
	
	//CONSTRUCTEUR
	public IntroFen(JFrame parent,
			String title, boolean modal) {
		super(parent, title, modal);
		//preferences de la fenetre
		setSize(700,600);
		setLocationRelativeTo(null);
		setResizable(true);
		// With closing disabled, the title-bar close button does nothing, so the dialog is left
		// only by a successful accept, which hides it, or by cancel, which exits the JVM.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
				
		initComponent();
	}
	
	/**
	 * The given Vet is only read. Accepted data goes into a new Vet built by the accept button.
	 * When the dialog was built modal, setVisible blocks until the dialog is hidden, so the
	 * returned order number is the field text at that point, for example the value typed before a
	 * successful accept.
	 */
	public String editShow(Vet vet) {
		sendData = false;
		nomField.setText(vet.getNom());
		prenomField.setText(vet.getPrenom());
		ordreField.setText(vet.getOrdre());
		adresseField.setText(vet.getAdresse());
		postalField.setText(vet.getCodePost());
		villeField.setText(vet.getVille());
		
		this.setVisible(true);
		return ordreField.getText();
	}
	
	//Composants de la fenetre
	private void initComponent() {//DEBUT INIT FENETRE
		
		JPanel panNom = new JPanel();
		// The grid has six rows of label/field pairs, and the order in which pairs are added below
		// sets the row order.
		panNom.setLayout(new GridLayout(6, 2));
		panNom.setBorder(BorderFactory.createTitledBorder("Identité du vétérinaire"));
		panNom.setBackground(Color.white);
		
		nomField = new JTextField();   
		nomField.setPreferredSize(new Dimension(100, 25));
		nomLabel = new JLabel("*Nom :");
		panNom.add(nomLabel);
		panNom.add(nomField);

		prenomField = new JTextField();   
		prenomField.setPreferredSize(new Dimension(100, 25));
		prenomLabel = new JLabel("*Prénom :");
		panNom.add(prenomLabel);
		panNom.add(prenomField);

		ordreField = new JTextField();   
		ordreField.setPreferredSize(new Dimension(100, 25));
		ordreLabel = new JLabel("*N° ordre :");
		panNom.add(ordreLabel);
		panNom.add(ordreField);
		
		adresseField = new JTextField();   
		adresseField.setPreferredSize(new Dimension(100, 25));
		adresseLabel = new JLabel("*Rue :");
		panNom.add(adresseLabel);
		panNom.add(adresseField);
		
		postalField = new JTextField();   
		postalField.setPreferredSize(new Dimension(100, 25));
		postalLabel = new JLabel("*Code postal :");
		panNom.add(postalLabel);
		panNom.add(postalField);
		
		villeField = new JTextField();   
		villeField.setPreferredSize(new Dimension(100, 25));
		villeLabel = new JLabel("*Ville :");
		panNom.add(villeLabel);
		panNom.add(villeField);


		JPanel content = new JPanel();
		content.setBackground(Color.white);
		content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
		content.add(panNom);

		// panel du resume
		JScrollPane scr = new JScrollPane(resume,  JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,  JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		
		resume.setAutoscrolls(true);
		resume.setLineWrap(true);
		resume.setBounds( 5,35,385,330); 	
		resume.setBorder(BorderUIResource.getBlackLineBorderUIResource());
		resume.setLineWrap(true);
		resume.setWrapStyleWord(true);
		scr.setBounds( 20,30,100,40); 	
		
		content.add(scr);

		resume.setText("Le logiciel VetNutri est en phase de beta test. Il ne doit être utilisé qu'à des fins de tests. \n" +
					"Les données que le logiciel fournit n'ont qu'un but informatif.\n" +
					"Les informations du logiciel ne pourront en aucun cas se substituer aux conseils d’un professionnel de la santé animale "
					+ "si vous souhaitez changer le régime alimentaire de votre animal de compagnie.\n"
					+ "Les rations calculées et les informations fournies par le logiciel doivent impérativement être analysées "
					+ "par un vétérinaire avant utilisation.\n"
					+ "L’auteur de ce logiciel ne pourrait être tenu responsable de la mauvaise utilisation du dit logicel.");
		// The text is read-only, so the disclaimer shown cannot be edited in the dialog.
		resume.setEditable(false);
		
		//PANEL DU BAS
		JPanel control = new JPanel();
		JButton okBouton = new JButton("J'accepte les conditions générales d'utilisation");
		okBouton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Every field must be non-empty. isEmpty only rejects zero-length text, so a field
				// holding just spaces passes the check.
				if (!nomField.getText().isEmpty()&&
						!prenomField.getText().isEmpty()&&
						!ordreField.getText().isEmpty()&&
						!adresseField.getText().isEmpty()&&
						!postalField.getText().isEmpty()&&
						!villeField.getText().isEmpty()) {
					// The Vet is built only after validation passes, so a half-filled form never
					// reaches writeVet.
					Vet vet = new Vet();
					vet.setNom(nomField.getText());
					vet.setPrenom(prenomField.getText());
					vet.setOrdre(ordreField.getText());
						
					vet.setCodePost(postalField.getText());
					vet.setVille(villeField.getText());
					vet.setAdresse(adresseField.getText());
					DataAccess data = new DataAccess();
					try {
						data.writeVet(vet);
						// The dialog is hidden only after the write succeeds. On IOException it
						// stays open with the user's input, and an error dialog suggests
						// reinstalling elsewhere.
						setVisible(false);
					} catch (IOException e) {
						e.printStackTrace();
						JOptionPane.showMessageDialog(null, "Désolé une erreur s'est produite, "
								+ "impossible d'ecrire dans les fichiers.\n"
								+ "Installer le logiciel dans un autre dossier ", "Erreur", JOptionPane.ERROR_MESSAGE);
					}
		        }else {
		        	JOptionPane.showMessageDialog(null, "Attention, tous les champs sont obligatoires.", "Attention", JOptionPane.WARNING_MESSAGE);
		        }
			}
		});
		JButton cancelBouton = new JButton("Annuler");
		cancelBouton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Cancel terminates the entire JVM, not just this dialog, so declining the
				// conditions ends the program.
				System.exit(0);
			}
		});

		control.add(okBouton);
		control.add(cancelBouton);


		//ajout des panels au panel principal
		this.getContentPane().add(content, BorderLayout.CENTER);
		this.getContentPane().add(control, BorderLayout.SOUTH);
	}//FIN INIT FENETRE
}
