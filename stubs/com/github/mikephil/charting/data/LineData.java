// Stand-in for LineData of MPAndroidChart, a library no registry serves; only what callers use.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();

    public LineData() {
    }

    public LineData(List<ILineDataSet> dataSets) {
        for (ILineDataSet dataSet : dataSets) addDataSet((LineDataSet) dataSet);
    }

    public void addDataSet(LineDataSet dataSet) {
        if (dataSet != null) dataSets.add(dataSet);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
