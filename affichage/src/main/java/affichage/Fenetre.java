package affichage;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;

import model.Alimvet;
import model.DataAccess;
import model.Espece;
import model.Importeur;
import model.ListAdjust;
import model.ListRecette;
import model.Preferences;
import model.TextConstant;
import model.TypeAlim;
import model.listAlim;

/**
 * Main window. It loads the foods, calculation methods and recipes once at construction, keeps
 * them in memory for the dialogs and the analysis panel, and writes the food list back when the
 * program exits.
 */
public class Fenetre extends JFrame {

	private listAlim listal;
	private ListAdjust listad;
	private ListRecette listRecette;
	private Alimvet master;
	private boolean open = false; // l'animal n'est pas sélectionné au démarrage
	/**
	 * This instance is used for the foods, methods, recipes and exports. The second instance, dat,
	 * is used for preferences and animals.
	 */
	private DataAccess data = new DataAccess(); // lire les infos dans un fichier
	private String[] reponse; // réponse pour décrire l'animal à chercher
	private Panel firstPan = new Panel(); // Panel du premier affichage
	private PrincipalPan pp = new PrincipalPan(); // Panel d'analyse d'alimentation d'un animal
	public Panel pane = new Panel(); // Panel d'affichage de la fenêtre principale
	private DataAccess dat = new DataAccess();

	private JMenuBar menuBar = new JMenuBar(); // La barre de menu horizontal
	private JMenu menFich = new JMenu("Fichier"); // le menu Fichier
	private JMenu menNouv = new JMenu("Nouveau"); // le menu nouveau du menu fichier
	private JMenu menOpen = new JMenu("Ouvrir"); // le menu ouvrir du menu fichier
	private JMenu menImp = new JMenu("Importer"); // le menu importer du menu fichier
	private JMenu menEd = new JMenu("Edition"); // le menu Edition
	private JMenu menExport = new JMenu("Export"); // le menu Export
	private JMenu menOptions = new JMenu("Options"); // le menu Options
	private Preferences pref = new Preferences(); // les préférences du logiciel, à lire dans le data
	private JMenu menAliment = new JMenu("Aliment");// le menu Aliment du menu nouveau

	private alimEdit alime = new alimEdit(null, "Nouvel aliment", true, TypeAlim.COMPLET);
	private alimEdit alimeh = new alimEdit(null, "Nouvel aliment", true, TypeAlim.FUSION);
	private alimEdit alimeCMV = new alimEdit(null, "Nouvel aliment", true, TypeAlim.COMPLEMENTAIRE);
	private alimEdit alimeBARF = new alimEdit(null, "Nouvel aliment", true, TypeAlim.BARF);
	private TableauSelect selWin = new TableauSelect(null, "Chercher un aliment", true);
	private newAnimal newAnim = new newAnimal(null, "Nouvel animal", true);
	private SelectAnimal selAnim = new SelectAnimal(null, "Sélection d'un animal", true);
	private SelectPref selPref = new SelectPref(null, "Vos préférences", true);

	private JMenuItem item1 = new JMenuItem("Ouvrir"); // Rien
	private JMenuItem item2 = new JMenuItem("Fermer"); // fermer le logiciel
	private JMenuItem item3 = new JMenuItem("Animal"); // ouvrir un animal
	private JMenuItem item4 = new JMenuItem("Arrêter");

	private JMenuItem itemAlimP = new JMenuItem("Editer mes aliments"); // Editer ses aliments
	private JMenuItem itemMeth = new JMenuItem("Editer mes méthodes"); // Editer ses méthodes
	private JMenuItem itemRec = new JMenuItem("Editer mes recettes"); // Editer recette

	private JMenuItem itemNewAnim = new JMenuItem("Animal");// création d'un nouvel animal
	private JMenuItem itemNewProdHum = new JMenuItem("Aliment Humain"); // création d'un nouveau produit humain
	private JMenuItem itemNewProdPet = new JMenuItem("Aliment Complet"); // création d'un nouveau produit complet
	private JMenuItem itemNewProdSup = new JMenuItem("Aliment Complémentaire"); // création d'un nouveau produit
																				// complémentaire
	private JMenuItem itemNewBARF = new JMenuItem("Aliment BARF"); // création d'un nouveau produit BARF

	private JMenuItem itemImpAnim = new JMenuItem("Animal"); // importation animal

	private JMenuItem itemImpProd = new JMenuItem("Aliment complet depuis fichier VBR"); // production de produit depuis
																							// fichier VBR
	private JMenuItem itemImpXL = new JMenuItem("Aliment complet de puis excel"); // production de produit depuis fichier
																					// Excel

	private JMenuItem itemCompAlim = new JMenuItem("Comparer plusieurs aliments"); // comparaison de plusieurs aliments

	private JMenuItem itemFichAlim = new JMenuItem("Fiche d'un Aliment"); // production d'une fiche d'un aliment

	private JMenuItem itemPref = new JMenuItem("Préférences"); // modification des préférences

	private JMenuItem itemLicence = new JMenuItem("Licence"); // affichage des licences
	private JMenuItem itemCredit = new JMenuItem("Crédit et Bibliographie"); // affichage des références d'où viennent
																				// équations et listes d'aliments

	private JMenuItem itemExportOrdo = new JMenuItem("Créer une ordonnance"); // exportation de l'ordonnance complète
	private JMenuItem itemExportAlimAct = new JMenuItem("Exporter l'analyse de la ration acluelle"); // exportation des
																									// aliments de
																									// l'ordonnance
	private JMenu itemExportAlimProp = new JMenu("Exporter l'analyse de la ration proposée");// exportation des aliments
																								// prévus par la
																								// formule
	// numérotation recettes de 1 à 7
	private JMenuItem itemExportAlimProp1 = new JMenuItem("1");
	private JMenuItem itemExportAlimProp2 = new JMenuItem("2");
	private JMenuItem itemExportAlimProp3 = new JMenuItem("3");
	private JMenuItem itemExportAlimProp4 = new JMenuItem("4");
	private JMenuItem itemExportAlimProp5 = new JMenuItem("5");
	private JMenuItem itemExportAlimProp6 = new JMenuItem("6");
	private JMenuItem itemExportAlimProp7 = new JMenuItem("7");
	// fin appartenance à "itemExportAlimProp"

	private JMenuItem itemExportAlimCompcn = new JMenuItem("Exporter les aliments complets du chien"); // exportation
																										// de la liste
																										// des aliments
																										// complets du
																										// chien
	private JMenuItem itemExportAlimCompct = new JMenuItem("Exporter les aliments complets du chat"); // exportation de
																										// la liste des
																										// aliments
																										// complets du
																										// chat
	private JMenuItem itemExportAlimNComp = new JMenuItem("Exporter les aliments complémentaires"); // exportation de la
																									// liste des
																									// aliments
																									// complémentaires

	private AdjustWindow AW = new AdjustWindow(null, "Méthodes de calcul", true);
	private RecetteWindow RW = new RecetteWindow(null, "Recettes", true);

	/**
	 * Set to this at construction. The listeners pass getFen() instead.
	 */
	private Fenetre myfen;
	private Importeur imp = new Importeur();// ouverture de la classe d'importation

	private JCheckBoxMenuItem jcmi1 = new JCheckBoxMenuItem("Choix 1");
	private JCheckBoxMenuItem jcmi2 = new JCheckBoxMenuItem("Choix 2");
	private JRadioButtonMenuItem jrmi1 = new JRadioButtonMenuItem("Radio 1");
	private JRadioButtonMenuItem jrmi2 = new JRadioButtonMenuItem("Radio 2");

	/**
	 * Only the exact string "28234" in ordre adds the extra export menus. A null ordre throws at
	 * the equals call.
	 */
	public Fenetre(String ordre) {// constructeur de la fenêtre

		this.myfen = this;
		// The three lists are read before any menu exists, so every dialog opened later receives
		// an already loaded list.
		listal = this.data.readAlim();
		listad = this.data.readListAdjust();
		listRecette = this.data.readListRecette();

		try {
			// A backup copy of the food list is written right after loading, before any edit can
			// change it. A failure is only printed and startup continues.
			this.data.writeAlimentsecours(this.listal);
		} catch (IOException ze) {
			ze.printStackTrace();
		}

		this.setTitle(TextConstant.NOM.nameToString() + " " + TextConstant.VERSION.nameToString() + " "
				+ TextConstant.STADE.nameToString());// nom de la fenêtre
		ImageIcon icon = new ImageIcon("resources/favicon.png");
		this.setIconImage(icon.getImage());
		this.setSize(1200, 1000); // taille de la fenêtre
		this.setLocationRelativeTo(null); // position de la fenêtre

		// Closing the window goes through the same save as the "Fermer" item. Without this
		// listener, edits to the food list made in memory would be lost. The window closes only
		// through it, so that it can stay open when saving fails.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {// enregistrement de la liste des aliments lors de la fermeture de
													// la fenêtre

			@Override
			public void windowClosing(WindowEvent e) {

				try {

					// The animal is saved only when one was opened. The food list is written even
					// if saving the animal fails. After a failure the program exits only if the
					// user agrees to lose what was not saved.
					try {
						if (open)
							pp.save();
					} finally {
						data.writeAliment(listal);
					}
					System.out.println("fin enregistrement");
				} catch (IOException ze) {
					ze.printStackTrace();
					if (!quitterMalgre())
						return;
				}
				e.getWindow().dispose();
				System.exit(0);
			}
		});

		pane.setBackground(Color.WHITE); // couleur de fond ; blanc
		this.setContentPane(pane); // cet objet serait nommé comme content pane

		menNouv.add(this.itemNewAnim);
		menNouv.add(this.menAliment);

		menOpen.add(this.item3);

		menAliment.add(this.itemNewProdPet);
		menAliment.add(this.itemNewProdHum);
		menAliment.add(this.itemNewProdSup);
		menAliment.add(this.itemNewBARF);

		menImp.add(this.itemImpAnim);
		menImp.add(this.itemImpProd);
		menImp.add(this.itemImpXL);

		menFich.add(menNouv);
		menFich.add(menOpen);
		menFich.add(menImp);
		menFich.addSeparator();
		menFich.add(this.item2);

		menExport.add(this.itemExportOrdo);
		menExport.add(this.itemExportAlimAct);
		menExport.add(this.itemExportAlimProp);
		this.itemExportAlimProp.add(itemExportAlimProp1);
		this.itemExportAlimProp.add(itemExportAlimProp2);
		this.itemExportAlimProp.add(itemExportAlimProp3);
		this.itemExportAlimProp.add(itemExportAlimProp4);
		this.itemExportAlimProp.add(itemExportAlimProp5);
		this.itemExportAlimProp.add(itemExportAlimProp6);
		this.itemExportAlimProp.add(itemExportAlimProp7);
		if (ordre.equals("28234")) {// menus d'export supplémentaires
			menExport.add(this.itemExportAlimCompcn);
			menExport.add(this.itemExportAlimCompct);
			menExport.add(this.itemExportAlimNComp);
		}

		menOptions.add(itemPref);
		menOptions.add(itemLicence);
		menOptions.add(itemCredit);

		menEd.add(itemAlimP);
		menEd.add(itemMeth);
		menEd.add(itemRec);

		menuBar.add(menFich);
		menuBar.add(menEd);
		menuBar.add(this.menExport);
		menuBar.add(this.menOptions);

		this.setJMenuBar(menuBar);

		// This replaces the plain panel set above. The analysis panel is shown inside a scroll
		// pane from the first display.
		this.setContentPane(new JScrollPane(this.pp)); // on commence par cette page
		this.setVisible(true); // affichage de la fenêtre
		// Preferences are read after the window is visible. The panel's equations are then set
		// from them before any animal can be opened.
		pref = dat.readPref();
		pp.setDens(pref.getEquationDens());
		pp.setEqua(pref.getEquationDog());
		pp.setEquac(pref.getEquationDogCroiss());

		this.itemExportOrdo.setEnabled(false); // les exports d'ordonnances ne sont accessibles qu'après avoir
		this.itemExportAlimAct.setEnabled(false); // ouvert un animal, car ils utilisent les paramètres de l'animal
		this.itemExportAlimProp.setEnabled(false);
		// *****************************************************************************************************************************
		this.itemNewProdPet.addActionListener(new ActionListener() {// affichage de la fenêtre de création d'un nouveau
																	// produit

			@Override
			public void actionPerformed(ActionEvent event) {
				// editShow gets the shared list and this window. pp is refreshed only after
				// editShow returns, so that it sees any food added to listal.
				alime.editShow(listal, getFen());
				pp.updateListAlim(listal);

			}

		});
		// *****************************************************************************************************************************
		this.itemMeth.addActionListener(new ActionListener() {// ouverture de la fenêtre de choix des méthodes

			@Override
			public void actionPerformed(ActionEvent event) {
				// Method and recipe dialogs receive this window. updateListAdj and
				// updateListRecette are the public methods that store and persist a new list.
				AW.shows(listad, getFen());
			}

		});
		// *****************************************************************************************************************************
		this.itemRec.addActionListener(new ActionListener() {// ouverture de la fenêtre d'édition des recettes

			@Override
			public void actionPerformed(ActionEvent event) {
				RW.shows(listRecette, getFen(),listal);
			}

		});
		// *****************************************************************************************************************************
		this.itemNewProdSup.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				alimeCMV.editShow(listal, getFen());
				pp.updateListAlim(listal);
			}

		});
		// *****************************************************************************************************************************
		this.itemNewProdHum.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				alimeh.editShow(listal, getFen());
				pp.updateListAlim(listal);
			}

		});
		// *****************************************************************************************************************************
		this.itemNewBARF.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				alimeBARF.editShow(listal, getFen());
				pp.updateListAlim(listal);
			}

		});
		// *****************************************************************************************************************************
		this.itemAlimP.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				selWin.editMe(listal, getFen());
			}

		});
		// *****************************************************************************************************************************
		this.itemNewAnim.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) { // ouverture de la fenêtre de création d'un animal puis
																// affichage de celui-ci

				reponse = newAnim.editShow();
				// Both answers must be non-null, and the array needs at least two entries.
				// Otherwise the panel is left unchanged and the exports stay disabled.
				if ((reponse[0] != null) & (reponse[1] != null)) {
					// The animal file is re-read on every call, so the animal just created in the
					// dialog can be found by its UUID in reponse[0].
					pp.refresh(dat.readAnim().getAnimByUUID(reponse[0]), reponse[1]);
					pp.updateListAlim(listal);
					itemExportOrdo.setEnabled(true);//permettre les enregistrements une fois l'animal ouvert
					itemExportAlimAct.setEnabled(true);
					itemExportAlimProp.setEnabled(true);
					// open is set only here and in the "Ouvrir" listener and is never reset, so
					// every later exit saves the panel.
					open = true;//cavalier qui signale que l'animal est ouvert, il ne faut donc pas oublier d'enregistrer les modifications à la fermeture
				}
			}

		});
		// *****************************************************************************************************************************
		this.itemExportOrdo.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				pp.createOrdonnance();
			}

		});
		// *****************************************************************************************************************************
		this.itemExportAlimAct.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				pp.analyseRationPreced();
			}

		});
		// *****************************************************************************************************************************
		this.itemExportAlimProp1.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				// Menu items "1" to "7" pass the zero-based indexes 0 to 6.
				pp.analyseRationPropose(0);
			}

		});
		// *****************************************************************************************************************************
		this.itemExportAlimProp2.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				pp.analyseRationPropose(1);
			}

		});
		// *****************************************************************************************************************************
		this.itemExportAlimProp3.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				pp.analyseRationPropose(2);
			}

		});
		// *****************************************************************************************************************************
		this.itemExportAlimProp4.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				pp.analyseRationPropose(3);
			}

		});
		// *****************************************************************************************************************************
		this.itemExportAlimProp5.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				pp.analyseRationPropose(4);
			}

		});
		// *****************************************************************************************************************************
		this.itemExportAlimProp6.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				pp.analyseRationPropose(5);
			}

		});
		// *****************************************************************************************************************************
		this.itemExportAlimProp7.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				pp.analyseRationPropose(6);
			}

		});
		// *****************************************************************************************************************************
		this.itemExportAlimCompcn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				try {
					data.writeAliment(listal);
					String fich = data.exportAliment(TypeAlim.COMPLET, Espece.CHIEN).getAbsolutePath();
					JOptionPane.showMessageDialog(null, "Exportation terminée :\n" + fich, "Succès",
							JOptionPane.INFORMATION_MESSAGE);
				} catch (Exception e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(null, "Echec de l'exportation", "Echec",
							JOptionPane.INFORMATION_MESSAGE);
				}

			}

		});
		// *****************************************************************************************************************************
		this.itemExportAlimCompct.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				try {
					data.writeAliment(listal);
					String fich = data.exportAliment(TypeAlim.COMPLET, Espece.CHAT).getAbsolutePath();
					JOptionPane.showMessageDialog(null, "Exportation terminée :\n" + fich, "Succès",
							JOptionPane.INFORMATION_MESSAGE);
				} catch (IOException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(null, "Echec de l'exportation", "Echec",
							JOptionPane.INFORMATION_MESSAGE);
				}

			}

		});
		// *****************************************************************************************************************************
		this.itemExportAlimNComp.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				try {

					data.writeAliment(listal);
					// Complementary foods are exported by type only, with no species argument.
					String fich = data.exportAliment(TypeAlim.COMPLEMENTAIRE).getAbsolutePath();
					JOptionPane.showMessageDialog(null, "Exportation terminée :\n" + fich, "Succès",
							JOptionPane.INFORMATION_MESSAGE);
				} catch (IOException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(null, "Echec de l'exportation", "Echec",
							JOptionPane.INFORMATION_MESSAGE);
				}

			}

		});
		// *****************************************************************************************************************************
		this.itemPref.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {

				selPref.editShow(pp);

			}

		});
		// *****************************************************************************************************************************
		this.item2.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				try {
					// Same save as windowClosing: the animal first, when open, then the food list
					// in any case. After a failure the program exits only if the user agrees.
					try {
						if (open)
							pp.save();
					} finally {
						data.writeAliment(listal);
					}
				} catch (IOException e) {
					e.printStackTrace();
					if (!quitterMalgre())
						return;
				}

				System.exit(0);
			}

		});
		// *****************************************************************************************************************************
		this.item3.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {// ouverture de la fenêtre de choix d'un animal depuis
															// le menu ouvrir de la barre de menu
				try {
					if (open)
						pp.save();// la consultation ouverte est enregistrée avant de relire les animaux
				} catch (IOException e) {
					e.printStackTrace();
					return;// l'animal ouvert reste affiché pour ne pas perdre ses modifications
				}
				reponse = selAnim.editShow();
				if ((reponse[0] != null) & (reponse[1] != null)) {
					pp.refresh(dat.readAnim().getAnimByUUID(reponse[0]), reponse[1]);
					pp.updateListAlim(listal);
					itemExportOrdo.setEnabled(true);//activation des boutons d'exportations
					itemExportAlimAct.setEnabled(true);
					itemExportAlimProp.setEnabled(true);
					open = true;//cavalier
				}
			}

		});
		// *****************************************************************************************************************************
		this.itemImpProd.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				try {
					// After an import, the list is re-read from the data file and installed with
					// setMainListAlim. Otherwise the in-memory list, which is written at exit,
					// would overwrite the imported foods.
					data.writeAliment(listal);// les aliments ajoutés dans la séance sont gardés par l'import
					imp.importerAlimPet();
					setMainListAlim(data.readAlim());
					JOptionPane.showMessageDialog(null, "Importation terminée", "Succès",
							JOptionPane.INFORMATION_MESSAGE);
				} catch (Exception e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(null, "Echec de l'importation", "Echec",
							JOptionPane.INFORMATION_MESSAGE);
				}

			}

		});
		// *****************************************************************************************************************************
		this.itemImpXL.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				try {
					data.writeAliment(listal);
					imp.importerAlimExcel();
					setMainListAlim(data.readAlim());
					JOptionPane.showMessageDialog(null, "Importation terminée", "Succès",
							JOptionPane.INFORMATION_MESSAGE);
				} catch (Exception e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(null, "Echec de l'importation", "Echec",
							JOptionPane.INFORMATION_MESSAGE);
				}

			}

		});
		// *****************************************************************************************************************************
		this.itemCredit.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				JOptionPane.showMessageDialog(null,
						"Ce logiciel est programmé par Paul Martin, DMV, PhD\n"
								+ "Méthode de calcul dérivé de L'alimentation des chiens, Blanchar et Paragon, 2008\n"
								+ "Minimum et maximum des apports issus de Nutrient requierements of dogs and cats, NRC, 2006\n"
								+ "La table Ciqual utilisée est celle de 2016",
						"Crédits", JOptionPane.INFORMATION_MESSAGE);
			}

		});
		// *****************************************************************************************************************************
		this.itemLicence.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				new JOptionPane();
				JOptionPane.showMessageDialog(null,
						"Logiciel sous license Creative commons BY ND :\nLe titulaire des droits autorise toute utilisation du logiciel,\n mais n’autorise pas la création d’œuvres dérivées.",
						"License", JOptionPane.INFORMATION_MESSAGE);
			}

		});
		// *****************************************************************************************************************************

	}

	/**
	 * Asked when saving at exit failed: true if the user chooses to quit anyway.
	 */
	private boolean quitterMalgre() {
		return JOptionPane.showConfirmDialog(null,
				"L'enregistrement a échoué : les modifications non enregistrées seront perdues.\nQuitter quand même ?",
				"Attention", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
	}

	/**
	 * Replaces the in-memory food list and pushes it to the panel. Nothing is written to disk
	 * here; the list is saved at exit.
	 */
	public void setMainListAlim(listAlim list) {
		this.listal = list;

		pp.updateListAlim(listal);
	}

	/**
	 * The new method list is written at once. A write failure is only printed, and the panel still
	 * receives the new list.
	 */
	public void updateListAdj(ListAdjust lil) {
		this.listad = lil;
		try {
			data.writeListAdjust(listad);
		} catch (IOException e) {
			e.printStackTrace();
		}
		pp.updateListAd(this.listad);
	}

	/**
	 * Same pattern as updateListAdj: the recipes are written immediately, a failure is printed,
	 * and the panel is updated regardless.
	 */
	public void updateListRecette(ListRecette lil) {
		this.listRecette = lil;
		try {
			data.writeListRecette(listRecette);
		} catch (IOException e) {
			e.printStackTrace();
		}
		pp.updateListR(this.listRecette);
	}

	/**
	 * Inside the anonymous listeners, this refers to the listener, so they call getFen() to hand
	 * this window to the dialogs.
	 */
	public Fenetre getFen() {
		return this;
	}

}
