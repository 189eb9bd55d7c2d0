// Stand-in for BarData of MPAndroidChart, a library no registry serves; only what callers use.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData {
    private final List<BarDataSet> dataSets;
    private ValueFormatter valueFormatter;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = new ArrayList<>();
        for (IBarDataSet dataSet : dataSets) this.dataSets.add((BarDataSet) dataSet);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public void addDataSet(BarDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
