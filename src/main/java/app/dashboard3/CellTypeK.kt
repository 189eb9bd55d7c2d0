package app.dashboard3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.mit.ineom.android.obj.Triple
import id.mit.ineom.mobile.android.util.DeviceUtils
import app.ticket.ItemAdapterContract
import app.discuss.isDarkMode
import app.discuss.loadImage
import app.discuss.populateChartWithLegends
import app.discuss.prefixWithAlpha
import app.discuss.setGone
import app.discuss.setVisible
import app.ui.binding2.BorderedCardSummaryBinding
import app.ui.binding2.MiniLineChartSummaryBinding
import app.dashboard.adapter.WidgetGroupAdapter
import av.ComponentListAdapter
import app.model4.AppsAction
import app.model4.DataSourceInsight
import app.model4.DataSourceValues
import label.ui.LabelAdapter

/**
 * Adapter for handling LINE_CHART_GROUP cells in a GridLayoutManager.
 *
 * @param dashboardGroupType A string constant indicating the group layout type. Must equal
 * [ComponentListAdapter.Companion.LayoutType.LINEAR] as a string if this adapter is to be applied.
 * @param clickAction Optional callback invoked when the card is clicked. Receives item position and [AppsAction].
 * @param onFilter Callback function invoked when the filter button is clicked. Receives item position.
 */
class CellTypeK(
    private val dashboardGroupType: String,
    private val clickAction: ((Int, AppsAction) -> Unit)?,
    private val onFilter: (Int) -> Unit
) : ItemAdapterContract {

    /**
     * Null until the first onCreateViewHolder call; nothing in this class sets it anywhere else.
     */
    private var context: Context? = null

    /**
     * Called by the adapter to create a new [FilterHeaderViewHolder] for a card item.
     *
     * @param parent The parent ViewGroup into which the new View will be added.
     * @return A new instance of [FilterHeaderViewHolder].
     * @implNote the [context] field is initialized here.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Overwritten on every holder creation, so it holds the context of the most recent parent.
        this.context = parent.context
        val binding = BorderedCardSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterHeaderViewHolder(binding, parent.context)
    }

    /**
     * Called by the adapter to bind data to the views in the [FilterHeaderViewHolder].
     * Assumes the item at the given position is of type [DataSourceInsight] and its view type
     * matches [WidgetGroupAdapter.WidgetType.LINE_CHART_GROUP].
     *
     * @param items The list of data items for the adapter.
     * @param position The position of the item within the adapter's data set.
     * @param holder The [RecyclerView.ViewHolder] which should be updated to represent the contents of the item.
     * This should be the [FilterHeaderViewHolder] instance.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as FilterHeaderViewHolder).bind(items[position] as DataSourceInsight, position)
    }

    /**
     * Determines if this cell type adapter can handle the item at the given position.
     *
     * @param items The list of data items for the adapter.
     * @param position The position to check.
     * @return `true` if the [dashboardGroupType] matches [ComponentListAdapter.Companion.LayoutType.LINEAR] and the item's
     * `viewType` matches [WidgetGroupAdapter.WidgetType.LINE_CHART_GROUP]. This is suitable for mini line chart
     * group cell types that are managed by a GridLayoutManager.
     */
    override fun matches(items: List<Any>, position: Int): Boolean {
        // The && short-circuits, so the item is only cast when the group type already matches. A
        // matching group with an item that is not a DataSourceInsight throws ClassCastException.
        return dashboardGroupType == ComponentListAdapter.Companion.LayoutType.LINEAR.toString()
            && (items[position] as DataSourceInsight).viewType == WidgetGroupAdapter.WidgetType.LINE_CHART_GROUP.toString()
    }

    /**
     * ViewHolder for the header of each card in the LINE_CHART_GROUP cell adapter.
     * This ViewHolder manages the UI elements within a card that displays a summary,
     * including title, subtitle, and a button for opening filter options.
     * Additionally, it contains nested [RecyclerView] to display sub-sections.
     *
     * @param binding The [BorderedCardSummaryBinding] instance for this view holder.
     * @param context The context of the parent view.
     */
    inner class FilterHeaderViewHolder(
        private val binding: BorderedCardSummaryBinding,
        private val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the data from a [DataSourceInsight] object to the views within this ViewHolder.
         * It sets up the click listeners for the filter button and the body,
         * sets titles and subtitles, and populates the nested [RecyclerView].
         *
         * @param item The [DataSourceInsight] data to bind.
         * @param itemPosition The adapter position of this item.
         */
        fun bind(item: DataSourceInsight, itemPosition: Int) {
            binding.apply {
                // The listener below is attached either way, but a gone button cannot receive
                // clicks.
                if (item.filterable) {
                    buttonFilter.setVisible()
                } else {
                    buttonFilter.setGone()
                }
                // The position is captured at bind time, so the callback reports the position from
                // the last bind.
                buttonFilter.setOnClickListener {
                    onFilter(itemPosition)
                }
                card.setOnClickListener {
                    // With a null clickAction the card still takes clicks, but they do nothing.
                    clickAction?.invoke(itemPosition, AppsAction.OPEN_APPS)
                }
                // Null and empty titles both fall back to the literal "Title".
                title.text = if (!item.title.isNullOrEmpty()) {
                    item.title
                } else {
                    "Title"
                }
                if (!item.subtitle.isNullOrEmpty()) {
                    subtitle.setVisible()
                    subtitle.text = item.subtitle
                } else {
                    subtitle.setGone()
                }
                // Assigned on every bind, so a recycled holder never keeps a previous row's
                // adapter. Null values clear it. The span count below equals the value count, so
                // all charts share one row. For example, 3 values give 3 spans, each a third of
                // the width.
                summaryGroupRecycler.adapter = item.values?.let {
                    DashboardSectionAdapter(
                        items = it,
                    )
                }
                // GridLayoutManager requires at least one span
                summaryGroupRecycler.layoutManager = GridLayoutManager(summaryGroupRecycler.context, (item.values?.size ?: 0).coerceAtLeast(1))
            }
        }
    }

    /**
     * Adapter for displaying a horizontal list of mini line chart widgets.
     * Each item in the list is represented by a [MiniLineChartSummaryBinding] view.
     * This adapter is typically used as a nested adapter within the cell type group card.
     *
     * @param items A list of [DataSourceValues] objects, where each [DataSourceValues]
     * contains data for a single mini line chart.
     */
    class DashboardSectionAdapter(
        private val items: List<DataSourceValues>,
    ) : RecyclerView.Adapter<DashboardSectionAdapter.DashboardSectionViewHolder>() {
        /**
         * Set in onCreateViewHolder, which always runs for a holder before it is bound.
         */
        private lateinit var context: Context

        override fun onBindViewHolder(holder: DashboardSectionViewHolder, position: Int) {
            val item = items[position]
            // Given in dp and converted to pixels for the current display density.
            val splitMargin = 12
            val binding = holder.binding

            binding.apply {
                // A divider follows every chart except the last.
                endDivider.visibility = if (position != items.size - 1) View.VISIBLE else View.GONE
                // Only items after the first get the start margin, so the first chart sits flush.
                if (position > 0) {
                    (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        marginStart = DeviceUtils.dpToPx(context, splitMargin)
                    }.let {
                        root.layoutParams = it
                    }
                }
                // Falls back to the other mode's variant, then to gray, when the item has no colour
                // or lacks the variant for the current mode.
                val baseColor = (if (isDarkMode(context)) item.color?.darkColor else item.color?.lightColor)
                    ?: item.color?.lightColor ?: item.color?.darkColor
                    ?: "#%06X".format(0xFFFFFF and Color.GRAY)
                // Only the background gets the alpha prefix. Text and icon use the opaque base
                // colour.
                val backgroundColor = baseColor?.prefixWithAlpha("#0D")
                // Color.parseColor throws on an unparsable string, so any colour an item gives must
                // be valid.
                val baseColor2 = Color.parseColor(baseColor)
                infoContainer.setCardBackgroundColor(Color.parseColor(backgroundColor))
                title.text = item.title
                mainInfo.text = item.mainInfo
                mainInfo.setTextColor(baseColor2)
                iconStart.imageTintList = ColorStateList.valueOf(baseColor2)
                iconStart.loadImage(context, item.icon)
                // The warning and the chart are mutually exclusive; both test the same
                // null-or-empty condition.
                warningText.visibility = if (item.values.isNullOrEmpty()) View.VISIBLE else View.GONE
                lineChart.visibility = if (item.values.isNullOrEmpty()) View.GONE else View.VISIBLE
                // A null legend list hides the legend row. An empty list still shows it.
                if (item.legends != null) {
                    legendRecycler.visibility = View.VISIBLE
                    legendRecycler.layoutManager = LinearLayoutManager(legendRecycler.context, LinearLayoutManager.HORIZONTAL, false)
                    legendRecycler.adapter = LabelAdapter(item.legends, legendRecycler.context)
                } else {
                    legendRecycler.visibility = View.GONE
                }
                // The chart is only filled when there is data. The third colour, #00FFFFFF, is
                // white with zero alpha, so it is fully transparent.
                if (!item.values.isNullOrEmpty()) {
                    lineChart.populateChartWithLegends(
                        dataSource = item.values,
                        legends = item.legends,
                        colors = Triple(Color.parseColor(baseColor), baseColor?.prefixWithAlpha("#4D"), "#00FFFFFF"),
                        context = context
                    )
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardSectionViewHolder {
            context = parent.context
            val binding = MiniLineChartSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DashboardSectionViewHolder(binding = binding)
        }

        /**
         * Fixed at construction; the list is never replaced afterwards.
         */
        override fun getItemCount(): Int = items.size

        /**
         * ViewHolder for items displayed in [DashboardSectionAdapter].
         * Each item represents a single mini line chart trend card information in the LINE_CHART_GROUP scope.
         * Status colours are supported as well as informative icons.
         *
         * @param binding The [MiniLineChartSummaryBinding] instance for this view holder, providing access to the UI elements.
         */
        inner class DashboardSectionViewHolder(
            val binding: MiniLineChartSummaryBinding,
        ) : RecyclerView.ViewHolder(binding.root)

    }

}
