// Stand-in for ValueFormatter of MPAndroidChart, a library no registry serves; only what callers use.
package com.github.mikephil.charting.formatter;

/** Turns a chart value into the text drawn for it. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
