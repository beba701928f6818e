package affichage;
import java.awt.Color;
import java.text.DecimalFormat;
import javax.swing.JLabel;
import javax.swing.JPanel;

import model.AAEnum;
import model.Espece;
import model.NutrientAnalysis;
import model.NutrientBase;
import model.NutrientLipid;
import model.NutrientMacro;
import model.NutrientMin;
import model.NutrientOther;
import model.NutrientVitam;
import model.Ration;
import model.TextCreator;

import org.jfree.chart.ChartPanel;

/**
 * Tab that shows one ration in four views: against the need (labels without a prefix, or the BEE
 * arrays), per 100 g of dry matter (DM), per metabolic weight (PM) and per Mcal (RC). It also
 * holds the energy and composition charts.
 */
public class RationTab extends JPanel 
{
	/**
	 * Ration whose totals Updateener displays. The tab reads it and does not change it.
	 */
	Ration rat = new Ration();
	TextCreator TC = new TextCreator();
	private Chart chartCreator = new Chart();
	/**
	 * Charts start from zero values or empty plots, so each panel already exists before a ration
	 * is loaded. Updateener swaps charts with setChart and keeps the same panels in the layout.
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
	private ChartPanel CaPC= new ChartPanel(chartCreator.CaPPlot());
	private ChartPanel O6O3C = new ChartPanel(chartCreator.O6O3Plot());
	
	/**
	 * Must be set before Updateener runs, since species, reference, needs and the change flag all
	 * come from it.
	 */
	PrincipalPan pp;
	
	private JLabel DMENA = new JLabel();
	private JLabel DMgraisse = new JLabel();
	private JLabel DMEPADHA = new JLabel();
	private JLabel DMcellulose = new JLabel();

	private JLabel info2 = new JLabel();
	private JLabel DensE = new JLabel();
	private JLabel EnerT = new JLabel();
	
	private JLabel Om3 = new JLabel();
	private JLabel Om6 = new JLabel();
	private JLabel EPADHA = new JLabel();
	private JLabel EPA = new JLabel();
	private JLabel DHA = new JLabel();
	private JLabel Lcarn = new JLabel();
	private JLabel Taurine = new JLabel();
	
	private JLabel DMLcarn = new JLabel();
	private JLabel DMTaurine = new JLabel();
	
	private JLabel CS = new JLabel("");
	private JLabel PoidsAlimLabel = new JLabel();
	private JLabel HumiditeAlimLabel = new JLabel();
	
	private JLabel DMPoidsAlimLabel = new JLabel();
	private JLabel DMHumiditeAlimLabel = new JLabel();
	
	private JLabel PMPoidsAlimLabel = new JLabel();
	private JLabel PMHumiditeAlimLabel = new JLabel();
	
	private JLabel RCPoidsAlimLabel = new JLabel();
	private JLabel RCHumiditeAlimLabel = new JLabel();
	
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
	private JLabel DMcuivre = new JLabel();
	private JLabel DMmanganese = new JLabel();
	private JLabel DMselenium = new JLabel();
	private JLabel DMzinc = new JLabel();
	
	private JLabel PMinfo1 = new JLabel();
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
	
	/**
	 * Passed as is to every getEnerT and getDensity call, so all energy figures on the tab use the
	 * same value.
	 */
	private int dens=0;

	/**
	 * Rebuilds every label and chart of the tab from rat and pp. setReq runs first on every call,
	 * whichever branch follows.
	 */
	public void Updateener()
	{
		// "#.##" prints at most two decimals and drops trailing zeros, so 12.50 shows as "12.5"
		// and 3.0 as "3". DecimalFormat uses the default locale, which can make the decimal
		// separator a comma.
		DecimalFormat twoDForm = new DecimalFormat("#.##");
		setReq();

		// Values are filled in only for a non-empty ration while pp.getChange() is false.
		// Otherwise every chart and label falls back to its empty or NA state in the else branch.
		if(rat.size()!=0 && !pp.getChange())
		{
			// The consultation is refreshed before anything reads pp's needs, so every label below
			// uses the same state.
			pp.updateConsult();
			// The first matching state wins: lactation, then gestation, then growth, and BEE
			// otherwise. If more than one flag is true, the prefix follows this order.
			if(pp.isLactation())
			info2.setText("Apports par rapport au BEL:");
			else if(pp.isGestation())
			info2.setText("Apports par rapport au BEG:");
			else if(pp.isCroissance())
			info2.setText("Apports par rapport au BEC:");
			else 
			info2.setText("Apports par rapport au BEE:");
				
			
			// K is the ration energy over pp.getBEE(). Example: 1200 kcal with a BEE of 1000 shows
			// "K=1.2". The text starts with "Energie de la ration", while the reset branch writes
			// "Energie".
			EnerT.setText("Energie de la ration : "+twoDForm.format(rat.getEnerT(pp.getEspece().getCategorie(),dens))+" kcal (K="+twoDForm.format((rat.getEnerT(pp.getEspece().getCategorie(),dens)/pp.getBEE()))+")");
			// Red means the need (BE) lies outside a ±5 % band around the ration energy, not
			// around BE itself. Example: ration 1000 kcal gives a band of 950 to 1050, so BE 1060
			// is red and BE 1000 is black. The same test is repeated for DMEnerT, PMEnerT and
			// RCEnerT, so all four labels keep one colour only while the four copies stay equal.
			if(pp.getCalc().getBE()>1.05F*rat.getEnerT(pp.getEspece().getCategorie(),dens) || pp.getCalc().getBE()<0.95F*rat.getEnerT(pp.getEspece().getCategorie(),dens))
			EnerT.setForeground(Color.RED);
			else 
			EnerT.setForeground(Color.BLACK);
			// The <html> wrapper makes Swing render the tooltip text as HTML.
			EnerT.setToolTipText("<html> "+TC.participeEner(rat,pp.getEspece().getCategorie(),dens)+"</html> ");
			DensE.setText("Densité énergétique : "+twoDForm.format(rat.getDensity(pp.getEspece().getCategorie(),dens))+" kcal/100g");
			
			// Index i is the coef, and getByCoef(i) maps it to the nutrient, so each array needs
			// at least size() slots in coef order. The label returned by refBEE is stored back
			// into the array slot.
			for(int i=0;i<NutrientBase.size();i++)
			{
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
			
			// Lipid and other nutrients without an array get the same refBEE call, one label each.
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
			// The (float) cast applies to the numerator before the division.
			analNutrientBEE[NutrientAnalysis.PCa.getCoef()]=TC.refAnalysis(((float) rat.getNutrient(NutrientMacro.CAL)/rat.getNutrient(NutrientMacro.PHOS)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PCa.getCoef()),analNutrientBEE[NutrientAnalysis.PCa.getCoef()],(rat.isNutrient(NutrientMacro.CAL)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
			analNutrientBEE[NutrientAnalysis.NaK.getCoef()]=TC.refAnalysis(((float) rat.getNutrient(NutrientMacro.K)/rat.getNutrient(NutrientMacro.NA)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.NaK.getCoef()),analNutrientBEE[NutrientAnalysis.NaK.getCoef()],(rat.isNutrient(NutrientMacro.K)&&rat.isNutrient(NutrientMacro.NA)),pp.getReference());
			analNutrientBEE[NutrientAnalysis.ZnCu.getCoef()]=TC.refAnalysis(((float) rat.getNutrient(NutrientMin.ZN)/rat.getNutrient(NutrientMin.CU)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.ZnCu.getCoef()),analNutrientBEE[NutrientAnalysis.ZnCu.getCoef()],(rat.isNutrient(NutrientMin.ZN)&&rat.isNutrient(NutrientMin.CU)),pp.getReference());		
			analNutrientBEE[NutrientAnalysis.o6o3.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientLipid.O6)/rat.getNutrient(NutrientLipid.O3),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.o6o3.getCoef()),analNutrientBEE[NutrientAnalysis.o6o3.getCoef()],(rat.isNutrient(NutrientLipid.O6)&&rat.isNutrient(NutrientLipid.O3)),pp.getReference());
			analNutrientBEE[NutrientAnalysis.PhosphProt.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientBase.PROTEINE)/rat.getNutrient(NutrientMacro.PHOS),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PhosphProt.getCoef()),analNutrientBEE[NutrientAnalysis.PhosphProt.getCoef()],(rat.isNutrient(NutrientBase.PROTEINE)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
			
			// This weight is concatenated as is and does not go through twoDForm like the other
			// weight labels, so it shows the value's default string form.
			PoidsAlimLabel.setText("Poids de la ration : "+rat.getPoids()+" g");
			// Water as a percent of the ration weight. The weight is cast to float, so the
			// division keeps its fraction. Example: 300 g of water in a 400 g ration gives 75 %.
			// The same formula fills the humidity label of every view.
			HumiditeAlimLabel.setText("Humidité : "+ twoDForm.format((float)(rat.getNutrient(NutrientBase.HUMIDITE)*100/(float)rat.getPoids()) )+" %");
			PMPoidsAlimLabel.setText("Poids de la ration : "+twoDForm.format(rat.getPoids()) +" g");
			PMHumiditeAlimLabel.setText("Humidité : "+ twoDForm.format((float)(rat.getNutrient(NutrientBase.HUMIDITE)*100/(float)rat.getPoids()))+" %");
			RCPoidsAlimLabel.setText("Poids de la ration : "+twoDForm.format(rat.getPoids()) +" g");
			RCHumiditeAlimLabel.setText("Humidité : "+ twoDForm.format((float)(rat.getNutrient(NutrientBase.HUMIDITE)*100/(float)rat.getPoids()))+" %");
			// Dry weight is the ration weight minus its water. Example: 400 g − 300 g = 100 g.
			DMPoidsAlimLabel.setText("Poids sec de la ration : "+twoDForm.format((rat.getPoids()-rat.getNutrient(NutrientBase.HUMIDITE)) )+" g");
			DMHumiditeAlimLabel.setText("Humidité : "+ twoDForm.format((float)(rat.getNutrient(NutrientBase.HUMIDITE)*100/(float)rat.getPoids()) )+" %");
			CS.setText(chemScore(rat));
			
			// Energy from the modified Atwater factors: 3.5 kcal/g for ENA and protein, 8.5 kcal/g
			// for lipid. Example: ENA 40 g, protein 30 g, lipid 10 g gives 140 + 105 + 85 = 330
			// kcal. This total is only the denominator for the pie below and is not the energy
			// shown in the labels.
			float EnerAtwatModif=(float)(rat.getNutrient(NutrientBase.ENA)*3.5+rat.getNutrient(NutrientBase.PROTEINE)*3.5+rat.getNutrient(NutrientBase.LIPIDE)*8.5);

			// Each share is 100 × (factor × grams) / EnerAtwatModif, so the three slices sum to
			// 100. Example: 350×40/330 = 42.4, 350×30/330 = 31.8 and 850×10/330 = 25.8, for 100 in
			// all. If a factor changes here, change it on the line above as well.
			orEner.setChart(chartCreator.EnerPie(350*rat.getNutrient(NutrientBase.ENA)/EnerAtwatModif,350*rat.getNutrient(NutrientBase.PROTEINE)/EnerAtwatModif,850*rat.getNutrient(NutrientBase.LIPIDE)/EnerAtwatModif));
			// The composition pie takes the raw grams of the six fractions, and the chart works
			// out their shares.
			Compo.setChart(chartCreator.CompoPie(rat.getNutrient(NutrientBase.HUMIDITE),rat.getNutrient(NutrientBase.PROTEINE),rat.getNutrient(NutrientBase.LIPIDE),rat.getNutrient(NutrientBase.ENA),rat.getNutrient(NutrientBase.CELLULOSE),rat.getNutrient(NutrientBase.CENDRE)));

			// These plots are drawn against pp's reference. The CaP, O6O3 and Prophos plots below
			// take the ration alone.
			VitaC.setChart(chartCreator.VitaPlot(rat, pp, pp.getReference()));
			BaseC.setChart(chartCreator.BasePlot(rat, pp, pp.getReference()));
			MacroC.setChart(chartCreator.MacroPlot(rat, pp, pp.getReference()));
			MinC.setChart(chartCreator.MinPlot(rat, pp, pp.getReference()));
			AAC.setChart(chartCreator.AAPlot(rat, pp, pp.getReference()));
			LipC.setChart(chartCreator.LipPlot(rat, pp, pp.getReference()));
			CaPC.setChart(chartCreator.CaPPlot(rat));
			O6O3C.setChart(chartCreator.O6O3Plot(rat));
			ProtPhosC.setChart(chartCreator.ProphosPlot(rat));
		
			
			DMEnerT.setText("Energie de la ration : "+twoDForm.format(rat.getEnerT(pp.getEspece().getCategorie(),dens))+" kcal");
			if(pp.getCalc().getBE()>1.05F*rat.getEnerT(pp.getEspece().getCategorie(),dens) || pp.getCalc().getBE()<0.95F*rat.getEnerT(pp.getEspece().getCategorie(),dens))
			DMEnerT.setForeground(Color.RED);
			else 
			DMEnerT.setForeground(Color.BLACK);
			// Dry-matter density is 100 × energy / (getMasse − water). Example: 330 kcal over 100
			// g of dry matter gives 330 kcal/100g. This line and the per-100 g loops below use
			// getMasse, while the weight labels above use getPoids.
			DMDensE.setText("Densité énergétique : "+twoDForm.format(100*rat.getEnerT(pp.getEspece().getCategorie(),dens)/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+" kcal/100g");
				for(int i=0;i<NutrientBase.size();i++)
				{
					// Amount per 100 g of dry matter, 100 × amount / (getMasse − water). Example:
					// 30 g of protein in 100 g of dry matter gives 30.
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
			DMOm3.setText(NutrientLipid.O3.nameToString()+ " : "+twoDForm.format(100*rat.getNutrient(NutrientLipid.O3)/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+" "+NutrientLipid.O3.getUnite());
			DMOm6.setText(NutrientLipid.O6.nameToString()+ " : "+twoDForm.format(100*rat.getNutrient(NutrientLipid.O6)/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+" "+NutrientLipid.O6.getUnite());
			DMTaurine.setText(NutrientOther.TAURINE.nameToString()+ " : "+twoDForm.format(100*rat.getNutrient(NutrientOther.TAURINE)/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+" "+NutrientOther.TAURINE.getUnite());
			DMLcarn.setText(NutrientOther.CARNITINE.nameToString()+ " : "+twoDForm.format(100*rat.getNutrient(NutrientOther.CARNITINE)/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+" "+NutrientOther.CARNITINE.getUnite());
			DMEPADHA.setText(NutrientLipid.EPADHA.nameToString()+ " : "+twoDForm.format(100*rat.getNutrient(NutrientLipid.EPADHA)/(rat.getMasse()-rat.getNutrient(NutrientBase.HUMIDITE)))+" "+NutrientLipid.EPADHA.getUnite());
			
			analNutrientdm[NutrientAnalysis.PCa.getCoef()]=TC.refAnalysis(((float) rat.getNutrient(NutrientMacro.CAL)/rat.getNutrient(NutrientMacro.PHOS)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PCa.getCoef()),analNutrientdm[NutrientAnalysis.PCa.getCoef()],(rat.isNutrient(NutrientMacro.CAL)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
			analNutrientdm[NutrientAnalysis.NaK.getCoef()]=TC.refAnalysis(((float) rat.getNutrient(NutrientMacro.K)/rat.getNutrient(NutrientMacro.NA)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.NaK.getCoef()),analNutrientdm[NutrientAnalysis.NaK.getCoef()],(rat.isNutrient(NutrientMacro.K)&&rat.isNutrient(NutrientMacro.NA)),pp.getReference());
			analNutrientdm[NutrientAnalysis.ZnCu.getCoef()]=TC.refAnalysis(((float) rat.getNutrient(NutrientMin.ZN)/rat.getNutrient(NutrientMin.CU)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.ZnCu.getCoef()),analNutrientdm[NutrientAnalysis.ZnCu.getCoef()],(rat.isNutrient(NutrientMin.ZN)&&rat.isNutrient(NutrientMin.CU)),pp.getReference());		
			analNutrientdm[NutrientAnalysis.o6o3.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientLipid.O6)/rat.getNutrient(NutrientLipid.O3),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.o6o3.getCoef()),analNutrientdm[NutrientAnalysis.o6o3.getCoef()],(rat.isNutrient(NutrientLipid.O6)&&rat.isNutrient(NutrientLipid.O3)),pp.getReference());
			analNutrientdm[NutrientAnalysis.PhosphProt.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientBase.PROTEINE)/rat.getNutrient(NutrientMacro.PHOS),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PhosphProt.getCoef()),analNutrientdm[NutrientAnalysis.PhosphProt.getCoef()],(rat.isNutrient(NutrientBase.PROTEINE)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
		
			PMEnerT.setText("Energie de la ration : "+twoDForm.format(rat.getEnerT(pp.getEspece().getCategorie(),dens))+" kcal");
			if(pp.getCalc().getBE()>1.05F*rat.getEnerT(pp.getEspece().getCategorie(),dens) || pp.getCalc().getBE()<0.95F*rat.getEnerT(pp.getEspece().getCategorie(),dens))
			PMEnerT.setForeground(Color.RED);
			else 
			PMEnerT.setForeground(Color.BLACK);
			// Energy per unit of the metabolic weight from pp.getPMOpti(). Example: 330 kcal with
			// 10 gives 33 kcal.
			PMDensE.setText("Apport énergétique : "+twoDForm.format(rat.getEnerT(pp.getEspece().getCategorie(),dens)/pp.getPMOpti())+" kcal");

			for(int i=0;i<NutrientBase.size();i++)
			{
				// Same pattern as the BEE loops, but measured against the per-metabolic-weight
				// reference through refPM.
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
			
			analNutrientPM[NutrientAnalysis.PCa.getCoef()]=TC.refAnalysis(((float) rat.getNutrient(NutrientMacro.CAL)/rat.getNutrient(NutrientMacro.PHOS)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PCa.getCoef()),analNutrientPM[NutrientAnalysis.PCa.getCoef()],(rat.isNutrient(NutrientMacro.CAL)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
			analNutrientPM[NutrientAnalysis.NaK.getCoef()]=TC.refAnalysis(((float) rat.getNutrient(NutrientMacro.K)/rat.getNutrient(NutrientMacro.NA)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.NaK.getCoef()),analNutrientPM[NutrientAnalysis.NaK.getCoef()],(rat.isNutrient(NutrientMacro.K)&&rat.isNutrient(NutrientMacro.NA)),pp.getReference());
			analNutrientPM[NutrientAnalysis.ZnCu.getCoef()]=TC.refAnalysis(((float) rat.getNutrient(NutrientMin.ZN)/rat.getNutrient(NutrientMin.CU)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.ZnCu.getCoef()),analNutrientPM[NutrientAnalysis.ZnCu.getCoef()],(rat.isNutrient(NutrientMin.ZN)&&rat.isNutrient(NutrientMin.CU)),pp.getReference());		
			analNutrientPM[NutrientAnalysis.o6o3.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientLipid.O6)/rat.getNutrient(NutrientLipid.O3),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.o6o3.getCoef()),analNutrientPM[NutrientAnalysis.o6o3.getCoef()],(rat.isNutrient(NutrientLipid.O6)&&rat.isNutrient(NutrientLipid.O3)),pp.getReference());
			analNutrientPM[NutrientAnalysis.PhosphProt.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientBase.PROTEINE)/rat.getNutrient(NutrientMacro.PHOS),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PhosphProt.getCoef()),analNutrientPM[NutrientAnalysis.PhosphProt.getCoef()],(rat.isNutrient(NutrientBase.PROTEINE)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
		
			RCEnerT.setText("Energie de la ration : "+twoDForm.format(rat.getEnerT(pp.getEspece().getCategorie(),dens))+" kcal");
			if(pp.getCalc().getBE()>1.05F*rat.getEnerT(pp.getEspece().getCategorie(),dens) || pp.getCalc().getBE()<0.95F*rat.getEnerT(pp.getEspece().getCategorie(),dens))
			RCEnerT.setForeground(Color.RED);
			else 
			RCEnerT.setForeground(Color.BLACK);
			// This view shows no density line, so the label is emptied instead of being left with
			// older text.
			RCDensE.setText("");
			
			for(int i=0;i<NutrientBase.size();i++)
			{
				// Amount per Mcal of ration energy, 1000 × amount / kcal. Example: 30 g of protein
				// in a 330 kcal ration gives 90.91 g/Mcal.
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
			
			RCOm3.setText(NutrientLipid.O3.nameToString()+ " : "+twoDForm.format(1000*rat.getNutrient(NutrientLipid.O3)/rat.getEnerT(pp.getEspece().getCategorie(),dens))+" "+NutrientLipid.O3.getUnite()+"/Mcal");
			RCOm6.setText(NutrientLipid.O6.nameToString()+ " : "+twoDForm.format(1000*rat.getNutrient(NutrientLipid.O6)/rat.getEnerT(pp.getEspece().getCategorie(),dens))+" "+NutrientLipid.O6.getUnite()+"/Mcal");
			RCTaurine.setText(NutrientOther.TAURINE.nameToString()+ " : "+twoDForm.format(1000*rat.getNutrient(NutrientOther.TAURINE)/rat.getEnerT(pp.getEspece().getCategorie(),dens))+" "+NutrientOther.TAURINE.getUnite()+"/Mcal");
			RCLcarn.setText(NutrientOther.CARNITINE.nameToString()+ " : "+twoDForm.format(1000*rat.getNutrient(NutrientOther.CARNITINE)/rat.getEnerT(pp.getEspece().getCategorie(),dens))+" "+NutrientOther.CARNITINE.getUnite()+"/Mcal");
			RCEPADHA.setText(NutrientLipid.EPADHA.nameToString()+ " : "+twoDForm.format(1000*rat.getNutrient(NutrientLipid.EPADHA)/rat.getEnerT(pp.getEspece().getCategorie(),dens))+" "+NutrientLipid.EPADHA.getUnite()+"/Mcal");
			
			analNutrientRC[NutrientAnalysis.PCa.getCoef()]=TC.refAnalysis(((float) rat.getNutrient(NutrientMacro.CAL)/rat.getNutrient(NutrientMacro.PHOS)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PCa.getCoef()),analNutrientRC[NutrientAnalysis.PCa.getCoef()],(rat.isNutrient(NutrientMacro.CAL)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
			analNutrientRC[NutrientAnalysis.NaK.getCoef()]=TC.refAnalysis(((float) rat.getNutrient(NutrientMacro.K)/rat.getNutrient(NutrientMacro.NA)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.NaK.getCoef()),analNutrientRC[NutrientAnalysis.NaK.getCoef()],(rat.isNutrient(NutrientMacro.K)&&rat.isNutrient(NutrientMacro.NA)),pp.getReference());
			analNutrientRC[NutrientAnalysis.ZnCu.getCoef()]=TC.refAnalysis(((float) rat.getNutrient(NutrientMin.ZN)/rat.getNutrient(NutrientMin.CU)),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.ZnCu.getCoef()),analNutrientRC[NutrientAnalysis.ZnCu.getCoef()],(rat.isNutrient(NutrientMin.ZN)&&rat.isNutrient(NutrientMin.CU)),pp.getReference());		
			analNutrientRC[NutrientAnalysis.o6o3.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientLipid.O6)/rat.getNutrient(NutrientLipid.O3),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.o6o3.getCoef()),analNutrientRC[NutrientAnalysis.o6o3.getCoef()],(rat.isNutrient(NutrientLipid.O6)&&rat.isNutrient(NutrientLipid.O3)),pp.getReference());
			analNutrientRC[NutrientAnalysis.PhosphProt.getCoef()]=TC.refAnalysis(rat.getNutrient(NutrientBase.PROTEINE)/rat.getNutrient(NutrientMacro.PHOS),pp,NutrientAnalysis.getByCoef(NutrientAnalysis.PhosphProt.getCoef()),analNutrientRC[NutrientAnalysis.PhosphProt.getCoef()],(rat.isNutrient(NutrientBase.PROTEINE)&&rat.isNutrient(NutrientMacro.PHOS)),pp.getReference());
			
			// AAg uses a fixed order of twelve entries, and the reset branch writes the same names
			// at the same indices. Both places must change together.
			AAg[0]=TC.refBEE(rat.getNutrient(AAEnum.LYSINE),pp,AAEnum.LYSINE,  AAg[0],rat.isNutrient(AAEnum.LYSINE),pp.getReference());
			AAg[1]=TC.refBEE(rat.getNutrient(AAEnum.METHIONINE),pp,AAEnum.METHIONINE,  AAg[1],rat.isNutrient(AAEnum.METHIONINE),pp.getReference());
			// AAg[2] and AAg[11] are sums of two amino acids, checked with refAnalysis against a
			// per-1000-kcal value: (a + b) × 1000 / BEE. Example: methionine 1.2 g plus cysteine
			// 0.8 g with BEE 800 kcal gives 2.5. The other AAg entries go through refBEE with one
			// amino acid each.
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
			// lysine line compares lysine with itself and so reads 1.
			if(pp.getAnimal().getEspece().equals(Espece.CHIEN))
			{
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
				// The lysine line compares lysine with itself, so the ratio shown is 1.
				AA[0].setText(AAEnum.LYSINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.LYSINE)/rat.getNutrient(AAEnum.LYSINE))+ " (1)  " + 100*rat.getNutrient(AAEnum.LYSINE)/rat.getNutrient(AAEnum.LYSINE)+ " %");
				AA[1].setText(AAEnum.METHIONINE.nameToString()+" + "+AAEnum.CYSTEINE.nameToString()+" : "+twoDForm.format((rat.getNutrient(AAEnum.METHIONINE)+rat.getNutrient(AAEnum.CYSTEINE))/rat.getNutrient(AAEnum.LYSINE))+" (1) // "+twoDForm.format(100*(rat.getNutrient(AAEnum.METHIONINE)+rat.getNutrient(AAEnum.CYSTEINE))/rat.getNutrient(AAEnum.LYSINE))+ " %");
				// In this branch AA[2] holds tyrosine, while in the CHIEN branch it holds
				// tryptophane. A label's meaning at an index depends on the species of the last
				// update.
				AA[2].setText(AAEnum.TYROSINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.TYROSINE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.19) "+twoDForm.format(100*rat.getNutrient(AAEnum.TYROSINE)/(0.19*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[3].setText(AAEnum.THREONINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.THREONINE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.87) "+twoDForm.format(100*rat.getNutrient(AAEnum.THREONINE)/(0.87*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[4].setText(AAEnum.ARGININE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.ARGININE)/rat.getNutrient(AAEnum.LYSINE))+ " (1.12) "+twoDForm.format(100*rat.getNutrient(AAEnum.ARGININE)/(1.12*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[5].setText(AAEnum.ISOLEUCINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.ISOLEUCINE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.63) "+twoDForm.format(100*rat.getNutrient(AAEnum.ISOLEUCINE)/(0.63*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[6].setText(AAEnum.VALINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.VALINE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.75) "+twoDForm.format(100*rat.getNutrient(AAEnum.VALINE)/(0.75*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				// For non-CHIEN species, leucine is compared with 1.5 times lysine. Example:
				// leucine 3 g and lysine 2 g give 1.5, which is 100 %.
				AA[7].setText(AAEnum.LEUCINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.LEUCINE)/rat.getNutrient(AAEnum.LYSINE))+ " (1.5) "+twoDForm.format(100*rat.getNutrient(AAEnum.LEUCINE)/(1.5*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[8].setText(AAEnum.HISTIDINE.nameToString()+" : "+twoDForm.format(rat.getNutrient(AAEnum.HISTIDINE)/rat.getNutrient(AAEnum.LYSINE))+ " (0.38) "+twoDForm.format(100*rat.getNutrient(AAEnum.HISTIDINE)/(0.38*rat.getNutrient(AAEnum.LYSINE)))+ " %");
				AA[9].setText(AAEnum.PHENYLALANINE.nameToString()+" + "+AAEnum.TYROSINE.nameToString()+" : "+twoDForm.format((rat.getNutrient(AAEnum.PHENYLALANINE)+rat.getNutrient(AAEnum.TYROSINE))/rat.getNutrient(AAEnum.LYSINE))+ " (1.12) "+twoDForm.format(100*(rat.getNutrient(AAEnum.PHENYLALANINE)+rat.getNutrient(AAEnum.TYROSINE))/(1.12*rat.getNutrient(AAEnum.LYSINE)))+ " %");

			}
		
		}
		else
		{
			///remise à zerp des elements /onglet1------------------------------------
			orEner.setChart(chartCreator.EnerPie(0,0,0));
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
			// Each reset writes NA with the unit and sets the colour back to black, so a red label
			// from an earlier ration does not stay red.
			for(int i=0;i<NutrientBase.size();i++)
			{
				baseNutrientBEE[i].setText(NutrientBase.getByCoef(i).nameToString()+" : "+"NA"+NutrientBase.getByCoef(i).getUnite());
				baseNutrientBEE[i].setForeground(Color.BLACK);
			}
			
			// Single lipid labels are reset one by one because they are not in the arrays.
			Om3.setText(NutrientLipid.O3.nameToString()+" : "+"NA "+NutrientLipid.O3.getUnite());
			Om3.setForeground(Color.BLACK);
			Om6.setText(NutrientLipid.O6.nameToString()+" : "+"NA "+NutrientLipid.O6.getUnite());
			Om6.setForeground(Color.BLACK);
			EPADHA.setText(NutrientLipid.EPADHA.nameToString()+" : "+"NA "+NutrientLipid.EPADHA.getUnite());
			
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
		
			// Analysis values are ratios, so their reset text carries no unit.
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
			
			// Same reset for the dry-matter ratios.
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
			
			PMDHA.setText(NutrientLipid.AG226.nameToString()+" : "+"NA "+NutrientLipid.AG226.getUnite());
			PMEPA.setText(NutrientLipid.AG205.nameToString()+" : "+"NA "+NutrientLipid.AG205.getUnite());
					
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
					// Same reset for the metabolic-weight ratios.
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
					// Same reset for the per-Mcal ratios.
					for(int i=0;i<NutrientAnalysis.size();i++)
					{
						analNutrientRC[i].setText(NutrientAnalysis.getByCoef(i).nameToString()+" : "+"NA");
						analNutrientRC[i].setForeground(Color.BLACK);
					}
				
			// Carnitine and taurine have separate labels in each of the four views, and all eight
			// are reset here.
			Lcarn.setText(NutrientOther.CARNITINE.nameToString()+" : "+"NA "+NutrientOther.CARNITINE.getUnite());
			Taurine.setText(NutrientOther.TAURINE.nameToString()+" : "+"NA "+NutrientOther.TAURINE.getUnite());
			PMLcarn.setText(NutrientOther.CARNITINE.nameToString()+" : "+"NA "+NutrientOther.CARNITINE.getUnite());
			PMTaurine.setText(NutrientOther.TAURINE.nameToString()+" : "+"NA "+NutrientOther.TAURINE.getUnite());
			DMLcarn.setText(NutrientOther.CARNITINE.nameToString()+ " : "+"NA "+NutrientOther.CARNITINE.getUnite());
			DMTaurine.setText(NutrientOther.TAURINE.nameToString()+ " : "+"NA "+NutrientOther.TAURINE.getUnite());
			RCLcarn.setText(NutrientOther.CARNITINE.nameToString()+ " : "+"NA "+NutrientOther.CARNITINE.getUnite());
			RCTaurine.setText(NutrientOther.TAURINE.nameToString()+ " : "+"NA "+NutrientOther.TAURINE.getUnite());
			// The weight and humidity labels of every view go back to NA together.
			PoidsAlimLabel.setText("Poids de la ration : "+"NA g");
			HumiditeAlimLabel.setText("Humidité : "+"NA %");
			
			PMPoidsAlimLabel.setText("Poids de la ration : "+"NA g");
			PMHumiditeAlimLabel.setText("Humidité : "+"NA %");
			RCPoidsAlimLabel.setText("Poids de la ration : "+"NA g");
			RCHumiditeAlimLabel.setText("Humidité : "+"NA %");
			DMPoidsAlimLabel.setText("Poids sec de la ration : "+"NA g");
			DMHumiditeAlimLabel.setText("Humidité : "+"NA %");
			// The chemical-score label keeps its "CS" prefix when empty.
			CS.setText("CS : "+"NA");
	
			
			////Energie//ENER
			DensE.setText("Densité énergétique : "+"NA kcal/100g");
			EnerT.setText("Energie : "+"NA kcal");
			
			DMDensE.setText("Densité énergétique : "+"NA kcal/100g");
			DMEnerT.setText("Energie : "+"NA kcal");
			
			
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
					// The PM header text is written here.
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
					// The RC header text is written here and states the per Mcal of ME base used
					// above.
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
					// Reset names follow the CHIEN order, with tryptophane at index 2.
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

					// AAr uses the same twelve-entry order as AAg.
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



	}
