// Stand-in for BarEntry of MPAndroidChart, a library no registry serves; only what callers use.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
