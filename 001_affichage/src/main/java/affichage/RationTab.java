package affichage;
import java.awt.Button;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import model.ComboboxToolTipRenderer;
import model.DataAccess;
import model.ListAdjust;
import model.ListRecette;
import model.Ration;
import model.RefValues;
import model.TextCreator;
import model.listAlim;

import org.jfree.chart.ChartPanel;

public class RationTab extends JPanel {

	/**
	 * Built with the tab itself, so every RationTab owns one instance from construction onward.
	 */
	private TableauSelect tabsel = new TableauSelect(null, "Chercher un aliment", true);
	/**
	 * Package-private, unlike most fields, so other classes in affichage can read or replace the
	 * ration directly. It starts as a new, empty Ration.
	 */
	Ration rat = new Ration();

	private RefValues ref = new RefValues();

	private JLabel enerLabel;

	private JComboBox comboTarg2;

	private JComboBox comboTarg3;

	/**
	 * Package-private as well, and shared by anything in the package that reaches this tab.
	 */
	TextCreator TC = new TextCreator();

	private JComboBox comboTarg;

	private JComboBox comboRecette;

	private ListAdjust listad;

	private ListRecette listRecette;

	private int numTab = 0;

	private listAlim listal;

	/**
	 * A single tabbed pane is created per instance; numTab below starts at zero.
	 */
	private JTabbedPane tabPan = new JTabbedPane();

	/**
	 * Starts false, so a freshly built tab never reports a ration as available.
	 */
	private boolean calculable = false; // variable testant l'existence d'une ration

	// Initialisation des panneaux graphiques et des labels

	private Chart chartCreator = new Chart();

	private JLabel AABaker = new JLabel("Rapport a la Lysine (Baker):");

	/**
	 * Field initializers run top to bottom, so this chart and the ones below rely on chartCreator
	 * being declared above them. Moving chartCreator lower would make these calls throw
	 * NullPointerException. The zero arguments give placeholder pies with no shares before any
	 * ration is computed.
	 */
	private ChartPanel orEner = new ChartPanel(chartCreator.EnerPie(0.0F, 0.0F, 0.0F));

	/**
	 * Placeholder with six zero shares, in the same spirit as orEner, so the panel exists before
	 * the first calculation.
	 */
	private ChartPanel Compo = new ChartPanel(chartCreator.CompoPie(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

	/**
	 * The plot panels are built once per tab instance from the no-argument factory methods,
	 * independent of any ration content.
	 */
	private ChartPanel VitaC = new ChartPanel(chartCreator.VitaPlot());

	private ChartPanel BaseC = new ChartPanel(chartCreator.BasePlot());

	private ChartPanel AAC = new ChartPanel(chartCreator.AAPlot());

	private ChartPanel MacroC = new ChartPanel(chartCreator.MacroPlot());

	private ChartPanel MinC = new ChartPanel(chartCreator.MinPlot());

	private ChartPanel LipC = new ChartPanel(chartCreator.LipPlot());

	private ChartPanel ProtPhosC = new ChartPanel(chartCreator.ProphosPlot());

	private ChartPanel CaPC = new ChartPanel(chartCreator.CaPPlot());

	private ChartPanel O6O3C = new ChartPanel(chartCreator.O6O3Plot());

	private JLabel PartIndus = new JLabel("Part d'aliment industriel:");

	private ComboboxToolTipRenderer renderer = new ComboboxToolTipRenderer();

	// ************************** Notes sur les nutriments *********************

	PrincipalPan pp;

	private JLabel RPCBEE = new JLabel();

	private JLabel info1 = new JLabel();

	private JLabel DMENA = new JLabel();

	private JLabel DMgraisse = new JLabel();

	private JLabel DMEPADHA = new JLabel();

	private JLabel DMAA = new JLabel();

	private JLabel DMSucre = new JLabel();

	private JLabel DMcellulose = new JLabel();

	private JLabel vide = new JLabel();

	private JLabel vide2 = new JLabel();

	private JLabel vide3 = new JLabel();

	private JLabel info2 = new JLabel();

	private JLabel RPCalim = new JLabel();

	private JLabel DensE = new JLabel();

	private JLabel vitD = new JLabel();

	private JLabel vitE = new JLabel();

	private JLabel EnerT = new JLabel();

	private JLabel Om3 = new JLabel();

	private JLabel Om6 = new JLabel();

	private JLabel Om3Om6 = new JLabel();

	private JLabel Ca = new JLabel();

	private JLabel P = new JLabel();

	private JLabel PCa = new JLabel();

	private JLabel vitA = new JLabel();

	private JLabel ZnCu = new JLabel();

	private JLabel Boisson = new JLabel();

	private JLabel ENA = new JLabel();

	private JLabel vitB1 = new JLabel();

	private JLabel fibre = new JLabel();

	private JLabel DMfibre = new JLabel();

	private JLabel Graisse = new JLabel();

	private JLabel vitB2 = new JLabel();

	private JLabel sodium = new JLabel();

	private JLabel KNa = new JLabel();

	private JLabel PProt = new JLabel();

	private JLabel Cendres = new JLabel();

	private JLabel EPADHA = new JLabel();

	private JLabel AcA = new JLabel();

	private JLabel Sucre = new JLabel();

	private JLabel EPA = new JLabel();

	private JLabel DHA = new JLabel();

	private JLabel Retinol = new JLabel();

	private JLabel Lcarn = new JLabel();

	private JLabel Taurine = new JLabel();

	private JLabel DMEPA = new JLabel();

	private JLabel DMDHA = new JLabel();

	private JLabel DMRetinol = new JLabel();

	private JLabel potassium = new JLabel();

	private JLabel magnesium = new JLabel();

	private JLabel DMLcarn = new JLabel();

	private JLabel DMTaurine = new JLabel();

	private JLabel vitB5 = new JLabel();

	private JLabel vitB6 = new JLabel();

	private JLabel vitB12 = new JLabel();

	private JLabel vitBiotine = new JLabel();

	private JLabel vitPP = new JLabel();

	private JLabel fer = new JLabel();

	private JLabel iode = new JLabel();

	private JLabel cobalt = new JLabel();

	private JLabel cuivre = new JLabel();

	private JLabel manganese = new JLabel();

	private JLabel selenium = new JLabel();

	private JLabel zinc = new JLabel();

	/**
	 * v1 to v8 each have DM, PM and RC counterparts with the same suffix. A change to one of these
	 * labels usually has three siblings to keep in line.
	 */
	private JLabel v1 = new JLabel("");

	private JLabel v2 = new JLabel("");

	private JLabel v3 = new JLabel("");

	private JLabel v4 = new JLabel("");

	private JLabel v5 = new JLabel("");

	private JLabel v6 = new JLabel("");

	private JLabel v7 = new JLabel("");

	private JLabel v8 = new JLabel("");

	private JLabel DMv1 = new JLabel("");

	private JLabel DMv2 = new JLabel("");

	private JLabel DMv3 = new JLabel("");

	private JLabel DMv4 = new JLabel("");

	private JLabel DMv5 = new JLabel("");

	private JLabel DMv6 = new JLabel("");

	private JLabel DMv7 = new JLabel("");

	private JLabel DMv8 = new JLabel("");

	private JLabel PMv1 = new JLabel("");

	private JLabel PMv2 = new JLabel("");

	private JLabel PMv3 = new JLabel("");

	private JLabel PMv4 = new JLabel("");

	private JLabel PMv5 = new JLabel("");

	private JLabel PMv6 = new JLabel("");

	private JLabel PMv7 = new JLabel("");

	private JLabel PMv8 = new JLabel("");

	private JLabel CS = new JLabel("");

	private JLabel RCv1 = new JLabel("");

	private JLabel RCv2 = new JLabel("");

	private JLabel RCv3 = new JLabel("");

	private JLabel RCv4 = new JLabel("");

	private JLabel RCv5 = new JLabel("");

	private JLabel RCv6 = new JLabel("");

	private JLabel RCv7 = new JLabel("");

	private JLabel RCv8 = new JLabel("");

	/**
	 * The DM-, PM- and RC-prefixed labels from here on mirror the unprefixed ones above, one label
	 * per nutrient and prefix.
	 */
	private JLabel DMinfo1 = new JLabel();

	private JLabel DMvide = new JLabel();

	private JLabel DMvide2 = new JLabel();

	private JLabel PoidsAlimLabel = new JLabel();

	private JLabel HumiditeAlimLabel = new JLabel();

	private JLabel DMPoidsAlimLabel = new JLabel();

	private JLabel DMHumiditeAlimLabel = new JLabel();

	private JLabel PMPoidsAlimLabel = new JLabel();

	private JLabel PMHumiditeAlimLabel = new JLabel();

	private JLabel RCPoidsAlimLabel = new JLabel();

	private JLabel RCHumiditeAlimLabel = new JLabel();

	private JLabel DMvide3 = new JLabel();

	private JLabel DMinfo2 = new JLabel();

	private JLabel DMRPCalim = new JLabel();

	private JLabel DMDensE = new JLabel();

	private JLabel DMvitD = new JLabel();

	private JLabel DMvitE = new JLabel();

	private JLabel DMEnerT = new JLabel();

	private JLabel DMOm3 = new JLabel();

	private JLabel DMOm6 = new JLabel();

	private JLabel DMOm3Om6 = new JLabel();

	private JLabel DMCa = new JLabel();

	private JLabel DMP = new JLabel();

	private JLabel DMPCa = new JLabel();

	private JLabel DMvitA = new JLabel();

	private JLabel DMvitB1 = new JLabel();

	private JLabel DMvitB2 = new JLabel();

	private JLabel DMsodium = new JLabel();

	private JLabel DMpotassium = new JLabel();

	private JLabel DMmagnesium = new JLabel();

	private JLabel DMvitB5 = new JLabel();

	private JLabel DMvitB6 = new JLabel();

	private JLabel DMvitB12 = new JLabel();

	private JLabel DMvitBiotine = new JLabel();

	private JLabel DMvitPP = new JLabel();

	private JLabel DMfer = new JLabel();

	private JLabel DMiode = new JLabel();

	private JLabel DMcobalt = new JLabel();

	private JLabel DMcuivre = new JLabel();

	private JLabel DMmanganese = new JLabel();

	private JLabel DMselenium = new JLabel();

	private JLabel DMzinc = new JLabel();

	private JLabel DMhumidite = new JLabel();

	private JLabel PMinfo1 = new JLabel();

	private JLabel PMvide = new JLabel();

	private JLabel AAvide1 = new JLabel();

	private JLabel AAvide2 = new JLabel();

	private JLabel AAvide3 = new JLabel();

	private JLabel PMvide2 = new JLabel();

	private JLabel PMvide3 = new JLabel();

	private JLabel PMinfo2 = new JLabel();

	private JLabel PMRPCalim = new JLabel();

	private JLabel PMDensE = new JLabel();

	private JLabel PMvitD = new JLabel();

	private JLabel PMvitE = new JLabel();

	private JLabel PMEnerT = new JLabel();

	private JLabel PMOm3 = new JLabel();

	private JLabel PMOm6 = new JLabel();

	private JLabel PMOm3Om6 = new JLabel();

	private JLabel PMCa = new JLabel();

	private JLabel PMP = new JLabel();

	private JLabel PMPCa = new JLabel();

	private JLabel PMvitA = new JLabel();

	private JLabel PMvitB1 = new JLabel();

	private JLabel PMfibre = new JLabel();

	private JLabel PMSucre = new JLabel();

	private JLabel PMEPADHA = new JLabel();

	private JLabel PMAA = new JLabel();

	private JLabel PMvitB2 = new JLabel();

	private JLabel PMsodium = new JLabel();

	private JLabel PMpotassium = new JLabel();

	private JLabel PMmagnesium = new JLabel();

	private JLabel PMvitB5 = new JLabel();

	private JLabel PMvitB6 = new JLabel();

	private JLabel PMvitB12 = new JLabel();

	private JLabel PMvitBiotine = new JLabel();

	private JLabel PMvitPP = new JLabel();

	private JLabel PMTaurine = new JLabel();

	private JLabel PMLcarn = new JLabel();

	private JLabel PMEPA = new JLabel();

	private JLabel PMDHA = new JLabel();

	private JLabel PMfer = new JLabel();

	private JLabel PMENA = new JLabel();

	private JLabel PMcellulose = new JLabel();

	private JLabel PMgraisse = new JLabel();

	private JLabel PMiode = new JLabel();

	private JLabel PMcobalt = new JLabel();

	private JLabel PMcuivre = new JLabel();

	private JLabel PMmanganese = new JLabel();

	private JLabel PMselenium = new JLabel();

	private JLabel PMzinc = new JLabel();

	private JLabel PMhumidite = new JLabel();

	private JLabel RCinfo1 = new JLabel();

	private JLabel RCvide = new JLabel();

	private JLabel RCvide2 = new JLabel();

	private JLabel RCvide3 = new JLabel();

	private JLabel RCinfo2 = new JLabel();

	private JLabel RCRPCalim = new JLabel();

	private JLabel RCDensE = new JLabel();

	private JLabel RCvitD = new JLabel();

	private JLabel RCvitE = new JLabel();

	private JLabel RCEnerT = new JLabel();

	private JLabel RCOm3 = new JLabel();

	private JLabel RCOm6 = new JLabel();

	private JLabel RCOm3Om6 = new JLabel();

	private JLabel RCCa = new JLabel();

	private JLabel RCP = new JLabel();

	private JLabel RCPCa = new JLabel();

	private JLabel RCvitA = new JLabel();

	private JLabel RCvitB1 = new JLabel();

	private JLabel RCfibre = new JLabel();

	private JLabel RCSucre = new JLabel();

	private JLabel RCEPADHA = new JLabel();

	private JLabel RCAA = new JLabel();

	private JLabel RCvitB2 = new JLabel();

	private JLabel RCsodium = new JLabel();

	private JLabel RCpotassium = new JLabel();

	private JLabel RCmagnesium = new JLabel();

	private JLabel RCvitB5 = new JLabel();

	private JLabel RCvitB6 = new JLabel();

	private JLabel RCvitB12 = new JLabel();

	private JLabel RCvitBiotine = new JLabel();

	private JLabel RCvitPP = new JLabel();

	private JLabel RCTaurine = new JLabel();

	private JLabel RCLcarn = new JLabel();

	private JLabel RCfer = new JLabel();

	private JLabel RCENA = new JLabel();

	private JLabel RCcellulose = new JLabel();

	private JLabel RCgraisse = new JLabel();

	private JLabel RCiode = new JLabel();

	private JLabel RCcobalt = new JLabel();

	private JLabel RCcuivre = new JLabel();

	private JLabel RCmanganese = new JLabel();

	private JLabel RCselenium = new JLabel();

	private JLabel RCzinc = new JLabel();

	private JLabel RChumidite = new JLabel();

	private JLabel videas = new JLabel("");

	private JLabel AmineCal = new JLabel("Apports par rapport au BEE:");

	/**
	 * Unlike the amino-acid arrays, these have no initializer and stay null until assigned.
	 * Indexing or iterating them earlier throws NullPointerException.
	 */
	private JLabel[] baseNutrientBEE;

	private JLabel[] macroNutrientBEE;

	private JLabel[] minNutrientBEE;

	private JLabel[] vitamNutrientBEE;

	private JLabel[] analNutrientBEE;

	/**
	 * Fixed-length arrays whose ten entries are all null until each label is created; reading an
	 * element before then yields null, not a blank label.
	 */
	private JLabel[] AA = new JLabel[10];

	/**
	 * Twelve entries, matching AAr and AAgdm; all null until filled.
	 */
	private JLabel[] AAg = new JLabel[12];

	private JLabel[] AAr = new JLabel[12];

	/**
	 * Eighteen entries, the same length as lipdatadm; both start with null elements.
	 */
	private JLabel[] lipdata = new JLabel[18];

	// panels DM
	private JLabel[] baseNutrientdm;

	private JLabel[] macroNutrientdm;

	private JLabel[] minNutrientdm;

	private JLabel[] vitamNutrientdm;

	private JLabel[] analNutrientdm;

	/**
	 * Same length as AA (10); AAgdm below matches AAg (12) and lipdatadm matches lipdata (18).
	 */
	private JLabel[] AAdm = new JLabel[10];

	private JLabel[] AAgdm = new JLabel[12];

	private JLabel[] lipdatadm = new JLabel[18];

	// panels PM
	private JLabel[] baseNutrientPM;

	private JLabel[] macroNutrientPM;

	private JLabel[] minNutrientPM;

	private JLabel[] vitamNutrientPM;

	private JLabel[] analNutrientPM;

	// panels RC
	private JLabel[] baseNutrientRC;

	private JLabel[] macroNutrientRC;

	private JLabel[] minNutrientRC;

	private JLabel[] vitamNutrientRC;

	private JLabel[] analNutrientRC;

	/**
	 * Starts as an empty list rather than null, so it can be iterated or appended to at once.
	 */
	private List<String> tpTarg = new ArrayList<String>();

	private JTable tableau = new JTable();

	private int dens = 0;

	// Declaration de champs de texte

	private JLabel fibreLabel = new JLabel();

	private JLabel PasEner = new JLabel();

	private JLabel EPAdes = new JLabel();

	private JLabel O3des = new JLabel();

	private JLabel O6des = new JLabel();

	private JLabel Calciumdes = new JLabel();

	private JLabel LastAdjust = new JLabel("Dernier Ajustement énergétique avec : ");

	private JLabel CalPhosdes = new JLabel();

	private JLabel objectifCompLabel = new JLabel();

	/**
	 * The text fields have no initializer and are null until assigned. Reading their text before
	 * then throws NullPointerException.
	 */
	private JTextField fibreText;

	private JTextField PasEnerText;

	private JTextField Omega3Text;

	private JTextField Omega6Text;

	private JTextField CalciumText;

	private JTextField CalPhosText;

	private JTextField EPAText;

	private JTextField objectifcompText;

	private JTextField indusText;

	// Declaration de boutons
	private Button bAjout = new Button("Ajouter un aliment");

	private Button bAjoutR = new Button("Ajouter La recette");

	private Button bCalc = new Button("Ajuster la ration");

	private Button bAnalp = new Button("Imprimer l'analyse");

	/**
	 * Same caption as bAnalp but a separate object. Listeners and placement attach to each
	 * instance independently, so the shared text says nothing about shared behaviour.
	 */
	private Button bAnal = new Button("Imprimer l'analyse");

	private Button bTrans = new Button("Transférer");

	// Acces a la BDD
	private DataAccess dat = new DataAccess();

	/**
	 * Null until the table data is built; zzModel below starts null too.
	 */
	private Object[][] zdata;

	private ZModel zzModel;

}
