// Stand-in for IBarDataSet of MPAndroidChart, a library no registry serves; the type BarData takes.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
