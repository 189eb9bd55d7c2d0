/*
 * Renders a dashboard insight as a card whose values fill a grid of clickable text cells, two per
 * row. matches accepts LINEAR groups whose insight viewType is GRID_SUMMARY_3. Each bind sets the
 * inner list's top margin, a layout manager with a span lookup, a spacing decoration and a new
 * GridSummary3Adapter. A tap on a cell reaches clickAction with the outer position, the tapped
 * cell's index and AppsAction.OPEN_APPS. When clickAction is null, taps do nothing.
 */
package app.dashboard3

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.adapter.WidgetGroupAdapter
import av.ComponentListAdapter
import app.discuss.isDarkMode
import app.discuss.toSpannedHtml
import app.model4.AppsAction
import app.model4.DataSourceValues
import app.model4.DataSourceInsight
import app.ticket.ItemAdapterContract
import app.ui.binding2.DashboardTextSummaryBinding
import app.ui.binding2.ItemGridSummaryBinding
import id.mit.ineom.mobile.android.util.DeviceUtils

class CellTypeH(private val dashboardGroupType: String, private val clickAction:
((Int, Int, AppsAction) -> Unit)?) : ItemAdapterContract {

    override fun matches(items: List<Any>, position: Int): Boolean {
        return dashboardGroupType == ComponentListAdapter.Companion.LayoutType.LINEAR.toString() &&
                (items[position] as DataSourceInsight).viewType == WidgetGroupAdapter.WidgetType.GRID_SUMMARY_3.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup):RecyclerView.ViewHolder =
        GridSummary3Holder(ItemGridSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent.context)

    override fun onBindViewHolder(items: List<Any>, position:Int, holder: RecyclerView.ViewHolder) {
        (holder as GridSummary3Holder).bindItem((items[position] as DataSourceInsight), position, items.size)
    }

    inner class GridSummary3Holder(private val binding: ItemGridSummaryBinding, val context: Context): RecyclerView.ViewHolder(binding.root){
        fun bindItem(item: DataSourceInsight, itemPosition: Int, maxSize:Int){
            with(binding){
                summaryRecycler.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(
                        0, DeviceUtils.dp(context, 8),
                        0, 0
                    )
                }
                bindTitleSubtitle(item)
                // This holds the count of values, or 0 when values is null, and the span lookup
                // uses only whether it is odd.
                val lastIndexes = item.values?.size ?: 0
                // Four spans per row, with each cell taking two, gives two cells per row. With
                // five values, indices 0 to 3 fill two rows and index 4 takes all four spans on
                // its own.
                val manager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false).apply {
                    // With an odd item count the last item spans the full row
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
                        override fun getSpanSize(position: Int): Int {
                            return if(lastIndexes % 2 != 0 && (position == (item.values?.lastIndex))) 4 else 2
                        }
                    }
                }
                val decoration = object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Each cell gets 4dp on both sides and 8dp below, so neighbouring cells
                        // sit 8dp apart.
                        outRect.set(DeviceUtils.dp(context, 4), 0, DeviceUtils.dp(context, 4), DeviceUtils.dp(context, 8))
                    }
                }
                summaryRecycler.apply {
                    // The offsets do not depend on the item, so the decoration from the first bind
                    // is kept on recycled holders instead of stacking another one on each rebind.
                    if (itemDecorationCount == 0) addItemDecoration(decoration)
                    layoutManager = manager
                    // The lambda turns the adapter's inner index into a call that also carries
                    // this insight's position.
                    adapter = item.values?.let { values ->
                        GridSummary3Adapter(values.toList()) {clickAction?.invoke(itemPosition, it, AppsAction.OPEN_APPS)}
                    }
                }
            }
        }
    }

    class GridSummary3Adapter(private val items: List<DataSourceValues>,
                              private val onItemClick: (Int) -> Unit):
        androidx.recyclerview.widget.RecyclerView.Adapter<GridSummary3Adapter.GridSummary3ItemHolder>() {
        /**
         * This is set in onCreateViewHolder before any bind, so onBindViewHolder can read it.
         */
        private lateinit var mContext: Context

        override fun onBindViewHolder(holder: GridSummary3ItemHolder, position: Int) {
            val item = items[position]

            with(holder.binding){

                val color = if (isDarkMode(mContext)) item.color?.darkColor else item.color?.lightColor
                // A missing colour keeps the layout's text colour; Color.parseColor throws only when
                // the chosen colour string is malformed.
                val mainInfoColor = color?.let { Color.parseColor(it) }
                mainInfo.text = item.mainInfo
                // Resetting to the captured default stops a recycled holder from keeping a
                // previous value's colour.
                if (mainInfoColor != null) mainInfo.setTextColor(mainInfoColor) else mainInfo.setTextColor(holder.defaultMainInfoColors)
                subtitle.text = item.subtitle?.let { toSpannedHtml(it) }
                // The listener captures the position at bind time and passes it to onItemClick.
                card.setOnClickListener{onItemClick(position)}
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridSummary3ItemHolder {
            mContext = parent.context
            return GridSummary3ItemHolder(DashboardTextSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = items.size

        inner class GridSummary3ItemHolder(val binding: DashboardTextSummaryBinding):
            androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
            /**
             * This is read at creation, before any bind recolours the text, so it keeps the
             * layout's own colour.
             */
            val defaultMainInfoColors = binding.mainInfo.textColors
        }
    }
}
