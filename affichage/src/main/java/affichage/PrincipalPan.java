/*
 * A Swing panel for editing one animal's consultation: identity, weight, body condition,
 * coefficients, physiological stage and eight ration tabs, one for the previous ration and seven
 * for proposals. refresh(anim, UUID) loads the consultation into the widgets and shows the panel.
 * updateConsult copies the widgets back into the Animal, the Consultation and the shared
 * RationCalculator. save then computes the energy needs, fills the result labels, collects the
 * rations from the tabs and rewrites the whole animal list through DataAccess. Edits to the
 * numeric fields go through isChange, which blanks the results and makes every RationTab
 * recompute. Every handler and getter that reads anim needs refresh to have run first.
 */
package affichage;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.BorderUIResource;

import model.AdjustSave;
import model.Animal;
import model.ComboboxToolTipRenderer;
import model.Consultation;
import model.DataAccess;
import model.Espece;
import model.GesCoef;
import model.LactCoef;
import model.ListAdjust;
import model.ListRecette;
import model.ListReference;
import model.NEC;
import model.RaceChat;
import model.RaceChien;
import model.Ration;
import model.RationCalculator;
import model.Reference;
import model.RemplirForm;
import model.Sex;
import model.StadePhysio;
import model.TextConstant;
import model.Vet;
import model.k2;
import model.k3;
import model.listAlim;
import model.listAnim;
import model.targetAdjust;

public class PrincipalPan extends JPanel {
	/**
	 * The consultation being edited. It starts as a fresh Consultation and is replaced by refresh
	 * with the one matching the given UUID. save writes it back into the animal's list.
	 */
	private Consultation consult=new Consultation();
	private DataAccess data = new DataAccess() ;
	/**
	 * Set true by isChange and reset to false only at the end of an updateConsult in which every
	 * field parsed. Exposed through getChange.
	 */
	private boolean Change=false;
	/**
	 * One calculator is shared by save, the getters and the RationTab callbacks (calcRation,
	 * calcRationEvolve, getBEE, getPM). Its inputs are whatever updateConsult and save last pushed
	 * into it.
	 */
	private RationCalculator calc=new RationCalculator();
	/**
	 * ratTab is built with (false, 0) and shows the previous ration. ratTabn through ratTabn7 are
	 * built with (true, 1..7) and map to the consultation's new-ration list at indices 0..6.
	 */
	private RationTab ratTab;
	private RationTab ratTabn;
	private RationTab ratTabn2;
	private RationTab ratTabn3;
	private RationTab ratTabn4;
	private RationTab ratTabn5;
	private RationTab ratTabn6;
	private RationTab ratTabn7;

	/**
	 * Gives necCombo a tooltip per item from tpTarg. refresh clears tpTarg, refills it in the same
	 * order as the combo items and hands it to the renderer again.
	 */
	private ComboboxToolTipRenderer renderer=new ComboboxToolTipRenderer();
	private List<String>tpTarg=new ArrayList<String>();
	private ListAdjust listad;
	private ListRecette listRecette;
	private listAlim listal;
	private JLabel nomLab;
	private JLabel raceLab;
	private JLabel sexLab;
	private JLabel identidLab;
	private JLabel especeLabel;
	private JLabel dateNaissLab;

	private JLabel nextVisLab;
	private JLabel autoGLab;
	private JLabel autoLLab;
	private JComboBox raceCombo;
	private JComboBox sexCombo;
	private JComboBox gesCombo;
	private JComboBox allaitCombo;
	private JComboBox pathoCombo;
	private JTextField nomField;
	private JTextField idField;
	private JTextField mereField;
	private JDateChooser dateChoose;
	private JDateChooser dateProch;
	/**
	 * Only read and written through setPatho and getPatho.
	 */
	private int patho=0;
	/**
	 * Set by the pathoCombo selection listener. save and getReference look the reference up again
	 * instead of reading this field.
	 */
	private Reference ref;
	private ListReference listRef;
	
	private Animal anim;
	private BufferedImage image;
	private JPanel spePan=new JPanel();
	private JPanel spePanGest=new JPanel();
	private JPanel spePanCroiss=new JPanel();
	private JPanel spePanGestSub=new JPanel();
	private JPanel spePanCroissSub=new JPanel();
	private JPanel spePanAllait=new JPanel();
	private JPanel spePanAllaitSub=new JPanel();
	private JLabel gesLab=new JLabel("Semaine de gestation: ");
	private JLabel croissLab=new JLabel("Poids adulte estimé: ");
	private JButton croissb=new JButton("Calculer (refaire si modification poids)");
	private Button nextB=new Button("Consultation suivante");
	private Button prevB=new Button("Consultation précédente");
	/**
	 * The Croissance, Gestation and Lactation flags are set by the pathoCombo listener and again
	 * by save from the selected reference's stage. At most one of them is true, and the isX
	 * getters report them.
	 */
	private boolean Croissance=false;
	private boolean Gestation=false;
	private boolean autoGest=true;
	/**
	 * Uses the default locale's symbols and drops trailing zeros, so 1234.567 formats as "1234.57"
	 * and 1.50 as "1.5". A French locale prints a comma instead of the point.
	 */
	DecimalFormat twoDForm = new DecimalFormat("#.##");
	private boolean Lactation=false;
	private boolean autoLac=true;
	/**
	 * Loaded once in the constructor. It supplies the pathoCombo names per species and the
	 * Reference lookup by name and species.
	 */
	private ListReference reflist;
	/**
	 * dens, equa and equac are kept here and forwarded to calc by their setters. Only dens also
	 * goes to the tabs.
	 */
	private int dens;
	private int equa;
	private int equac;

	private JPanel panid=new JPanel();
	
	private JPanel rapidPanel =new JPanel();
	private JLabel resumeLab;
	private JLabel k1pLab;
	private JLabel k2pLab;
	private JLabel k3pLab;
	private JLabel k4pLab;
	private JLabel objectLab;
	private JTextArea resume=new JTextArea(15,20);
	private Box panp;
	
	private JLabel dateLabel;
	private JLabel nomPLab;
	private JLabel objetLabel;
	private JLabel boissonLabel;
	private JLabel nombrePetitLab;
	private JLabel observationLabel;
	private JLabel allaitSemLab;
	private JLabel poidsLabel;
	private JLabel idealPoidsLabel;
	private JLabel necLabel;
	private JLabel suiviLabel;
	private JLabel activiteLabel;
	private JLabel coefActiviteLabel;
	private JLabel coefRaceLabel;
	private JLabel physioLabel;
	private JLabel coefPhysioLabel;
	private JLabel pathoLabel;
	private JLabel coefPathoLabel;
	private JLabel autreLabel;
	private JLabel coefAutreLabel;
	private JLabel enerLabel;
	private JLabel calcOptiPoidsLabel;
	private JLabel referenceLab;
	private JLabel calcBEELabel;
	private JLabel calcBELabel;
	private JTextArea observationText=new JTextArea(15,20);//espace pour, possiblement, un commentaire
	private JTextArea CRText=new JTextArea(50,70);//espace pour, possiblement, un commentaire
	private JCheckBox suiviBox=new JCheckBox();
	private JCheckBox autoLacBox=new JCheckBox();
	private JCheckBox autoGesBox=new JCheckBox();
	private JTextArea raceText=new JTextArea(2,20);
	private JTextArea activiteText=new JTextArea(2,20);
	private JTextArea physioText=new JTextArea(2,20);
	private JTextArea pathoText=new JTextArea(2,20);
	private JTextArea autreText=new JTextArea(2,20);

	private JButton bSave=new JButton("Sauvegarder et calculer");
	private JButton pidCalc=new JButton("Estimer");
	private JButton GesCalc=new JButton("Calculer (refaire si modification poids)");
	private JButton LacCalc=new JButton("Calculer (refaire si modification poids)");
	private Button bOrdo=new Button("Créer une prescription");
	private JButton bAnal=new JButton("Exporter l'analyse de la ration actuelle");
	private JButton bAnalp=new JButton("Exporter l'analyse de la ration proposée");
	private Button bClip=new Button("Copier la ration dans le presse-papier");
	private JTextField objetField;
	private JTextField poidsField;
	private JTextField idealPoidsField;
	private JTextField boissonField;
	private JTextField necField;
	private JTextField k4Field;
	private JTextField k3Field;
	private JTextField k2Field;
	private JTextField k1Field;
	private JTextField nombrPField;
	private JTextField kxField;
	private JTextField nomPField;
	private JTextField nombrePetitField;
	private JComboBox k2Combo;
	private JComboBox k3Combo;
	private JComboBox necCombo;
	private JDateChooser dateConsChoose;
	private JPanel MainPan;
	private JPanel ImagePan;
	private JLabel StadLabel=new JLabel("Stade Physiologique :");
	
	/**
	 * Builds the whole layout and wires the listeners. The panel stays hidden and holds no animal
	 * until refresh is called.
	 */
	public PrincipalPan()  {
		
		
		// Shared by the numeric text fields. Inserts and removals both call isChange, while
		// attribute-only changes do nothing. setText fires a removal and an insert, so refresh
		// also ends up marking the panel as changed.
		DocumentListener doc = new DocumentListener() {

		    private void updateData() {
		    }

		    @Override
		    public void changedUpdate(DocumentEvent e) {
		      updateData();
		    }
		    @Override
		    public void insertUpdate(DocumentEvent e) {
		      isChange();
		    }
		    @Override
		    public void removeUpdate(DocumentEvent e) {
		    	isChange();
		    }
		  };

		// Must be loaded before any pathoCombo listener can fire, because both listeners and
		// getReference read it.
		reflist = data.readReference();
		pathoCombo=new JComboBox();
		// Any action on pathoCombo marks the data as changed, including the selections that
		// refresh causes when it refills the combo.
		pathoCombo.addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						isChange();
					}});
		this.setBackground(Color.WHITE);
		// Visibility doubles as the "animal loaded" state: refresh shows the panel, quit hides it,
		// and both test isVisible to decide what to do.
		this.setVisible(false);


		this.setAutoscrolls(true);
		// These lists are handed to every RationTab at construction. updateListAd and updateListR
		// later push replacements to the tabs only.
		listad = data.readListAdjust();
		listRecette = data.readListRecette();
		this.panid.setBackground(Color.white);
		panid.setLayout(new GridLayout(6,2));
		nomLab=new JLabel("Nom :");
		nomPLab=new JLabel("Propriétaire :");
		raceLab=new JLabel("Race :");
		sexLab=new JLabel("Sexe :");
		identidLab=new JLabel("N°de puce :");
		dateNaissLab= new JLabel("Date de Naissance :");
		
		bSave.setBackground(Color.GREEN);
		bClip.setBackground(Color.CYAN);
		
		prevB.setBackground(Color.YELLOW);
		nextB.setBackground(Color.YELLOW);
		
		
		this.nomField= new JTextField();
		this.nomField.setPreferredSize(new Dimension(100, 25));
		this.nomPField= new JTextField();
		this.nomPField.setPreferredSize(new Dimension(100, 25));
		this.raceCombo=new JComboBox();
		this.dateChoose= new JDateChooser();
		this.dateChoose.setPreferredSize(new Dimension(100, 25));
		this.sexCombo=new JComboBox();
		// The combo holds display strings. updateConsult maps the selected string back to a Sex by
		// comparing nameToString, so those strings must be distinct.
		for(Sex sex : Sex.values()){
			sexCombo.addItem(sex.nameToString());
		}
		this.idField=new JTextField();
		this.idField.setPreferredSize(new Dimension(100, 25));
		this.panid.add(nomLab);
		this.panid.add(nomField);
		this.panid.add(dateNaissLab);
		this.panid.add(dateChoose);
		panid.add(sexLab);
		panid.add(sexCombo);
		panid.add(raceLab);
		panid.add(raceCombo);
		panid.add(identidLab);
		panid.add(idField);
		panid.add(nomPLab);
		panid.add(nomPField);
		
		panid.setPreferredSize(new Dimension(300,50));
		resumeLab=new JLabel("Commémoratifs généraux :");


		k1pLab=new JLabel("Coefficient racial:");
		k2pLab=new JLabel("Coefficient comportemental :");
		k3pLab=new JLabel("Coefficient physiologique :");
		k4pLab=new JLabel("<html>Coefficient pathologique :gkonjgpijnsrph rtzjh jrztoijrztmoij rztpohj ôitrzogihpjknhpioj niohnzkjpbn;,bn kjt p jhbkzjnbpizrjnhbpkijznpk  pijuhtg pnh lkjgnj kpjn prtogjhknjp zk)iurtj z;m,nlkjnb uh iuhrg iuhripgzpiguhiouhgztriuhgzu hoiuth  iuph uikju hiuh aiuhu haoiuhoiuhau hoiuhr ghuruigh iurh oiurahg uirh oiuzhg oizuhoiurtz hiog h </html>");
		// The scroll pane gives the resume text area a permanent vertical bar and wraps lines at
		// word boundaries. The setBounds calls are overridden once the enclosing layout manager
		// lays them out.
		JScrollPane scr=new JScrollPane(resume,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		resume.setAutoscrolls(true);
		resume.setLineWrap(true);
		resume.setBounds(5,35,385,330);
		resume.setBorder(BorderUIResource.getBlackLineBorderUIResource());
		resume.setLineWrap(true);
		resume.setWrapStyleWord(true);
		scr.setBounds(20,30,100,40);
		
		panp=Box.createVerticalBox();
		panp.setBackground(Color.white);
		panp.add(resumeLab);
		panp.add(scr);
		Box bleft=Box.createVerticalBox();
		bleft.add(panid);
		bleft.add(panp);
		bleft.setBorder(BorderFactory.createTitledBorder("Informations générales"));
		bleft.setBackground(Color.white);
		bleft.setPreferredSize(new Dimension(300,900));
		JPanel blobjet=new JPanel();
		
		
		
		// The eight-by-two grid receives exactly sixteen components below, added as
		// label-and-editor pairs in row order.
		blobjet.setLayout(new GridLayout(8,2));
		blobjet.setBorder(BorderFactory.createTitledBorder("Consultation"));
		blobjet.setBackground(Color.white);
		dateLabel=new JLabel("Date: ");
		dateConsChoose= new JDateChooser();
		dateProch= new JDateChooser();
		objetLabel=new JLabel("Objet");
		objetField= new JTextField();
		suiviLabel=new JLabel("Suivi");
		poidsLabel=new JLabel("Poids (kg): ");
		poidsField= new JTextField();
		poidsField.getDocument().addDocumentListener(doc);
		idealPoidsLabel=new JLabel("Poids idéal (kg): ");
		idealPoidsField= new JTextField();
		idealPoidsField.getDocument().addDocumentListener(doc);
		boissonLabel=new JLabel("Boisson journalière (L/j): ");
		boissonField= new JTextField();
		boissonField.getDocument().addDocumentListener(doc);
		necLabel=new JLabel("NEC: ");
		necCombo=new JComboBox();
		necCombo.setRenderer(renderer);
		// Only entries whose isOld is false are listed. refresh rebuilds this list with
		// species-specific tooltips.
		for(NEC nec:  NEC.values()){
			if(!nec.isOld()) {
				necCombo.addItem(nec.nameToString());
			}
		}
		
		// ToolTipManager is a shared singleton, so these delays apply to the whole application:
		// tooltips appear after 200 ms and vanish after 10 s.
		ToolTipManager.sharedInstance().setInitialDelay(200);
		ToolTipManager.sharedInstance().setDismissDelay(10000);
		
		renderer.setTooltips(tpTarg);
		rapidPanel.setBackground(Color.WHITE);
		rapidPanel.add(idealPoidsLabel);
		rapidPanel.add(pidCalc);
		
		blobjet.add(dateLabel);
		blobjet.add(dateConsChoose);
		blobjet.add(objetLabel);
		blobjet.add(objetField);
		blobjet.add(suiviLabel);
		blobjet.add(suiviBox);
		blobjet.add(poidsLabel);
		blobjet.add(poidsField);
		blobjet.add(necLabel);
		blobjet.add(necCombo);
		
		blobjet.add(rapidPanel);
		blobjet.add(idealPoidsField);
		blobjet.add(boissonLabel);
		blobjet.add(boissonField);
		blobjet.add(StadLabel);
		blobjet.add(pathoCombo);
		JScrollPane actiscr=new JScrollPane(activiteText,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		activiteText.setAutoscrolls(true);
		activiteText.setLineWrap(true);
		activiteText.setBounds(5,35,385,330);
		activiteText.setBorder(BorderUIResource.getBlackLineBorderUIResource());
		activiteText.setLineWrap(true);
		activiteText.setWrapStyleWord(true);
		actiscr.setBounds(20,30,100,40);
		
		JScrollPane physioscr=new JScrollPane(physioText,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		physioText.setAutoscrolls(true);
		physioText.setLineWrap(true);
		physioText.setBounds(5,35,385,330);
		physioText.setBorder(BorderUIResource.getBlackLineBorderUIResource());
		physioText.setLineWrap(true);
		physioText.setWrapStyleWord(true);
		physioscr.setBounds(20,30,100,40);
		
		JScrollPane pathoscr=new JScrollPane(pathoText,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		pathoText.setAutoscrolls(true);
		pathoText.setLineWrap(true);
		pathoText.setBounds(5,35,385,330);
		pathoText.setBorder(BorderUIResource.getBlackLineBorderUIResource());
		pathoText.setLineWrap(true);
		pathoText.setWrapStyleWord(true);
		pathoscr.setBounds(20,30,100,40);
		
		
		JScrollPane autrescr=new JScrollPane(autreText,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		autreText.setAutoscrolls(true);
		autreText.setLineWrap(true);
		autreText.setBounds(5,35,385,330);
		autreText.setBorder(BorderUIResource.getBlackLineBorderUIResource());
		autreText.setLineWrap(true);
		autreText.setWrapStyleWord(true);
		autrescr.setBounds(20,30,100,40);
				
		activiteLabel=new JLabel("Activité");
		coefActiviteLabel=new JLabel("Coefficient d'activité");
		k2Combo=new JComboBox();
		// Items are added before the listener is attached, so filling the combo does not write
		// into k2Field.
		for(k2 activite:  k2.values()){
			k2Combo.addItem(activite.nameToString());
		}
		k2Field=new JTextField();
		nombrPField=new JTextField();
		k2Field.getDocument().addDocumentListener(doc);
		// On selection, the loop finds the k2 value whose nameToString matches the selected text
		// and writes its coefficient into k2Field. For a coefficient of 1.6f the field reads
		// "1.6", and through the document listener that also calls isChange.
		k2Combo.addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						for(k2 activite:  k2.values()){
							if(activite.nameToString().equals(k2Combo.getSelectedItem().toString())) {
								k2Field.setText(Float.toString(activite.getCoef()));
							}
						}
					}});
		JPanel blactivite=new JPanel();
		blactivite.setLayout(new GridLayout(1,2));
		blactivite.add(coefActiviteLabel);
		blactivite.add(k2Combo);
		blactivite.add(k2Field);
		blactivite.setBackground(Color.white);
		
		physioLabel=new JLabel("Physiologie");
		coefPhysioLabel=new JLabel("Coefficient physiologique");
		k3Combo=new JComboBox();
		for(k3 physio:  k3.values()){
			// COISSANCE, ALLAITEMENT and GESTATION are never offered here. For a consultation that
			// stores one of them, refresh selects ADULTE instead.
			if(!(physio.equals(k3.COISSANCE)|physio.equals(k3.ALLAITEMENT)|physio.equals(k3.GESTATION))) {
				k3Combo.addItem(physio.nameToString());
			}
		}
		k3Field=new JTextField();
		k3Field.getDocument().addDocumentListener(doc);
		// Works like the k2Combo listener: the matching k3 value's coefficient overwrites k3Field.
		k3Combo.addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						for(k3 physio:  k3.values()){
							if(physio.nameToString().equals(k3Combo.getSelectedItem().toString())) {
							k3Field.setText(Float.toString(physio.getCoef()));
							}}
					}
				});
		// Each physiological stage has a Sub panel wrapping its inputs. The pathoCombo listener
		// swaps exactly one of them, or none, into spePan.
		spePan.setBackground(Color.white);
		spePanGest.setLayout(new GridLayout(1,2));
		spePanGest.setBackground(Color.white);
		spePanGestSub.setLayout(new BorderLayout());
		spePanGestSub.setBackground(Color.white);
		spePanCroissSub.setLayout(new BorderLayout());
		spePanCroissSub.setBackground(Color.white);
		spePanAllaitSub.setLayout(new BorderLayout());
		spePanAllaitSub.setBackground(Color.white);
		spePanCroiss.setLayout(new GridLayout(1,2));
		spePanCroiss.setBackground(Color.white);
		spePanCroiss.add(croissLab);
		// Holds the estimated adult weight. save reads it only for the CROISSANCE stage, storing
		// it as pMere and as the calculator's adult weight.
		mereField=new JTextField();
		mereField.getDocument().addDocumentListener(doc);
		spePanCroiss.add(mereField);
		spePanCroissSub.add(spePanCroiss,BorderLayout.CENTER);
		spePanAllait.setLayout(new GridLayout(2,2));
		spePanAllait.setBackground(Color.white);
		spePanGest.add(gesLab);
		gesCombo=new JComboBox();
		for(GesCoef ges:  GesCoef.values()){
			gesCombo.addItem(ges.nameToString());
		}
		spePanGest.add(gesCombo);
		autoGesBox.setSelected(true);
		spePanGestSub.add(spePanGest,BorderLayout.CENTER);
		allaitCombo=new JComboBox();
		for(LactCoef lac:  LactCoef.values()){
			allaitCombo.addItem(lac.nameToString());
		}
		allaitSemLab=new JLabel("Semaine d'allaitement");
		autoLLab=new JLabel("Calcul du K: ");
		nombrePetitLab=new JLabel("Nombre de petit: ");
		// The default is set before the document listener is attached. Calling isChange here would
		// reach the RationTab fields, which are still null until they are built further down.
		nombrPField.setText("1");
		autoLacBox.setSelected(true);

		spePanAllait.add(allaitSemLab);
		spePanAllait.add(allaitCombo);
		spePanAllait.add(nombrePetitLab);
		spePanAllait.add(nombrPField);
		nombrPField.getDocument().addDocumentListener(doc);
		spePanAllaitSub.add(spePanAllait,BorderLayout.CENTER);
		
		// show the panel matching the physiological stage of the selected reference
		pathoCombo.addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// The lookup needs both the selected name and anim's species. refresh
						// assigns anim before refilling this combo for exactly that reason.
						ref=reflist.getByName((String)pathoCombo.getSelectedItem(),anim.getEspece());
						// Each stage sets its flag and puts its input panel into spePan. ADULTE
						// and HOSPIT clear all three flags and leave spePan empty.
						switch(ref.getsPhysio()) {
						case ADULTE :
							Croissance=false;
							Gestation=false;
							Lactation=false;
							spePan.removeAll();
							
							spePan.repaint();
							getPP().repaint();
							
							break;
						case CROISSANCE :
							Croissance=true;
							Gestation=false;
							Lactation=false;
							spePan.removeAll();
							spePan.add(spePanCroissSub);
							spePan.repaint();
							getPP().repaint();
							break;
						case GESTATION:
							Croissance=false;
							Gestation=true;
							Lactation=false;
							spePan.removeAll();
							spePan.add(spePanGestSub);
							spePan.repaint();
							getPP().repaint();
							break;
						case LACTATION:
							Croissance=false;
							Gestation=false;
							Lactation=true;
							spePan.removeAll();
							spePan.add(spePanAllaitSub);
							spePan.repaint();
							getPP().repaint();
							break;
						case HOSPIT:
							Croissance=false;
							Gestation=false;
							Lactation=false;
							spePan.removeAll();
							spePan.repaint();
							getPP().repaint();
							break;
						default:
							break;
						}
					}});
		JPanel blphysio=new JPanel();
		
		blphysio.setLayout(new GridLayout(1,3));
		blphysio.add(coefPhysioLabel);
		blphysio.add(k3Combo);
		blphysio.add(k3Field);
		blphysio.setBackground(Color.white);
		
		
		pathoLabel=new JLabel("Affections: ");
		coefPathoLabel=new JLabel("Coefficient pathologique");
		k4Field=new JTextField("");
		k4Field.getDocument().addDocumentListener(doc);
		JPanel blpatho=new JPanel();
		blpatho.setLayout(new GridLayout(1,2));
		blpatho.add(coefPathoLabel);
		blpatho.add(k4Field);
		blpatho.setBackground(Color.white);
		autreLabel=new JLabel("Autre: ");
		coefAutreLabel=new JLabel("Coefficient Autre ");
		kxField=new JTextField("");
		kxField.getDocument().addDocumentListener(doc);
		JPanel blautre=new JPanel();
		blautre.setLayout(new GridLayout(1,2));
		blautre.add(coefAutreLabel);
		blautre.add(kxField);
		blautre.setBackground(Color.white);
		
		// This reassigns k1pLab, so the label built earlier for it is never shown. The one used in
		// the column is this " Race: " label.
		k1pLab=new JLabel(" Race: ");
		coefRaceLabel=new JLabel("Coefficient racial: ");
		k1Field=new JTextField("");
		k1Field.getDocument().addDocumentListener(doc);
		JPanel bl1=new JPanel();
		bl1.setLayout(new GridLayout(1,2));
		bl1.add(coefRaceLabel);
		bl1.add(k1Field);
		bl1.setBackground(Color.white);
		
		nextVisLab=new JLabel("Prochaine visite : ");
		objectLab=new JLabel("Objectif :");
		JPanel blobj=new JPanel();
		
		blobj.setLayout(new GridLayout(1,2));
		blobj.add(nextVisLab);
		blobj.add(dateProch);
		Box bvobj=Box.createVerticalBox();
		bvobj.add(blobj);
		bvobj.add(objectLab);
		bvobj.add(autrescr);
		blobj.setBackground(Color.white);
		bvobj.setBackground(Color.white);
		

		// The right-hand column, from top to bottom: consultation grid, stage-specific panel, the
		// race, activity, physiology, pathology and other coefficient rows, next visit and
		// objective, and the clipboard button.
		Box bv=Box.createVerticalBox();
		
		bv.setBackground(Color.white);
		bv.add(blobjet);
		bv.add(spePan);
		bv.add(k1pLab);
		bv.add(bl1);
		bv.add(activiteLabel);
		bv.add(blactivite);
		bv.add(physioLabel);
		bv.add(blphysio);
		bv.add(pathoLabel);
		bv.add(blpatho);
		bv.add(autreLabel);
		bv.add(blautre);
		bv.add(bvobj);
		bv.add(bClip);
		
		
		JPanel topPan=new JPanel();
		topPan.setLayout(new GridLayout(1,4));
		topPan.add(bSave);
		JPanel ReponseCalc=new JPanel();
		ReponseCalc.setLayout(new GridLayout(4,1));
		// These labels read "NA" until save fills them. isChange puts the "NA" texts back.
		ReponseCalc.add(calcOptiPoidsLabel=new JLabel("Poids Optimal : NA kg Poids de la race NA-NA kg"));
		ReponseCalc.add(calcBEELabel=new JLabel("Besoin energetique à l'entretien journalier : NA kcal EM"));
		ReponseCalc.add(calcBELabel=new JLabel("Besoin energetique journalier : NA kcal EM"));
		ReponseCalc.add(referenceLab=new JLabel("Références besoins:  NRC,2006, 1; auteur, 2; Blanchard 2008, 3; Böswald 2019, 4"));
		topPan.add(ReponseCalc);
		JPanel Navig=new JPanel();
		Navig.setLayout(new GridLayout(1,2));
		Navig.add(prevB);
		Navig.add(nextB);
		topPan.add(Navig);
		bv.setPreferredSize(new Dimension(400,900));
		Box bvr=Box.createVerticalBox();
		
		
		// The tabs are built after every listened field exists, since isChange dereferences all
		// eight of them.
		ratTab=new RationTab(this,false,0,listad,listRecette);
		
		
		// Stores the form, saves, then loads the consultation dated after the current one. If save
		// throws, no navigation happens. refresh then sees a visible panel and runs quit, which
		// saves a second time.
		nextB.addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent arg0) {
						updateConsult();
						 try {
								save();
								refresh(anim, anim.getList().getPostConsult(consult.getDate()).getUUID());
							} catch (IOException e) {
								e.printStackTrace();
							}
					}});
		// Same as nextB, but moves to the consultation dated before the current one.
		prevB.addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent arg0) {
						updateConsult();
						 try {
								save();
								refresh(anim, anim.getList().getPrevConsult(consult.getDate()).getUUID());
							} catch (IOException e) {
								e.printStackTrace();
							}
					}});
		// The first save stores the form as it stands. The optimal weight computed from the
		// measured weight and the sex is then written into the ideal-weight field. The second save
		// makes updateConsult store that ideal weight and use it as the calculator's weight.
		pidCalc.addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent arg0) {
						try {
							save();
							idealPoidsField.setText(Float.toString(calc.getOptiPoids(Float.parseFloat(noPoint(poidsField.getText())),anim.getSex())));
							save();
						} catch (IOException e) {
							e.printStackTrace();
						}
						
					}});
		bSave.addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent arg0) {
						try {
							save();
							
						} catch (IOException e) {
							e.printStackTrace();
						}
					}});
		// Saves, then copies a summary to the clipboard built from the consultation, the animal,
		// the vet read from storage, the total need and the optimal weight.
		bClip.addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent arg0) {
						try {
							save();
							new RemplirForm().ClipText(consult, anim, data.readVet(), calc.getBE(), calc.getOptiPoids());
						} catch (IOException e) {
							e.printStackTrace();
						}
					}});
		// Each ration tab sits in its own scroll pane inside a titled box, which becomes one page
		// of globalTab.
		bvr.add(new JScrollPane(ratTab));
		bvr.setBorder(BorderFactory.createTitledBorder("Ancienne Alimentation"));
		ratTabn=new RationTab(this,true,1,listad,listRecette);
		bvr.setPreferredSize(new Dimension(1200,900));
		Box bvrr=Box.createVerticalBox();
		
		bvrr.add(new JScrollPane(ratTabn));
		// The tabs are refreshed here while they still hold no consultation's ration. refresh
		// later gives each one its Ration through setRat.
		ratTabn.refresh();
		bvrr.setBorder(BorderFactory.createTitledBorder("Nouvelle Alimentation"));
		bvrr.setPreferredSize(new Dimension(1200,900));
		ratTab.refresh();
		ratTabn2=new RationTab(this,true,2,listad,listRecette);
		
		
		Box bvr2=Box.createVerticalBox();
		bvr2.add(new JScrollPane(ratTabn2));
		ratTabn2.refresh();
		bvr2.setBorder(BorderFactory.createTitledBorder("Nouvelle Alimentation"));
		bvr2.setPreferredSize(new Dimension(1200,900));
		
		ratTabn3=new RationTab(this,true,3,listad,listRecette);
		Box bvr3=Box.createVerticalBox();
		bvr3.add(new JScrollPane(ratTabn3));
		ratTabn3.refresh();
		bvr3.setBorder(BorderFactory.createTitledBorder("Nouvelle Alimentation"));
		bvr3.setPreferredSize(new Dimension(1200,900));
		ratTabn4=new RationTab(this,true,4,listad,listRecette);
		Box bvr4=Box.createVerticalBox();
		bvr4.add(new JScrollPane(ratTabn4));
		ratTabn4.refresh();
		bvr4.setBorder(BorderFactory.createTitledBorder("Nouvelle Alimentation"));
		bvr4.setPreferredSize(new Dimension(1200,900));
		ratTabn5=new RationTab(this,true,5,listad,listRecette);
		Box bvr5=Box.createVerticalBox();
		bvr5.add(new JScrollPane(ratTabn5));
		ratTabn5.refresh();
		bvr5.setBorder(BorderFactory.createTitledBorder("Nouvelle Alimentation"));
		bvr5.setPreferredSize(new Dimension(1200,900));
		ratTabn6=new RationTab(this,true,6,listad,listRecette);
		Box bvr6=Box.createVerticalBox();
		bvr6.add(new JScrollPane(ratTabn6));
		ratTabn6.refresh();
		bvr6.setBorder(BorderFactory.createTitledBorder("Nouvelle Alimentation"));
		bvr6.setPreferredSize(new Dimension(1200,900));
		ratTabn7=new RationTab(this,true,7,listad,listRecette);
		Box bvr7=Box.createVerticalBox();
		bvr7.add(new JScrollPane(ratTabn7));
		ratTabn7.refresh();
		bvr7.setBorder(BorderFactory.createTitledBorder("Nouvelle Alimentation"));
		bvr7.setPreferredSize(new Dimension(1200,900));
		// MainPan holds everything, but it is only added to this panel by the first refresh, in
		// the branch taken while the panel is hidden.
		MainPan=new JPanel();
		MainPan.setLayout(new BorderLayout());
		JPanel animalInfo=new JPanel();
		JTabbedPane globalTab=new JTabbedPane();
		animalInfo.setLayout(new FlowLayout());
		MainPan.add(topPan,BorderLayout.NORTH);
		
		animalInfo.add(bleft);
		animalInfo.add(bv);
		JScrollPane CRPan=new JScrollPane(CRText,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		resume.setAutoscrolls(true);
		resume.setLineWrap(true);
		resume.setBounds(5,35,900,300);
		resume.setBorder(BorderUIResource.getBlackLineBorderUIResource());
		resume.setLineWrap(true);
		resume.setWrapStyleWord(true);
		CRText.setBounds(20,30,100,40);
		CRPan.setBorder(BorderFactory.createTitledBorder("Compte-rendu"));
		CRPan.setBackground(Color.white);
		CRText.setAutoscrolls(true);
		CRText.setLineWrap(true);
		animalInfo.add(CRPan);
		
		// Page order: animal information, previous ration, then proposals 1 to 7, matching the tab
		// indices used by transfertRation.
		globalTab.setPreferredSize(new Dimension(1900,1000));
		globalTab.add("Informations de l'animal",animalInfo);
		globalTab.add("Ration actuelle",bvr);
		globalTab.add("Ration proposée 1",bvrr);
		globalTab.add("Ration proposée 2",bvr2);
		globalTab.add("Ration proposée 3",bvr3);
		globalTab.add("Ration proposée 4",bvr4);
		globalTab.add("Ration proposée 5",bvr5);
		globalTab.add("Ration proposée 6",bvr6);
		globalTab.add("Ration proposée 7",bvr7);
		MainPan.add(globalTab,BorderLayout.CENTER);
		animalInfo.setBackground(Color.white);
		
	}//construct
	
/**
 * Stores and saves the form first, so the exported analysis of the previous ration (false, 0) uses
 * the current needs. save calls updateConsult itself, so the form is copied twice.
 */
public void analyseRationPreced() {
	updateConsult();
	try {
		save();
		new RemplirForm().RempAlimAna(getConsult(), 
				getAnimal(), getPP(),
				getCalc().getBE(),
				getCalc().getOptiPoids(),false,0);
	} catch (IOException e) {
		e.printStackTrace();
	}

}
/**
 * Same as analyseRationPreced, but for proposal i, passed with true.
 */
public void analyseRationPropose(int i) {
	updateConsult();
	try {
		save();
		new RemplirForm().RempAlimAna(getConsult(), 
				getAnimal(), getPP(),
				getCalc().getBE(),
				getCalc().getOptiPoids(),true,i);
	} catch (IOException e) {
		e.printStackTrace();
	}

}
	/**
	 * Saves, then fills the prescription from the consultation, the animal, the stored vet, the
	 * total need and the optimal weight.
	 */
	public void createOrdonnance() {
		try {
			save();
			new RemplirForm().Remp(consult,anim,data.readVet(),calc.getBE(),calc.getOptiPoids());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A visible panel means another consultation is loaded, and quit saves it and clears the form.
	 * The first call instead installs MainPan. After that, the consultation is looked up by UUI in
	 * the animal's list.
	 */
	public void refresh(Animal anim,String UUI) {
		if(this.isVisible()) {
			quit();
		}else {
			this.removeAll();
			this.add(MainPan);
		}
		consult=anim.getList().getConsultByUUID(UUI);
		ratTab.setRat(consult.getPreviousRation());
		ratTabn.setRat(consult.getNewRation().get(0));
		// Index 0 is read before this check. Indices 1 to 6 are read after it, so following update
		// the list must hold at least seven rations. The threshold is TextConstant.NBRATION parsed
		// as an integer.
		if(consult.getNewRation().size()<Integer.parseInt(TextConstant.NBRATION.nameToString())) {
			consult.update();
		}
		ratTabn2.setRat(consult.getNewRation().get(1));
		ratTabn3.setRat(consult.getNewRation().get(2));
		ratTabn4.setRat(consult.getNewRation().get(3));
		ratTabn5.setRat(consult.getNewRation().get(4));
		ratTabn6.setRat(consult.getNewRation().get(5));
		ratTabn7.setRat(consult.getNewRation().get(6));
		// anim must be assigned before pathoCombo is refilled below, because its listener looks
		// references up by anim's species.
		this.anim = anim;
		nomField.setText(anim.getNom());
		nomPField.setText(anim.getNomProprio());
		idField.setText(anim.getId());
		dateChoose.setDate(anim.getDateNaiss());
		
		sexCombo.setSelectedItem(anim.getSex().nameToString());
		// CHIEN lists dog breeds and any other species gets the cat breeds. The race is cast to
		// match, so anim's race must be of the type for its species.
		if(anim.getEspece().equals(Espece.CHIEN)) {
			raceCombo.removeAllItems();
			List<String> listRace=new ArrayList<String>();
			for(RaceChien race:  RaceChien.values()){
				listRace.add(race.nameToString());
			}
			// String.compareTo sorts by character code, so uppercase letters come before lowercase
			// ones: "Beagle" sorts before "berger".
			Collections.sort(listRace,new Comparator<String>() {
				 public int compare(String race1, String race2) {
					       //ascending order
					       return race1.compareTo(race2);}});
			for(String race : listRace){
				raceCombo.addItem(race);
			}
			raceCombo.setSelectedItem(((RaceChien) anim.getRace()).nameToString());
			pathoCombo.removeAllItems();
			for(String ref: reflist.getRefName(reflist.getRef(Espece.CHIEN))) {
				pathoCombo.addItem(ref);
			}
		}else {
			raceCombo.removeAllItems();
			List<String> listRace=new ArrayList<String>();
			for(RaceChat race:  RaceChat.values()){
				listRace.add(race.nameToString());
			}
			Collections.sort(listRace,new Comparator<String>() {
				 public int compare(String race1, String race2) {
					       //ascending order
					       return race1.compareTo(race2);}});
			for(String race : listRace){
				raceCombo.addItem(race);
			}
			
			raceCombo.setSelectedItem(((RaceChat) anim.getRace()).nameToString());
			pathoCombo.removeAllItems();
			for(String ref: reflist.getRefName(reflist.getRef(Espece.CHAT))) {
				pathoCombo.addItem(ref);
			}
		}
		
		// The NEC list and its tooltips are rebuilt for each animal, because the tooltip text
		// depends on the species. Item i and tooltip i are added in the same pass, so they stay
		// aligned.
		necCombo.removeAllItems();
		tpTarg.removeAll(tpTarg);
		necCombo.setRenderer(renderer);
		
		for(NEC nec:  NEC.values()){
			if(!nec.isOld()) {
				if(this.getEspece().equals(Espece.CHIEN)) {
					tpTarg.add(nec.getDescriptionchien());
				}else {
					tpTarg.add(nec.getDescriptionchat());
				}
				necCombo.addItem(nec.nameToString());
			}
		}
		
		ToolTipManager.sharedInstance().setInitialDelay(200);
		ToolTipManager.sharedInstance().setDismissDelay(10000);
		
		renderer.setTooltips(tpTarg);
		resume.setText(anim.getResume());
		dateConsChoose.setDate(consult.getDate());
		objetField.setText(consult.getObjet());
		suiviBox.setSelected(consult.isSuivi());
		suiviBox.setEnabled(true);
		poidsField.setText(Float.toString(consult.getPoids()));
		if(consult.isPoidsIdeal()) {
			idealPoidsField.setText(Float.toString(consult.getPoidsIdeal()));
		}else {
			idealPoidsField.setText("");
		}
		boissonField.setText(Float.toString(consult.getBoisson()));
		// The stored NEC goes through oldToNew before selection, since the combo lists only values
		// whose isOld is false.
		necCombo.setSelectedItem(NEC.A1.oldToNew(consult.getNec()).nameToString());
		k2Combo.setSelectedItem(consult.getCoeffactive().nameToString());
		// k3 values are compared by name. The three stage-only values, which k3Combo doesn't list,
		// are shown as ADULTE.
		if(!(consult.getCoeffage().nameToString().equals(k3.ALLAITEMENT.nameToString())
				|consult.getCoeffage().nameToString().equals(k3.COISSANCE.nameToString())
				|consult.getCoeffage().nameToString().equals(k3.GESTATION.nameToString()))){
			k3Combo.setSelectedItem(consult.getCoeffage().nameToString());
		}else {
			k3Combo.setSelectedItem(k3.ADULTE.nameToString());
		}
		gesCombo.setSelectedItem(consult.getGes().nameToString());
		allaitCombo.setSelectedItem(consult.getLac().nameToString());
		// The coefficient fields are filled after their combos. Selecting a combo item overwrites
		// its field with that item's default coefficient, so the reverse order would lose the
		// stored values.
		k2Field.setText(Float.toString(consult.getK2value()));
		k1Field.setText(Float.toString(consult.getK1value()));
		k3Field.setText(Float.toString(consult.getK3value()));
		k4Field.setText(Float.toString(consult.getK4()));
		nombrPField.setText(Integer.toString(consult.getNbPetit()));
		kxField.setText(Float.toString(consult.getKx()));
		mereField.setText(Float.toString(consult.getpMere()));
		activiteText.setText(consult.getActivite());
		physioText.setText(consult.getPhysio());
		pathoText.setText(consult.getPathologie());
		autreText.setText(consult.getAutreobserv());
		dateProch.setDate(consult.getPdate());
		// The stored reference is selected only if reflist knows its name. Otherwise the first
		// name added above stays selected, and save will use that one.
		if(reflist.Contain(consult.getRefString()))pathoCombo.setSelectedItem(consult.getRefString());
		CRText.setText(consult.getCRendu());
		
		this.setVisible(true);
	}
	/**
	 * Called on every edit of a listened field, on pathoCombo actions and by the dens and equation
	 * setters. Results show "NA" until the next save, and each tab recomputes its energy figures.
	 */
	public void isChange() {
		
		this.Change=true;
		calcOptiPoidsLabel.setText("Poids Optimal : NA kg Poids de la race NA-NA kg");
		calcBELabel.setText("Besoin energetique journalier : NA kcal EM");
		calcBEELabel.setText("Besoin energetique à l'entretien journalier : NA kcal EM");
		ratTab.Updateener();
		ratTabn.Updateener();
		ratTabn2.Updateener();
		ratTabn3.Updateener();
		ratTabn4.Updateener();
		ratTabn5.Updateener();
		ratTabn6.Updateener();
		ratTabn7.Updateener();
	}
	/**
	 * Copies the widgets into anim, then consult, then calc, in that order. A
	 * NumberFormatException stops at the failing field, leaves the earlier setters applied and
	 * calc's inputs unchanged, keeps Change as it was and shows a warning.
	 */
	public void updateConsult() {
		try {
			anim.setNom(nomField.getText());
			anim.setNomProprio(nomPField.getText());
			anim.setId(idField.getText());
			// Selections are matched back to enum values by display string. If nothing matches,
			// the previous value is kept.
			for (Sex s : Sex.values()) {
				if(s.nameToString().equals(sexCombo.getSelectedItem())) {
					anim.setSex(s);
				}
			}
			// The species test inside each loop means only the breed enum for the animal's species
			// can set the race.
			for (RaceChien r : RaceChien.values()) {
				if(anim.getEspece().equals(Espece.CHIEN) && r.nameToString().equals(raceCombo.getSelectedItem())){
					anim.setRace(r);
				}
			}
			for (RaceChat r : RaceChat.values()) {
				if(!anim.getEspece().equals(Espece.CHIEN) && r.nameToString().equals(raceCombo.getSelectedItem())){
					anim.setRace(r);
				}
			}
			anim.setDateNaiss(dateChoose.getDate());
			anim.setResume(resume.getText());
			consult.setDate(dateConsChoose.getDate());
			consult.setPdate(dateProch.getDate());
			consult.setObjet(objetField.getText());
			consult.setCRendu(CRText.getText());
			consult.setPoids(Float.parseFloat(noPoint(poidsField.getText())));
			// An empty field means there is no ideal weight. calc's weight then falls back to the
			// measured weight below.
			if(!idealPoidsField.getText().isEmpty()) {
				consult.setPoidsIdeal(Float.parseFloat(noPoint(idealPoidsField.getText())));
				consult.setPoidsIdeal(true);
			}else {
				consult.setPoidsIdeal(false);
			}
			consult.setBoisson(Float.parseFloat(noPoint(boissonField.getText())));
			for (NEC r : NEC.values()) {
				if(r.nameToString().equals(necCombo.getSelectedItem())){
					consult.setNec(r);
				}
			}
			consult.setSuivi(suiviBox.isSelected());
			consult.setActivite(activiteText.getText());
			consult.setK1value(Float.parseFloat(noPoint(k1Field.getText())));
			consult.setK2value(Float.parseFloat(noPoint(k2Field.getText())));
			consult.setK3value(Float.parseFloat(noPoint(k3Field.getText())));
			for (k2 r : k2.values()) {
				if(r.nameToString().equals(k2Combo.getSelectedItem())){
					consult.setCoeffactive(r);
				}
			}
			for (k3 r : k3.values()) {
				if(r.nameToString().equals(k3Combo.getSelectedItem())){
					consult.setCoeffage(r);
				}
			}
			for (LactCoef r : LactCoef.values()) {
				if(r.nameToString().equals(allaitCombo.getSelectedItem())){
					consult.setLac(r);
				}
			}
			for (GesCoef r : GesCoef.values()) {
				if(r.nameToString().equals(gesCombo.getSelectedItem())){
					consult.setGes(r);
				}
			}
			// The count goes through noPoint and then parseInt, so "2,0" becomes "2.0" and is
			// rejected as a number format error.
			consult.setNbPetit(Integer.parseInt(noPoint(nombrPField.getText())));
			consult.setRefString(pathoCombo.getSelectedItem().toString());
			consult.setPhysio(physioText.getText());
			consult.setPathologie(pathoText.getText());
			consult.setK4(Float.parseFloat(noPoint(k4Field.getText())));
			consult.setKx(Float.parseFloat(noPoint(kxField.getText())));
			consult.setAutreobserv(autreText.getText());
			// The K1 field only affects the calculation for dogs. Any other species is computed
			// with K1 = 1.
			if(anim.getEspece().equals(Espece.CHIEN)) {
				calc.setK1(Float.parseFloat(noPoint(k1Field.getText())));
			}else {calc.setK1(1f);}
			calc.setEspece(anim.getEspece().getCategorie());
			calc.setK2(consult.getK2value());
			calc.setK3(consult.getK3value());
			calc.setK4(consult.getK4());
			calc.setKx(consult.getKx());
			// The requirement weight is the ideal weight when one is set, otherwise the measured
			// weight.
			if(consult.isPoidsIdeal()) {
				calc.setPoids(consult.getPoidsIdeal());
			}else {
				calc.setPoids(consult.getPoids());
			}
			calc.setPoidsMesure(consult.getPoids());// le poids optimal part du poids mesuré
			calc.setNec(consult.getNec());
			// Reached only when every parse above succeeded.
			Change=false;
		}catch(NumberFormatException e){
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Attention, certains éléments ne sont pas conforme", "Attention", JOptionPane.WARNING_MESSAGE);
		}
		
		
		
	}
	public void setPatho(int patho) {
		this.patho=patho;
	}
	public int getPatho() {
		return this.patho;
	}

	/**
	 * updateConsult catches its own parse errors, so save goes on with calc's previous inputs. The
	 * stage-specific parses below (mereField, nombrPField, the gestation week) are caught here
	 * instead. An IOException from reading or writing the animal list is rethrown.
	 */
	public void save() throws IOException {
		try {
			updateConsult();
			
			if(anim.getEspece().equals(Espece.CHIEN)) {
				this.calcOptiPoidsLabel.setText(" Poids de la race "+((RaceChien) anim.getRace()).getMinP()+"-"+((RaceChien) anim.getRace()).getMaxP()+" kg");
			}else {
				this.calcOptiPoidsLabel.setText("Poids de la race "+((RaceChat) anim.getRace()).getMinP()+"-"+((RaceChat) anim.getRace()).getMaxP()+" kg");
			}
			
			// The stage comes from the reference selected now, not from the cached ref. The flags,
			// the calculator's stage and that stage's inputs must all be set before getBEE, whose
			// value goes straight into the label.
			switch(getReference().getsPhysio()) {
			case ADULTE:
				Gestation=false;
				Lactation=false;
				Croissance=false;
				calc.setsPhysio(StadePhysio.ADULTE);
				calcBEELabel.setText("Besoin energetique à l'entretien journalier : "+twoDForm.format(calc.getBEE())+" kcal EM");
				break;
			case CROISSANCE:
				Gestation=false;
				Lactation=false;
				Croissance=true;
				consult.setpMere(Float.parseFloat(noPoint(mereField.getText())));
				calc.setPoidsAdulte(Float.parseFloat(noPoint(mereField.getText())));
				calc.setsPhysio(StadePhysio.CROISSANCE);
				calcBEELabel.setText("Besoin energetique de croissance journalier : "+twoDForm.format(calc.getBEE())+" kcal EM");
				break;
			case LACTATION:
				Gestation=false;
				Lactation=true;
				Croissance=false;
				calc.setsPhysio(StadePhysio.LACTATION);
				// The week coefficient comes from LactCoef.GetCoefPlus applied to the selected
				// week's display name.
				calc.setCoefSemaine(LactCoef.GetCoefPlus(allaitCombo.getSelectedItem().toString()));
				calc.setNbPetit(Integer.parseInt(noPoint(nombrPField.getText())));
				calcBEELabel.setText("Besoin energetique de lactation journalier : "+twoDForm.format(calc.getBEE())+" kcal EM");
				break;
			case GESTATION:
				Gestation=true;
				Lactation=false;
				Croissance=false;
				calc.setsPhysio(StadePhysio.GESTATION);
				// The gestation week is the selected item's text parsed as an integer, so every
				// GesCoef display name must be a plain number.
				calc.setNbSemaine(Integer.parseInt(gesCombo.getSelectedItem().toString()));
				calcBEELabel.setText("Besoin energetique de gestation journalier : "+twoDForm.format(calc.getBEE())+" kcal EM");
				break;
			case HOSPIT:
				Gestation=false;
				Lactation=false;
				Croissance=false;
				calc.setsPhysio(StadePhysio.HOSPIT);
				calcBEELabel.setText("Besoin energetique au repos journalier : "+twoDForm.format(calc.getBEE())+" kcal EM");
				break;
			default:
				break;
			}
			// K is the total need divided by the maintenance need. For example, a total of 1200
			// and a maintenance need of 800 display as "K=1.5".
			calcBELabel.setText("Besoin energetique journalier : "+twoDForm.format(calc.getBE())+" kcal EM (K="+twoDForm.format(calc.getBE()/calc.getBEE())+")");
			ratTab.Updateener();
			ratTabn.Updateener();
			ratTabn2.Updateener();
			ratTabn3.Updateener();
			ratTabn4.Updateener();
			ratTabn5.Updateener();
			ratTabn6.Updateener();
			ratTabn7.Updateener();
			// Proposal tab n is stored at index n-1 and the previous-ration tab separately. The
			// consultation then replaces its copy in the animal's list, and the whole animal list
			// is re-read, patched with this animal and written back.
			consult.setNewRation(ratTabn.getRat(),0);
			consult.setNewRation(ratTabn2.getRat(),1);
			consult.setNewRation(ratTabn3.getRat(),2);
			consult.setNewRation(ratTabn4.getRat(),3);
			consult.setNewRation(ratTabn5.getRat(),4);
			consult.setNewRation(ratTabn6.getRat(),5);
			consult.setNewRation(ratTabn7.getRat(),6);
			consult.setPreviousRation(ratTab.getRat());
			anim.getList().replaceConsult(consult);
			listAnim lanim=this.data.readAnim();
			lanim.replaceAnim(anim);
			data.writeAnimal(lanim);
		}catch(NumberFormatException d){
			d.printStackTrace();
			JOptionPane.showMessageDialog(null, "Attention, certains éléments ne sont pas conforme", "Attention", JOptionPane.WARNING_MESSAGE);
		} catch (IOException e1) {
			// The user is told, and the error goes on to the caller, which must not go on as if
			// the consultation was stored.
			e1.printStackTrace();
			JOptionPane.showMessageDialog(null, "Désolé, la consultation n'a pas pu être enregistrée", "Erreur", JOptionPane.ERROR_MESSAGE);
			throw e1;
		}
		
		

	
	}
	/**
	 * calc alone computes the result, so it reflects whatever inputs updateConsult and save last
	 * set.
	 */
	public Ration calcRation(Ration Rat) {
		return calc.rationCalc(Rat);
	}
	public Ration calcRationEvolve(Ration Rat,AdjustSave adjS,float pas,targetAdjust last) {
		return calc.rationCalcEvolve(Rat,adjS,pas,last);
	}
	public boolean getChange() {
	
		return this.Change;
	}
	/**
	 * Does nothing while hidden. Otherwise it saves; an IOException is only printed and the form
	 * is still cleared and hidden. Fields not cleared here are overwritten by the next refresh.
	 */
	public void quit() {
		
		if(this.isVisible()) {
			
			updateConsult();
		try {
			save();
		} catch (IOException e) {
			e.printStackTrace();
		}
		nomField.setText("");
		idField.setText("");
		dateChoose.setDate(new Date());
		// The combos can't be edited, so selecting "", which is not among their items, leaves
		// their current selection as it is.
		sexCombo.setSelectedItem("");
		raceCombo.setSelectedItem("");
		resume.setText("");
		CRText.setText("");
			dateConsChoose.setDate(new Date());
			objetField.setText("");
			suiviBox.setEnabled(false);
			poidsField.setText("");
			idealPoidsField.setText("");
			boissonField.setText("");
			necCombo.setSelectedItem("");
			k2Combo.setSelectedItem("");
			k3Combo.setSelectedItem("");
			k2Field.setText("");
			k3Field.setText("");
			k4Field.setText("");
			activiteText.setText(""); 
			physioText.setText("");
			pathoText.setText("");
			autreText.setText("");
			this.setVisible(false);
			
		}
	}
	public float getBEE() {
		return calc.getBEE();
	}
	public RationCalculator getCalc() {
		return calc;
	}
	public Consultation getConsult() {
		return consult;
	}


	/**
	 * i is the source tab: 0 is the previous ration, 1 to 7 are proposals, and any other value
	 * acts as 7. The offered targets leave out the source's own number, and the previous ration
	 * can never be a target. For example, i=3 offers 1,2,4,5,6,7, and choosing "5" calls
	 * transfertRation on ratTabn5's ration with ratTabn3's.
	 */
	public void transfertRation(int i) {
		Ration rat;
		Object[] toTrans;
		switch(i){
		case 0:
			rat=ratTab.rat;
			String[] choices0 = { "1", "2", "3", "4","5","6","7" };
			toTrans=choices0;
			break;
		case 1:
			rat=ratTabn.rat;
			String[] choices = { "2", "3", "4","5","6","7" };
			toTrans=choices;
			break;
		case 2:
			rat=ratTabn2.rat;
			String[] choices2 = { "1", "3", "4","5","6","7" };
			toTrans=choices2;
			break;
		case 3:
			rat=ratTabn3.rat;
			String[] choices3 = { "1", "2", "4","5","6","7" };
			toTrans=choices3;
			break;
		case 4:
			
			String[] choices4 = { "1", "2", "3","5","6","7" };
			toTrans=choices4;
			rat=ratTabn4.rat;
			break;
		case 5:
			
			String[] choices5 = { "1", "2", "3","4","6","7" };
			toTrans=choices5;
			rat=ratTabn5.rat;
			break;
		case 6:
			String[] choices6 = { "1", "2", "3","4","5","7" };
			toTrans=choices6;
			rat=ratTabn6.rat;
			break;
		default:
			String[] choices7 = { "1", "2", "3","4","5","6" };
			toTrans=choices7;
			rat=ratTabn7.rat;
			break;
		}
		String s = (String)JOptionPane.showInputDialog(
				this,
				"Vers quelle ration transférer",
				"Transfert",
				JOptionPane.QUESTION_MESSAGE,
				null,
				toTrans,
				"1");
		// Cancelling returns null, so nothing is copied, but the tabs below are still refreshed.
		if ((s != null) && (s.length() > 0)) {
			switch(Integer.parseInt(s)){
			case 1:
				ratTabn.rat.transfertRation(rat);
				break;
			case 2:
				ratTabn2.rat.transfertRation(rat);
				break;
			case 3:
				ratTabn3.rat.transfertRation(rat);
				break;
			case 4:
				ratTabn4.rat.transfertRation(rat);
				break;
			case 5:
				ratTabn5.rat.transfertRation(rat);
				break;
			case 6:
				ratTabn6.rat.transfertRation(rat);
				break;
			default:
				ratTabn7.rat.transfertRation(rat);
				break;
			}
			
			
		}
		
		ratTabn.refresh();
		ratTabn2.refresh();
		ratTabn3.refresh();
		ratTabn4.refresh();
		ratTabn5.refresh();
		ratTabn6.refresh();
		ratTabn7.refresh();
		for (RationTab t : new RationTab[] {ratTabn, ratTabn2, ratTabn3, ratTabn4, ratTabn5, ratTabn6, ratTabn7}) t.Updateener();
	}
	private Icon ImageIcon(URL resource) {
		return null;
	}
	/**
	 * The density goes to the calculator and all eight tabs, then isChange blanks the results
	 * until the next save.
	 */
	public void setDens(int dens) {
		this.dens=dens;
		calc.setDens(dens);
		ratTab.setDens(dens);
		ratTabn.setDens(dens);
		ratTabn2.setDens(dens);
		ratTabn3.setDens(dens);
		ratTabn4.setDens(dens);
		ratTabn5.setDens(dens);
		ratTabn6.setDens(dens);
		ratTabn7.setDens(dens);
		isChange();
	}
	/**
	 * Only the calculator gets the equation choice. isChange then invalidates the shown results.
	 */
	public void setEqua(int equa) {
		this.equa=equa;
		calc.setEquation(equa);
		isChange();
	}
	/**
	 * Reflects the last pathoCombo selection or the last save, whichever came later.
	 */
	public boolean isCroissance() {
		return Croissance;
	}
	public boolean isGestation() {
		return Gestation;
	}
	public boolean isLactation() {
		return Lactation;
	}
	/**
	 * anim is null until the first refresh, so this and the other anim-based getters need a loaded
	 * animal.
	 */
	public Espece getEspece() {
		return anim.getEspece();
	}
	public Animal getAnimal() {
		return this.anim;
	}

	/**
	 * Uses the measured weight of the current consultation, not the ideal weight.
	 */
	public float getPM() {
		return calc.getPM(consult.getPoids());
	}
	public float getPMOpti() {
		return calc.getPMOpti();
	}
	// replaces a decimal comma by a point so the value can be parsed
	private String noPoint(String s) {
		// "12,5" gives "12.5" and "12" is unchanged. "12," gives "12." and a lone comma ".".
		// "1,2,3" keeps only the first two pieces, giving "1.2". An empty field stays "", so the
		// following parse throws NumberFormatException, which the callers catch.
		String ReP="";
		String t=".";
		 // The limit of -1 keeps trailing empty pieces, so "12," splits into "12" and "" and takes
		 // the two-piece branch.
		 String[] st=s.split(",", -1);
		 if(st.length==1) {
			 ReP=st[0];
		 }else {
			 ReP=st[0]+t+st[1];
		 }
		 return ReP;
	}
	/**
	 * Inside the anonymous listeners, this refers to the listener, so they reach the panel through
	 * this method.
	 */
	public PrincipalPan getPP() {
		return this;
	}
	/**
	 * Pushes the new food list to all eight tabs.
	 */
	public void updateListAlim(listAlim majList) {
		ratTab.updateListAl(majList);
		ratTabn.updateListAl(majList);
		ratTabn2.updateListAl(majList);
		ratTabn3.updateListAl(majList);
		ratTabn4.updateListAl(majList);
		ratTabn5.updateListAl(majList);
		ratTabn6.updateListAl(majList);
		ratTabn7.updateListAl(majList);
	}
	/**
	 * Pushes the new list to all eight tabs. The panel's own listad field keeps the list read at
	 * construction.
	 */
	public void updateListAd(ListAdjust majList) {
		ratTab.updateListAd(majList);
		ratTabn.updateListAd(majList);
		ratTabn2.updateListAd(majList);
		ratTabn3.updateListAd(majList);
		ratTabn4.updateListAd(majList);
		ratTabn5.updateListAd(majList);
		ratTabn6.updateListAd(majList);
		ratTabn7.updateListAd(majList);
	}
	/**
	 * Pushes the new list to all eight tabs. The listRecette field is left as it was.
	 */
	public void updateListR(ListRecette majList) {
		ratTab.updateListR(majList);
		ratTabn.updateListR(majList);
		ratTabn2.updateListR(majList);
		ratTabn3.updateListR(majList);
		ratTabn4.updateListR(majList);
		ratTabn5.updateListR(majList);
		ratTabn6.updateListR(majList);
		ratTabn7.updateListR(majList);
	}
	/**
	 * Looks the reference up again from the current combo selection and anim's species on every
	 * call.
	 */
	public Reference getReference() {
		return reflist.getByName((String)pathoCombo.getSelectedItem(), anim.getEspece());
	}
	public int getPreferedEquation() {
		return equa;
	}
	/**
	 * Stores the value, forwards it to the calculator, then invalidates the results with isChange.
	 */
	public void setEquac(int equac) {
		this.equac=equac;
		calc.setEquac(equac);
		isChange();
	}
	public int getEquac() {
		return equac;
	}
}
