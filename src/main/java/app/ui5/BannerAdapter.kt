package app.ui5

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * Home of the dashboard charts' shared axis formatter.
 */
class BannerAdapter {

    /** Labels x value i with labels[i]; a value outside the labels gets no label. */
    class AxisLabelFormatter2(private val labels: List<String>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase): String =
            labels.getOrNull(value.toInt()) ?: ""
    }
}
