package app.discuss

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import app.model4.DataSourceChart
import app.model4.DataSourceLegends
import app.model4.DataSourceValues
import app.ui5.BannerAdapter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import id.mit.ineom.android.obj.Triple
import id.mit.ineom.mobile.android.util.UiUtils

/**
 * Fills a mini line chart: [dataSource] holds the points (x is the index); a point's values are
 * its series (one per legend), a point without values is one series of its value. The first series
 * is drawn in colors.first over a fill fading from colors.second to colors.third; the others in
 * their legend's colour. Axes, legend and touch are off.
 */
fun LineChart.populateChartWithLegends(
    dataSource: List<DataSourceValues>,
    legends: List<DataSourceLegends>?,
    colors: Triple<Int, String?, String>,
    context: Context,
) {
    val seriesCount = dataSource.maxOfOrNull { it.values?.size ?: 0 } ?: 0
    val lineData = LineData()
    for (series in 0 until seriesCount.coerceAtLeast(1)) {
        val entries = dataSource.mapIndexed { index, point ->
            val value = if (seriesCount == 0) point.singleValue else point.values?.getOrNull(series)?.singleValue ?: 0f
            Entry(index.toFloat(), value)
        }
        val line = LineDataSet(entries, legends?.getOrNull(series)?.label ?: "Data Set")
        val legendColor = legends?.getOrNull(series)?.color?.let { if (context.isDarkMode()) it.darkColor else it.lightColor }
        line.color = if (series == 0 || legendColor == null) colors.first else Color.parseColor(legendColor)
        if (series == 0 && colors.second != null) {
            line.fillDrawable = UiUtils.createGradientDrawableWithOrientation(
                intArrayOf(Color.parseColor(colors.second), Color.parseColor(colors.third)),
                0,
                0f,
                GradientDrawable.Orientation.TOP_BOTTOM,
            )
            line.setDrawFilled(true)
        }
        line.lineWidth = 1.5f
        line.setDrawValues(false)
        line.setDrawCircles(false)
        line.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineData.addDataSet(line)
    }
    data = lineData
    xAxis.isEnabled = false
    axisLeft.isEnabled = false
    axisRight.isEnabled = false
    description.isEnabled = false
    legend.isEnabled = false
    setDrawGridBackground(false)
    setTouchEnabled(false)
    setPinchZoom(false)
    invalidate()
}

/**
 * Fills a trend line chart: one line per series of [data] (its values, a missing one as 0; x is
 * the index, labelled from [labels]), in the series colour for the theme, dashed for a dash style.
 * [visible] shows the axis labels, grid lines and legend.
 */
fun setupLineChart(
    chart: LineChart,
    context: Context,
    labels: List<String>,
    data: List<DataSourceChart>,
    visible: Boolean,
) {
    val lineData = LineData()
    data.forEach { series ->
        val entries = series.chartValues.orEmpty().mapIndexed { index, value -> Entry(index.toFloat(), value ?: 0f) }
        val line = LineDataSet(entries, series.chartLegend ?: "Data Set")
        val color = series.chartColorThemeCode?.let { if (context.isDarkMode()) it.darkColor else it.lightColor }
            ?: series.chartColorCode
        if (!color.isNullOrEmpty()) line.color = Color.parseColor(color)
        if (series.chartStyles?.contains("DASH", ignoreCase = true) == true) line.enableDashedLine(3f, 3f, 0f)
        line.lineWidth = 1.5f
        line.setDrawValues(false)
        line.setDrawCircles(false)
        line.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineData.addDataSet(line)
    }
    chart.data = lineData
    chart.xAxis.apply {
        valueFormatter = BannerAdapter.AxisLabelFormatter2(labels)
        setPosition(XAxis.XAxisPosition.BOTTOM)
        granularity = 1f
        setDrawLabels(visible)
        setDrawGridLines(false)
    }
    listOf(chart.axisLeft, chart.axisRight).forEach {
        it.setDrawLabels(visible)
        it.setDrawGridLines(visible)
        it.setDrawAxisLine(false)
    }
    chart.description.isEnabled = false
    chart.legend.isEnabled = visible
    chart.setDrawGridBackground(false)
    chart.setTouchEnabled(false)
    chart.invalidate()
}
