/*
 * Renders a combined trend chart for COMBINED_CHART items in linear groups by drawing two
 * LineChart views from the same data. bind fills the header and the filter button, clears both
 * charts, then calls setupChart once per chart. Position 0 plots each data point's first value
 * against the left axis, and position 1 plots its second value against the right axis. Chart 0
 * shows only left-axis labels, and chart 1 shows x-axis and right-axis labels; the remaining
 * labels are painted transparent. The first chart-data entry's legends supply both the line colors
 * and a horizontal legend list.
 */
package app.dashboard3

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import app.discuss.isDarkMode
import app.discuss.setGone
import app.discuss.setVisible
import app.ticket.ItemAdapterContract
import app.model4.DataSourceLegends
import app.model4.DataSourceValues
import app.model4.DataSourceInsight
import app.model4.LineStyle
import app.dashboard.adapter.WidgetGroupAdapter
import av.ComponentListAdapter
import app.res3.ColorResources
import app.ui.binding2.ItemTrendLineChartBinding
import app.ui5.BannerAdapter
import label.ui.LabelAdapter

class CellTypeLast(
    private val dashboardGroupType: String,
    private val onFilter: (Int) -> Unit,
) : ItemAdapterContract {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemTrendLineChartBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return LineChartViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
    ) {
        val viewHolder = holder as LineChartViewHolder
        viewHolder.bind(items[position] as DataSourceInsight, position)
    }

    /**
     * Only the group type and the view type are tested, with no size check; the cast runs only for
     * linear groups.
     */
    override fun matches(
        items: List<Any>,
        position: Int,
    ): Boolean =
        dashboardGroupType == ComponentListAdapter.Companion.LayoutType.LINEAR.toString() &&
            (items[position] as DataSourceInsight).viewType == WidgetGroupAdapter.WidgetType.COMBINED_CHART.toString()

    inner class LineChartViewHolder(
        private val binding: ItemTrendLineChartBinding,
        private val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: DataSourceInsight,
            itemPosition: Int,
        ) {
            with(binding) {
                // filterable is nullable; null and false both hide the button.
                if (item.filterable == true) {
                    header.buttonFilter.setVisible()
                } else {
                    header.buttonFilter.setGone()
                }

                header.buttonFilter.setOnClickListener {
                    onFilter(itemPosition)
                }

                header.title.text = item.title ?: "Title"
                header.subtitle.text = item.subtitle ?: "Subtitle"

                val legendList =
                    item.chartData
                        ?.firstOrNull()
                        ?.legends

                // Clearing both charts first keeps a recycled holder from showing the previous
                // item's lines when this item has no chart data, has no x-axis labels, or when
                // setupChart returns early.
                lineChart.data = null
                lineChart2.data = null
                // lineChart2 is only ever made visible here. The charts are set up only when the
                // first chart-data entry has points and xAxisLabel is non-empty.
                item.chartData?.firstOrNull()?.chartData?.let { chartData ->
                    lineChart2.visibility = View.VISIBLE
                    item.xAxisLabel?.takeIf { it.isNotEmpty() }?.let { axisLabel ->
                        lineChart.setupChart(context, axisLabel, chartData, legendList, 0)
                        lineChart2.setupChart(context, axisLabel, chartData, legendList, 1)
                    }
                }

                // The legend list gets a new horizontal layout manager and LabelAdapter on every
                // bind. It is hidden when the first chart-data entry has no legends.
                binding.legendRecycler.apply {
                    if (legendList != null) {
                        legendList.let { legends ->
                            visibility = View.VISIBLE
                            layoutManager =
                                LinearLayoutManager(
                                    context,
                                    RecyclerView.HORIZONTAL,
                                    false,
                                )
                            val adapter = LabelAdapter(legends, context)
                            this.adapter = adapter
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }

        // position selects which element of each point's values list is plotted and drives the
        // axis styling; bind passes 0 and 1.
        fun LineChart.setupChart(
            context: Context,
            chartXLabels: List<String>,
            chartProps: List<DataSourceValues>,
            legends: List<DataSourceLegends>?,
            position: Int,
        ) {
            // With no points, or no values on the first point, the chart keeps the null data that
            // bind set.
            if (chartProps.isEmpty()) {
                return
            }

            if (chartProps.first().values.isNullOrEmpty()) {
                return
            }

            val dataSets = LineData()
            val entries = arrayListOf<Entry>()

            var chartType: LineStyle = LineStyle.SOLID

            // Each point becomes an entry at x equal to its index, so a point with null values is
            // skipped and leaves a gap. Example: values [[3,7],null,[5,9]] at position 1 yield
            // entries (0,7) and (2,9). Any non-null values list must hold more than position
            // elements, or get throws.
            chartProps.indices.forEach { index ->

                val currentChart = chartProps[index].values?.get(position) ?: return@forEach

                // The line style comes only from the first point's type; an absent or unrecognized
                // type leaves SOLID.
                if (index == 0 && currentChart.type != null) {
                    val nonNullChartType = LineStyle.findByType(currentChart.type)
                    chartType = nonNullChartType ?: LineStyle.SOLID
                }

                entries.add(Entry(index.toFloat(), currentChart.singleValue))
            }

            // A legend is used only if one exists at this position. Without it the color is null,
            // and addDataSet keeps the default line color.
            val legend =
                if (legends?.getOrNull(position) != null) {
                    legends[position]
                } else {
                    null
                }

            dataSets.addDataSet(
                context,
                entries,
                if (context.isDarkMode()) {
                    legend?.color?.darkColor
                } else {
                    legend?.color?.lightColor
                },
                chartType,
                position,
            )
            data = dataSets
            invalidate()

            xAxis.apply {
                // Both charts format x labels from the same chartXLabels; chart 0 paints them
                // transparent and chart 1 uses the chart text color.
                valueFormatter = BannerAdapter.AxisLabelFormatter2(chartXLabels)
                textSize = 10f
                textColor =
                    if (position == 0) {
                        Color.parseColor("#00FFFFFF")
                    } else {
                        ContextCompat.getColor(
                            context,
                            ColorResources.chartTextColor,
                        )
                    }
                setPosition(XAxis.XAxisPosition.BOTTOM)
                granularity = 1f
                isGranularityEnabled = true
                setLabelCount(4, true)
                setDrawGridLines(false)
                setDrawAxisLine(false)
                yOffset = 5f
            }

            // Chart 0 shows labels and solid grid lines on the left axis and hides the right-axis
            // labels. Any other position mirrors this, with a dashed grid on the right axis.
            when (position) {
                0 -> {
                    axisLeft.apply {
                        setDrawAxisLine(false)
                        setDrawGridLines(true)
                        setLabelCount(5, true)
                        setDrawZeroLine(false)
                        setDrawLabels(true)
                        textSize = 10f
                        textColor = ContextCompat.getColor(context, ColorResources.chartTextColor)
                    }

                    axisRight.apply {
                        setDrawAxisLine(false)
                        setDrawGridLines(false)
                        setDrawLabels(true)
                        textSize = 10f
                        textColor = Color.parseColor("#00FFFFFF")
                    }

                    // The hidden right axis gets a MaxValueFormatter built from the highest second
                    // value across the points, with missing values counted as 0. Every point's
                    // values list must hold at least two elements here. maxBy cannot meet an empty
                    // list because chartProps was checked above.
                    chartProps
                        .map { it.values?.get(1) }
                        .maxBy { it?.singleValue ?: 0f }
                        .let {
                            axisRight.valueFormatter =
                                MaxValueFormatter(it?.singleValue ?: 0f)
                        }
                } else -> {
                    axisRight.apply {
                        gridColor = ContextCompat.getColor(context, ColorResources.chartTextColor)
                        enableGridDashedLine(10f, 5f, 5f)
                        gridColor = ContextCompat.getColor(context, ColorResources.chartTextColor)
                        setDrawAxisLine(false)
                        setDrawGridLines(true)
                        // Inside axisRight.apply this resolves to the chart's left axis.
                        axisLeft.setDrawZeroLine(false)
                        setLabelCount(5, true)
                        setDrawLabels(true)
                        textSize = 10f
                        textColor = ContextCompat.getColor(context, ColorResources.chartTextColor)
                    }

                    axisLeft.apply {
                        setDrawAxisLine(false)
                        setDrawGridLines(false)
                        setDrawLabels(true)
                        textSize = 10f
                        textColor = Color.parseColor("#00FFFFFF")
                    }

                    // Mirrors the position-0 case: the hidden left axis gets a MaxValueFormatter
                    // built from the highest first value.
                    chartProps
                        .map { it.values?.get(0) }
                        .maxBy { it?.singleValue ?: 0f }
                        .let {
                            axisLeft.valueFormatter =
                                MaxValueFormatter(it?.singleValue ?: 0f)
                        }
                }
            }

            description.isEnabled = false
            extraBottomOffset = 8f
            this.legend.isEnabled = false
            setDrawGridBackground(false)
            // Touch and pinch zoom are off, so the chart ignores gestures.
            setTouchEnabled(false)
            setPinchZoom(false)
        }
    }
}
