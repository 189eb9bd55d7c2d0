// Stand-in for IAxisValueFormatter of MPAndroidChart, a library no registry serves; only what callers use.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
