/*
 * Builds the small JFreeChart charts of the ration tabs: two pies of energy origin and
 * composition, six horizontal bar charts of intake as a percent of need, and three XY charts
 * placing the ration's point between reference ratio lines. Each public method only gathers names
 * or values and hands them to one of the private builders pie, needPlot or ratioPlot, each of
 * which finishes through small. The no-argument forms pass an empty name map or a null ration, so
 * their charts carry no bars or no point. The rv field is used only by needPlot, for bar colours.
 */
package affichage;

import java.awt.Color;
import java.awt.Font;
import java.awt.Paint;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

import model.AAEnum;
import model.Borne;
import model.NutrientBase;
import model.NutrientLipid;
import model.NutrientMacro;
import model.NutrientMin;
import model.NutrientVitam;
import model.Ration;
import model.RefValues;
import model.Reference;

/**
 * Graphiques des onglets de ration et de la fiche d'aliment. Les formes sans argument donnent un
 * graphique vide.
 */
public class Chart {

	private RefValues rv = new RefValues();

	// part de l'énergie (%) des glucides, des protéines et des lipides
	public JFreeChart EnerPie(float ena, float prot, float lip) {
		DefaultPieDataset<String> data = new DefaultPieDataset<String>();
		data.setValue(NutrientBase.ENA.nameToString(), ena);
		data.setValue(NutrientBase.PROTEINE.nameToString(), prot);
		data.setValue(NutrientBase.LIPIDE.nameToString(), lip);
		return pie("Origine de l'énergie", data);
	}

	// composition (g)
	public JFreeChart CompoPie(float hum, float prot, float lip, float ena, float cell, float cendre) {
		DefaultPieDataset<String> data = new DefaultPieDataset<String>();
		data.setValue(NutrientBase.HUMIDITE.nameToString(), hum);
		data.setValue(NutrientBase.PROTEINE.nameToString(), prot);
		data.setValue(NutrientBase.LIPIDE.nameToString(), lip);
		data.setValue(NutrientBase.ENA.nameToString(), ena);
		data.setValue(NutrientBase.CELLULOSE.nameToString(), cell);
		data.setValue(NutrientBase.CENDRE.nameToString(), cendre);
		return pie("Composition", data);
	}

	private JFreeChart pie(String titre, DefaultPieDataset<String> data) {
		// The three flags turn the legend off, tooltips on and URLs off; ratioPlot and needPlot
		// pass the same flags.
		JFreeChart chart = ChartFactory.createPieChart(titre, data, false, true, false);
		PiePlot<?> plot = (PiePlot<?>) chart.getPlot();
		plot.setNoDataMessage("Pas de données");
		// "{0} : {2}" shows the section key and its percent of the pie's total, which JFreeChart
		// computes. Raw grams therefore work as well as shares: 40 g in a 200 g total reads 20 %.
		plot.setLabelGenerator(new StandardPieSectionLabelGenerator("{0} : {2}"));
		plot.setBackgroundPaint(Color.WHITE);
		return small(chart);
	}

	public JFreeChart VitaPlot() {
		// With an empty map the loop in needPlot never runs, so the null ration, panel and
		// reference are never read.
		return needPlot("Vitamines", new LinkedHashMap<Enum<?>, String>(), null, null, null);
	}

	public JFreeChart VitaPlot(Ration rat, PrincipalPan pp, Reference ref) {
		// A LinkedHashMap keeps enum declaration order, which becomes both the bar order and the
		// index order of couleurs in needPlot.
		Map<Enum<?>, String> noms = new LinkedHashMap<Enum<?>, String>();
		for (NutrientVitam n : NutrientVitam.values()) {
			noms.put(n, n.nameToString());
		}
		return needPlot("Vitamines", noms, rat, pp, ref);
	}

	public JFreeChart BasePlot() {
		return needPlot("Constituants", new LinkedHashMap<Enum<?>, String>(), null, null, null);
	}

	public JFreeChart BasePlot(Ration rat, PrincipalPan pp, Reference ref) {
		Map<Enum<?>, String> noms = new LinkedHashMap<Enum<?>, String>();
		for (NutrientBase n : NutrientBase.values()) {
			noms.put(n, n.nameToString());
		}
		return needPlot("Constituants", noms, rat, pp, ref);
	}

	public JFreeChart MacroPlot() {
		return needPlot("Macroéléments", new LinkedHashMap<Enum<?>, String>(), null, null, null);
	}

	public JFreeChart MacroPlot(Ration rat, PrincipalPan pp, Reference ref) {
		Map<Enum<?>, String> noms = new LinkedHashMap<Enum<?>, String>();
		for (NutrientMacro n : NutrientMacro.values()) {
			noms.put(n, n.nameToString());
		}
		return needPlot("Macroéléments", noms, rat, pp, ref);
	}

	public JFreeChart MinPlot() {
		return needPlot("Oligoéléments", new LinkedHashMap<Enum<?>, String>(), null, null, null);
	}

	public JFreeChart MinPlot(Ration rat, PrincipalPan pp, Reference ref) {
		Map<Enum<?>, String> noms = new LinkedHashMap<Enum<?>, String>();
		for (NutrientMin n : NutrientMin.values()) {
			noms.put(n, n.nameToString());
		}
		return needPlot("Oligoéléments", noms, rat, pp, ref);
	}

	public JFreeChart AAPlot() {
		return needPlot("Acides aminés", new LinkedHashMap<Enum<?>, String>(), null, null, null);
	}

	public JFreeChart AAPlot(Ration rat, PrincipalPan pp, Reference ref) {
		Map<Enum<?>, String> noms = new LinkedHashMap<Enum<?>, String>();
		for (AAEnum n : AAEnum.values()) {
			noms.put(n, n.nameToString());
		}
		return needPlot("Acides aminés", noms, rat, pp, ref);
	}

	public JFreeChart LipPlot() {
		return needPlot("Lipides", new LinkedHashMap<Enum<?>, String>(), null, null, null);
	}

	public JFreeChart LipPlot(Ration rat, PrincipalPan pp, Reference ref) {
		Map<Enum<?>, String> noms = new LinkedHashMap<Enum<?>, String>();
		for (NutrientLipid n : NutrientLipid.values()) {
			noms.put(n, n.nameToString());
		}
		return needPlot("Lipides", noms, rat, pp, ref);
	}

	/**
	 * Apport de chaque nutriment en % du besoin (optimum minimum, sinon minimum, par 1000 kcal de
	 * BEE), trait à 100 %. Les nutriments sans besoin dans la référence ne sont pas tracés. Les
	 * barres prennent la couleur des labels : rouge hors du minimum/maximum, bleu hors de
	 * l'optimum.
	 */
	private JFreeChart needPlot(String titre, Map<Enum<?>, String> noms, Ration rat, PrincipalPan pp, Reference ref) {
		DefaultCategoryDataset data = new DefaultCategoryDataset();
		final List<Paint> couleurs = new ArrayList<Paint>();
		float haut = 100;
		for (Map.Entry<Enum<?>, String> e : noms.entrySet()) {
			// With no reference a default Borne stands in, so the need test below decides whether
			// the bar is drawn.
			Borne b = ref == null ? new Borne() : ref.getBorne(e.getKey());
			// -1 marks an absent optimum minimum, which then falls back to the minimum. For
			// example, optiMin -1 and min 2 give besoin 2.
			float besoin = b.getOptiMin() != -1 ? b.getOptiMin() : b.getMin();
			// Intake is scaled to 1000 kcal of BEE. For example, 5 g with a BEE of 500 gives 10. A
			// zero BEE yields infinity or NaN, which the test below rejects.
			float v = rat.getNutrient(e.getKey()) * 1000 / pp.getBEE();
			if (besoin > 0 && !Float.isNaN(v) && !Float.isInfinite(v)) {
				// Percent of need. For example, v 10 and besoin 8 give a 125 % bar.
				data.addValue(100 * v / besoin, "Apport", e.getValue());
				// haut starts at 100, so the 100 % marker stays in range. The axis then runs to
				// 1.1 × haut, for example 137.5 when the top bar is 125.
				haut = Math.max(haut, 100 * v / besoin);
				Color c = rv.getColor(v, b.getMin(), b.getMax(), b.getOptiMin(), b.getOptiMax());
				// couleurs gets exactly one entry per bar added, in the same order, so column i of
				// the dataset matches colour i. Black is shown as grey.
				couleurs.add(c.equals(Color.BLACK) ? Color.GRAY : c);
			}
		}
		JFreeChart chart = ChartFactory.createBarChart(titre, null, "% du besoin", data, PlotOrientation.HORIZONTAL, false, true, false);
		CategoryPlot plot = chart.getCategoryPlot();
		plot.setNoDataMessage("Pas de données");
		plot.setBackgroundPaint(Color.WHITE);
		plot.addRangeMarker(new ValueMarker(100, Color.BLACK, new java.awt.BasicStroke(1.5f)));
		plot.getRangeAxis().setRange(0, 1.1 * haut);
		BarRenderer renderer = new BarRenderer() {
			@Override
			public Paint getItemPaint(int row, int column) {
				return couleurs.get(column);
			}
		};
		renderer.setShadowVisible(false);
		plot.setRenderer(renderer);
		return small(chart);
	}

	public JFreeChart CaPPlot() {
		return ratioPlot("Calcium / Phosphore", NutrientMacro.PHOS.nameToString(), NutrientMacro.CAL.nameToString(), null, 0, 0, 1, 2);
	}

	public JFreeChart CaPPlot(Ration rat) {
		return ratioPlot("Calcium / Phosphore", NutrientMacro.PHOS.nameToString() + " (" + NutrientMacro.PHOS.getUnite() + ")",
				NutrientMacro.CAL.nameToString() + " (" + NutrientMacro.CAL.getUnite() + ")", rat,
				rat.getNutrient(NutrientMacro.PHOS), rat.getNutrient(NutrientMacro.CAL), 1, 2);
	}

	public JFreeChart O6O3Plot() {
		return ratioPlot("Oméga 6 / Oméga 3", NutrientLipid.O3.nameToString(), NutrientLipid.O6.nameToString(), null, 0, 0, 2.6f, 26);
	}

	public JFreeChart O6O3Plot(Ration rat) {
		return ratioPlot("Oméga 6 / Oméga 3", NutrientLipid.O3.nameToString() + " (" + NutrientLipid.O3.getUnite() + ")",
				NutrientLipid.O6.nameToString() + " (" + NutrientLipid.O6.getUnite() + ")", rat,
				rat.getNutrient(NutrientLipid.O3), rat.getNutrient(NutrientLipid.O6), 2.6f, 26);
	}

	public JFreeChart ProphosPlot() {
		return ratioPlot("Protéines / Phosphore", NutrientMacro.PHOS.nameToString(), NutrientBase.PROTEINE.nameToString(), null, 0, 0, -1, -1);
	}

	public JFreeChart ProphosPlot(Ration rat) {
		return ratioPlot("Protéines / Phosphore", NutrientMacro.PHOS.nameToString() + " (" + NutrientMacro.PHOS.getUnite() + ")",
				NutrientBase.PROTEINE.nameToString() + " (" + NutrientBase.PROTEINE.getUnite() + ")", rat,
				rat.getNutrient(NutrientMacro.PHOS), rat.getNutrient(NutrientBase.PROTEINE), -1, -1);
	}

	/**
	 * Apport journalier de la ration (un point, y en fonction de x) entre les droites des rapports
	 * bas et haut (-1 : pas de droite).
	 */
	private JFreeChart ratioPlot(String titre, String nomX, String nomY, Ration rat, float x, float y, float bas, float haut) {
		XYSeriesCollection data = new XYSeriesCollection();
		XYSeries point = new XYSeries("Ration");
		// The point is added only with a ration and at least one positive coordinate. The series
		// itself is always added, so index 0 is the ration series whatever happens.
		if (rat != null && (x > 0 || y > 0)) {
			point.add(x, y);
		}
		data.addSeries(point);
		// The x axis reaches 20 % past the point. For example, x = 1.5 gives xMax 1.8; without a
		// point it is 1.
		float xMax = x > 0 ? 1.2f * x : 1;
		if (bas != -1) {
			XYSeries droite = new XYSeries("Rapport " + bas);
			droite.add(0, 0);
			// Each reference line runs from the origin to y = ratio × xMax. With Ca/P bounds 1 and
			// 2 and xMax 1.8, the lines end at (1.8, 1.8) and (1.8, 3.6).
			droite.add(xMax, bas * xMax);
			data.addSeries(droite);
		}
		if (haut != -1) {
			XYSeries droite = new XYSeries("Rapport " + haut);
			droite.add(0, 0);
			droite.add(xMax, haut * xMax);
			data.addSeries(droite);
		}
		JFreeChart chart = ChartFactory.createXYLineChart(titre, nomX, nomY, data, PlotOrientation.VERTICAL, false, true, false);
		XYPlot plot = chart.getXYPlot();
		plot.setBackgroundPaint(Color.WHITE);
		XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();
		// Series 0 is drawn as a red marker with no line. The loop below makes every reference
		// series a grey line without markers.
		renderer.setSeriesLinesVisible(0, false);
		renderer.setSeriesShapesVisible(0, true);
		renderer.setSeriesPaint(0, Color.RED);
		for (int i = 1; i < data.getSeriesCount(); i++) {
			renderer.setSeriesShapesVisible(i, false);
			renderer.setSeriesPaint(i, Color.GRAY);
		}
		plot.setRenderer(renderer);
		// la droite basse reste entière, la haute peut sortir du cadre
		plot.getDomainAxis().setRange(0, xMax);
		// The y axis covers the point plus 20 % and the whole low line. For example, y = 2.5 with
		// bas 1 and xMax 1.8 gives max(3.0, 1.8) = 3.0. When bas is -1 the second term is
		// negative, so only the point counts; a non-positive result falls back to 1.
		double yMax = Math.max(1.2 * y, bas * xMax);
		plot.getRangeAxis().setRange(0, yMax > 0 ? yMax : 1);
		return small(chart);
	}

	// titre réduit pour un panneau de 280 x 280
	private JFreeChart small(JFreeChart chart) {
		// Every builder passes a title, so getTitle returns a title object to restyle.
		chart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 12));
		chart.setBackgroundPaint(Color.WHITE);
		return chart;
	}
}
