/*
 * Renders a dashboard insight as a titled card whose inner RecyclerView lays the insight's values
 * out in a grid, one column per value. matches accepts an item only when the group layout is
 * LINEAR and the insight's viewType is GRID_SUMMARY_2, and the two view-holder methods then build
 * and fill a GridSummary2Holder. Each bind sets the inner list's margins, spacing decoration,
 * layout manager and a new GridSummary2Adapter, which colours each value by the current theme.
 */
package app.dashboard3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.adapter.WidgetGroupAdapter
import av.ComponentListAdapter
import app.discuss.isDarkMode
import app.discuss.toSpannedHtml
import app.model4.DataSourceValues
import app.model4.DataSourceInsight
import app.ticket.ItemAdapterContract
import app.ui.binding2.GridInfoItemBinding
import app.ui.binding2.ItemGridSummaryBinding
import id.mit.ineom.android.obj.GridSpacingItemDecoration
import id.mit.ineom.mobile.android.util.DeviceUtils

class CellTypeC(private val dashboardGroupType: String) : ItemAdapterContract {

    /**
     * The item is cast to DataSourceInsight without a check, so every position tested here must hold an
     * DataSourceInsight or a ClassCastException is thrown.
     */
    override fun matches(items: List<Any>, position: Int): Boolean {
            return dashboardGroupType == ComponentListAdapter.Companion.LayoutType.LINEAR.toString() && (items[position] as DataSourceInsight).viewType == WidgetGroupAdapter.WidgetType.GRID_SUMMARY_2.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup):RecyclerView.ViewHolder =
        GridSummary2Holder(ItemGridSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent.context)

    /**
     * The holder cast assumes the holder came from this class's onCreateViewHolder, and items.size
     * is passed along with the item's position.
     */
    override fun onBindViewHolder(items: List<Any>, position:Int, holder: RecyclerView.ViewHolder) {
        (holder as GridSummary2Holder).bindItem((items[position] as DataSourceInsight), position, items.size)
    }

    inner class GridSummary2Holder(private val binding: ItemGridSummaryBinding, private val context: Context): RecyclerView.ViewHolder(binding.root){
        fun bindItem(item: DataSourceInsight, itemPosition: Int, maxSize:Int){
            with(binding) {
                // The start margin depends on position: the first item (position 0) gets 0, and
                // every later one gets 8dp.
                summaryRecycler.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(
                        DeviceUtils.dp(context, if(itemPosition != 0) 8 else 0), 0,
                        DeviceUtils.dp(context,  if(itemPosition != maxSize) 8 else 0), 0
                    )
                }
                bindTitleSubtitle(item)
                summaryRecycler.apply {
                    // A zero change duration makes a rebind swap the values without the default
                    // change animation.
                    itemAnimator?.changeDuration = 0L
                    // The column count equals the number of values, so three values sit side by
                    // side in one row.
                    val manager = GridLayoutManager(context, item.values?.size ?: 0)
                    val decoration = GridSpacingItemDecoration(context, item.values?.size ?: 0, DeviceUtils.dp(context, 8), false, 0)
                    // A recycled holder keeps the decoration from its previous bind. Removing it
                    // first leaves one spacing decoration instead of stacking offsets on every
                    // rebind.
                    if (itemDecorationCount > 0) removeItemDecorationAt(0)
                    addItemDecoration(decoration)
                    layoutManager = manager
                    // A null values list leaves the inner list with no adapter, so it shows no
                    // cells.
                    adapter = item.values?.let { GridSummary2Adapter(it.toList()) }
                }
            }
        }
    }

    class GridSummary2Adapter(private val items: List<DataSourceValues>):
        androidx.recyclerview.widget.RecyclerView.Adapter<GridSummary2Adapter.GridSummary2ItemHolder>() {
        /**
         * This is set in onCreateViewHolder, which runs before any bind of its holder, so it is
         * initialised by the time onBindViewHolder reads it.
         */
        private lateinit var mContext: Context

        override fun onBindViewHolder(holder: GridSummary2ItemHolder, position: Int) {
            val item = items[position]

            with(holder.binding){

                // The colour string is chosen by theme; Color.parseColor needs a value such as
                // "#RRGGBB" and throws on a malformed string. A missing colour keeps the layout's.
                val color = if (isDarkMode(mContext)) item.color?.darkColor else item.color?.lightColor
                val mainInfoColor = color?.let { Color.parseColor(it) }
                title.text = item.title
                mainInfo.text = item.mainInfo
                subtitle.text = item.subtitle?.let{toSpannedHtml(it)}
                // Selection is what lets a marquee-ellipsized TextView scroll.
                subtitle.isSelected = true
                // Falling back to the colours captured when the holder was created undoes a
                // previous item's colour on a recycled holder.
                mainInfo.setTextColor(mainInfoColor?.let { ColorStateList.valueOf(it) } ?: holder.defaultMainInfoColors)
                lineView.setCardBackgroundColor(mainInfoColor?.let { ColorStateList.valueOf(it) } ?: holder.defaultLineColors)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridSummary2ItemHolder {
            mContext = parent.context
            return GridSummary2ItemHolder(GridInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = items.size

        inner class GridSummary2ItemHolder(val binding: GridInfoItemBinding):
            androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
            /**
             * These are captured before any bind changes them, so they hold the layout's own
             * colours for resetting.
             */
            val defaultMainInfoColors = binding.mainInfo.textColors
            val defaultLineColors = binding.lineView.cardBackgroundColor
        }
    }
}
