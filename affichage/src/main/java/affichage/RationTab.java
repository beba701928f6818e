/*
 * Swing panel for one ration. It holds a food table, controls to add a food or a saved recipe and
 * to run an adjustment, five tabs of nutrient readouts and a grid of charts. Each user action
 * edits the shared Ration rat. refresh() then rebuilds the table model from rat, and Updateener()
 * recomputes every label and chart from rat together with the requirements, species and references
 * that pp supplies. Adjustment goes through calculat(), which hands rat to pp.calcRationEvolve and
 * keeps the ration it returns. The add-food button hands listal to the search dialog, and listal
 * is set only by updateListAl.
 */
package affichage;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import model.AAEnum;
import model.AdjustSave;
import model.AlimentRation;
import model.ComboboxToolTipRenderer;
import model.DataAccess;
import model.Espece;
import model.Lang;
import model.ListAdjust;
import model.ListRecette;
import model.NutrientAnalysis;
import model.NutrientBase;
import model.NutrientLipid;
import model.NutrientMacro;
import model.NutrientMin;
import model.NutrientOther;
import model.NutrientVitam;
import model.Ration;
import model.Recette;
import model.RefValues;
import model.TextCreator;
import model.TypeAlim;
import model.listAlim;
import model.targetAdjust;

import org.jfree.chart.ChartPanel;

/**
 * One instance per ration tab. numTab identifies the tab to pp when a ration is transferred, and
 * calculable decides whether this tab can run an adjustment.
 */
public class RationTab extends JPanel {

	/**
	 * Modal food search dialog (third argument true), reused for every add. The add handler
	 * ignores a null result from editShow.
	 */
	private TableauSelect tabsel = new TableauSelect(null, "Chercher un aliment", true);
	/**
	 * Ration shown by this tab. setRat and calculat both replace it with another object, so other
	 * code should read it through getRat and not keep an old reference.
	 */
	Ration rat = new Ration();

	private RefValues ref = new RefValues();

	private JLabel enerLabel;

	/**
	 * Cell editor list for the "Ajuster sur" column, filled once with French target names. It
	 * leaves out CALCIUMPHOS, VITA, VITD and VITE, and ZModel.setValueAt turns the chosen name
	 * back into a targetAdjust with getByName.
	 */
	private JComboBox comboTarg2;

	/**
	 * Target of the last energy step, passed as the fourth argument of calcRationEvolve. It holds
	 * the same names as comboTarg2 without NO and starts on ENERGIE.
	 */
	private JComboBox comboTarg3;

	/**
	 * Turns ration values and references into label text and tooltips through refBEE, refPM,
	 * refAnalysis, methDesc and participeEner.
	 */
	TextCreator TC = new TextCreator();

	/**
	 * Names of the saved adjustment methods from listad, in list order. The selected index is the
	 * ID given to listad.getAdjustByID, and tpTarg holds one tooltip per item at the same index.
	 */
	private JComboBox comboTarg;

	/**
	 * Recipe names in listRecette order. The recipe button uses the selected index as the recipe
	 * ID.
	 */
	private JComboBox comboRecette;

	private ListAdjust listad;

	private ListRecette listRecette;

	/**
	 * Position of this tab, passed to pp.transfertRation by the transfer button.
	 */
	private int numTab = 0;

	/**
	 * Food catalogue read by the add dialog and used to rebuild recipe foods from current
	 * catalogue entries. Only updateListAl sets it, so it stays null until that call.
	 */
	private listAlim listal;

	private JTabbedPane tabPan = new JTabbedPane();

	/**
	 * Read when the constructor lays out the side column. True adds the adjustment box with bCalc;
	 * false puts only glue there.
	 */
	private boolean calculable = false; // variable testant l'existence d'une ration

	// Initialisation des panneaux graphiques et des labels

	private Chart chartCreator = new Chart();

	private JLabel AABaker = new JLabel("Rapport a la Lysine (Baker):");

	/**
	 * Each chart panel starts with an empty chart from Chart and gets a new chart through setChart
	 * on every Updateener call. The constructor fixes each panel at 280 by 280 pixels.
	 */
	private ChartPanel orEner = new ChartPanel(chartCreator.EnerPie(0.0F, 0.0F, 0.0F));

	private ChartPanel Compo = new ChartPanel(chartCreator.CompoPie(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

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

	/**
	 * Shows, for the comboTarg item under the mouse, the tooltip at the same index in tpTarg.
	 */
	private ComboboxToolTipRenderer renderer = new ComboboxToolTipRenderer();

	// ************************** Notes sur les nutriments *********************

	PrincipalPan pp;

	/**
	 * The plain JLabel fields from here hold the text lines of the four nutrient tabs. A DM prefix
	 * marks the dry-matter tab, PM the metabolic-weight tab, RC the calorie-ratio tab, and no
	 * prefix the tab relative to the energy requirement.
	 */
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
	 * Blank labels used as grid fillers. The tab panels are GridLayouts filled row by row, so a
	 * filler next to a heading keeps the following name/value labels paired in their rows.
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

	/**
	 * Shows the chemical score text built by chemScore. An empty ration resets it to "CS : NA".
	 */
	private JLabel CS = new JLabel("");

	private JLabel RCv1 = new JLabel("");

	private JLabel RCv2 = new JLabel("");

	private JLabel RCv3 = new JLabel("");

	private JLabel RCv4 = new JLabel("");

	private JLabel RCv5 = new JLabel("");

	private JLabel RCv6 = new JLabel("");

	private JLabel RCv7 = new JLabel("");

	private JLabel RCv8 = new JLabel("");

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

	/**
	 * Fillers for the left column of the amino-acid grid, in the rows where an amount line
	 * (methionine alone, phenylalanine alone) has no ratio line beside it.
	 */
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
	 * One label per enum constant, indexed like getByCoef. The constructor sizes each array from
	 * the enum's size(), and Updateener stores the label returned by refBEE back into the same
	 * slot.
	 */
	private JLabel[] baseNutrientBEE;

	private JLabel[] macroNutrientBEE;

	private JLabel[] minNutrientBEE;

	private JLabel[] vitamNutrientBEE;

	private JLabel[] analNutrientBEE;

	/**
	 * Ratios of amino acids to lysine. The constructor labels them lysine, methionine + cysteine,
	 * tryptophan, threonine, arginine, isoleucine, valine, leucine, histidine, then phenylalanine
	 * + tyrosine.
	 */
	private JLabel[] AA = new JLabel[10];

	/**
	 * Twelve amino-acid amounts judged against references. Single acids go through refBEE; the
	 * methionine + cysteine and phenylalanine + tyrosine sums at indexes 2 and 11 go through
	 * refAnalysis.
	 */
	private JLabel[] AAg = new JLabel[12];

	/**
	 * Twelve labels in the AAg order. The constructor creates them, and the empty-ration branch of
	 * Updateener writes NA into them.
	 */
	private JLabel[] AAr = new JLabel[12];

	private JLabel[] lipdata = new JLabel[18];

	// panels DM
	private JLabel[] baseNutrientdm;

	private JLabel[] macroNutrientdm;

	private JLabel[] minNutrientdm;

	private JLabel[] vitamNutrientdm;

	private JLabel[] analNutrientdm;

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
	 * Tooltip texts for comboTarg, one per adjustment method at the same index. updateComboTarg
	 * clears and refills it.
	 */
	private List<String> tpTarg = new ArrayList<String>();

	/**
	 * Food table. refresh installs a new ZModel each time, and each handler stops cell editing
	 * before changing the ration so that a pending cell value reaches setValueAt first.
	 */
	private JTable tableau = new JTable();

	/**
	 * Passed as the second argument of rat.getEnerT and rat.getDensity in Updateener. It is 0
	 * until setDens is called, and a new value shows only at the next Updateener.
	 */
	private int dens = 0;

	// Declaration de champs de texte

	private JLabel fibreLabel = new JLabel();

	private JLabel PasEner = new JLabel();

	private JLabel EPAdes = new JLabel();

	private JLabel O3des = new JLabel();

	private JLabel MethCalcdes = new JLabel();

	private JLabel Calciumdes = new JLabel();

	private JLabel LastAdjust = new JLabel("Dernier Ajustement énergétique avec : ");

	private JLabel CalPhosdes = new JLabel();

	private JLabel objectifCompLabel = new JLabel();

	private JTextField fibreText;

	/**
	 * Step in grams for the energy sources, parsed as a float by calculat. calculat replaces text
	 * that does not parse with 1.
	 */
	private JTextField PasEnerText;

	private JTextField Omega3Text;

	private JTextField Omega6Text;

	private JTextField CalciumText;

	private JTextField CalPhosText;

	private JTextField EPAText;

	private JTextField objectifcompText;

	/**
	 * Percent of the energy requirement covered by energy sources 1. setReq accepts it only from 0
	 * to 100 inclusive, and setRat writes the ration's value back here.
	 */
	private JTextField indusText;

	// Declaration de boutons
	private Button bAjout = new Button("Ajouter un aliment");

	private Button bAjoutR = new Button("Ajouter La recette");

	private Button bCalc = new Button("Ajuster la ration");

	private Button bAnalp = new Button("Imprimer l'analyse");

	private Button bAnal = new Button("Imprimer l'analyse");

	private Button bTrans = new Button("Transférer");

	// Acces a la BDD
	private DataAccess dat = new DataAccess();

	/**
	 * Table rows with six columns: brand or group, name, daily quantity, French target name,
	 * coefficient and UUID. Column 5 is the key used to find the food in rat on every edit and
	 * deletion.
	 */
	private Object[][] zdata;

	/**
	 * Current table model. refresh makes a new one each time, so an older instance holds stale
	 * rows.
	 */
	private ZModel zzModel;

    /**
     * Builds the whole tab. ListAD and listR are kept by reference and read again when the combos
     * are filled. calcula decides whether the adjustment box and bCalc are laid out, and num is
     * kept for transfers. Every label must exist before a panel adds it, so all label arrays are
     * filled before the layout section. The table starts from the fresh Ration in rat.
     */
    public RationTab(PrincipalPan pp,boolean calcula,int num, ListAdjust ListAD, ListRecette listR) {
        comboTarg3 = new JComboBox<>();
        comboTarg2 = new JComboBox<>();
        comboTarg = new JComboBox<>();
        comboRecette = new JComboBox<>();
        listad = ListAD;
        listRecette = listR;
        ArrayList<String> listTarg2 = new ArrayList<>();
        // Targets the user may pick per food: every targetAdjust except calcium-phosphorus and
        // vitamins A, D and E. NO stays in this list.
        for (targetAdjust targ : targetAdjust.values()) {
            if ( !targ.equals(targetAdjust.CALCIUMPHOS) && !targ.equals(targetAdjust.VITA) &&!targ.equals(targetAdjust.VITD)&& !targ.equals(targetAdjust.VITE)) {
                listTarg2.add(targ.nameToString(Lang.FR));

            }
        }
        // Plain String.compareTo orders by UTF-16 code units. Uppercase letters therefore sort
        // before lowercase and accented letters after z, e.g. "Zinc" before "azote" before
        // "énergie".
        Collections.sort(listTarg2, new Comparator<String>() {
            @Override
            public int compare(String nom1, String nom2) {

                return nom1.compareTo(nom2);
            }

        });
        for (String nom : listTarg2) {
            comboTarg2.addItem(nom);
        }
        ArrayList<String> listTarg3 = new ArrayList<>();
        for (targetAdjust targ : targetAdjust.values()) {
            // Same filter with NO also removed, so the last-adjustment combo never offers it.
            if ( !targ.equals(targetAdjust.CALCIUMPHOS)&& !targ.equals(targetAdjust.VITA) &&!targ.equals(targetAdjust.VITD)&&!targ.equals(targetAdjust.NO)&& !targ.equals(targetAdjust.VITE)) {
                listTarg3.add(targ.nameToString(Lang.FR));

            }
        }
        Collections.sort(listTarg3, new Comparator<String>() {
            @Override
            public int compare(String nom1, String nom2) {

                return nom1.compareTo(nom2);
            }

        });
        for (String nom : listTarg3) {
            comboTarg3.addItem(nom);
        }
        comboTarg3.setBackground(Color.WHITE);
        // The item is matched by equals against the same French name added above, so ENERGIE
        // starts selected.
        comboTarg3.setSelectedItem(targetAdjust.ENERGIE.nameToString(Lang.FR));
        comboTarg.setRenderer(renderer);
        // Names and tooltips are added in one loop, so item i and tooltip i describe the same
        // AdjustSave.
        for (AdjustSave AS : listad.getList()) {
            comboTarg.addItem(AS.getName());
            tpTarg.add(TC.methDesc(AS));
        }
        renderer.setTooltips(tpTarg);
        // Heavyweight popups are needed because the buttons are java.awt.Button heavyweight
        // components. A lightweight popup would be painted underneath them.
        comboTarg.setLightWeightPopupEnabled(false);
        comboTarg2.setLightWeightPopupEnabled(false);
        comboTarg3.setLightWeightPopupEnabled(false);
        for (Recette rec : listRecette.getList()) {
            comboRecette.addItem(rec.getName());
        }
        comboRecette.setLightWeightPopupEnabled(false);
        comboRecette.setBackground(Color.WHITE);
        comboTarg2.setBackground(Color.WHITE);
        comboTarg.setBackground(Color.WHITE);
        // These calls change the shared ToolTipManager, so the 200 ms show delay and 10 s display
        // time apply to every tooltip in the application, not only to this tab.
        ToolTipManager.sharedInstance().setInitialDelay(200);
        ToolTipManager.sharedInstance().setDismissDelay(10000);

        this.setBackground(Color.WHITE);
        this.setLayout(new FlowLayout());
this.setVisible(true);
        this.setAutoscrolls(true);
        this.numTab = num;
        this.calculable = calcula;
        this.pp = pp;
        bAjout.setBackground(Color.CYAN);
        bAjoutR.setBackground(Color.PINK);

        bCalc.setBackground(Color.GREEN);



        // Each nutrient family gets one array per view, sized to its enum so that index i matches
        // getByCoef(i).
        baseNutrientBEE = new JLabel[NutrientBase.size()];
        macroNutrientBEE = new JLabel[NutrientMacro.size()];
        minNutrientBEE = new JLabel[NutrientMin.size()];
        vitamNutrientBEE = new JLabel[NutrientVitam.size()];
        analNutrientBEE = new JLabel[NutrientAnalysis.size()];

        baseNutrientdm = new JLabel[NutrientBase.size()];
        macroNutrientdm = new JLabel[NutrientMacro.size()];
        minNutrientdm = new JLabel[NutrientMin.size()];
        vitamNutrientdm = new JLabel[NutrientVitam.size()];
        analNutrientdm = new JLabel[NutrientAnalysis.size()];

        baseNutrientPM = new JLabel[NutrientBase.size()];
        macroNutrientPM = new JLabel[NutrientMacro.size()];
        minNutrientPM = new JLabel[NutrientMin.size()];
        vitamNutrientPM = new JLabel[NutrientVitam.size()];
        analNutrientPM = new JLabel[NutrientAnalysis.size()];

        baseNutrientRC = new JLabel[NutrientBase.size()];
        macroNutrientRC = new JLabel[NutrientMacro.size()];
        minNutrientRC = new JLabel[NutrientMin.size()];
        vitamNutrientRC = new JLabel[NutrientVitam.size()];
        analNutrientRC = new JLabel[NutrientAnalysis.size()];


        orEner.setPreferredSize(new java.awt.Dimension(280, 280));
        Compo.setPreferredSize(new java.awt.Dimension(280, 280));
        VitaC.setPreferredSize(new java.awt.Dimension(280, 280));
        BaseC.setPreferredSize(new java.awt.Dimension(280, 280));
        MacroC.setPreferredSize(new java.awt.Dimension(280, 280));
        AAC.setPreferredSize(new java.awt.Dimension(280, 280));
        MinC.setPreferredSize(new java.awt.Dimension(280, 280));
        LipC.setPreferredSize(new java.awt.Dimension(280, 280));
        ProtPhosC.setPreferredSize(new java.awt.Dimension(280, 280));
        CaPC.setPreferredSize(new java.awt.Dimension(280, 280));
        O6O3C.setPreferredSize(new java.awt.Dimension(280, 280));
        bTrans.setBackground(Color.MAGENTA);

        // These elements are filled before layout because AAdesc adds them directly, and
        // Container.add throws on a null component.
        for (int i = 0; i < 10; i++) {
            AA[i] = new JLabel();
        }
        for (int i = 0; i < 12; i++) {
            AAg[i] = new JLabel();
        }
        for (int i = 0; i < 12; i++) {
            AAr[i] = new JLabel();
        }
        EnerT.setForeground(Color.BLACK);
        RPCBEE.setForeground(Color.BLACK);
        PoidsAlimLabel.setText("Poids de la ration : NA g");
        HumiditeAlimLabel.setText("Humidité : NA %");

        PMPoidsAlimLabel.setText("Poids de la ration : NA g");
        PMHumiditeAlimLabel.setText("Humidité : NA %");
        RCPoidsAlimLabel.setText("Poids de la ration : NA g");
        RCHumiditeAlimLabel.setText("Humidité : NA %");
        DMPoidsAlimLabel.setText("Poids sec de la ration : NA g");
        DMHumiditeAlimLabel.setText("Humidité : NA %");
        info1.setText("Données de l'aliment brut :");
        info2.setText("Apports par rapport au BEE");
        // Placeholder text "name : NA unit", shown until Updateener runs on a non-empty ration.
        for(int i = 0; i<NutrientBase.size(); i++ ) {
            baseNutrientBEE[i] = new JLabel(NutrientBase.getByCoef(i).nameToString() + " : " + "NA " + NutrientBase.getByCoef(i).getUnite());
            baseNutrientBEE[i].setForeground(Color.BLACK);
        }
        // New lipid and other-nutrient labels, built with their placeholder text. These instances
        // are the ones the tab panels add further down.
        Om3 = new JLabel(model.NutrientLipid.O3.nameToString() + " : " + "NA " + model.NutrientLipid.O3.getUnite());
        Om3.setForeground(Color.BLACK);
        Om6 = new JLabel(model.NutrientLipid.O6.nameToString() + " : " + "NA " + model.NutrientLipid.O6.getUnite());
        Om6.setForeground(Color.BLACK);
        EPADHA = new JLabel(model.NutrientLipid.EPADHA.nameToString() + " : " + "NA " + model.NutrientLipid.EPADHA.getUnite());
        EPA = new JLabel(model.NutrientLipid.AG205.nameToString() + " : " + "NA " + model.NutrientLipid.AG205.getUnite());
        DHA = new JLabel(model.NutrientLipid.AG226.nameToString() + " : " + "NA " + model.NutrientLipid.AG226.getUnite());
        Lcarn= new JLabel(NutrientOther.CARNITINE.nameToString() + " : " + "NA " + NutrientOther.CARNITINE.getUnite());
        Taurine= new JLabel(NutrientOther.TAURINE.nameToString()+ " : " + "NA " + NutrientOther.TAURINE.getUnite());
        DMLcarn= new JLabel(NutrientOther.CARNITINE.nameToString() + " : " + "NA " + NutrientOther.CARNITINE.getUnite());
        DMTaurine= new JLabel(NutrientOther.TAURINE.nameToString()+ " : " + "NA " + NutrientOther.TAURINE.getUnite());
        PMLcarn= new JLabel(NutrientOther.CARNITINE.nameToString() + " : " + "NA " + NutrientOther.CARNITINE.getUnite());
        PMTaurine= new JLabel(NutrientOther.TAURINE.nameToString()+ " : " + "NA " + NutrientOther.TAURINE.getUnite());
        RCLcarn= new JLabel(NutrientOther.CARNITINE.nameToString() + " : " + "NA " + NutrientOther.CARNITINE.getUnite());
        RCTaurine= new JLabel(NutrientOther.TAURINE.nameToString()+ " : " + "NA " + NutrientOther.TAURINE.getUnite());
        Om3Om6.setForeground(Color.BLACK);
        for(int i = 0; i<NutrientMin.size(); i++ ) {
            minNutrientBEE[i] = new JLabel(NutrientMin.getByCoef(i).nameToString() + " : " + "NA " + NutrientMin.getByCoef(i).getUnite());
            minNutrientBEE[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientMacro.size(); i++ ) {
            macroNutrientBEE[i] = new JLabel(NutrientMacro.getByCoef(i).nameToString() + " : " + "NA " + NutrientMacro.getByCoef(i).getUnite());
            macroNutrientBEE[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientVitam.size(); i++ ) {
            vitamNutrientBEE[i] = new JLabel(NutrientVitam.getByCoef(i).nameToString() + " : " + "NA " + NutrientVitam.getByCoef(i).getUnite());
            vitamNutrientBEE[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientAnalysis.size(); i++ ) {
            // Analysis ratios carry no unit, so their placeholder ends after NA.
            analNutrientBEE[i] = new JLabel(NutrientAnalysis.getByCoef(i).nameToString() + " : " + "NA ");
            analNutrientBEE[i].setForeground(Color.BLACK);
        }

        for(int i = 0; i<NutrientMin.size(); i++ ) {
            minNutrientdm[i] = new JLabel(NutrientMin.getByCoef(i).nameToString() + " : " + "NA " + NutrientMin.getByCoef(i).getUnite());
            minNutrientdm[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientMacro.size(); i++ ) {
            macroNutrientdm[i] = new JLabel(NutrientMacro.getByCoef(i).nameToString() + " : " + "NA " + NutrientMacro.getByCoef(i).getUnite());
            macroNutrientdm[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientVitam.size(); i++ ) {
            vitamNutrientdm[i] = new JLabel(NutrientVitam.getByCoef(i).nameToString() + " : " + "NA " + NutrientVitam.getByCoef(i).getUnite());
            vitamNutrientdm[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientAnalysis.size(); i++ ) {
            analNutrientdm[i] = new JLabel(NutrientAnalysis.getByCoef(i).nameToString() + " : " + "NA ");
            analNutrientdm[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientBase.size(); i++ ) {
            baseNutrientdm[i] = new JLabel(NutrientBase.getByCoef(i).nameToString() + " : " + "NA " + NutrientBase.getByCoef(i).getUnite());
            baseNutrientdm[i].setForeground(Color.BLACK);
        }

        for(int i = 0; i<NutrientMin.size(); i++ ) {
            minNutrientPM[i] = new JLabel(NutrientMin.getByCoef(i).nameToString() + " : " + "NA " + NutrientMin.getByCoef(i).getUnite());
            minNutrientPM[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientMacro.size(); i++ ) {
            macroNutrientPM[i] = new JLabel(NutrientMacro.getByCoef(i).nameToString() + " : " + "NA " + NutrientMacro.getByCoef(i).getUnite());
            macroNutrientPM[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientVitam.size(); i++ ) {
            vitamNutrientPM[i] = new JLabel(NutrientVitam.getByCoef(i).nameToString() + " : " + "NA " + NutrientVitam.getByCoef(i).getUnite());
            vitamNutrientPM[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientAnalysis.size(); i++ ) {
            analNutrientPM[i] = new JLabel(NutrientAnalysis.getByCoef(i).nameToString() + " : " + "NA ");
            analNutrientPM[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientBase.size(); i++ ) {
            baseNutrientPM[i] = new JLabel(NutrientBase.getByCoef(i).nameToString() + " : " + "NA " + NutrientBase.getByCoef(i).getUnite());
            baseNutrientPM[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientMin.size(); i++ ) {
            minNutrientRC[i] = new JLabel(NutrientMin.getByCoef(i).nameToString() + " : " + "NA " + NutrientMin.getByCoef(i).getUnite());
            minNutrientRC[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientMacro.size(); i++ ) {
            macroNutrientRC[i] = new JLabel(NutrientMacro.getByCoef(i).nameToString() + " : " + "NA " + NutrientMacro.getByCoef(i).getUnite());
            macroNutrientRC[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientVitam.size(); i++ ) {
            vitamNutrientRC[i] = new JLabel(NutrientVitam.getByCoef(i).nameToString() + " : " + "NA " + NutrientVitam.getByCoef(i).getUnite());
            vitamNutrientRC[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientAnalysis.size(); i++ ) {
            analNutrientRC[i] = new JLabel(NutrientAnalysis.getByCoef(i).nameToString() + " : " + "NA ");
            analNutrientRC[i].setForeground(Color.BLACK);
        }
        for(int i = 0; i<NutrientBase.size(); i++ ) {
            baseNutrientRC[i] = new JLabel(NutrientBase.getByCoef(i).nameToString() + " : " + "NA " + NutrientBase.getByCoef(i).getUnite());
            baseNutrientRC[i].setForeground(Color.BLACK);
        }


        // Initial placeholders for the remaining per-view labels. Updateener rewrites them and
        // puts NA back for an empty ration.
        CS.setText("CS : NA");
        DMEnerT.setForeground(Color.BLACK);
        DMfibre.setText("Fibre : NA g");
        DMhumidite.setText("Pourcentage d'humidité : NA %");
        DMinfo1.setText("Données de l'aliment pour 100g de matière sèche:");
        DMinfo2.setText("Données de l'aliment pour 100g de matière sèche:");
        DMRPCalim.setText("Protéine : NA g");
        DMcellulose.setText("Cellulose brute : NA g");
        DMENA.setText("Glucide non cellulosique : NA g");
        DMgraisse.setText("Matière grasse : NA g");
        DensE.setText("Densité énergétique : NA kcal/100g");
        EnerT.setText("Energie : NA kcal");
        DMDensE.setText("Densité énergétique : NA kcal/100g");
        DMvitA.setText("Vitamine A : NA UI");
        DMvitB1.setText("Vitamine B1 : NA mg");
        DMvitB2.setText("Vitamine B2 : NA mg");
        DMvitB5.setText("Vitamine B5 : NA mg");
        DMvitB6.setText("Vitamine B6 : NA mg");
        DMvitB12.setText("Vitamine B12 : NA µg");
        DMvitE.setText("Vitamine E : NA UI");
        DMvitD.setText("Vitamine D : NA UI");
        DMvitPP.setText("Vitamine PP : NA mg");
        DMvitBiotine.setText("Biotine : NA µg");
        DMEPADHA.setText("EPA et DHA : NA g");
        DMAA.setText("Acide arachidonique : NA g");
        DMSucre.setText("Sucres simples : NA g");
        DMpotassium.setText("Potassium: NA mg");
        DMmagnesium.setText("Magnesium : NA mg");
        DMOm3.setText("omega 3 : NA g");
        DMOm6.setText("omega 6 : NA g");
        DMOm3Om6.setText("omega 6/omega 3 : NA ");
        DMP.setText("P: NA g");
        DMCa.setText("Ca/P: NA g");
        DMPCa.setText("Ca/P: NA");
        DMfer.setText("Fer : NA mg");
        DMiode.setText("Iode : NA µg");
        DMsodium.setText("Sodium : NA g");
        DMcuivre.setText("Cuivre : NA mg");
        DMmanganese.setText("Manganese : NA mg");
        DMzinc.setText("Zinc : NA mg");
        DMselenium.setText("Selenium : NA mg");
        PMEnerT.setForeground(Color.BLACK);
        // JLabel renders text that starts with <html> as HTML, which draws the 0.75 exponent as a
        // superscript.
        PMinfo1.setText("<html>Apports par kg <sup>0.75</sup></html>");
        PMRPCalim.setText("Protéine : NA g");
        PMcellulose.setText("Cellulose brute : NA g");
        PMENA.setText("Glucide non cellulosique : NA g");
        PMgraisse.setText("Matière grasse : NA g");
        PMfibre.setText("Fibre : NA g");
        PMDensE.setText("Densité énergétique : NA kcal/100g");
        PMEPADHA.setText("EPA et DHA : NA g");
        PMEPA.setText("EPA : NA g");
        PMDHA.setText("DHA : NA g");
        PMAA.setText("Acide arachidonique : NA g");
        PMSucre.setText("Sucres simples : NA g");
        PMvitA.setText("Vitamine A : NA UI");
        PMvitB1.setText("Vitamine B1 : NA mg");
        PMvitB2.setText("Vitamine B2 : NA mg");
        PMvitB5.setText("Vitamine B5 : NA mg");
        PMvitB6.setText("Vitamine B6 : NA mg");
        PMvitB12.setText("Vitamine B12 : NA µg");
        PMvitE.setText("Vitamine E : NA UI");
        PMvitD.setText("Vitamine D : NA UI");
        PMvitPP.setText("Vitamine PP : NA mg");
        PMvitBiotine.setText("Biotine : NA µg");
        PMpotassium.setText("Potassium: NA mg");
        PMmagnesium.setText("Magnesium : NA mg");
        PMOm3.setText("omega 3 : NA g");
        PMOm6.setText("omega 6 : NA g");
        PMOm3Om6.setText("omega 6/omega 3 : NA ");
        PMP.setText("P: NA g");
        PMCa.setText("Ca/P: NA g");
        PMPCa.setText("Ca/P: NA");
        PMfer.setText("Fer : NA mg");
        PMiode.setText("Iode : NA µg");
        PMsodium.setText("Sodium : NA g");
        PMcuivre.setText("Cuivre : NA mg");
        PMmanganese.setText("Manganese : NA mg");
        PMzinc.setText("Zinc : NA mg");
        PMselenium.setText("Selenium : NA mg");
        RCEnerT.setForeground(Color.BLACK);
        RCinfo1.setText("Rapports caloriques de la ration (/Mcal EM) :");
        RCRPCalim.setText("Protéine : NA g");
        RCcellulose.setText("Cellulose brute : NA g");
        RCENA.setText("Glucide non cellulosique : NA g");
        RCgraisse.setText("Matière grasse : NA g");
        RCfibre.setText("Fibre : NA g");
        RCDensE.setText("Densité énergétique : NA kcal/100g");
        RCEPADHA.setText("EPA et DHA : NA g");
        RCAA.setText("Acide arachidonique : NA g");
        RCSucre.setText("Sucres simples : NA g");
        RCvitA.setText("Vitamine A : NA UI");
        RCvitB1.setText("Vitamine B1 : NA mg");
        RCvitB2.setText("Vitamine B2 : NA mg");
        RCvitB5.setText("Vitamine B5 : NA mg");
        RCvitB6.setText("Vitamine B6 : NA mg");
        RCvitB12.setText("Vitamine B12 : NA µg");
        RCvitE.setText("Vitamine E : NA UI");
        RCpotassium.setText("Potassium: NA mg");
        RCmagnesium.setText("Magnesium : NA mg");
        RCOm3.setText("omega 3 : NA g");
        RCOm6.setText("omega 6 : NA g");
        RCOm3Om6.setText("omega 6/omega 3 : NA ");
        RCP.setText("P: NA g");
        RCCa.setText("Ca/P: NA g");
        RCPCa.setText("Ca/P: NA");
        RCvitD.setText("Vitamine D : NA UI");
        RCvitPP.setText("Vitamine PP : NA mg");
        RCvitBiotine.setText("Biotine : NA µg");
        RCfer.setText("Fer : NA mg");
        RCiode.setText("Iode : NA µg");
        RCsodium.setText("Sodium : NA g");
        RCcuivre.setText("Cuivre : NA mg");
        RCmanganese.setText("Manganese : NA mg");
        RCzinc.setText("Zinc : NA mg");
        RCselenium.setText("Selenium : NA mg");


        // Grid of label/field pairs for the adjustment settings, three rows of two.
        JPanel cond = new JPanel();
        cond.setLayout(new GridLayout(3,2));

        PasEner.setText("Mesure de base des sources d'énergie (g)");
        // Default step of 5 g.
        PasEnerText = new JTextField("5");
        cond.add(PasEner);
        cond.add(PasEnerText);

        MethCalcdes.setText("Méthode de calcul");
        PartIndus.setText("% BE couvert par les sources d'énergie 1");
        // Default share of 100 percent.
        indusText = new JTextField("100");
        cond.add(PartIndus);
        cond.add(indusText);

        cond.add(MethCalcdes);
        cond.add(comboTarg);

        O3des.setText("Apport en omega 3:");
        EPAdes.setText("Apport en EPA + DHA:");
        Calciumdes.setText("Apport en Calcium:");
        CalPhosdes.setText("Rapport phosphocalcique minimum:");
        Omega6Text = new JTextField("5");
        Omega3Text = new JTextField("5");
        EPAText = new JTextField("5");
        CalciumText = new JTextField("5");
        CalPhosText = new JTextField("5");

        //Mise en forme de l'onglet Profil d'AA
        JPanel MainAA = new JPanel();
        MainAA.setLayout(new BorderLayout());
        JPanel AAdesc = new JPanel();
        // Thirteen rows of two. After the header row, each row pairs an AA ratio on the left with
        // the AAg amount of the same acid on the right. GridLayout fills row by row, so the add
        // order sets the pairing. AAvide1 and AAvide2 take the left slot for methionine alone and
        // phenylalanine alone.
        AAdesc.setLayout(new GridLayout(13, 2));
        AAdesc.add(AABaker);
        AAdesc.add(AmineCal);
        AAdesc.add(AA[0]);
        AAdesc.add(AAg[0]);
        AAdesc.add(AAvide1);
        AAdesc.add(AAg[1]);
        AAdesc.add(AA[1]);
        AAdesc.add(AAg[2]);

        AAdesc.add(AA[2]);

        AAdesc.add(AAg[3]);
        AAdesc.add(AA[3]);
        AAdesc.add(AAg[4]);
        AAdesc.add(AA[4]);

        AAdesc.add(AAg[5]);
        AAdesc.add(AA[5]);
        AAdesc.add(AAg[6]);
        AAdesc.add(AA[6]);

        AAdesc.add(AAg[7]);
        AAdesc.add(AA[7]);
        AAdesc.add(AAg[8]);
        AAdesc.add(AA[8]);

        AAdesc.add(AAg[9]);
        AAdesc.add(AAvide2);
        AAdesc.add(AAg[10]);
        AAdesc.add(AA[9]);
        AAdesc.add(AAg[11]);

        // Placeholder names. AA[1] and AA[9] stand for sums of two amino acids.
        AA[0].setText(model.AAEnum.LYSINE.nameToString() + " : NA");
        AA[1].setText(model.AAEnum.METHIONINE.nameToString() + " + " + model.AAEnum.CYSTEINE.nameToString() + " : NA");
        AA[2].setText(model.AAEnum.TRYPTOPHANE.nameToString() + " : NA");
        AA[3].setText(model.AAEnum.THREONINE.nameToString() + " : NA");
        AA[4].setText(model.AAEnum.ARGININE.nameToString() + " : NA");
        AA[5].setText(model.AAEnum.ISOLEUCINE.nameToString() + " : NA");
        AA[6].setText(model.AAEnum.VALINE.nameToString() + " : NA");
        AA[7].setText(model.AAEnum.LEUCINE.nameToString() + " : NA");
        AA[8].setText(model.AAEnum.HISTIDINE.nameToString() + " : NA");
        AA[9].setText(model.AAEnum.PHENYLALANINE.nameToString() + " + " + model.AAEnum.TYROSINE.nameToString() + " : NA");
        AAg[0].setText(model.AAEnum.LYSINE.nameToString() + " : NA");
        AAg[1].setText(model.AAEnum.METHIONINE.nameToString() + " : NA");
        AAg[2].setText(model.AAEnum.METHIONINE.nameToString() + " + " + model.AAEnum.CYSTEINE.nameToString() + " : NA");
        AAg[3].setText(model.AAEnum.TRYPTOPHANE.nameToString() + " : NA");
        AAg[4].setText(model.AAEnum.THREONINE.nameToString() + " : NA");
        AAg[5].setText(model.AAEnum.ARGININE.nameToString() + " : NA");
        AAg[6].setText(model.AAEnum.ISOLEUCINE.nameToString() + " : NA");
        AAg[7].setText(model.AAEnum.VALINE.nameToString() + " : NA");
        AAg[8].setText(model.AAEnum.LEUCINE.nameToString() + " : NA");
        AAg[9].setText(model.AAEnum.HISTIDINE.nameToString() + " : NA");
        AAg[10].setText(model.AAEnum.PHENYLALANINE.nameToString() + " : NA");
        AAg[11].setText(model.AAEnum.PHENYLALANINE.nameToString() + " + " + model.AAEnum.TYROSINE.nameToString() + " : NA");
        // Text grid above, amino-acid chart below.
        MainAA.add(AAdesc, BorderLayout.NORTH);
        MainAA.add(AAC, BorderLayout.SOUTH);




        //Mise en forme de l'onglet BE
        JPanel desc = new JPanel();
        // With a non-zero row count, GridLayout ignores the column argument and derives the column
        // count from the number of components. Adding or removing labels in this panel can
        // therefore change the number of columns.
        desc.setLayout(new GridLayout(NutrientBase.size()+NutrientMin.size()+NutrientMacro.size()+NutrientAnalysis.size()+4, 2));
        desc.add(info1);
        desc.add(v1);
        desc.setBackground(Color.white);
        desc.add(EnerT);
        desc.add(DensE);
        desc.add(PoidsAlimLabel);
        desc.add(HumiditeAlimLabel);

        desc.add(info2);
        desc.add(v2);
        // The loop starts at 1, so the base nutrient with coef 0 gets no line in this tab. The
        // three other views do the same.
        for(int i = 1; i<NutrientBase.size(); i++ ) {
            desc.add(baseNutrientBEE[i]);
        }
        desc.add(v8);
        for(int i = 0; i<NutrientMacro.size(); i++ ) {
            desc.add(macroNutrientBEE[i]);
        }
        desc.add(Om3);
        desc.add(Om6);
        desc.add(EPADHA);
        desc.add(EPA);
        desc.add(DHA);
        desc.add(v7);

        // The last two NutrientAnalysis entries are left out of every view.
        for(int i = 0; i<NutrientAnalysis.size()-2; i++ ) {
            desc.add(analNutrientBEE[i]);
        }

        desc.add(vide2);
        desc.add(v3);
        desc.add(v4);
        for(int i = 0; i<NutrientVitam.size(); i++ ) {
            desc.add(vitamNutrientBEE[i]);
        }
        desc.add(Taurine);
        desc.add(Lcarn);
        desc.add(v5);
        desc.add(v6);
        for(int i = 0; i<NutrientMin.size(); i++ ) {
            desc.add(minNutrientBEE[i]);
        }
        desc.add(CS);
        desc.add(vide3);

        //Mise en forme de l'onglet matiere sèche et humide
        JPanel DMdesc = new JPanel();
        DMdesc.setLayout(new GridLayout(40, 1));
        DMdesc.setLayout(new GridLayout(NutrientBase.size()+NutrientMin.size()+NutrientMacro.size()+NutrientAnalysis.size()+4, 2));
        DMdesc.add(DMinfo1);
        DMdesc.add(DMv1);
        DMdesc.setBackground(Color.white);

        DMdesc.add(DMEnerT);
        DMdesc.add(DMDensE);
        DMdesc.add(DMPoidsAlimLabel);
        DMdesc.add(DMHumiditeAlimLabel);

        DMdesc.add(DMinfo2);
        DMdesc.add(DMv2);
        for(int i = 1; i<NutrientBase.size(); i++ ) {
            DMdesc.add(baseNutrientdm[i]);
        }
        DMdesc.add(DMv8);
        for(int i = 0; i<NutrientMacro.size(); i++ ) {
            DMdesc.add(macroNutrientdm[i]);
        }
        DMdesc.add(DMOm3);
        DMdesc.add(DMOm6);
        DMdesc.add(DMEPADHA);
        DMdesc.add(DMv7);

        for(int i = 0; i<NutrientAnalysis.size()-2; i++ ) {
            DMdesc.add(analNutrientdm[i]);
        }

        DMdesc.add(DMvide2);
        DMdesc.add(DMv3);
        DMdesc.add(DMv4);
        for(int i = 0; i<NutrientVitam.size(); i++ ) {
            DMdesc.add(vitamNutrientdm[i]);
        }
        DMdesc.add(DMTaurine);
        DMdesc.add(DMLcarn);
        DMdesc.add(DMv5);
        DMdesc.add(DMv6);
        for(int i = 0; i<NutrientMin.size(); i++ ) {
            DMdesc.add(minNutrientdm[i]);
        }
        DMdesc.setBackground(Color.white);

        //Mise en forme de l'onglet Kg métaboliques
        JPanel PMdesc = new JPanel();
        PMdesc.setLayout(new GridLayout(40, 1));
        PMdesc.setLayout(new GridLayout(40, 1));
        PMdesc.setLayout(new GridLayout(NutrientBase.size()+NutrientMin.size()+NutrientMacro.size()+NutrientAnalysis.size()+4, 2));
        PMdesc.add(PMinfo1);
        PMdesc.add(PMv1);
        PMdesc.setBackground(Color.white);

        PMdesc.add(PMEnerT);
        PMdesc.add(PMDensE);
        PMdesc.add(PMPoidsAlimLabel);
        PMdesc.add(PMHumiditeAlimLabel);

        PMdesc.add(PMinfo2);
        PMdesc.add(PMv2);
        for(int i = 1; i<NutrientBase.size(); i++ ) {
            PMdesc.add(baseNutrientPM[i]);
        }
        PMdesc.add(PMv8);
        for(int i = 0; i<NutrientMacro.size(); i++ ) {
            PMdesc.add(macroNutrientPM[i]);
        }
        PMdesc.add(PMOm3);
        PMdesc.add(PMOm6);
        PMdesc.add(PMEPADHA);
        PMdesc.add(PMEPA);
        PMdesc.add(PMDHA);
        PMdesc.add(PMv7);

        for(int i = 0; i<NutrientAnalysis.size()-2; i++ ) {
            PMdesc.add(analNutrientPM[i]);
        }

        PMdesc.add(PMvide2);
        PMdesc.add(PMv3);
        PMdesc.add(PMv4);
        for(int i = 0; i<NutrientVitam.size(); i++ ) {
            PMdesc.add(vitamNutrientPM[i]);
        }
        PMdesc.add(PMTaurine);
        PMdesc.add(PMLcarn);
        PMdesc.add(PMv5);
        PMdesc.add(PMv6);
        for(int i = 0; i<NutrientMin.size(); i++ ) {
            PMdesc.add(minNutrientPM[i]);
        }
        PMdesc.setBackground(Color.white);

        //Mise en forme de l'onglet Rapport calorique de la ration
        JPanel RCdesc = new JPanel();
        RCdesc.setLayout(new GridLayout(40, 1));
        RCdesc.setLayout(new GridLayout(40, 1));
        RCdesc.setLayout(new GridLayout(NutrientBase.size()+NutrientMin.size()+NutrientMacro.size()+NutrientAnalysis.size()+4, 2));
        RCdesc.add(RCinfo1);
        RCdesc.add(RCv1);
        RCdesc.setBackground(Color.white);

        RCdesc.add(RCEnerT);
        RCdesc.add(RCDensE);
        RCdesc.add(RCPoidsAlimLabel);
        RCdesc.add(RCHumiditeAlimLabel);

        RCdesc.add(RCinfo2);
        RCdesc.add(RCv2);
        for(int i = 1; i<NutrientBase.size(); i++ ) {
            RCdesc.add(baseNutrientRC[i]);
        }
        RCdesc.add(RCv8);
        for(int i = 0; i<NutrientMacro.size(); i++ ) {
            RCdesc.add(macroNutrientRC[i]);
        }
        RCdesc.add(RCOm3);
        RCdesc.add(RCOm6);
        RCdesc.add(RCEPADHA);
        RCdesc.add(RCv7);

        for(int i = 0; i<NutrientAnalysis.size()-2; i++ ) {
            RCdesc.add(analNutrientRC[i]);
        }

        RCdesc.add(RCvide2);
        RCdesc.add(RCv3);
        RCdesc.add(RCv4);
        for(int i = 0; i<NutrientVitam.size(); i++ ) {
            RCdesc.add(vitamNutrientRC[i]);
        }
        RCdesc.add(RCTaurine);
        RCdesc.add(RCLcarn);
        RCdesc.add(RCv5);
        RCdesc.add(RCv6);
        for(int i = 0; i<NutrientMin.size(); i++ ) {
            RCdesc.add(minNutrientRC[i]);
        }
        RCdesc.setBackground(Color.white);
        AAdesc.setBackground(Color.white);

        //Ajout des panels aux onglets
        tabPan.add("Apports en fonction du Besoin énergétique de référence", desc);
        tabPan.add("Apports par poids métabolique", PMdesc);
        tabPan.add("Concentration en matières sèche", DMdesc);
        tabPan.add("Rapports caloriques de la ration", RCdesc);
        tabPan.add("Profil d'acides aminés", MainAA);




        //Création et formatage du tableau
       zdata = new Object[rat.getAlimentList().size()][6];
       for(int i = 0; i < rat.getAlimentList().size();i++){
           if(rat.getAlimentList().get(i).getType().equals(TypeAlim.BARF)|| rat.getAlimentList().get(i).getType().equals(TypeAlim.COMPLET) ||rat.getAlimentList().get(i).getType().equals(TypeAlim.COMPLEMENTAIRE)) {
           zdata[i][0] = rat.getAlimentList().get(i).getMarque();}else{
               zdata[i][0] = rat.getAlimentList().get(i).getGroup();
           }
           zdata[i][1] = rat.getAlimentList().get(i).getNom();
           zdata[i][2] = rat.getAlimentList().get(i).getQuantite();
           zdata[i][3] = rat.getAlimentList().get(i).getTarget().nameToString(Lang.FR);
           zdata[i][4] = rat.getAlimentList().get(i).getWeight();
           zdata[i][5] = rat.getAlimentList().get(i).getUUID();
       }
        // Column titles are lookup keys. refresh fetches editors by "Ajuster sur" and "Supprimer",
        // and ZModel.setValueAt skips storing values for "Nom" and "Supprimer".
        String[] ztitle = {"Marque ou famille", "Nom", "Quantité journalière (g)", "Ajuster sur", "Coefficient", "Supprimer"};
         zzModel = new ZModel(zdata, ztitle);
        tableau.setModel(zzModel);


        bAjout.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                // Commits any cell edit in progress through ZModel.setValueAt before the ration
                // grows, so the edit lands on the food it was typed for.
                if (tableau.isEditing())
                    tableau.getCellEditor().stopCellEditing();
                // Opens the search dialog over listal for the current species. A null result
                // leaves the ration untouched.
                AlimentRation alim = tabsel.editShow(listal, pp.getEspece());
                if (alim != null) {
                    rat.addAliment(alim);
                    // pp is updated first, then the table is rebuilt, then labels and charts, so
                    // Updateener reads the same rat the table now shows.
                    pp.updateConsult();
                    refresh();
                    Updateener();
                }



            }
        });
        // Adds every food of the recipe selected in comboRecette to rat.
        bAjoutR.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                if (tableau.isEditing())
                    tableau.getCellEditor().stopCellEditing();
                // The combo index doubles as the recipe ID.
                Recette rece = listRecette.getRecetteByID(comboRecette.getSelectedIndex());
                // An empty recipe adds nothing and skips the refresh.
                if (rece.size() > 0) {
                    for (AlimentRation alimrat : rece.getAlimentList()) {
                        // When the recipe food still exists in the catalogue under its unified
                        // UUID, a new entry is built from the catalogue version, and only target
                        // and weight are copied from the recipe. Otherwise the result of clone()
                        // on the stored recipe entry is added.
                        if (listal.isAlimByUUID(alimrat.getUUIDunif())) {
                            AlimentRation nAlim = new AlimentRation(listal.getAlimByUUID(alimrat.getUUIDunif()));
                            nAlim.setTarget(alimrat.getTarget());
                            nAlim.setWeight(alimrat.getWeight());
                            rat.addAliment(nAlim);
                        }else{
                            rat.addAliment((AlimentRation) alimrat.clone());
                        }

                    }

                    pp.updateConsult();
                    refresh();
                    Updateener();
                }

            }
        });

        bCalc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                if (tableau.isEditing())
                    tableau.getCellEditor().stopCellEditing();
                // pp.updateConsult runs on both sides of calculat: once with the ration as edited
                // and once with the adjusted ration. refresh then rebuilds the table. calculat
                // does not call Updateener.
                pp.updateConsult();
                calculat();
                pp.updateConsult();
                refresh();
                // A failed save is shown to the user by pp.save. The calculated ration stays in
                // memory.
                try {
                    pp.save();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

        bTrans.addActionListener(new ActionListener() {

                                      public void actionPerformed(ActionEvent arg0) {
                                          if (tableau.isEditing())
                                              tableau.getCellEditor().stopCellEditing();

                                          // Hands this tab's index to pp, then refreshes pp's view
                                          // with updateConsult.
                                          pp.transfertRation(numTab);
                                          pp.updateConsult();
                                      }
                                  }
        );

        // A preferred width of 2000 lets these controls take the full width of their Box, and the
        // height of 20 keeps them one line high.
        Dimension dim = new Dimension(2000, 20);
        Dimension dim2 = new Dimension(800, 20);
        enerLabel = new JLabel("yop");
        this.enerLabel.setHorizontalTextPosition(SwingConstants.RIGHT);

        // left stacks the table over bottom, and bottom sets the control column beside the tabs.
        // The charts go in a separate panel that this panel's FlowLayout places after left.
        final Box left = Box.createVerticalBox();
        final Box bottom = Box.createHorizontalBox();
        final Box right = Box.createVerticalBox();
        final Box alimAjout = Box.createVerticalBox();
        alimAjout.setBorder(BorderFactory.createTitledBorder("Ajout d'aliment"));
        alimAjout.add(bAjout);
        alimAjout.add(comboRecette);
        alimAjout.add(bAjoutR);
        bAjout.setPreferredSize(dim);
        bAjout.setMinimumSize(dim);
        comboRecette.setMinimumSize(dim);
        comboRecette.setPreferredSize(dim);
        bAjoutR.setPreferredSize(dim);
        bAjoutR.setMinimumSize(dim);
        right.add(alimAjout);
        // The adjustment box is built only for a tab created with calcula true.
        if (isCalculable()) {
            final Box methCalc = Box.createVerticalBox();

            methCalc.setBorder(BorderFactory.createTitledBorder("Ajustement"));
            // A Swing component has only one parent. Adding PasEner, PasEnerText, PartIndus,
            // indusText, MethCalcdes and comboTarg here removes them from cond.
            methCalc.add(PasEner);
            methCalc.add(PasEnerText);
            PasEner.setAlignmentX(Component.CENTER_ALIGNMENT);
            PasEner.setPreferredSize(dim);
            PasEnerText.setMaximumSize(dim);
            indusText.setMaximumSize(dim);
            PartIndus.setAlignmentX(Component.CENTER_ALIGNMENT);
            methCalc.add(PartIndus);
            methCalc.add(indusText);
            methCalc.add(LastAdjust);
            LastAdjust.setAlignmentX(Component.CENTER_ALIGNMENT);
            // The last-adjustment target combo sits under the LastAdjust label.
            methCalc.add(comboTarg3);
            comboTarg3.setPreferredSize(dim);
            methCalc.add(MethCalcdes);
            MethCalcdes.setAlignmentX(Component.CENTER_ALIGNMENT);
            methCalc.add(comboTarg);
            comboTarg.setPreferredSize(dim);
            methCalc.add(bCalc);
            bCalc.setPreferredSize(dim);

            right.add(Box.createVerticalGlue());
            right.add(methCalc);
        } else {
            // Glue takes the place of the adjustment box, so bTrans still ends up at the bottom of
            // the column.
            right.add(Box.createVerticalGlue());
            right.add(Box.createVerticalGlue());
            right.add(Box.createVerticalGlue());
            right.add(Box.createVerticalGlue());
            right.add(Box.createVerticalGlue());
            right.add(Box.createVerticalGlue());
            right.add(Box.createVerticalGlue());
            right.add(Box.createVerticalGlue());
        }
        right.add(Box.createVerticalGlue());


        right.add(bTrans);
        bTrans.setMinimumSize(dim);
        bTrans.setPreferredSize(dim);
        JPanel tableauPan = new JPanel();

        // The JScrollPane shows the table header above the rows and scrolls long food lists.
        left.add(new JScrollPane(tableau));

        left.setPreferredSize(new Dimension(950, 800));
        right.setPreferredSize(new Dimension(200, 200));
        right.setMinimumSize(new Dimension(400, 200));
        bottom.add(right);
        bottom.add(tabPan);
        left.add(bottom);
        this.add(left);
        JPanel chartPane = new JPanel();
        // Three by three grid for nine charts. The amino-acid chart sits in its own tab instead.
        chartPane.setLayout(new GridLayout(3,3));
        chartPane.setBackground(Color.white);
        chartPane.add(orEner);
        chartPane.add(Compo);
        chartPane.add(MacroC);
        chartPane.add(VitaC);
        chartPane.add(MinC);
        chartPane.add(LipC);
        chartPane.add(ProtPhosC);
        chartPane.add(CaPC);
        chartPane.add(O6O3C);
        this.add(chartPane);
        tableau.setRowHeight(20);
    }

	
	/**
	 * Applies the industrial share from indusText through setReq, then replaces rat with the
	 * ration returned by pp.calcRationEvolve. The call uses the method selected in comboTarg, the
	 * step from PasEnerText and the last-adjustment target from comboTarg3. If setReq rejects
	 * indusText, it shows its warning and the adjustment still runs with the share already in rat.
	 * Only the table is refreshed here.
	 */
	public void calculat() {
		if (tableau.isEditing()) tableau.getCellEditor().stopCellEditing();
		setReq();
		try {
			// The selected French name is mapped back to a targetAdjust through getByName.
			rat = pp.calcRationEvolve(rat, listad.getAdjustByID(comboTarg.getSelectedIndex()), Float.parseFloat(PasEnerText.getText()), targetAdjust.getByName((String) (comboTarg3.getSelectedItem()), Lang.FR));
		} catch(NumberFormatException e) {
			// A step that does not parse, such as "5,5" or an empty field, is replaced by 1 in the
			// field, and the call is repeated with that value.
			PasEnerText.setText("1");
			rat = pp.calcRationEvolve(rat, listad.getAdjustByID(comboTarg.getSelectedIndex()), Float.parseFloat(PasEnerText.getText()), targetAdjust.getByName((String) (comboTarg3.getSelectedItem()), Lang.FR));
		}
		refresh();
	}
	
	/**
	 * Swaps in another ration and shows its share in indusText, e.g. "80.0" for a share of 80.
	 * Only the table is rebuilt; labels and charts change only when Updateener runs.
	 */
	public void setRat(Ration rat) {
		this.rat = rat;
		indusText.setText(Float.toString(rat.getIndus()));
		refresh();
	}
	
	
	/**
	 * Accepts a share from 0 to 100 inclusive, writes it to rat and rebuilds the table. 100
	 * passes; 100.5 or -1 shows the warning. Text that is not a number, such as "8O", throws
	 * NumberFormatException and shows the same warning. "NaN" parses but fails both comparisons,
	 * so it is rejected too. A rejected value leaves rat unchanged.
	 */
	public void setReq() {
		try {
			float indus = Float.parseFloat(indusText.getText());
			if (indus <=100 && indus >=0) {
				rat.setIndus((Float.parseFloat(indusText.getText())));
				refresh();
			} else {
				JOptionPane.showMessageDialog(null, "Attention, certains éléments ne sont pas conforme", "Attention", JOptionPane.WARNING_MESSAGE);
			}	
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(null, "Attention, certains éléments ne sont pas conforme", "Attention", JOptionPane.WARNING_MESSAGE);
		}
	}
	public Ration getRat() {
		return rat;
	}
	
	/**
	 * Removes the food with this UUID and rebuilds the table. Labels and charts keep their old
	 * values until Updateener runs.
	 */
	public void removeAlim(String UID) {
		rat.removeAliment(UID);
		refresh();
	}

	/**
	 * Rebuilds the table from rat with a new ZModel. When rat is null, the previous zdata is
	 * reused and the table keeps its old rows.
	 */
	public void refresh() {
		if (rat != null) {
			zdata = new Object[rat.getAlimentList().size()][6];

			for (int i =0 ; i<rat.getAlimentList().size();i++) {
				if (!rat.getAlimentList().get(i).getType().equals(TypeAlim.BARF) && !rat.getAlimentList().get(i).getType().equals(TypeAlim.COMPLET) && !rat.getAlimentList().get(i).getType().equals(TypeAlim.COMPLEMENTAIRE)) {
				zdata[i][0] = rat.getAlimentList().get(i).getGroup();
				} else zdata[i][0] = rat.getAlimentList().get(i).getMarque();
				zdata[i][1] = rat.getAlimentList().get(i).getNom();
				zdata[i][2] = rat.getAlimentList().get(i).getQuantite();
				zdata[i][3] = rat.getAlimentList().get(i).getTarget().nameToString(Lang.FR);
				zdata[i][4] = rat.getAlimentList().get(i).getWeight();
				zdata[i][5] = rat.getAlimentList().get(i).getUUID();
			}
		}
		
		String[] ztitle = {"Marque ou famille","Nom","Quantité journalière (g)", "Ajuster sur", "Coefficiennt", "Supprimer"};
		// setModel makes the JTable create fresh columns from the new model, which drops the
		// editor and renderers set before. They are attached again just below on every refresh.
		zzModel = new ZModel(zdata, ztitle);
		tableau.setModel(zzModel);
		// getColumn looks columns up by title, so renaming "Ajuster sur" or "Supprimer" in ztitle
		// makes these calls throw IllegalArgumentException.
		tableau.getColumn("Ajuster sur").setCellEditor(new DefaultCellEditor(comboTarg2));
		// Delete cells are painted as a button labelled "Supprimer", with the row's UUID as its
		// value.
		tableau.getColumn("Supprimer").setCellRenderer(new ButtonRenderer());
		tableau.getColumn("Supprimer").setCellEditor(new ButtonSelect(new JCheckBox(), this));
		this.repaint();
	}

	/**
	 * Table model over zdata. It keeps the array passed in, not a copy. Each edit goes straight
	 * into rat by the UUID in column 5, then triggers a full recompute and a table rebuild.
	 */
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
        	// The UUID is read before any data changes. Column 5 is never overwritten, because
        	// "Supprimer" values are not stored.
        	String UUI = (String) (tableau.getModel().getValueAt(row, 5));
        	// Values for "Nom" and "Supprimer" are dropped. A column 0 value is stored only in
        	// this model and never reaches rat, so the next refresh shows the food's brand or
        	// group again.
        	if (!(getColumnName(col).equals("Nom")) && !(getColumnName(col).equals("Supprimer"))) data[row][col] = value;
        	// Quantity edit: the Float from the cell goes to rat by UUID, and 0 is stored if
        	// setQuantiteOfAlim throws NumberFormatException. Labels are then recomputed and the
        	// table rebuilt, which installs a new model while this setValueAt is still running.
        	if (col == 2) {
        		float val = (Float) (tableau.getModel().getValueAt(row, 2));
        		try {
        			rat.setQuantiteOfAlim(UUI, val);
        		} catch (NumberFormatException e) {
        			rat.setQuantiteOfAlim(UUI, 0);
        		}
        		Updateener();
            	refresh();
        	}
        	// Target edit: the French name picked in comboTarg2 is mapped back to a targetAdjust
        	// and stored on the food.
        	if (col == 3) {
        		targetAdjust targ = targetAdjust.getByName((String) (tableau.getModel().getValueAt(row, 3)),Lang.FR);
        		try {
        			rat.setTargetOfAlim(UUI, targ);
        		} catch (NumberFormatException e) {
        			
        		}
        		Updateener();
            	refresh();
        	}
        	// Coefficient edit, with a weight of 1 as the fallback.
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
         * The class of the row-0 value picks the JTable editor and renderer for each column, e.g.
         * Float for the quantity. The number editor then hands back the Float that the casts in
         * setValueAt expect.
         */
        public Class getColumnClass(int col) {
             return data[0][col].getClass();
        }
        
        /**
         * Every cell is editable. setValueAt drops a Nom edit, and the Supprimer cell must be
         * editable for its button editor to receive clicks.
         */
        public boolean isCellEditable(int row, int col) { return true;}
   }
	
	
	/**
	 * One instance paints every delete cell. It stores the row's UUID with setValue and scans the
	 * whole food list on each paint to use the matching food's Resume() text as its tooltip.
	 */
	public class ButtonRenderer extends MButton implements TableCellRenderer {

		@Override
		   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean isFocus, int row, int col) {
			setText("Supprimer");
			setValue(value.toString());
			for (int i = 0; i< rat.getAlimentList().size(); i++) {
				if (rat.getAlimentList().get(i).getUUID().equals(value.toString())) this.setToolTipText(rat.getAlimentList().get(i).Resume());
			}
		  
			return this;
		}
	}
	/**
	 * Stores the value for the next Updateener; nothing is redrawn here.
	 */
	public void setDens(int dens) {
		this.dens = dens;
		
	}

	/**
	 * Rebuilds every label and chart of the tab from rat and pp.
	 */
	public void Updateener()
	{
		// "#.##" prints at most two decimals and drops trailing zeros, rounding half-even: 3.14159
		// gives 3.14 and 12.50 gives 12.5. The decimal separator follows the default locale, so a
		// French locale prints 3,14.
		DecimalFormat twoDForm = new DecimalFormat("#.##");

		// Values are computed only for a non-empty ration while pp.getChange() is false. Otherwise
		// every chart is emptied and every label goes back to NA.
		if(rat.size()!=0 && !pp.getChange())
		{
			pp.updateConsult();
			// The heading follows the animal's state, checked in this order: lactation, gestation,
			// growth, and BEE when none of these holds.
			if(pp.isLactation())
			info2.setText("Apports par rapport au BEL:");
			else if(pp.isGestation())
			info2.setText("Apports par rapport au BEG:");
			else if(pp.isCroissance())
			info2.setText("Apports par rapport au BEC:");
			else 
			info2.setText("Apports par rapport au BEE:");
				
			
			// K is the ration energy over pp.getBEE(): 1 200 kcal against a requirement of 1 000
			// kcal prints K=1.2.
			EnerT.setText("Energie de la ration : "+twoDForm.format(rat.getEnerT(pp.getEspece().getCategorie(),dens))+" kcal (K="+twoDForm.format((rat.getEnerT(pp.getEspece().getCategorie(),dens)/pp.getBEE()))+")");
			// The line turns red when pp's requirement lies more than 5 % from the ration energy,
			// with the band taken around the ration. For a 1 000 kcal ration, a requirement of 940
			// or 1 060 turns red and 980 stays black. The DM, PM and RC energy lines use the same
			// test.
			if(pp.getCalc().getBE()>1.05F*rat.getEnerT(pp.getEspece().getCategorie(),dens) || pp.getCalc().getBE()<0.95F*rat.getEnerT(pp.getEspece().getCategorie(),dens))
			EnerT.setForeground(Color.RED);
			else 
			EnerT.setForeground(Color.BLACK);
			EnerT.setToolTipText("<html> "+TC.participeEner(rat,pp.getEspece().getCategorie(),dens)+"</html> ");
			// Density comes from rat.getDensity; the DM tab computes its own per dry matter below.
			DensE.setText("Densité énergétique : "+twoDForm.format(rat.getDensity(pp.getEspece().getCategorie(),dens))+" kcal/100g");
			
			for(int i=0;i<NutrientBase.size();i++)
			{
				// refBEE gets the amount, pp, the nutrient, the current label, the isNutrient
				// flag, the reference and the ration. The label it returns replaces the array
				// entry.
				baseNutrientBEE[i]=TC.refBEE(rat.getNutrient(NutrientBase.getByCoef(i)),pp,NutrientBase.getByCoef(i),baseNutrientBEE[i],rat.isNutrient(NutrientBase.getByCoef(i)),pp.getReference(),rat);
			}
			for(int i=0;i<NutrientMin.size();i++)
			{
				minNutrientBEE[i]=TC.refBEE(rat.getNutrient(NutrientMin.getByCoef(i)),pp,NutrientMin.getByCoef(i),minNutrientBEE[i],rat.isNutrient(NutrientMin.getByCoef(i)),pp.getReference(),rat);
			}
			for(int i=0;i<NutrientMacro.size();i++)
			{
				macroNutrientBEE[i]=TC.refBEE(rat.getNutrient(NutrientMacro.getByCoef(i)),pp,NutrientMacro.getByCoef(i),macroNutrientBEE[i],rat.isNutrient(NutrientMacro.getByCoef(i)),pp.getReference(),rat);
			}
			for(int i=0;i<NutrientVitam.size();i++)
			{
				vitamNutrientBEE[i]=TC.refBEE(rat.getNutrient(NutrientVitam.getByCoef(i)),pp,NutrientVitam.getByCoef(i),vitamNutrientBEE[i],rat.isNutrient(NutrientVitam.getByCoef(i)),pp.getReference(),rat);
			}
			
			// Single lipid and other-nutrient labels go through the same refBEE call, and each
			// field takes the returned label.
			Om3=TC.refBEE(rat.getNutrient(NutrientLipid.O3),pp,NutrientLipid.O3,Om3,rat.isNutrient(NutrientLipid.O3),pp.getReference(),rat);
			Om6=TC.refBEE(rat.getNutrient(NutrientLipid.O6),pp,NutrientLipid.O6,Om6,rat.isNutrient(NutrientLipid.O6),pp.getReference(),rat);
			EPADHA=TC.refBEE(rat.getNutrient(NutrientLipid.EPADHA),pp,NutrientLipid.EPADHA,EPADHA,rat.isNutrient(NutrientLipid.EPADHA),pp.getReference(),rat);
			EPA=TC.refBEE(rat.getNutrient(NutrientLipid.AG205),pp,NutrientLipid.AG205,EPA,rat.isNutrient(NutrientLipid.AG205),pp.getReference(),rat);
			DHA=TC.refBEE(rat.getNutrient(NutrientLipid.AG226),pp,NutrientLipid.AG226,DHA,rat.isNutrient(NutrientLipid.AG226),pp.getReference(),rat);
			Lcarn=TC.refBEE(rat.getNutrient(NutrientOther.CARNITINE), pp,NutrientOther.CARNITINE,Lcarn, rat.isNutrient(NutrientOther.CARNITINE),pp.getReference(),rat);
			Taurine=TC.refBEE(rat.getNutrient(NutrientOther.TAURINE), pp,NutrientOther.TAURINE,Taurine, rat.isNutrient(NutrientOther.TAURINE),pp.getReference(),rat);
			
			// The five ratios are computed the same way for the BEE, dm, PM and RC arrays. A ratio
			// of two amounts of the same ration does not change with the scale of each view. The
			// flag passed to refAnalysis holds only when both nutrients are present in the ration.
			analNutrientBEE[NutrientAnalysis.PCa.getCoef()]=TC.refAnalysis((rat.getNutrient(NutrientMacro.CAL)/rat.getNutrient(NutrientMacro.PHOS)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PCa.getCoef()),analNutrientBEE[NutrientAnalysis.PCa.getCoef()],(rat.isNutrient(NutrientMacro.CAL)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
			analNutrientBEE[NutrientAnalysis.NaK.getCoef()]=TC.refAnalysis((rat.getNutrient(NutrientMacro.K)/rat.getNutrient(NutrientMacro.NA)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.NaK.getCoef()),analNutrientBEE[NutrientAnalysis.NaK.getCoef()],(rat.isNutrient(NutrientMacro.K)&&rat.isNutrient(NutrientMacro.NA)),pp.getReference());
			analNutrientBEE[NutrientAnalysis.ZnCu.getCoef()]=TC.refAnalysis((rat.getNutrient(NutrientMin.ZN)/rat.getNutrient(NutrientMin.CU)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.ZnCu.getCoef()),analNutrientBEE[NutrientAnalysis.ZnCu.getCoef()],(rat.isNutrient(NutrientMin.ZN)&&rat.isNutrient(NutrientMin.CU)),pp.getReference());		
			analNutrientBEE[NutrientAnalysis.o6o3.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientLipid.O6)/rat.getNutrient(NutrientLipid.O3),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.o6o3.getCoef()),analNutrientBEE[NutrientAnalysis.o6o3.getCoef()],(rat.isNutrient(NutrientLipid.O6)&&rat.isNutrient(NutrientLipid.O3)),pp.getReference());
			analNutrientBEE[NutrientAnalysis.PhosphProt.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientBase.PROTEINE)/rat.getNutrient(NutrientMacro.PHOS),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PhosphProt.getCoef()),analNutrientBEE[NutrientAnalysis.PhosphProt.getCoef()],(rat.isNutrient(NutrientBase.PROTEINE)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
			
			// The weight is concatenated without twoDForm, so it prints in Float.toString form,
			// e.g. 400.0 g, unlike the PM, RC and DM weight lines.
			PoidsAlimLabel.setText("Poids de la ration : "+rat.getPoids()+" g");
			// Water as a percent of the ration weight. Example: 300 g of water in a 400 g ration
			// gives 75 %.
			// The same formula fills the humidity label of every view.
			HumiditeAlimLabel.setText("Humidité : "+ twoDForm.format(rat.getNutrient(NutrientBase.HUMIDITE)*100/rat.getPoids() )+" %");
			PMPoidsAlimLabel.setText("Poids de la ration : "+twoDForm.format(rat.getPoids()) +" g");
			PMHumiditeAlimLabel.setText("Humidité : "+ twoDForm.format(rat.getNutrient(NutrientBase.HUMIDITE)*100/rat.getPoids())+" %");
			RCPoidsAlimLabel.setText("Poids de la ration : "+twoDForm.format(rat.getPoids()) +" g");
			RCHumiditeAlimLabel.setText("Humidité : "+ twoDForm.format(rat.getNutrient(NutrientBase.HUMIDITE)*100/rat.getPoids())+" %");
			// Dry weight is total weight minus water: 400 g with 300 g of water gives 100 g.
			DMPoidsAlimLabel.setText("Poids sec de la ration : "+twoDForm.format((rat.getPoids()-rat.getNutrient(NutrientBase.HUMIDITE)) )+" g");
			DMHumiditeAlimLabel.setText("Humidité : "+ twoDForm.format(rat.getNutrient(NutrientBase.HUMIDITE)*100/rat.getPoids() )+" %");
			// The score text is rebuilt by chemScore from the current ration.
			CS.setText(chemScore(rat));
			
			// Energy from modified Atwater factors: 3.5 kcal/g for ENA and protein, 8.5 kcal/g for
			// fat. The pie receives each source's share in percent, since 350 and 850 are 100
			// times those factors. For example, 50 g ENA, 30 g protein and 10 g fat give 365 kcal
			// and shares of 47.95, 28.77 and 23.29.
			float EnerAtwatModif=(float)(rat.getNutrient(NutrientBase.ENA)*3.5+rat.getNutrient(NutrientBase.PROTEINE)*3.5+rat.getNutrient(NutrientBase.LIPIDE)*8.5);

			orEner.setChart(chartCreator.EnerPie(350*rat.getNutrient(NutrientBase.ENA)/EnerAtwatModif,350*rat.getNutrient(NutrientBase.PROTEINE)/EnerAtwatModif,850*rat.getNutrient(NutrientBase.LIPIDE)/EnerAtwatModif));
			// Composition pie in grams, fed HUMIDITE, PROTEINE, LIPIDE, ENA, CELLULOSE and CENDRE
			// in that order.
			Compo.setChart(chartCreator.CompoPie(rat.getNutrient(NutrientBase.HUMIDITE),rat.getNutrient(NutrientBase.PROTEINE),rat.getNutrient(NutrientBase.LIPIDE),rat.getNutrient(NutrientBase.ENA),rat.getNutrient(NutrientBase.CELLULOSE),rat.getNutrient(NutrientBase.CENDRE)));

			// Each chart is rebuilt from rat, pp and the reference on every call. The CaP, O6O3
			// and ProtPhos charts take only the ration.
			VitaC.setChart(chartCreator.VitaPlot(rat, pp, pp.getReference()));
			BaseC.setChart(chartCreator.BasePlot(rat, pp, pp.getReference()));
			MacroC.setChart(chartCreator.MacroPlot(rat, pp, pp.getReference()));
			MinC.setChart(chartCreator.MinPlot(rat, pp, pp.getReference()));
			AAC.setChart(chartCreator.AAPlot(rat, pp, pp.getReference()));
			LipC.setChart(chartCreator.LipPlot(rat, pp, pp.getReference()));
			CaPC.setChart(chartCreator.CaPPlot(rat));
			O6O3C.setChart(chartCreator.O6O3Plot(rat));
			ProtPhosC.setChart(chartCreator.ProphosPlot(rat));
		
			
			// Same energy text and red band as the first tab, without K.
			DMEnerT.setText("Energie de la ration : "+twoDForm.format(rat.getEnerT(pp.getEspece().getCategorie(),dens))+" kcal");
			if(pp.getCalc().getBE()>1.05F*rat.getEnerT(pp.getEspece().getCategorie(),dens) || pp.getCalc().getBE()<0.95F*rat.getEnerT(pp.getEspece().getCategorie(),dens))
			DMEnerT.setForeground(Color.RED);
			else 
			DMEnerT.setForeground(Color.BLACK);
			// Energy per 100 g of dry matter, where dry matter is getMasse() minus water: 400 kcal
			// in 400 g with 300 g of water gives 400 kcal/100g. The per-100 g dry-matter values
			// below use the same divisor.
			DMDensE.setText("Densité énergétique : "+twoDForm.format(100*rat.getEnerT(pp.getEspece().getCategorie(),dens)/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+" kcal/100g");
				for(int i=0;i<NutrientBase.size();i++)
				{
					// Example: 30 g of protein in 150 g of dry matter shows 20 g.
					baseNutrientdm[i].setText(NutrientBase.getByCoef(i).nameToString() + " : "+twoDForm.format(100*rat.getNutrient(NutrientBase.getByCoef(i))/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+ " "+NutrientBase.getByCoef(i).getUnite());
				}
				for(int i=0;i<NutrientMin.size();i++)
				{
					minNutrientdm[i].setText(NutrientMin.getByCoef(i).nameToString() + " : "+twoDForm.format(100*rat.getNutrient(NutrientMin.getByCoef(i))/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+ " "+NutrientMin.getByCoef(i).getUnite());
				}
				for(int i=0;i<NutrientMacro.size();i++)
				{
					macroNutrientdm[i].setText(NutrientMacro.getByCoef(i).nameToString() + " : "+twoDForm.format(100*rat.getNutrient(NutrientMacro.getByCoef(i))/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+ " "+NutrientMacro.getByCoef(i).getUnite());
				}
				for(int i=0;i<NutrientVitam.size();i++)
				{
					vitamNutrientdm[i].setText(NutrientVitam.getByCoef(i).nameToString() + " : "+ twoDForm.format(100*rat.getNutrient(NutrientVitam.getByCoef(i))/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE))) + " "+NutrientVitam.getByCoef(i).getUnite());
				}
			// Lipid and other-nutrient values use the same per-100 g dry-matter formula.
			DMOm3.setText(NutrientLipid.O3.nameToString()+ " : "+twoDForm.format(100*rat.getNutrient(NutrientLipid.O3)/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+" "+NutrientLipid.O3.getUnite());
			DMOm6.setText(NutrientLipid.O6.nameToString()+ " : "+twoDForm.format(100*rat.getNutrient(NutrientLipid.O6)/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+" "+NutrientLipid.O6.getUnite());
			DMTaurine.setText(NutrientOther.TAURINE.nameToString()+ " : "+twoDForm.format(100*rat.getNutrient(NutrientOther.TAURINE)/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+" "+NutrientOther.TAURINE.getUnite());
			DMLcarn.setText(NutrientOther.CARNITINE.nameToString()+ " : "+twoDForm.format(100*rat.getNutrient(NutrientOther.CARNITINE)/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+" "+NutrientOther.CARNITINE.getUnite());
			DMEPADHA.setText(NutrientLipid.EPADHA.nameToString()+ " : "+twoDForm.format(100*rat.getNutrient(NutrientLipid.EPADHA)/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+" "+NutrientLipid.EPADHA.getUnite());
			
			analNutrientdm[NutrientAnalysis.PCa.getCoef()]=TC.refAnalysis((rat.getNutrient(NutrientMacro.CAL)/rat.getNutrient(NutrientMacro.PHOS)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PCa.getCoef()),analNutrientdm[NutrientAnalysis.PCa.getCoef()],(rat.isNutrient(NutrientMacro.CAL)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
			analNutrientdm[NutrientAnalysis.NaK.getCoef()]=TC.refAnalysis((rat.getNutrient(NutrientMacro.K)/rat.getNutrient(NutrientMacro.NA)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.NaK.getCoef()),analNutrientdm[NutrientAnalysis.NaK.getCoef()],(rat.isNutrient(NutrientMacro.K)&&rat.isNutrient(NutrientMacro.NA)),pp.getReference());
			analNutrientdm[NutrientAnalysis.ZnCu.getCoef()]=TC.refAnalysis((rat.getNutrient(NutrientMin.ZN)/rat.getNutrient(NutrientMin.CU)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.ZnCu.getCoef()),analNutrientdm[NutrientAnalysis.ZnCu.getCoef()],(rat.isNutrient(NutrientMin.ZN)&&rat.isNutrient(NutrientMin.CU)),pp.getReference());		
			analNutrientdm[NutrientAnalysis.o6o3.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientLipid.O6)/rat.getNutrient(NutrientLipid.O3),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.o6o3.getCoef()),analNutrientdm[NutrientAnalysis.o6o3.getCoef()],(rat.isNutrient(NutrientLipid.O6)&&rat.isNutrient(NutrientLipid.O3)),pp.getReference());
			analNutrientdm[NutrientAnalysis.PhosphProt.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientBase.PROTEINE)/rat.getNutrient(NutrientMacro.PHOS),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PhosphProt.getCoef()),analNutrientdm[NutrientAnalysis.PhosphProt.getCoef()],(rat.isNutrient(NutrientBase.PROTEINE)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
		
			PMEnerT.setText("Energie de la ration : "+twoDForm.format(rat.getEnerT(pp.getEspece().getCategorie(),dens))+" kcal");
			if(pp.getCalc().getBE()>1.05F*rat.getEnerT(pp.getEspece().getCategorie(),dens) || pp.getCalc().getBE()<0.95F*rat.getEnerT(pp.getEspece().getCategorie(),dens))
			PMEnerT.setForeground(Color.RED);
			else 
			PMEnerT.setForeground(Color.BLACK);
			// Ration energy divided by pp.getPMOpti(): 1 000 kcal over 20 gives 50 kcal.
			PMDensE.setText("Apport énergétique : "+twoDForm.format(rat.getEnerT(pp.getEspece().getCategorie(),dens)/pp.getPMOpti())+" kcal");

			for(int i=0;i<NutrientBase.size();i++)
			{
				// refPM does the per-metabolic-weight scaling from pp. The label it returns
				// replaces the entry, as in the BEE loops.
				baseNutrientPM[i]=TC.refPM(rat.getNutrient(NutrientBase.getByCoef(i)),this.pp,NutrientBase.getByCoef(i), baseNutrientPM[i],rat.isNutrient(NutrientBase.getByCoef(i)),pp.getReference(),rat);
			}
			for(int i=0;i<NutrientMin.size();i++)
			{
				minNutrientPM[i]=TC.refPM(rat.getNutrient(NutrientMin.getByCoef(i)),this.pp,NutrientMin.getByCoef(i), minNutrientPM[i],rat.isNutrient(NutrientMin.getByCoef(i)),pp.getReference(),rat);
			}
			for(int i=0;i<NutrientMacro.size();i++)
			{
				macroNutrientPM[i]=TC.refPM(rat.getNutrient(NutrientMacro.getByCoef(i)),this.pp,NutrientMacro.getByCoef(i), macroNutrientPM[i],rat.isNutrient(NutrientMacro.getByCoef(i)),pp.getReference(),rat);
			}
			for(int i=0;i<NutrientVitam.size();i++)
			{
				vitamNutrientPM[i]=TC.refPM(rat.getNutrient(NutrientVitam.getByCoef(i)),this.pp,NutrientVitam.getByCoef(i), vitamNutrientPM[i],rat.isNutrient(NutrientVitam.getByCoef(i)),pp.getReference(),rat);
			}
			PMOm3=TC.refPM(rat.getNutrient(NutrientLipid.O3),this.pp,NutrientLipid.O3,PMOm3,rat.isNutrient(NutrientLipid.O3),pp.getReference(),rat);
			PMOm6=TC.refPM(rat.getNutrient(NutrientLipid.O6),this.pp,NutrientLipid.O6,PMOm6,rat.isNutrient(NutrientLipid.O6),pp.getReference(),rat);
			PMEPADHA=TC.refPM(rat.getNutrient(NutrientLipid.EPADHA),this.pp,NutrientLipid.EPADHA,PMEPADHA,rat.isNutrient(NutrientLipid.EPADHA),pp.getReference(),rat);
			PMEPA=TC.refPM(rat.getNutrient(NutrientLipid.AG205),this.pp,NutrientLipid.AG205,PMEPA,rat.isNutrient(NutrientLipid.AG205),pp.getReference(),rat);
			PMDHA=TC.refPM(rat.getNutrient(NutrientLipid.AG226),this.pp,NutrientLipid.AG226,PMDHA,rat.isNutrient(NutrientLipid.AG226),pp.getReference(),rat);			
			PMLcarn=TC.refPM(rat.getNutrient(NutrientOther.CARNITINE), pp,NutrientOther.CARNITINE,PMLcarn, rat.isNutrient(NutrientOther.CARNITINE),pp.getReference(),rat);
			PMTaurine=TC.refPM(rat.getNutrient(NutrientOther.TAURINE), pp,NutrientOther.TAURINE,PMTaurine, rat.isNutrient(NutrientOther.TAURINE),pp.getReference(),rat);
			
			analNutrientPM[NutrientAnalysis.PCa.getCoef()]=TC.refAnalysis((rat.getNutrient(NutrientMacro.CAL)/rat.getNutrient(NutrientMacro.PHOS)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PCa.getCoef()),analNutrientPM[NutrientAnalysis.PCa.getCoef()],(rat.isNutrient(NutrientMacro.CAL)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
			analNutrientPM[NutrientAnalysis.NaK.getCoef()]=TC.refAnalysis((rat.getNutrient(NutrientMacro.K)/rat.getNutrient(NutrientMacro.NA)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.NaK.getCoef()),analNutrientPM[NutrientAnalysis.NaK.getCoef()],(rat.isNutrient(NutrientMacro.K)&&rat.isNutrient(NutrientMacro.NA)),pp.getReference());
			analNutrientPM[NutrientAnalysis.ZnCu.getCoef()]=TC.refAnalysis((rat.getNutrient(NutrientMin.ZN)/rat.getNutrient(NutrientMin.CU)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.ZnCu.getCoef()),analNutrientPM[NutrientAnalysis.ZnCu.getCoef()],(rat.isNutrient(NutrientMin.ZN)&&rat.isNutrient(NutrientMin.CU)),pp.getReference());		
			analNutrientPM[NutrientAnalysis.o6o3.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientLipid.O6)/rat.getNutrient(NutrientLipid.O3),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.o6o3.getCoef()),analNutrientPM[NutrientAnalysis.o6o3.getCoef()],(rat.isNutrient(NutrientLipid.O6)&&rat.isNutrient(NutrientLipid.O3)),pp.getReference());
			analNutrientPM[NutrientAnalysis.PhosphProt.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientBase.PROTEINE)/rat.getNutrient(NutrientMacro.PHOS),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PhosphProt.getCoef()),analNutrientPM[NutrientAnalysis.PhosphProt.getCoef()],(rat.isNutrient(NutrientBase.PROTEINE)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
		
			RCEnerT.setText("Energie de la ration : "+twoDForm.format(rat.getEnerT(pp.getEspece().getCategorie(),dens))+" kcal");
			if(pp.getCalc().getBE()>1.05F*rat.getEnerT(pp.getEspece().getCategorie(),dens) || pp.getCalc().getBE()<0.95F*rat.getEnerT(pp.getEspece().getCategorie(),dens))
			RCEnerT.setForeground(Color.RED);
			else 
			RCEnerT.setForeground(Color.BLACK);
			// The RC tab has no density line, so the label is blanked.
			RCDensE.setText("");
			
			for(int i=0;i<NutrientBase.size();i++)
			{
				// Nutrient per Mcal of ration energy is 1000 × amount / kcal: 25 g of protein in
				// 500 kcal gives 50 g/Mcal. A ration energy of zero makes every RC value infinite
				// or NaN.
				baseNutrientRC[i].setText(NutrientBase.getByCoef(i).nameToString() + " : "+twoDForm.format(1000*rat.getNutrient(NutrientBase.getByCoef(i))/rat.getEnerT(pp.getEspece().getCategorie(),dens))+" "+NutrientBase.getByCoef(i).getUnite()+"/Mcal");
			}
			for(int i=0;i<NutrientMin.size();i++)
			{
				minNutrientRC[i].setText(NutrientMin.getByCoef(i).nameToString() + " : "+twoDForm.format(1000*rat.getNutrient(NutrientMin.getByCoef(i))/rat.getEnerT(pp.getEspece().getCategorie(),dens))+" "+NutrientMin.getByCoef(i).getUnite()+"/Mcal");
			}
			for(int i=0;i<NutrientMacro.size();i++)
			{
				macroNutrientRC[i].setText(NutrientMacro.getByCoef(i).nameToString() + " : "+twoDForm.format(1000*rat.getNutrient(NutrientMacro.getByCoef(i))/rat.getEnerT(pp.getEspece().getCategorie(),dens))+" "+NutrientMacro.getByCoef(i).getUnite()+"/Mcal");
			}
			for(int i=0;i<NutrientVitam.size();i++)
			{
				vitamNutrientRC[i].setText(NutrientVitam.getByCoef(i).nameToString() + " : "+twoDForm.format(1000*rat.getNutrient(NutrientVitam.getByCoef(i))/rat.getEnerT(pp.getEspece().getCategorie(),dens))+" "+NutrientVitam.getByCoef(i).getUnite()+"/Mcal");
			}
			
			// Lipid and other-nutrient values use the same per-Mcal formula.
			RCOm3.setText(NutrientLipid.O3.nameToString()+ " : "+twoDForm.format(1000*rat.getNutrient(NutrientLipid.O3)/rat.getEnerT(pp.getEspece().getCategorie(),dens))+" "+NutrientLipid.O3.getUnite()+"/Mcal");
			RCOm6.setText(NutrientLipid.O6.nameToString()+ " : "+twoDForm.format(1000*rat.getNutrient(NutrientLipid.O6)/rat.getEnerT(pp.getEspece().getCategorie(),dens))+" "+NutrientLipid.O6.getUnite()+"/Mcal");
			RCTaurine.setText(NutrientOther.TAURINE.nameToString()+ " : "+twoDForm.format(1000*rat.getNutrient(NutrientOther.TAURINE)/rat.getEnerT(pp.getEspece().getCategorie(),dens))+" "+NutrientOther.TAURINE.getUnite()+"/Mcal");
			RCLcarn.setText(NutrientOther.CARNITINE.nameToString()+ " : "+twoDForm.format(1000*rat.getNutrient(NutrientOther.CARNITINE)/rat.getEnerT(pp.getEspece().getCategorie(),dens))+" "+NutrientOther.CARNITINE.getUnite()+"/Mcal");
			RCEPADHA.setText(NutrientLipid.EPADHA.nameToString()+ " : "+twoDForm.format(1000*rat.getNutrient(NutrientLipid.EPADHA)/rat.getEnerT(pp.getEspece().getCategorie(),dens))+" "+NutrientLipid.EPADHA.getUnite()+"/Mcal");
			
			analNutrientRC[NutrientAnalysis.PCa.getCoef()]=TC.refAnalysis((rat.getNutrient(NutrientMacro.CAL)/rat.getNutrient(NutrientMacro.PHOS)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PCa.getCoef()),analNutrientRC[NutrientAnalysis.PCa.getCoef()],(rat.isNutrient(NutrientMacro.CAL)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
			analNutrientRC[NutrientAnalysis.NaK.getCoef()]=TC.refAnalysis((rat.getNutrient(NutrientMacro.K)/rat.getNutrient(NutrientMacro.NA)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.NaK.getCoef()),analNutrientRC[NutrientAnalysis.NaK.getCoef()],(rat.isNutrient(NutrientMacro.K)&&rat.isNutrient(NutrientMacro.NA)),pp.getReference());
			analNutrientRC[NutrientAnalysis.ZnCu.getCoef()]=TC.refAnalysis((rat.getNutrient(NutrientMin.ZN)/rat.getNutrient(NutrientMin.CU)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.ZnCu.getCoef()),analNutrientRC[NutrientAnalysis.ZnCu.getCoef()],(rat.isNutrient(NutrientMin.ZN)&&rat.isNutrient(NutrientMin.CU)),pp.getReference());		
			analNutrientRC[NutrientAnalysis.o6o3.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientLipid.O6)/rat.getNutrient(NutrientLipid.O3),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.o6o3.getCoef()),analNutrientRC[NutrientAnalysis.o6o3.getCoef()],(rat.isNutrient(NutrientLipid.O6)&&rat.isNutrient(NutrientLipid.O3)),pp.getReference());
			analNutrientRC[NutrientAnalysis.PhosphProt.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientBase.PROTEINE)/rat.getNutrient(NutrientMacro.PHOS),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PhosphProt.getCoef()),analNutrientRC[NutrientAnalysis.PhosphProt.getCoef()],(rat.isNutrient(NutrientBase.PROTEINE)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
			
			// Single amino-acid amounts are checked against references with the refBEE overload
			// that takes no Ration.
			AAg[0]=TC.refBEE(rat.getNutrient(AAEnum.LYSINE),pp,AAEnum.LYSINE,  AAg[0],rat.isNutrient(AAEnum.LYSINE),pp.getReference());
			AAg[1]=TC.refBEE(rat.getNutrient(AAEnum.METHIONINE),pp,AAEnum.METHIONINE,  AAg[1],rat.isNutrient(AAEnum.METHIONINE),pp.getReference());
			// Sums are scaled per 1 000 kcal of requirement before refAnalysis: 1 g methionine
			// plus 0.5 g cysteine with a BEE of 750 kcal gives 2.
			AAg[2]=TC.refAnalysis((rat.getNutrient(AAEnum.METHIONINE)+rat.getNutrient(AAEnum.CYSTEINE))*1000/pp.getBEE(),pp,NutrientAnalysis.MethCys,  AAg[2],(rat.isNutrient(AAEnum.METHIONINE)&&rat.isNutrient(AAEnum.CYSTEINE)),pp.getReference());
			AAg[3]=TC.refBEE(rat.getNutrient(AAEnum.TRYPTOPHANE),pp,AAEnum.TRYPTOPHANE,  AAg[3],rat.isNutrient(AAEnum.TRYPTOPHANE),pp.getReference());
			AAg[4]=TC.refBEE(rat.getNutrient(AAEnum.THREONINE),pp,AAEnum.THREONINE,  AAg[4],rat.isNutrient(AAEnum.THREONINE),pp.getReference());
			AAg[5]=TC.refBEE(rat.getNutrient(AAEnum.ARGININE),pp,AAEnum.ARGININE,  AAg[5],rat.isNutrient(AAEnum.ARGININE),pp.getReference());
			AAg[6]=TC.refBEE(rat.getNutrient(AAEnum.ISOLEUCINE),pp,AAEnum.ISOLEUCINE,  AAg[6],rat.isNutrient(AAEnum.ISOLEUCINE),pp.getReference());
			AAg[7]=TC.refBEE(rat.getNutrient(AAEnum.VALINE),pp,AAEnum.VALINE,  AAg[7],rat.isNutrient(AAEnum.VALINE),pp.getReference());
			AAg[8]=TC.refBEE(rat.getNutrient(AAEnum.LEUCINE),pp,AAEnum.LEUCINE,  AAg[8],rat.isNutrient(AAEnum.LEUCINE),pp.getReference());
			AAg[9]=TC.refBEE(rat.getNutrient(AAEnum.HISTIDINE),pp,AAEnum.HISTIDINE,  AAg[9],rat.isNutrient(AAEnum.HISTIDINE),pp.getReference());
			AAg[10]=TC.refBEE(rat.getNutrient(AAEnum.PHENYLALANINE),pp,AAEnum.PHENYLALANINE,  AAg[10],rat.isNutrient(AAEnum.PHENYLALANINE),pp.getReference());
			AAg[11]=TC.refAnalysis((rat.getNutrient(AAEnum.PHENYLALANINE)+rat.getNutrient(AAEnum.TYROSINE))*1000/pp.getBEE(),pp,NutrientAnalysis.PhenTyr,  AAg[11],(rat.isNutrient(AAEnum.PHENYLALANINE)&&rat.isNutrient(AAEnum.TYROSINE)),pp.getReference());
			

			

			// Amino acids are shown as a ratio to lysine, then as a percent of the reference ratio
			// in parentheses, where percent = 100 × ratio / reference. Example: threonine 1.4 g
			// over lysine 2 g gives 0.7. With the CHIEN reference 0.67 this is 104.48 %. The
			// lysine line compares lysine with itself and so reads 1. Without lysine in the ration
			// the ratios cannot be computed and read NA.
			DecimalFormatSymbols symb = twoDForm.getDecimalFormatSymbols();
			// DecimalFormat prints these symbols for NaN and infinite values, so with no lysine
			// the results of 0/0 and x/0 read NA. getDecimalFormatSymbols returns a copy, so the
			// setter call is what makes the change apply. It comes after every earlier label is
			// formatted, so only the amino-acid lines use it.
			symb.setNaN("NA");
			symb.setInfinity("NA");
			twoDForm.setDecimalFormatSymbols(symb);
			// Dogs use one set of reference ratios and every other species the second set, whose
			// third line is tyrosine rather than tryptophan.
			if(pp.getAnimal().getEspece().equals(Espece.CHIEN))
			{
				// Where the printed reference is 1, the percent is the plain ratio times 100.
				AA[0].setText(AAEnum.LYSINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.LYSINE)/rat.getNutrient(AAEnum.LYSINE))+ " (1) "+twoDForm.format(100*rat.getNutrient(AAEnum.LYSINE)/rat.getNutrient(AAEnum.LYSINE))+ " %");
				AA[1].setText(AAEnum.METHIONINE.nameToString()+" + "+AAEnum.CYSTEINE.nameToString()+" : "+twoDForm.format((rat.getNutrient(AAEnum.METHIONINE)+rat.getNutrient(AAEnum.CYSTEINE))/rat.getNutrient(AAEnum.LYSINE))+ " (0.64) "+twoDForm.format(100*(rat.getNutrient(AAEnum.METHIONINE)+rat.getNutrient(AAEnum.CYSTEINE))/(0.64*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[2].setText(AAEnum.TRYPTOPHANE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.TRYPTOPHANE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.22) "+twoDForm.format(100*rat.getNutrient(AAEnum.TRYPTOPHANE)/(0.22*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[3].setText(AAEnum.THREONINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.THREONINE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.67) "+twoDForm.format(100*rat.getNutrient(AAEnum.THREONINE)/(0.67*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[4].setText(AAEnum.ARGININE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.ARGININE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.77) "+twoDForm.format(100*rat.getNutrient(AAEnum.ARGININE)/(0.77*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[5].setText(AAEnum.ISOLEUCINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.ISOLEUCINE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.57) "+twoDForm.format(100*rat.getNutrient(AAEnum.ISOLEUCINE)/(0.57*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[6].setText(AAEnum.VALINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.VALINE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.75) "+twoDForm.format(100*rat.getNutrient(AAEnum.VALINE)/(0.75*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[7].setText(AAEnum.LEUCINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.LEUCINE)/rat.getNutrient(AAEnum.LYSINE))+ " (1) "+twoDForm.format(100*rat.getNutrient(AAEnum.LEUCINE)/rat.getNutrient(AAEnum.LYSINE))+ " %");
				AA[8].setText(AAEnum.HISTIDINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.HISTIDINE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.29) "+twoDForm.format(100*rat.getNutrient(AAEnum.HISTIDINE)/(0.29*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[9].setText(AAEnum.PHENYLALANINE.nameToString()+" + "+AAEnum.TYROSINE.nameToString()+" : "+twoDForm.format((rat.getNutrient(AAEnum.PHENYLALANINE)+rat.getNutrient(AAEnum.TYROSINE))/rat.getNutrient(AAEnum.LYSINE))+ " (1) "+twoDForm.format(100*(rat.getNutrient(AAEnum.PHENYLALANINE)+rat.getNutrient(AAEnum.TYROSINE))/rat.getNutrient(AAEnum.LYSINE))+ " %");

			}
			else
			{
				AA[0].setText(AAEnum.LYSINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.LYSINE)/rat.getNutrient(AAEnum.LYSINE))+ " (1)  " + twoDForm.format(100*rat.getNutrient(AAEnum.LYSINE)/rat.getNutrient(AAEnum.LYSINE))+ " %");
				AA[1].setText(AAEnum.METHIONINE.nameToString()+" + "+AAEnum.CYSTEINE.nameToString()+" : "+twoDForm.format((rat.getNutrient(AAEnum.METHIONINE)+rat.getNutrient(AAEnum.CYSTEINE))/rat.getNutrient(AAEnum.LYSINE))+" (1) // "+twoDForm.format(100*(rat.getNutrient(AAEnum.METHIONINE)+rat.getNutrient(AAEnum.CYSTEINE))/rat.getNutrient(AAEnum.LYSINE))+ " %");
				AA[2].setText(AAEnum.TYROSINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.TYROSINE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.19) "+twoDForm.format(100*rat.getNutrient(AAEnum.TYROSINE)/(0.19*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[3].setText(AAEnum.THREONINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.THREONINE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.87) "+twoDForm.format(100*rat.getNutrient(AAEnum.THREONINE)/(0.87*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[4].setText(AAEnum.ARGININE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.ARGININE)/rat.getNutrient(AAEnum.LYSINE))+ " (1.12) "+twoDForm.format(100*rat.getNutrient(AAEnum.ARGININE)/(1.12*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[5].setText(AAEnum.ISOLEUCINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.ISOLEUCINE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.63) "+twoDForm.format(100*rat.getNutrient(AAEnum.ISOLEUCINE)/(0.63*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[6].setText(AAEnum.VALINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.VALINE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.75) "+twoDForm.format(100*rat.getNutrient(AAEnum.VALINE)/(0.75*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[7].setText(AAEnum.LEUCINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.LEUCINE)/rat.getNutrient(AAEnum.LYSINE))+ " (1.5) "+twoDForm.format(100*rat.getNutrient(AAEnum.LEUCINE)/(1.5*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[8].setText(AAEnum.HISTIDINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.HISTIDINE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.38) "+twoDForm.format(100*rat.getNutrient(AAEnum.HISTIDINE)/(0.38*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[9].setText(AAEnum.PHENYLALANINE.nameToString()+" + "+AAEnum.TYROSINE.nameToString()+" : "+twoDForm.format((rat.getNutrient(AAEnum.PHENYLALANINE)+rat.getNutrient(AAEnum.TYROSINE))/rat.getNutrient(AAEnum.LYSINE))+ " (1.12) "+twoDForm.format(100*(rat.getNutrient(AAEnum.PHENYLALANINE)+rat.getNutrient(AAEnum.TYROSINE))/(1.12*rat.getNutrient(AAEnum.LYSINE)))+ " %");

			}
		
		}
		else
		{
			///remise à zerp des elements /onglet1------------------------------------
			orEner.setChart(chartCreator.EnerPie(0,0,0));
			// Empty-ration branch: each chart goes back to the blank version built at start-up,
			// and each label gets its NA text in black.
			Compo.setChart(chartCreator.CompoPie(0,0,0,0,0,0));
			VitaC.setChart(chartCreator.VitaPlot());
			BaseC.setChart(chartCreator.BasePlot());
			MacroC.setChart(chartCreator.MacroPlot());
			MinC.setChart(chartCreator.MinPlot());
			LipC.setChart(chartCreator.LipPlot());
			ProtPhosC.setChart(chartCreator.ProphosPlot());
			CaPC.setChart(chartCreator.CaPPlot());
			O6O3C.setChart(chartCreator.O6O3Plot());
			AAC.setChart(chartCreator.AAPlot());
			for(int i=0;i<NutrientBase.size();i++)
			{
				baseNutrientBEE[i].setText(NutrientBase.getByCoef(i).nameToString()+" : "+"NA"+NutrientBase.getByCoef(i).getUnite());
				baseNutrientBEE[i].setForeground(Color.BLACK);
			}
			
			Om3.setText(NutrientLipid.O3.nameToString()+" : "+"NA "+NutrientLipid.O3.getUnite());
			Om3.setForeground(Color.BLACK);
			Om6.setText(NutrientLipid.O6.nameToString()+" : "+"NA "+NutrientLipid.O6.getUnite());
			Om6.setForeground(Color.BLACK);
			EPADHA.setText(NutrientLipid.EPADHA.nameToString()+" : "+"NA "+NutrientLipid.EPADHA.getUnite());
			EPADHA.setForeground(Color.BLACK);
			EPA.setText(NutrientLipid.AG205.nameToString()+" : "+"NA "+NutrientLipid.AG205.getUnite());
			EPA.setForeground(Color.BLACK);
			DHA.setText(NutrientLipid.AG226.nameToString()+" : "+"NA "+NutrientLipid.AG226.getUnite());
			DHA.setForeground(Color.BLACK);
			
			for(int i=0;i<NutrientMin.size();i++)
			{
				minNutrientBEE[i].setText(NutrientMin.getByCoef(i).nameToString()+" : "+"NA"+NutrientMin.getByCoef(i).getUnite());
				minNutrientBEE[i].setForeground(Color.BLACK);
			}
			for(int i=0;i<NutrientMacro.size();i++)
			{
				macroNutrientBEE[i].setText(NutrientMacro.getByCoef(i).nameToString()+" : "+"NA"+NutrientMacro.getByCoef(i).getUnite());
				macroNutrientBEE[i].setForeground(Color.BLACK);
			}
			for(int i=0;i<NutrientVitam.size();i++)
			{
				vitamNutrientBEE[i].setText(NutrientVitam.getByCoef(i).nameToString()+" : "+"NA"+NutrientVitam.getByCoef(i).getUnite());
				vitamNutrientBEE[i].setForeground(Color.BLACK);
			}
		
			for(int i=0;i<NutrientAnalysis.size();i++)
			{
				analNutrientBEE[i].setText(NutrientAnalysis.getByCoef(i).nameToString()+" : "+"NA");
				analNutrientBEE[i].setForeground(Color.BLACK);
			}
		
			///////////////////////////////
			//Matiere //MP//deshyrdatedMatter
			for(int i=0;i<NutrientBase.size();i++)
			{
				baseNutrientdm[i].setText(NutrientBase.getByCoef(i).nameToString()+" : "+ "NA"+NutrientBase.getByCoef(i).getUnite());
				baseNutrientdm[i].setForeground(Color.BLACK);
			}
			
			DMOm3.setText(NutrientLipid.O3.nameToString()+ " : "+"NA "+NutrientLipid.O3.getUnite());
			DMOm3.setForeground(Color.BLACK);
			DMOm6.setText(NutrientLipid.O6.nameToString()+ " : "+"NA "+NutrientLipid.O6.getUnite());
			DMOm6.setForeground(Color.BLACK);
			DMEPADHA.setText(NutrientLipid.EPADHA.nameToString()+ " : "+"NA "+NutrientLipid.EPADHA.getUnite());
			
			for(int i=0;i<NutrientMin.size();i++)
			{
				minNutrientdm[i].setText(NutrientMin.getByCoef(i).nameToString()+" : "+ "NA"+NutrientMin.getByCoef(i).getUnite());
				minNutrientdm[i].setForeground(Color.BLACK);
			}
			for(int i=0;i<NutrientMacro.size();i++)
			{
				macroNutrientdm[i].setText(NutrientMacro.getByCoef(i).nameToString()+" : "+ "NA"+NutrientMacro.getByCoef(i).getUnite());
				macroNutrientdm[i].setForeground(Color.BLACK);
			}
			for(int i=0;i<NutrientVitam.size();i++)
			{
				vitamNutrientdm[i].setText(NutrientVitam.getByCoef(i).nameToString()+" : "+ "NA"+NutrientVitam.getByCoef(i).getUnite());
				vitamNutrientdm[i].setForeground(Color.BLACK);
			}
			
			for(int i=0;i<NutrientAnalysis.size();i++)
			{
				analNutrientdm[i].setText(NutrientAnalysis.getByCoef(i).nameToString()+" : "+"NA");
				analNutrientdm[i].setForeground(Color.BLACK);
			}
			/////////////////////////////
			

			//PM
			for(int i=0;i<NutrientBase.size();i++)
			{
				baseNutrientPM[i].setText(NutrientBase.getByCoef(i).nameToString()+" : "+"NA"+NutrientBase.getByCoef(i).getUnite());
				baseNutrientPM[i].setForeground(Color.BLACK);
			}
			PMOm3.setText(NutrientLipid.O3.nameToString()+" : "+"NA "+NutrientLipid.O3.getUnite());
			PMOm3.setForeground(Color.BLACK);
			PMOm6.setText(NutrientLipid.O6.nameToString()+" : "+"NA "+NutrientLipid.O6.getUnite());
			PMOm6.setForeground(Color.BLACK);
			PMEPADHA.setText(NutrientLipid.EPADHA.nameToString()+" : "+"NA "+NutrientLipid.EPADHA.getUnite());
			PMEPADHA.setForeground(Color.BLACK);
			PMDHA.setText(NutrientLipid.AG226.nameToString()+" : "+"NA "+NutrientLipid.AG226.getUnite());
			PMDHA.setForeground(Color.BLACK);
			PMEPA.setText(NutrientLipid.AG205.nameToString()+" : "+"NA "+NutrientLipid.AG205.getUnite());
			PMEPA.setForeground(Color.BLACK);
					
					for(int i=0;i<NutrientMin.size();i++)
					{
						minNutrientPM[i].setText(NutrientMin.getByCoef(i).nameToString()+" : "+"NA"+NutrientMin.getByCoef(i).getUnite());
						minNutrientPM[i].setForeground(Color.BLACK);
					}
					for(int i=0;i<NutrientMacro.size();i++)
					{
						macroNutrientPM[i].setText(NutrientMacro.getByCoef(i).nameToString()+" : "+"NA"+NutrientMacro.getByCoef(i).getUnite());
						macroNutrientPM[i].setForeground(Color.BLACK);
					}
					for(int i=0;i<NutrientVitam.size();i++)
					{
						vitamNutrientPM[i].setText(NutrientVitam.getByCoef(i).nameToString()+" : "+"NA"+NutrientVitam.getByCoef(i).getUnite());
						vitamNutrientPM[i].setForeground(Color.BLACK);
					}
					for(int i=0;i<NutrientAnalysis.size();i++)
					{
						analNutrientPM[i].setText(NutrientAnalysis.getByCoef(i).nameToString()+" : "+"NA");
						analNutrientPM[i].setForeground(Color.BLACK);
					}
					///////////////////////
					//Rapport Calorique//RC
					for(int i=0;i<NutrientBase.size();i++)
					{
						baseNutrientRC[i].setText(NutrientBase.getByCoef(i).nameToString()+ " : "+"NA"+NutrientBase.getByCoef(i).getUnite());
						baseNutrientRC[i].setForeground(Color.BLACK);
					}
					
						RCOm3.setText(NutrientLipid.O3.nameToString()+ " : "+"NA "+NutrientLipid.O3.getUnite());
						RCOm3.setForeground(Color.BLACK);
						RCOm6.setText(NutrientLipid.O6.nameToString()+ " : "+"NA "+NutrientLipid.O6.getUnite());
						RCOm6.setForeground(Color.BLACK);
						RCEPADHA.setText(NutrientLipid.EPADHA.nameToString()+ " : "+"NA "+NutrientLipid.EPADHA.getUnite());

					for(int i=0;i<NutrientMin.size();i++)
					{
						minNutrientRC[i].setText(NutrientMin.getByCoef(i).nameToString()+" : "+"NA"+NutrientMin.getByCoef(i).getUnite());
						minNutrientRC[i].setForeground(Color.BLACK);
					}
					for(int i=0;i<NutrientMacro.size();i++)
					{
						macroNutrientRC[i].setText(NutrientMacro.getByCoef(i).nameToString()+" : "+"NA"+NutrientMacro.getByCoef(i).getUnite());
						macroNutrientRC[i].setForeground(Color.BLACK);
					}
					for(int i=0;i<NutrientVitam.size();i++)
					{
						vitamNutrientRC[i].setText(NutrientVitam.getByCoef(i).nameToString()+" : "+"NA"+NutrientVitam.getByCoef(i).getUnite());
						vitamNutrientRC[i].setForeground(Color.BLACK);
					}
					for(int i=0;i<NutrientAnalysis.size();i++)
					{
						analNutrientRC[i].setText(NutrientAnalysis.getByCoef(i).nameToString()+" : "+"NA");
						analNutrientRC[i].setForeground(Color.BLACK);
					}
				
			Lcarn.setText(NutrientOther.CARNITINE.nameToString()+" : "+"NA "+NutrientOther.CARNITINE.getUnite());
			Lcarn.setForeground(Color.BLACK);
			Taurine.setText(NutrientOther.TAURINE.nameToString()+" : "+"NA "+NutrientOther.TAURINE.getUnite());
			Taurine.setForeground(Color.BLACK);
			PMLcarn.setText(NutrientOther.CARNITINE.nameToString()+" : "+"NA "+NutrientOther.CARNITINE.getUnite());
			PMLcarn.setForeground(Color.BLACK);
			PMTaurine.setText(NutrientOther.TAURINE.nameToString()+" : "+"NA "+NutrientOther.TAURINE.getUnite());
			PMTaurine.setForeground(Color.BLACK);
			DMLcarn.setText(NutrientOther.CARNITINE.nameToString()+ " : "+"NA "+NutrientOther.CARNITINE.getUnite());
			DMTaurine.setText(NutrientOther.TAURINE.nameToString()+ " : "+"NA "+NutrientOther.TAURINE.getUnite());
			RCLcarn.setText(NutrientOther.CARNITINE.nameToString()+ " : "+"NA "+NutrientOther.CARNITINE.getUnite());
			RCTaurine.setText(NutrientOther.TAURINE.nameToString()+ " : "+"NA "+NutrientOther.TAURINE.getUnite());
			PoidsAlimLabel.setText("Poids de la ration : "+"NA g");
			HumiditeAlimLabel.setText("Humidité : "+"NA %");
			
			PMPoidsAlimLabel.setText("Poids de la ration : "+"NA g");
			PMHumiditeAlimLabel.setText("Humidité : "+"NA %");
			RCPoidsAlimLabel.setText("Poids de la ration : "+"NA g");
			RCHumiditeAlimLabel.setText("Humidité : "+"NA %");
			DMPoidsAlimLabel.setText("Poids sec de la ration : "+"NA g");
			DMHumiditeAlimLabel.setText("Humidité : "+"NA %");
			CS.setText("CS : "+"NA");
	
			
			////Energie//ENER
			DensE.setText("Densité énergétique : "+"NA kcal/100g");
			EnerT.setText("Energie : "+"NA kcal");
			EnerT.setForeground(Color.BLACK);
			
			DMDensE.setText("Densité énergétique : "+"NA kcal/100g");
			DMEnerT.setText("Energie : "+"NA kcal");
			DMEnerT.setForeground(Color.BLACK);
			
			
			//mat/MP
			DMRPCalim.setText("Protéines : "+"NA g");
			DMcellulose.setText("Cellulose brute : "+"NA g");
			DMENA.setText("Glucides non cellulosiques : "+"NA g");
			DMgraisse.setText("Matières grasses : "+"NA g");
			DMDensE.setText("Densité énergétique : "+"NA kcal/100g");
			
					DMvitA.setText("Vitamine A : "+"NA UI");
					DMvitB1.setText("Vitamine B1 : "+"NA mg");
					DMvitB2.setText("Vitamine B2 : "+"NA mg");
					DMvitB5.setText("Vitamine B5 : "+"NA mg");
					DMvitB6.setText("Vitamine B6 : "+"NA mg");
					DMvitB12.setText("Vitamine B12 : "+"NA \u00b5g");
					DMvitE.setText("Vitamine E : "+"NA UI");
					DMvitD.setText("Vitamine D : "+"NA UI");
					DMvitPP.setText("Vitamine PP : "+"NA mg");
					DMvitBiotine.setText("Biotine : "+"NA \u00b5g");
					DMpotassium.setText("Potassium: "+"NA mg");
					DMmagnesium.setText("Magnesium : "+"NA mg");
					DMOm3.setText("omega 3 : "+"NA g");
					DMOm6.setText("omega 6 : "+"NA g");
					DMOm3Om6.setText("omega 6/omega 3 : "+"NA ");
					DMP.setText("Phosphore: "+"NA g");
					DMsodium.setText("Sodium : "+"NA g");
					DMCa.setText("Calcium: "+"NA g");
					DMfer.setText("Fer : "+"NA mg");
					DMiode.setText("Iode : "+"NA \u00b5g");
					DMcuivre.setText("Cuivre : "+"NA mg");
					DMmanganese.setText("Manganese : "+"NA mg");
					DMzinc.setText("Zinc : "+"NA mg");
					DMselenium.setText("Selenium : "+"NA mg");
					DMPCa.setText("Ca/P: "+"NA");
					//mat/PM
					PMRPCalim.setText("Protéines : "+"NA g");
					PMcellulose.setText("Cellulose brute : "+"NA g");
					PMENA.setText("Glucides non cellulosiques : "+"NA g");
					PMgraisse.setText("Matières grasses : "+"NA g");
					PMDensE.setText("Densité énergétique : "+"NA kcal/100g");
					PMEnerT.setForeground(Color.BLACK);
					// This replaces the HTML heading set by the constructor, and the filled branch
					// never sets it back. After the first empty pass the PM heading keeps this
					// text; RCinfo1 below behaves the same way.
					PMinfo1.setText("Apports par kg^0.75 CN et kg^0.67 CT ");
					PMRPCalim.setText("Protéine : "+"NA g");
					PMcellulose.setText("Cellulose brute : "+"NA g");
					PMENA.setText("Glucide non cellulosique : "+"NA g");
					PMgraisse.setText("Matière grasse : "+"NA g");
					PMfibre.setText("Fibre : "+"NA g");
					PMDensE.setText("Apport énergétique /poids métabolique : "+"NA kcal");
						PMEPADHA.setText("EPA et DHA : "+"NA g");
						PMAA.setText("Acide arachidonique : "+"NA g");
						PMSucre.setText("Sucres simples : "+"NA g");
					PMvitA.setText("Vitamine A : "+"NA UI");
					PMvitB1.setText("Vitamine B1 : "+"NA mg");
					PMvitB2.setText("Vitamine B2 : "+"NA mg");
					PMvitB5.setText("Vitamine B5 : "+"NA mg");
					PMvitB6.setText("Vitamine B6 : "+"NA mg");
					PMvitB12.setText("Vitamine B12 : "+"NA \u00b5g");
					PMvitE.setText("Vitamine E : "+"NA UI");
					PMvitD.setText("Vitamine D : "+"NA UI");
					PMvitPP.setText("Vitamine PP : "+"NA mg");
					PMvitBiotine.setText("Biotine : "+"NA \u00b5g");
					PMpotassium.setText("Potassium: "+"NA mg");
					PMmagnesium.setText("Magnesium : "+"NA mg");
					PMOm3.setText("omega 3 : "+"NA g");
					PMOm6.setText("omega 6 : "+"NA g");
					PMOm3Om6.setText("omega 6/omega 3 : "+"NA ");
					PMP.setText("P: "+"NA g");
					PMsodium.setText("Sodium : "+"NA g");
					PMCa.setText("Ca/P: "+"NA g");
					PMfer.setText("Fer : "+"NA mg");
					PMiode.setText("Iode : "+"NA \u00b5g");
					PMcuivre.setText("Cuivre : "+"NA mg");
					PMmanganese.setText("Manganese : "+"NA mg");
					PMzinc.setText("Zinc : "+"NA mg");
					PMselenium.setText("Selenium : "+"NA mg");
					PMPCa.setText("Ca/P: "+"NA");
					
					
					PMvitA.setText("Vitamine A : "+"NA UI");
					PMvitB1.setText("Vitamine B1 : "+"NA mg");
					PMvitB2.setText("Vitamine B2 : "+"NA mg");
					PMvitB5.setText("Vitamine B5 : "+"NA mg");
					PMvitB6.setText("Vitamine B6 : "+"NA mg");
					PMvitB12.setText("Vitamine B12 : "+"NA \u00b5g");
					PMvitE.setText("Vitamine E : "+"NA UI");
					PMvitD.setText("Vitamine D : "+"NA UI");
					PMvitPP.setText("Vitamine PP : "+"NA mg");
					PMvitBiotine.setText("Biotine : "+"NA \u00b5g");
					PMpotassium.setText("Potassium: "+"NA mg");
					PMmagnesium.setText("Magnesium : "+"NA mg");
					PMOm3.setText("omega 3 : "+"NA g");
					PMOm6.setText("omega 6 : "+"NA g");
					PMOm3Om6.setText("omega 6/omega 3 : "+"NA ");
					PMP.setText("Phosphore: "+"NA g");
					PMsodium.setText("Sodium : "+"NA g");
					PMCa.setText("Calcium: "+"NA g");
					PMfer.setText("Fer : "+"NA mg");
					PMiode.setText("Iode : "+"NA \u00b5g");
					PMcuivre.setText("Cuivre : "+"NA mg");
					PMmanganese.setText("Manganese : "+"NA mg");
					PMzinc.setText("Zinc : "+"NA mg");
					PMselenium.setText("Selenium : "+"NA mg");
					PMPCa.setText("Ca/P: "+"NA");
		
					
					//mat/RC
					RCRPCalim.setText("Protéines : "+"NA g");
					RCcellulose.setText("Cellulose brute : "+"NA g");
					RCENA.setText("Glucides non cellulosiques : "+"NA g");
					RCgraisse.setText("Matières grasses : "+"NA g");
					RCDensE.setText("Densité énergétique : "+"NA kcal/100g");
					RCEnerT.setForeground(Color.BLACK);
					RCinfo1.setText("Rapports Caloriques de la ration (/Mcal ME) ");
					RCRPCalim.setText("Protéine : "+"NA g");
					RCcellulose.setText("Cellulose brute : "+"NA g");
					RCENA.setText("Glucide non cellulosique : "+"NA g");
					RCgraisse.setText("Matière grasse : "+"NA g");
					RCfibre.setText("Fibre : "+"NA g");
					RCDensE.setText("Apport énergétique /poids métabolique : "+"NA kcal");
						RCEPADHA.setText("EPA et DHA : "+"NA g");
						RCAA.setText("Acide arachidonique : "+"NA g");
						RCSucre.setText("Sucres simples : "+"NA g");
					RCvitA.setText("Vitamine A : "+"NA UI");
					RCvitB1.setText("Vitamine B1 : "+"NA mg");
					RCvitB2.setText("Vitamine B2 : "+"NA mg");
					RCvitB5.setText("Vitamine B5 : "+"NA mg");
					RCvitB6.setText("Vitamine B6 : "+"NA mg");
					RCvitB12.setText("Vitamine B12 : "+"NA \u00b5g");
					RCvitE.setText("Vitamine E : "+"NA UI");
					RCvitD.setText("Vitamine D : "+"NA UI");
					RCvitPP.setText("Vitamine PP : "+"NA mg");
					RCvitBiotine.setText("Biotine : "+"NA \u00b5g");
					RCpotassium.setText("Potassium: "+"NA mg");
					RCmagnesium.setText("Magnesium : "+"NA mg");
					RCOm3.setText("omega 3 : "+"NA g");
					RCOm6.setText("omega 6 : "+"NA g");
					RCOm3Om6.setText("omega 6/omega 3 : "+"NA ");
					RCP.setText("P: "+"NA g");
					RCsodium.setText("Sodium : "+"NA g");
					RCCa.setText("Ca/P: "+"NA g");
					RCfer.setText("Fer : "+"NA mg");
					RCiode.setText("Iode : "+"NA \u00b5g");
					RCcuivre.setText("Cuivre : "+"NA mg");
					RCmanganese.setText("Manganese : "+"NA mg");
					RCzinc.setText("Zinc : "+"NA mg");
					RCselenium.setText("Selenium : "+"NA mg");
					RCPCa.setText("Ca/P: "+"NA");
					
					RCvitA.setText("Vitamine A : "+"NA UI");
					RCvitB1.setText("Vitamine B1 : "+"NA mg");
					RCvitB2.setText("Vitamine B2 : "+"NA mg");
					RCvitB5.setText("Vitamine B5 : "+"NA mg");
					RCvitB6.setText("Vitamine B6 : "+"NA mg");
					RCvitB12.setText("Vitamine B12 : "+"NA \u00b5g");
					RCvitE.setText("Vitamine E : "+"NA UI");
					RCvitD.setText("Vitamine D : "+"NA UI");
					RCvitPP.setText("Vitamine PP : "+"NA mg");
					RCvitBiotine.setText("Biotine : "+"NA \u00b5g");
					RCpotassium.setText("Potassium: "+"NA mg");
					RCmagnesium.setText("Magnesium : "+"NA mg");
					RCOm3.setText("omega 3 : "+"NA g");
					RCOm6.setText("omega 6 : "+"NA g");
					RCOm3Om6.setText("omega 6/omega 3 : "+"NA ");
					RCP.setText("Phosphore: "+"NA g");
					RCsodium.setText("Sodium : "+"NA g");
					RCCa.setText("Calcium: "+"NA g");
					RCfer.setText("Fer : "+"NA mg");
					RCiode.setText("Iode : "+"NA \u00b5g");
					RCcuivre.setText("Cuivre : "+"NA mg");
					RCmanganese.setText("Manganese : "+"NA mg");
					RCzinc.setText("Zinc : "+"NA mg");
					RCselenium.setText("Selenium : "+"NA mg");
					RCPCa.setText("Ca/P: "+"NA");
					// Amino-acid lines go back to their constructor placeholders. AA[2] reads
					// tryptophan again even after the other-species branch wrote tyrosine.
					AA[0].setText(AAEnum.LYSINE.nameToString()+" : NA" );
					AA[1].setText(AAEnum.METHIONINE.nameToString()+" + "+AAEnum.CYSTEINE.nameToString()+" : NA");
					AA[2].setText(AAEnum.TRYPTOPHANE.nameToString()+" : NA");
					AA[3].setText(AAEnum.THREONINE.nameToString()+" : NA");
					AA[4].setText(AAEnum.ARGININE.nameToString()+" : NA");
					AA[5].setText(AAEnum.ISOLEUCINE.nameToString()+" : NA");
					AA[6].setText(AAEnum.VALINE.nameToString()+" : NA");
					AA[7].setText(AAEnum.LEUCINE.nameToString()+" : NA");
					AA[8].setText(AAEnum.HISTIDINE.nameToString()+" : NA");
					AA[9].setText(AAEnum.PHENYLALANINE.nameToString()+" + "+AAEnum.TYROSINE.nameToString()+" : NA");
					
					AAg[0].setText(AAEnum.LYSINE.nameToString()+" : NA");
					AAg[1].setText(AAEnum.METHIONINE.nameToString()+" : NA");
					AAg[2].setText(AAEnum.METHIONINE.nameToString()+" + "+AAEnum.CYSTEINE.nameToString()+" : NA");
					AAg[3].setText(AAEnum.TRYPTOPHANE.nameToString()+" : NA");
					AAg[4].setText(AAEnum.THREONINE.nameToString()+" : NA");
					AAg[5].setText(AAEnum.ARGININE.nameToString()+" : NA");
					AAg[6].setText(AAEnum.ISOLEUCINE.nameToString()+" : NA");
					AAg[7].setText(AAEnum.VALINE.nameToString()+" : NA");
					AAg[8].setText(AAEnum.LEUCINE.nameToString()+" : NA");
					AAg[9].setText(AAEnum.HISTIDINE.nameToString()+" : NA");
					AAg[10].setText(AAEnum.PHENYLALANINE.nameToString()+" : NA");
					AAg[11].setText(AAEnum.PHENYLALANINE.nameToString()+" + "+AAEnum.TYROSINE.nameToString()+" : NA");

					// AAr gets the same NA texts as AAg.
					AAr[0].setText(AAEnum.LYSINE.nameToString()+" : NA");
					AAr[1].setText(AAEnum.METHIONINE.nameToString()+" : NA");
					AAr[2].setText(AAEnum.METHIONINE.nameToString()+" + "+AAEnum.CYSTEINE.nameToString()+" : NA");
					AAr[3].setText(AAEnum.TRYPTOPHANE.nameToString()+" : NA");
					AAr[4].setText(AAEnum.THREONINE.nameToString()+" : NA");
					AAr[5].setText(AAEnum.ARGININE.nameToString()+" : NA");
					AAr[6].setText(AAEnum.ISOLEUCINE.nameToString()+" : NA");
					AAr[7].setText(AAEnum.VALINE.nameToString()+" : NA");
					AAr[8].setText(AAEnum.LEUCINE.nameToString()+" : NA");
					AAr[9].setText(AAEnum.HISTIDINE.nameToString()+" : NA");
					AAr[10].setText(AAEnum.PHENYLALANINE.nameToString()+" : NA");
					AAr[11].setText(AAEnum.PHENYLALANINE.nameToString()+" + "+AAEnum.TYROSINE.nameToString()+" : NA");
					
		}
		

	}
    
    /**
     * Reports the calcula flag given to the constructor.
     */
    public boolean isCalculable() {
        return calculable;
    }
    
    /**
     * Only stores the catalogue; the next add or recipe action reads it.
     */
    public void updateListAl(listAlim majList){
        this.listal = majList;
    }
    
    /**
     * Stores the new method list and rebuilds comboTarg and its tooltips from it. The selection is
     * kept when its index still exists.
     */
    public void updateListAd(ListAdjust majList){
        this.listad = majList;
        updateComboTarg();
    }
    
    /**
     * Stores the new recipe list and rebuilds comboRecette, keeping the selection when its index
     * still exists.
     */
    public void updateListR(ListRecette majList){
        listRecette = majList;
        updateComboRecette();
    }
    
    // Chemical score: the amino acid with the lowest ratio to its reference content limits the ration.
    public String chemScore(Ration rat){
        // en holds the coef of the limiting amino acid and starts at 0. When no ratio drops below
        // 100, the text names the acid with coef 0 and reports 100.
        int en = 0;
        float CS = 100;
        // Les acides aminés de la ration sont en grammes : ramenés à 100 g de protéines, comme
        // les références.
        float prot = rat.getNutrient(NutrientBase.PROTEINE)/100;
        // Strict comparison keeps CS capped at 100 and lets a tie stay with the amino acid tested
        // first. Each ratio is content per 100 g of protein over its reference, e.g. arginine
        // 3.26 g per 100 g of protein gives 100*3.26/6.52 = 50.
        if(CS>100*rat.getNutrient(AAEnum.ARGININE)/prot/6.52f){
            CS= 100*rat.getNutrient(AAEnum.ARGININE)/prot/6.52f;
            en = AAEnum.ARGININE.getCoef();
        }
        // Twelve tests run in a fixed order. A NaN ratio, such as 0 g of an acid with 0 g of
        // protein, fails the comparison and is skipped. With no protein at all, every ratio is
        // infinite or NaN and the score stays at 100.
        if(CS>100*rat.getNutrient(AAEnum.CYSTEINE)/prot/2.16f){
            CS= 100*rat.getNutrient(AAEnum.CYSTEINE)/prot/2.16f;
            en = AAEnum.CYSTEINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.GLYCINE)/prot/3.43f){
            CS= 100*rat.getNutrient(AAEnum.GLYCINE)/prot/3.43f;
            en = AAEnum.GLYCINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.HISTIDINE)/prot/2.46f){
            CS= 100*rat.getNutrient(AAEnum.HISTIDINE)/prot/2.46f;
            en = AAEnum.HISTIDINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.ISOLEUCINE)/prot/5.34f){
            CS= 100*rat.getNutrient(AAEnum.ISOLEUCINE)/prot/5.34f;
            en = AAEnum.ISOLEUCINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.LEUCINE)/prot/8.64f){
            CS= 100*rat.getNutrient(AAEnum.LEUCINE)/prot/8.64f;
            en = AAEnum.LEUCINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.LYSINE)/prot/7.26f){
            CS= 100*rat.getNutrient(AAEnum.LYSINE)/prot/7.26f;
            en = AAEnum.LYSINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.METHIONINE)/prot/3.025f){
            CS= 100*rat.getNutrient(AAEnum.METHIONINE)/prot/3.025f;
            en = AAEnum.METHIONINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.PHENYLALANINE)/prot/5.41f){
            CS= 100*rat.getNutrient(AAEnum.PHENYLALANINE)/prot/5.41f;
            en = AAEnum.PHENYLALANINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.TRYPTOPHANE)/prot/1.32f){
            CS= 100*rat.getNutrient(AAEnum.TRYPTOPHANE)/prot/1.32f;
            en = AAEnum.TRYPTOPHANE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.TYROSINE)/prot/3.97f){
            CS= 100*rat.getNutrient(AAEnum.TYROSINE)/prot/3.97f;
            en = AAEnum.TYROSINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.VALINE)/prot/6.8f){
            CS= 100*rat.getNutrient(AAEnum.VALINE)/prot/6.8f;
            en = AAEnum.VALINE.getCoef();
        }
        // "#" rounds to a whole number half-even: 49.5 prints 50 and 50.5 prints 50.
        DecimalFormat intForm = new DecimalFormat("#");
        return "AA limitant "+AAEnum.getByCoef(en).nameToString()+", CS: "+intForm.format(CS)+" % ";
    }
    
    // Profile score: amino acids relative to lysine, compared with the dog reference profile.
    public String profileScore(Ration rat){
        // en starts empty and CS at 100. For any species other than CHIEN no test runs, and the
        // text names no acid with a score of 100.
        String en = "";
        float CS = 100;
        if(pp.getEspece().equals(Espece.CHIEN)){
            // Nine tests against dog ratios to lysine. For example, 0.5 g histidine with 2 g
            // lysine gives 100 × 0.25 / 0.29, about 86, which becomes the score unless a later
            // acid comes out lower.
            if(CS>100*rat.getNutrient(AAEnum.ARGININE)/rat.getNutrient(AAEnum.LYSINE)/0.71f){
                CS= 100*rat.getNutrient(AAEnum.ARGININE)/rat.getNutrient(AAEnum.LYSINE)/0.71f;
                en = AAEnum.ARGININE.nameToString();
            }
            if(CS>100*(rat.getNutrient(AAEnum.CYSTEINE)+rat.getNutrient(AAEnum.METHIONINE))/rat.getNutrient(AAEnum.LYSINE)/0.64f){
                CS= 100*(rat.getNutrient(AAEnum.CYSTEINE)+rat.getNutrient(AAEnum.METHIONINE))/rat.getNutrient(AAEnum.LYSINE)/0.64f;
                en = AAEnum.CYSTEINE.nameToString()+" + "+AAEnum.METHIONINE.nameToString();
            }
            if(CS>100*rat.getNutrient(AAEnum.HISTIDINE)/rat.getNutrient(AAEnum.LYSINE)/0.29f){
                CS= 100 *rat.getNutrient(AAEnum.HISTIDINE)/rat.getNutrient(AAEnum.LYSINE)/0.29f;
                en = AAEnum.HISTIDINE.nameToString();
            }
            if(CS>100*rat.getNutrient(AAEnum.ISOLEUCINE)/rat.getNutrient(AAEnum.LYSINE)/0.57f){
                CS= 100*rat.getNutrient(AAEnum.ISOLEUCINE)/rat.getNutrient(AAEnum.LYSINE)/0.57f;
                en = AAEnum.ISOLEUCINE.nameToString();
            }
            if(CS>100*rat.getNutrient(AAEnum.LEUCINE)/rat.getNutrient(AAEnum.LYSINE)/1.0f){
                CS= 100*rat.getNutrient(AAEnum.LEUCINE)/rat.getNutrient(AAEnum.LYSINE)/1.0f;
                en = AAEnum.LEUCINE.nameToString();
            }
            if(CS>100*rat.getNutrient(AAEnum.LYSINE)/rat.getNutrient(AAEnum.LYSINE)/1.0f){
                CS= 100*rat.getNutrient(AAEnum.LYSINE)/rat.getNutrient(AAEnum.LYSINE)/1.0f;
                en = AAEnum.LYSINE.nameToString();
            }
            if(CS>100*(rat.getNutrient(AAEnum.PHENYLALANINE)+rat.getNutrient(AAEnum.TYROSINE))/rat.getNutrient(AAEnum.LYSINE)/1.0f){
                CS= 100*(rat.getNutrient(AAEnum.PHENYLALANINE)+rat.getNutrient(AAEnum.TYROSINE))/rat.getNutrient(AAEnum.LYSINE)/1.0f;
                en = AAEnum.PHENYLALANINE.nameToString()+" + "+AAEnum.TYROSINE.nameToString();
            }
            if(CS>100*rat.getNutrient(AAEnum.VALINE)/rat.getNutrient(AAEnum.LYSINE)/0.75f){
                CS= 100*rat.getNutrient(AAEnum.VALINE)/rat.getNutrient(AAEnum.LYSINE)/0.75f;
                en = AAEnum.VALINE.nameToString();
            }
            if(CS>100*rat.getNutrient(AAEnum.TRYPTOPHANE)/rat.getNutrient(AAEnum.LYSINE)/0.22f){
                CS= 100*rat.getNutrient(AAEnum.TRYPTOPHANE)/rat.getNutrient(AAEnum.LYSINE)/0.22f;
                en = AAEnum.TRYPTOPHANE.nameToString();
            }
        }
        DecimalFormat intForm = new DecimalFormat("#");
        return "AA limitant "+en+", CS: "+intForm.format(CS)+" % ";
    }
    
    private void updateComboTarg(){
        // The index is saved first because removeAllItems clears the selection, and the first
        // addItem into an empty combo selects that item.
        int id = comboTarg.getSelectedIndex();
        comboTarg.removeAllItems();
        // removeAll with the list itself empties it. The same list object is passed to the
        // renderer again below.
        tpTarg.removeAll(tpTarg);
        for(AdjustSave AS:listad.getList()){
            tpTarg.add(TC.methDesc(AS));
            comboTarg.addItem(AS.getName());
        }
        renderer.setTooltips(tpTarg);
        // The old index is restored only if the new list is long enough. A saved -1 also passes
        // the test and clears the selection.
        if (comboTarg.getItemCount()>id){
            comboTarg.setSelectedIndex(id);
        }
    }
    
    private void updateComboRecette(){
        // Same save, rebuild and restore steps as updateComboTarg, without tooltips.
        int id = comboRecette.getSelectedIndex();
        comboRecette.removeAllItems();
        for(Recette rec:listRecette.getList()){
            comboRecette.addItem(rec.getName());
        }
        if (comboRecette.getItemCount()>id){
            comboRecette.setSelectedIndex(id);
        }
    }

}
