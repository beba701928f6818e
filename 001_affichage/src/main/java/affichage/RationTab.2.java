package affichage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;

import model.AdjustSave;
import model.AlimentRation;
import model.ComboboxToolTipRenderer;
import model.Lang;
import model.ListAdjust;
import model.ListRecette;
import model.NutrientAnalysis;
import model.NutrientBase;
import model.NutrientMacro;
import model.NutrientMin;
import model.NutrientOther;
import model.NutrientVitam;
import model.Ration;
import model.Recette;
import model.TextCreator;
import model.TypeAlim;
import model.listAlim;
import model.targetAdjust;

import org.jfree.chart.ChartPanel;

/**
 * This is one ration editing tab: a table of the foods in rat, side controls to add foods or
 * recipes, adjust and transfer, and result tabs and charts. Every result label starts with an "NA"
 * placeholder.
 */
public class RationTab extends JPanel {
    private TableauSelect tabsel = new TableauSelect(null, "Chercher un aliment", true);
    Ration rat = new Ration();
    private JLabel enerLabel;
    private JComboBox comboTarg2;
    private JComboBox comboTarg3;
    TextCreator TC = new TextCreator();
    private JComboBox comboTarg;
    private JComboBox comboRecette;
    private ListAdjust listad;
    private ListRecette listRecette;
    /**
     * Index given to pp.transfertRation when the transfer button is pressed.
     */
    private int numTab = 0;
    private listAlim listal;
    private JTabbedPane tabPan = new JTabbedPane();
    private boolean calculable = false;
    private JLabel AABaker = new JLabel("Rapport a la Lysine (Baker):");
    /**
     * The charts start with zero values so that the panels have content before the first
     * calculation.
     */
    private ChartPanel orEner = new ChartPanel(chartCreator.EnerPie(0,0,0));
    private ChartPanel Compo = new ChartPanel(chartCreator.CompoPie(0,0,0,0,0,0));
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
    PrincipalPan pp;
    private JLabel RPCBEE = new JLabel();
    private JLabel info1 = new JLabel();
    private JLabel DMENA = new JLabel();
    private JLabel DMgraisse = new JLabel();
    private JLabel DMEPADHA = new JLabel();
    private JLabel DMAA = new JLabel();//Acide arachidonique
    private JLabel DMSucre = new JLabel();
    private JLabel DMcellulose = new JLabel();
    private JLabel vide2 = new JLabel();
    private JLabel vide3 = new JLabel();
    private JLabel info2 = new JLabel();
    private JLabel DensE = new JLabel();
    private JLabel EnerT = new JLabel();
    private JLabel Om3 = new JLabel();
    private JLabel Om6 = new JLabel();
    private JLabel Om3Om6 = new JLabel();
    private JLabel DMfibre = new JLabel();
    private JLabel EPADHA = new JLabel();
    private JLabel EPA = new JLabel();
    private JLabel DHA = new JLabel();
    private JLabel Lcarn = new JLabel();
    private JLabel Taurine = new JLabel();
    private JLabel DMLcarn = new JLabel();
    private JLabel DMTaurine = new JLabel();
    /**
     * Empty labels used only as grid fillers in the desc panel.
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
    private JLabel DMinfo1 = new JLabel();
    private JLabel DMvide2 = new JLabel();
    private JLabel PoidsAlimLabel = new JLabel();
    private JLabel HumiditeAlimLabel = new JLabel();
    private JLabel DMPoidsAlimLabel = new JLabel();
    private JLabel DMHumiditeAlimLabel = new JLabel();

    /**
     * Builds the whole tab: combos, four nutrient tabs plus the amino-acid tab, the food table,
     * the buttons and the charts. calcula decides whether the adjustment controls appear. num is
     * later passed to pp.transfertRation. ListAD fills comboTarg and its tooltips, and listR fills
     * comboRecette.
     */
    public RationTab(PrincipalPan pp,boolean calcula,int num, ListAdjust ListAD, ListRecette listR) {
        comboTarg3 = new JComboBox<>();
        comboTarg2 = new JComboBox<>();
        comboTarg = new JComboBox<>();
        comboRecette = new JComboBox<>();
        listad = ListAD;
        listRecette = listR;
        ArrayList<String> listEsp = new ArrayList<>();
        for (targetAdjust esp : targetAdjust.values()) {
            // Calcium/phosphorus and vitamins A, D and E are never offered as targets. comboTarg2
            // still lists targetAdjust.NO. The second filter also drops NO, so comboTarg3 never
            // offers it.
            if ( !esp.equals(targetAdjust.CALCIUMPHOS) && !esp.equals(targetAdjust.VITA) &&!esp.equals(targetAdjust.VITD)&& !esp.equals(targetAdjust.VITE)) {
                listEsp.add(esp.nameToString(Lang.FR));

            }
        }
        // This is plain String.compareTo: case-sensitive and ordered by UTF-16 code unit. An
        // accented initial such as "É" therefore sorts after "Z".
        Collections.sort(listEsp, new Comparator<String>() {
            @Override
            public int compare(String fruite1, String fruite2) {

                return fruite1.compareTo(fruite2);
            }

        });
        for (String esp : listEsp) {
            comboTarg2.addItem(esp);
        }
        ArrayList<String> listEspe = new ArrayList<>();
        for (targetAdjust esp : targetAdjust.values()) {
            if ( !esp.equals(targetAdjust.CALCIUMPHOS)&& !esp.equals(targetAdjust.VITA) &&!esp.equals(targetAdjust.VITD)&&!esp.equals(targetAdjust.NO)&& !esp.equals(targetAdjust.VITE)) {
                listEspe.add(esp.nameToString(Lang.FR));

            }
        }
        Collections.sort(listEspe, new Comparator<String>() {
            @Override
            public int compare(String fruite1, String fruite2) {

                return fruite1.compareTo(fruite2);
            }

        });
        for (String esp : listEspe) {
            comboTarg3.addItem(esp);
        }
        comboTarg3.setBackground(Color.WHITE);
        // ENERGIE passes the filter above, so its French name is in the list and becomes the
        // default. A name not in the list would leave the selection unchanged, since the combo is
        // not editable.
        comboTarg3.setSelectedItem(targetAdjust.ENERGIE.nameToString(Lang.FR));
        comboTarg.setRenderer(renderer);
        // Names and descriptions are added in one loop, so combo item i and tooltip i stay at the
        // same position in both lists.
        for (AdjustSave AS : listad.getList()) {
            comboTarg.addItem(AS.getName());
            tpTarg.add(TC.methDesc(AS));
        }
        renderer.setTooltips(tpTarg);
        // A heavyweight popup gets its own window, so the list opens above heavyweight components
        // instead of being drawn under them.
        comboTarg.setLightWeightPopupEnabled(false);
        comboTarg2.setLightWeightPopupEnabled(false);
        comboTarg3.setLightWeightPopupEnabled(false);
        // Recipes are added in listRecette order, which the bAjoutR handler depends on when it
        // maps the selected index back through getRecetteByID.
        for (Recette AS : listRecette.getList()) {
            comboRecette.addItem(AS.getName());
        }
        comboRecette.setLightWeightPopupEnabled(false);
        comboRecette.setBackground(Color.WHITE);
        comboTarg2.setBackground(Color.WHITE);
        comboTarg.setBackground(Color.WHITE);
        // ToolTipManager is shared by the whole application. These delays (200 ms to show, 10 s to
        // hide) therefore apply to every tooltip, and each new RationTab sets them again.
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



        // There is one label array per nutrient family for each of the BEE, dm, PM and RC tabs.
        // Each is sized from its enum's size() and filled by index 0..size()-1 through getByCoef.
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

        // The loop bounds match the indexes used below: AA[0..9] and AAg[0..11]. AAr gets 12
        // labels, but none is placed in this layout.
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
        for(int i = 0; i<NutrientBase.size(); i++ ) {
            baseNutrientBEE[i] = new JLabel(NutrientBase.getByCoef(i).nameToString() + " : " + "NA " + NutrientBase.getByCoef(i).getUnite());
            baseNutrientBEE[i].setForeground(Color.BLACK);
        }
        // These assignments replace the labels created by the field initializers. They must run
        // before the panels below add Om3, Om6, EPADHA, EPA, DHA and the carnitine and taurine
        // labels.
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
            // Analysis labels carry no unit, unlike the other families.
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


        CS.setText("CS : NA");
        DMEnerT.setForeground(Color.BLACK);
        DMfibre.setText("Fibre : NA g");
        DMhumidite.setText("Pourcentage d'humidité : NA %");
        // Values here are per 100 g of dry matter. For example, a food with 75 % moisture and 10 g
        // protein per 100 g as fed reads 40 g here.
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
        // Values here are per kg^0.75. For example, a 10 kg body weight corresponds to about 5.62
        // kg^0.75.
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
        // Values here are per Mcal of metabolisable energy. For example, 25 g protein in a 500
        // kcal ration gives 50 g/Mcal.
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


        // cond is three rows of label/field pairs. When the tab is calculable, its components are
        // moved into the adjustment box.
        JPanel cond = new JPanel();
        cond.setLayout(new GridLayout(3,2));

        PasEner.setText("Mesure de base des sources d'énergie (g)");
        // These are the text defaults: a base step of 5 g for the energy sources, and 100 % of the
        // energy requirement covered by energy source 1.
        PasEnerText = new JTextField("5");
        cond.add(PasEner);
        cond.add(PasEnerText);

        O6des.setText("Méthode de calcul");
        PartIndus.setText("% BE couvert par les sources d'énergie 1");
        indusText = new JTextField("100");
        cond.add(PartIndus);
        cond.add(indusText);

        cond.add(O6des);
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
        // Thirteen rows of two cells hold exactly the 26 labels added below, filled row by row.
        // The left column shows AA under the Baker heading, the right column AAg. AAg has two
        // extra entries, methionine alone and phenylalanine alone. AAvide1 and AAvide2 sit
        // opposite them so that methionine + cysteine and phenylalanine + tyrosine land on the
        // same row in both columns. Adding or removing one label here shifts every later cell.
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

        AA[0].setText(model.AAEnum.LYSINE.nameToString() + " : NA");
        AA[1].setText(model.AAEnum.METHIONINE.nameToString() + " + " + model.AAEnum.CYSTEINE.nameToString() + " : NA");
        AA[2].setText(model.AAEnum.LYSINE.nameToString() + " : NA");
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
        AAg[3].setText(model.AAEnum.LYSINE.nameToString() + " : NA");
        AAg[4].setText(model.AAEnum.THREONINE.nameToString() + " : NA");
        AAg[5].setText(model.AAEnum.ARGININE.nameToString() + " : NA");
        AAg[6].setText(model.AAEnum.ISOLEUCINE.nameToString() + " : NA");
        AAg[7].setText(model.AAEnum.VALINE.nameToString() + " : NA");
        AAg[8].setText(model.AAEnum.LEUCINE.nameToString() + " : NA");
        AAg[9].setText(model.AAEnum.HISTIDINE.nameToString() + " : NA");
        AAg[10].setText(model.AAEnum.PHENYLALANINE.nameToString() + " : NA");
        AAg[11].setText(model.AAEnum.PHENYLALANINE.nameToString() + " + " + model.AAEnum.TYROSINE.nameToString() + " : NA");
        MainAA.add(AAdesc, BorderLayout.NORTH);
        MainAA.add(AAC, BorderLayout.SOUTH);




        //Mise en forme de l'onglet BE
        JPanel desc = new JPanel();
        // When the row count is non-zero, GridLayout ignores the column argument and uses
        // ceil(components / rows) columns. This grid is therefore two columns wide only while the
        // labels added below fit in that many rows. The same rule applies to DMdesc, PMdesc and
        // RCdesc.
        desc.setLayout(new GridLayout(NutrientBase.size()+NutrientMin.size()+NutrientMacro.size()+NutrientAnalysis.size()+4, 2));
        desc.add(info1);
        // The empty v, vide, DMv, PMv and RCv labels are fillers. Because cells fill row by row,
        // each one moves the next label into the other column, which keeps section headers and
        // their groups aligned. Changing how many labels a loop adds shifts every later cell.
        desc.add(v1);
        desc.setBackground(Color.white);
        desc.add(EnerT);
        desc.add(DensE);
        desc.add(PoidsAlimLabel);
        desc.add(HumiditeAlimLabel);

        desc.add(info2);
        desc.add(v2);
        // The loop starts at 1, so entry 0 of baseNutrientBEE is created above but never placed on
        // the tab. The DM, PM and RC panels do the same.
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

        // The last two NutrientAnalysis entries are left off every tab, even though their labels
        // are built.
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
        // The DM and RC tabs show EPA and DHA only as the combined EPADHA label, and neither ends
        // with CS. Their cell counts therefore differ from desc.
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
           if(((AlimentRation) rat.getAlimentList().get(i)).getType().equals(TypeAlim.BARF)|| ((AlimentRation) rat.getAlimentList().get(i)).getType().equals(TypeAlim.COMPLET) ||((AlimentRation) rat.getAlimentList().get(i)).getType().equals(TypeAlim.COMPLEMENTAIRE)) {
           zdata[i][0] = ((AlimentRation) rat.getAlimentList().get(i)).getMarque();}else{
               zdata[i][0] = ((AlimentRation) rat.getAlimentList().get(i)).getGroup();
           }
           zdata[i][1] = ((AlimentRation) rat.getAlimentList().get(i)).getNom();
           zdata[i][2] = ((AlimentRation) rat.getAlimentList().get(i)).getQuantite();
           zdata[i][3] = ((AlimentRation) rat.getAlimentList().get(i)).getTarget().nameToString(Lang.FR);
           zdata[i][4] = ((AlimentRation) rat.getAlimentList().get(i)).getWeight();
           zdata[i][5] = ((AlimentRation) rat.getAlimentList().get(i)).getUUID();
       }
        String[] ztitle = {"Marque ou famille", "Nom", "Quantité journalière (g)", "Ajuster sur", "Coefficient", "Supprimer"};
         zzModel = new ZModel(zdata, ztitle);
        tableau.setModel(zzModel);


        bAjout.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                // This commits a pending cell edit before the ration's rows change, so the value
                // being typed is written first.
                if (tableau.isEditing())
                    tableau.getCellEditor().stopCellEditing();
                // A null result adds nothing and skips the refresh.
                AlimentRation UIDval = tabsel.editShow(listal, pp.getEspece());
                if (UIDval != null) {
                    rat.addAliment(UIDval);
                    // The ration is changed first; pp.updateConsult and refresh then redraw from
                    // it.
                    pp.updateConsult();
                    refresh();

                }



            }
        });
        bAjoutR.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                if (tableau.isEditing())
                    tableau.getCellEditor().stopCellEditing();
                // The combo index is used directly as the recipe ID. This relies on comboRecette
                // having been filled in listRecette order.
                Recette rece = listRecette.getRecetteByID(comboRecette.getSelectedIndex());
                // An empty recipe adds nothing and triggers no refresh.
                if (rece.size() > 0) {
                    for (AlimentRation alimrat : rece.getAlimentList()) {
                        // If the food still exists in listal under its unified UUID, a new entry
                        // is built from the current listal data. Only target and weight come from
                        // the recipe; the recipe's quantity is not set on it here. Otherwise the
                        // recipe entry is cloned rather than adding the recipe's own object to the
                        // ration.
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
                }

            }
        });

        bCalc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                if (tableau.isEditing())
                    tableau.getCellEditor().stopCellEditing();
                // The order is updateConsult, calculat, updateConsult again, refresh, then save,
                // so the saved state follows the calculation.
                pp.updateConsult();
                calculat();
                pp.updateConsult();
                refresh();
                // A failed save is only printed to the error stream. The calculated ration stays
                // in memory, and the user sees no message.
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

                                          // numTab identifies this tab to pp.transfertRation; it
                                          // is the num given to the constructor.
                                          pp.transfertRation(numTab);
                                          pp.updateConsult();
                                      }
                                  }
        );

        Dimension dim = new Dimension(2000, 20);
        Dimension dim2 = new Dimension(800, 20);
        enerLabel = new JLabel("yop");
        this.enerLabel.setHorizontalTextPosition(SwingConstants.RIGHT);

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
        // The adjustment box is built only when isCalculable() is true. Otherwise eight glues take
        // its place, so the spare height is still shared out and bTrans stays at the bottom.
        if (isCalculable()) {
            final Box methCalc = Box.createVerticalBox();

            methCalc.setBorder(BorderFactory.createTitledBorder("Ajustement"));
            // A Swing component has only one parent. Adding PasEner, PasEnerText, PartIndus,
            // indusText, O6des and comboTarg here removes them from cond.
            methCalc.add(PasEner);
            methCalc.add(PasEnerText);
            PasEner.setAlignmentX(0.5f);
            PasEner.setPreferredSize(dim);
            PasEnerText.setMaximumSize(dim);
            indusText.setMaximumSize(dim);
            PartIndus.setAlignmentX(0.5f);
            methCalc.add(PartIndus);
            methCalc.add(indusText);
            methCalc.add(LastAdjust);
            LastAdjust.setAlignmentX(0.5f);
            methCalc.add(comboTarg3);
            comboTarg3.setPreferredSize(dim);
            methCalc.add(O6des);
            O6des.setAlignmentX(0.5f);
            methCalc.add(comboTarg);
            comboTarg.setPreferredSize(dim);
            methCalc.add(bCalc);
            bCalc.setPreferredSize(dim);

            right.add(Box.createVerticalGlue());
            right.add(methCalc);
        } else {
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

        left.add(new JScrollPane(tableau));

        left.setPreferredSize(new Dimension(950, 800));
        right.setPreferredSize(new Dimension(200, 200));
        right.setMinimumSize(new Dimension(400, 200));
        bottom.add(right);
        bottom.add(tabPan);
        left.add(bottom);
        this.add(left);
        JPanel chartPane = new JPanel();
        // Three by three holds exactly the nine charts added below. Because GridLayout keeps the
        // row count fixed, a tenth chart would add a column. AAC is shown in the amino-acid tab
        // instead.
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
}
