/*
 * Turns one list of chart entries into a styled LineDataSet and appends it to the receiving
 * LineData. setupChart calls it once per chart with the legend color, the line style and the chart
 * position.
 */
package app.dashboard3

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import app.discuss.prefixWithAlpha
import app.model4.LineStyle
import app.res3.ColorResources
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import id.mit.ineom.mobile.android.util.UiUtils

/** Adds a styled line data set built from [yValues]; even positions use the left axis. */
fun LineData.addDataSet(
    context: Context,
    yValues: ArrayList<Entry>,
    colorCode: String?,
    type: LineStyle,
    position: Int,
) {
    val line =
        LineDataSet(
            yValues,
            "Data Set",
        )

    // A null colorCode leaves the library's default line color and skips the gradient, though
    // SOLID lines still enable fill.
    if (colorCode != null) line.color = colorCode.toColorInt()
    if (type == LineStyle.SOLID) {
        if (colorCode != null) {
            // The fill runs top to bottom, from the line color with #4D passed to prefixWithAlpha
            // down to fully transparent.
            line.fillDrawable =
                UiUtils.createGradientDrawableWithOrientation(
                    intArrayOf(
                        prefixWithAlpha(colorCode, "#4D").toColorInt(),
                        "#00FFFFFF".toColorInt(),
                    ),
                    0,
                    0f,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                )
        }
        line.lineWidth = 1f
        line.setDrawFilled(true)
    } else if (type == LineStyle.DASH) {
        // DASH uses 3-unit dashes and gaps at phase 0. A style that is neither SOLID nor DASH gets
        // no width or dash setting.
        line.enableDashedLine(3f, 3f, 0f)
        line.lineWidth = 1.5f
    }
    // Values, circles and highlight lines are all off, so the value text size and color take
    // effect only if value drawing is turned back on.
    line.setDrawValues(false)
    line.valueTextSize = 10f
    line.valueTextColor = ContextCompat.getColor(context, ColorResources.chartTextColor)
    line.setDrawCircles(false)
    line.setDrawHorizontalHighlightIndicator(false)
    line.setDrawVerticalHighlightIndicator(false)
    line.mode = LineDataSet.Mode.CUBIC_BEZIER
    line.axisDependency =
        if (position %
            2 ==
            0
        ) {
            YAxis.AxisDependency.LEFT
        } else {
            YAxis.AxisDependency.RIGHT
        }
    addDataSet(line)
}
