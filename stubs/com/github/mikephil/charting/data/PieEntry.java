// Stand-in for PieEntry of MPAndroidChart, a library no registry serves; only what callers use.
package com.github.mikephil.charting.data;

/** One slice: its value, and data the caller attaches (such as the slice's index). */
public class PieEntry extends Entry {
    private final Object data;

    public PieEntry(float value, Object data) {
        super(0f, value);
        this.data = data;
    }

    public float getValue() {
        return getY();
    }

    public Object getData() {
        return data;
    }
}
