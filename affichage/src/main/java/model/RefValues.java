/*
 * Rates a measured value against an outer Min/Max range and an inner optimum range, returning a
 * color, a sign string, or an HTML text listing the ranges. A bound equal to -1 is skipped in
 * every test and shown as "|" in the text. The PM methods first rescale each set bound by BEE /
 * (1000 * PM) and then apply the same logic, so the value must already be in the rescaled unit.
 * The only field is the number format used by getNormPM.
 */
package model;

import java.awt.Color;
import java.text.DecimalFormat;

// A bound equal to -1 means that bound is not set and is ignored.
public class RefValues {

    public RefValues() {
    }

    /**
     * The outer range is tested first, so a value outside Min/Max is RED even when it is also
     * outside the optimum. Example with Min 10, Max 50, optiMin 20, optiMax 40: value 5 gives RED,
     * 15 gives BLUE, 30 gives BLACK. The comparisons are strict, so a value equal to a bound
     * counts as inside.
     */
    public Color getColor(float values, float Min, float Max, float optiMin, float optiMax) {

        if ((values < Min && Min != -1f) || (values > Max && Max != -1f)) {
            return Color.RED;
        } else if ((values < optiMin && optiMin != -1f) || (values > optiMax && optiMax != -1f)) {
            return Color.BLUE;
        } else {
            return Color.BLACK;
        }

    }

    /**
     * Gives only the direction, not which range was crossed. Both lower bounds are tested before
     * either upper bound, so if a value is below one bound and above another, the result is "-".
     */
    public String getSign(float values, float Min, float Max, float optiMin, float optiMax) {

        if ((values < Min && Min != -1f) || (values < optiMin && optiMin != -1f)) {
            return "-";
        } else if ((values > Max && Max != -1f) || (values > optiMax && optiMax != -1f)) {
            return "+";
        } else {
            return "";
        }
    }

    /**
     * Doubles the sign when the outer bound is crossed. With the ranges above, 5 gives "--", 15
     * gives "-", 45 gives "+" and 60 gives "++".
     */
    public String getSignPlus(float values, float Min, float Max, float optiMin, float optiMax) {

        if ((values < Min && Min != -1f) || (values < optiMin && optiMin != -1f)) {
            if (values < Min && Min != -1f) {
                return "--";
            } else {
                return "-";
            }
        } else if ((values > Max && Max != -1f) || (values > optiMax && optiMax != -1f)) {
            if (values > Max && Max != -1f) {
                return "++";
            } else {
                return "+";
            }
        } else {
            return "";
        }
    }

    /**
     * Each bound's bib text is added as a superscript even when the bound is unset. Set bounds use
     * the default float text, for example 20.0.
     */
    public String getNorm(float Min, float Max, float optiMin, float optiMax, String bibMin, String bibMax, String bibOptimin, String bibOptimax) {
        String Rep = new String("");
        Rep += "<html>Minimum et Maximum [";
        if (Min == -1) {
            Rep += "|";
        } else {
            Rep += Min;
        }
        Rep += "<sup>" + bibMin + "</sup> - ";

        if (Max == -1) {
            Rep += "|";
        } else {
            Rep += Max;
        }
        Rep += "<sup>" + bibMax + "</sup>] Optimum [";

        if (optiMin == -1) {
            Rep += "|";
        } else {
            Rep += optiMin;
        }

        Rep += "<sup>" + bibOptimin + "</sup> - ";

        if (optiMax == -1) {
            Rep += "|";
        } else {
            Rep += optiMax;
        }

        Rep += "<sup>" + bibOptimax + "</sup>]";
        return Rep;

    }

    /**
     * Keeps at most two decimals and drops trailing zeros, so 4.0 prints as "4" and 1/3 prints as
     * "0.33". The decimal separator comes from the default locale.
     */
    DecimalFormat twoDForm = new DecimalFormat("#.##");

    /**
     * The -1 test runs before scaling, so unset bounds stay -1 and are still skipped below.
     * Example: Min 10, BEE 2000, PM 5 gives 10 * 2000 / 5000 = 4.
     */
    public Color getColorPM(float values, float Min, float Max, float optiMin, float optiMax, float PM, float BEE) {
        if (Min != -1f) {
            Min = Min * BEE / (1000 * PM);
        }
        if (optiMin != -1f) {
            optiMin = optiMin * BEE / (1000 * PM);
        }
        if (Max != -1f) {
            Max = Max * BEE / (1000 * PM);
        }
        if (optiMax != -1f) {
            optiMax = optiMax * BEE / (1000 * PM);
        }
        if ((values < Min && Min != -1f) || (values > Max && Max != -1f)) {
            return Color.RED;
        } else if ((values < optiMin && optiMin != -1f) || (values > optiMax && optiMax != -1f)) {
            return Color.BLUE;
        } else {
            return Color.BLACK;
        }
    }

    /**
     * Uses the same rescaling as getColorPM and the same sign rules as getSign.
     */
    public String getSignPM(float values, float Min, float Max, float optiMin, float optiMax, float PM, float BEE) {
        if (Min != -1f) {
            Min = Min * BEE / (1000 * PM);
        }
        if (optiMin != -1f) {
            optiMin = optiMin * BEE / (1000 * PM);
        }
        if (Max != -1f) {
            Max = Max * BEE / (1000 * PM);
        }
        if (optiMax != -1f) {
            optiMax = optiMax * BEE / (1000 * PM);
        }
        if ((values < Min && Min != -1f) || (values < optiMin && optiMin != -1f)) {
            return "-";
        } else if ((values > Max && Max != -1f) || (values > optiMax && optiMax != -1f)) {
            return "+";
        } else {
            return "";
        }
    }

    /**
     * Uses the same rescaling as getColorPM and the same doubled-sign rules as getSignPlus.
     */
    public String getSignPlusPM(float values, float Min, float Max, float optiMin, float optiMax, float PM, float BEE) {
        if (Min != -1f) {
            Min = Min * BEE / (1000 * PM);
        }
        if (optiMin != -1f) {
            optiMin = optiMin * BEE / (1000 * PM);
        }
        if (Max != -1f) {
            Max = Max * BEE / (1000 * PM);
        }
        if (optiMax != -1f) {
            optiMax = optiMax * BEE / (1000 * PM);
        }
        if ((values < Min && Min != -1f) || (values < optiMin && optiMin != -1f)) {
            if (values < Min && Min != -1f) {
                return "--";
            } else {
                return "-";
            }
        } else if ((values > Max && Max != -1f) || (values > optiMax && optiMax != -1f)) {
            if (values > Max && Max != -1f) {
                return "++";
            } else {
                return "+";
            }
        } else {
            return "";
        }
    }

    /**
     * Has the same layout as getNorm, but the text shows the rescaled bounds through twoDForm
     * instead of the raw floats.
     */
    public String getNormPM(float Min, float Max, float optiMin, float optiMax, String bibMin, String bibMax, String bibOptimin, String bibOptimax, float PM, float BEE) {
        String Rep = new String("");
        Rep += "<html>Minimum et Maximum [";
        if (Min == -1) {
            Rep += "|";
        } else {
            Min = Min * BEE / (1000 * PM);
            Rep += twoDForm.format(Min);
        }
        Rep += "<sup>" + bibMin + "</sup> - ";

        if (Max == -1) {
            Rep += "|";
        } else {
            Max = Max * BEE / (1000 * PM);
            Rep += twoDForm.format(Max);
        }
        Rep += "<sup>" + bibMax + "</sup>] Optimum [";

        if (optiMin == -1) {
            Rep += "|";
        } else {
            optiMin = optiMin * BEE / (1000 * PM);
            Rep += twoDForm.format(optiMin);
        }

        Rep += "<sup>" + bibOptimin + "</sup> - ";

        if (optiMax == -1) {
            Rep += "|";
        } else {
            optiMax = optiMax * BEE / (1000 * PM);
            Rep += twoDForm.format(optiMax);
        }

        Rep += "<sup>" + bibOptimax + "</sup>]";
        return Rep;

    }

}
