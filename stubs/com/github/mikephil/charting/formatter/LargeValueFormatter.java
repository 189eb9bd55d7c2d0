// Stand-in for LargeValueFormatter of MPAndroidChart, a library no registry serves; only what callers use.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Large values shortened with a suffix: 1500 as "1.5k", 2000000 as "2m". */
public class LargeValueFormatter extends ValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("###.#");

    @Override
    public String getFormattedValue(float value) {
        double shown = value;
        int index = 0;
        while (Math.abs(shown) >= 1000 && index < SUFFIX.length - 1) {
            shown /= 1000;
            index++;
        }
        return format.format(shown) + SUFFIX[index];
    }
}
