// Stand-in for ScatterData of MPAndroidChart, a library no registry serves; only what callers use.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class ScatterData {
    private final List<ScatterDataSet> dataSets = new ArrayList<>();
    private ValueFormatter valueFormatter;

    public void addDataSet(ScatterDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public List<ScatterDataSet> getDataSets() {
        return dataSets;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
