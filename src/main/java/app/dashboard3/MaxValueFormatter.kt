/*
 * Labels every tick of an MPAndroidChart axis with the one fixed value given at construction.
 */
package app.dashboard3

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class MaxValueFormatter(private val maxValue: Float) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        // Float.toString turns a maxValue of 50f into "50.0", whatever tick value is passed in.
        return maxValue.toString()
    }
}
