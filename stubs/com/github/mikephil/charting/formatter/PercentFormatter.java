// Stand-in for PercentFormatter of MPAndroidChart, a library no registry serves; only what callers use.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** A value with one decimal and a percent sign, e.g. "42.5 %". */
public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
