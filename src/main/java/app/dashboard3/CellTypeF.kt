/*
 * Renders a dashboard insight as a titled card with a horizontal row of icon-and-value cells.
 * matches accepts LINEAR groups whose insight viewType is GRID_SUMMARY_1. Each bind sets fixed
 * margins, uses placeholder text for a missing title or subtitle, and attaches a new
 * GridSummary1Adapter over the values.
 */
package app.dashboard3

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.adapter.WidgetGroupAdapter
import av.ComponentListAdapter
import app.discuss.isDarkMode
import app.discuss.loadImage
import app.model4.DataSourceValues
import app.model4.DataSourceInsight
import app.ticket.ItemAdapterContract
import app.ui.binding2.IconGridInfoBinding
import app.ui.binding2.ItemGridSummaryBinding
import id.mit.ineom.mobile.android.util.DeviceUtils

class CellTypeF(private val dashboardGroupType: String) : ItemAdapterContract {

    override fun matches(items: List<Any>, position: Int): Boolean {
            // The item is cast to DataSourceInsight without a check, so a different type at this position
            // throws.
            return dashboardGroupType == ComponentListAdapter.Companion.LayoutType.LINEAR.toString() && (items[position] as DataSourceInsight).viewType == WidgetGroupAdapter.WidgetType.GRID_SUMMARY_1.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup):RecyclerView.ViewHolder =
        GridSummary1Holder(ItemGridSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent.context)

    /**
     * The cast assumes the holder came from this class's onCreateViewHolder.
     */
    override fun onBindViewHolder(items: List<Any>, position:Int, holder: RecyclerView.ViewHolder) {
        (holder as GridSummary1Holder).bindItem((items[position] as DataSourceInsight), position)
    }

    inner class GridSummary1Holder(private val binding: ItemGridSummaryBinding, private val context: Context): RecyclerView.ViewHolder(binding.root){
        fun bindItem(item: DataSourceInsight, itemPosition: Int){
            with(binding){
                // The margins are the same for every position: 8dp on each side and 16dp above.
                summaryRecycler.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(
                        DeviceUtils.dp(context, 8), DeviceUtils.dp(context, 16),
                        DeviceUtils.dp(context, 8), 0
                    )
                }
                // Both null and empty values fall back to the literal placeholder, so the title
                // and subtitle views always show some text.
                title.text = if(!item.title.isNullOrEmpty()) item.title else "Title"
                subtitle.text = if(!item.subtitle.isNullOrEmpty()) item.subtitle else "Subtitle"
                summaryRecycler.apply {
                    // A new adapter and layout manager are made on each bind, so a recycled holder
                    // shows only the current insight's values. Null values leave the list with no
                    // adapter.
                    adapter = item.values?.let { GridSummary1Adapter(it.toList()) }
                    layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
                }
            }
        }
    }

    class GridSummary1Adapter(private val items: List<DataSourceValues>):
        androidx.recyclerview.widget.RecyclerView.Adapter<GridSummary1Adapter.GridSummary1ItemHolder>() {
        /**
         * This is assigned in onCreateViewHolder, which runs before any bind of its holder, so the
         * lateinit read in onBindViewHolder finds it set.
         */
        private lateinit var mContext: Context

        override fun onBindViewHolder(holder: GridSummary1ItemHolder, position: Int) {
            val item = items[position]
            with(holder.binding){

                title.text = item.title
                mainInfo.text = item.mainInfo
                icon.loadImage(mContext, item.icon)
                // In dark mode a fixed colour filter tints the icon, and in light mode this line
                // sets no filter.
                if (isDarkMode(mContext)) icon.setColorFilter(Color.parseColor("#F9524E"))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridSummary1ItemHolder {
            mContext = parent.context
            return GridSummary1ItemHolder(IconGridInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = items.size

        inner class GridSummary1ItemHolder(val binding: IconGridInfoBinding):
            androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
    }
}
