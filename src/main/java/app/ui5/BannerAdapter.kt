package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discuss.setupLineChart
import app.model4.Action
import app.model4.DataSourceInsight
import app.ui.binding2.DashboardSummaryCardBinding
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * Summary cards of a list of data-source insights (title, subtitle, main and sub information and,
 * where the insight has chart series, a small line chart). [page] and [groupType] name where the
 * cards are shown ("MAIN", "LINEAR", "BANNER"). A tap reports the card's position. A group adapter
 * also hands over its group (colour, app name and id), its page type and a listener for the
 * group's events; these are kept here with the cards' adapter.
 */
class BannerAdapter(
    private val data: ArrayList<DataSourceInsight>,
    private val page: String,
    private val groupType: String?,
    private val context: Context
) : RecyclerView.Adapter<BannerAdapter.SummaryViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(dashboardItemPosition: Int)
    }

    /** The same tap, as a dashboard group adapter listens for it. */
    interface ItemPositionListener {
        fun onItemClick(dashboardItemPosition: Int)
    }

    interface ItemFilterListener {
        fun onItemClick(dashboardItemPosition: Int)
    }

    private var itemClickListener: ItemClickListener? = null
    var itemPositionListener: ItemPositionListener? = null
    var itemListener: ItemFilterListener? = null
    var detailsListener: DashboardAdapter.DetailsListener? = null
    private var color: String? = null
    private var name: String? = null
    var appId: Int? = null
    var type1: String? = null
    private var eventListener: ((Action) -> Unit)? = null
    private var state = page

    fun setItemPositionListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    fun setColor(color: String) {
        this.color = color
    }

    fun setName(name: String) {
        this.name = name
    }

    fun setAppId(appId: Int) {
        this.appId = appId
    }

    fun setType(type: String) {
        this.type1 = type
    }

    /** "HIDE" shows the first two cards only; any other state shows them all. */
    fun setState(state: String) {
        this.state = state
        notifyDataSetChanged()
    }

    fun setEventListener(listener: (Action) -> Unit) {
        eventListener = listener
    }

    inner class SummaryViewHolder(val binding: DashboardSummaryCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder =
        SummaryViewHolder(DashboardSummaryCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        val item = data[position]
        holder.binding.apply {
            summaryTitle.text = item.title
            summarySubtitle.text = item.subtitle
            summaryMainInfo.text = item.mainInformation
            summarySubInfo.text = item.subInformation
            subInfoContainer.visibility = if (item.subInformation.isNullOrBlank()) View.GONE else View.VISIBLE
            val series = item.chartData
            if (series.isNullOrEmpty()) {
                lineChartContainer.visibility = View.GONE
            } else {
                lineChartContainer.visibility = View.VISIBLE
                setupLineChart(lineChart, context, item.xAxisLabel.orEmpty(), series, false)
            }
            summaryCard.setOnClickListener {
                itemClickListener?.onItemClick(holder.bindingAdapterPosition)
                itemPositionListener?.onItemClick(holder.bindingAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = if (state == "HIDE") minOf(2, data.size) else data.size

    /** Labels x value i with labels[i]; a value outside the labels gets no label. */
    class AxisLabelFormatter2(private val labels: List<String>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase): String =
            labels.getOrNull(value.toInt()) ?: ""
    }

    /**
     * Colours of one chart series: the line colour, and the two colours (parsed from hex strings)
     * its fill fades between.
     */
    data class ChartColorProperties(val lineColor: Int, val mainColor: String, val secondaryColor: String)
}
