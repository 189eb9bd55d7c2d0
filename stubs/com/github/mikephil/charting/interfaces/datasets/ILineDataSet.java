// Stand-in for ILineDataSet of MPAndroidChart, a library no registry serves; the type LineData takes.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
