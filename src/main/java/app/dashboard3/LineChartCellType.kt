/*
 * Binds DataSourceInsight items into a line-chart row for a RecyclerView adapter that delegates
 * work by cell type. The adapter calls matches to decide whether this type handles a position, and
 * onCreateViewHolder inflates the row. onBindViewHolder casts the holder and the item and passes
 * them to bind, which fills the header and then either draws the chart or hides it. The filter
 * button reports the bound position back through onFilter.
 */
package app.dashboard3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.adapter.WidgetGroupAdapter.WidgetType
import app.discuss.setGone
import app.discuss.setVisible
import app.discuss.setupLineChart
import app.model4.DataSourceInsight
import app.ticket.ItemAdapterContract
import app.ui.binding2.ItemTrendLineChartBinding
import av.ComponentListAdapter.Companion.LayoutType

class LineChartCellType(
    private val dashboardGroupType: String,
    private val onFilter: (position: Int) -> Unit
) : ItemAdapterContract {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemTrendLineChartBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LineChartViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        (holder as LineChartViewHolder).bind(items[position] as DataSourceInsight, position)
    }

    /**
     * Both conditions must hold: the group layout must be LINEAR and the item's viewType must
     * equal LINE_CHART_5. The item is cast to DataSourceInsight, so any other item type at this
     * position throws ClassCastException.
     */
    override fun matches(items: List<Any>, position: Int): Boolean {
        return dashboardGroupType == LayoutType.LINEAR.toString() && (items[position] as DataSourceInsight).viewType == WidgetType.LINE_CHART_5.toString()
    }


    inner class LineChartViewHolder(
        private val binding: ItemTrendLineChartBinding, private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DataSourceInsight, itemPosition: Int) {
            binding.header.buttonFilter.apply {
                if (item.filterable) setVisible() else setGone()
                // The listener captures itemPosition at bind time, so it reports the position the
                // holder was last bound with, not a live adapter position.
                setOnClickListener {
                    onFilter(itemPosition)
                }
            }

            // Placeholder text is shown when the title or subtitle is null.
            binding.header.title.text = item.title ?: "Title"
            binding.header.subtitle.text = item.subtitle ?: "Subtitle"


            // If either the chart data or the x-axis labels is null or empty, the chart is hidden
            // and bind returns before setupLineChart. The non-null assertions below rely on this
            // early exit.
            if (item.chartData.isNullOrEmpty() || item.xAxisLabel.isNullOrEmpty()) {
                binding.lineChart.setGone()
                return
            }
            // Visibility is set back explicitly because a recycled holder may have been hidden by
            // an earlier item.
            binding.lineChart.setVisible()

            setupLineChart(
                chart = binding.lineChart,
                context = context,
                labels = item.xAxisLabel!!,
                data = item.chartData!!,
                visible = false
            )
        }
    }
}
