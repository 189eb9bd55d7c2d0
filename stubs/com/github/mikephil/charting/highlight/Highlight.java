// Stand-in for Highlight of MPAndroidChart, a library no registry serves; only what callers use.
package com.github.mikephil.charting.highlight;

/** The selected value of a chart: its x and y. */
public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
