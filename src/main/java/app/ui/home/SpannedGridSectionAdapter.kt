/*
 * Renders each AppsSummary row as a summary block whose nested widgets are laid out on a four-span
 * SpannedGridLayoutManager instead of a plain list. The host selects this adapter when matches
 * finds the row's groupType equal to its own, whatever the pageType, then creates and binds
 * GridViewHolder. bind sets header visibility from pageType, zeroes the content margins, builds a
 * WidgetGroupAdapter from the row's data and installs a span lookup that sizes each tile from the
 * nested adapter's view type. Nested clicks and filter events are passed up with the outer row
 * position prepended.
 */
package app.ui.home

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback.ActionHandler
import app.dashboard.adapter.WidgetGroupAdapter
import app.model4.AppsAction
import app.model4.AppsSummary
import app.ticket.ItemAdapterContract
import app.ui.binding2.BaseSummaryItemBinding2
import app.viewmodel2.SizeInfo
import id.mit.ineom.discuss.android.nice.SpannedGridLayoutManager
import id.mit.ineom.mobile.android.util.DeviceUtils

class SpannedGridSectionAdapter(
    val appId: Int?,
    private val groupType: String,
    private val pageType: String,
    private val clickAction: ActionHandler<Int?, Int?, Int?, AppsAction?, Unit>?,
    val onFilter: ((position: Int, subPosition: Int) -> Unit)?
) : ItemAdapterContract {

    inner class GridViewHolder(private val binding: BaseSummaryItemBinding2, private val context: Context) : RecyclerView.ViewHolder(binding.getRoot()) {

        // Span size and height are chosen by the inner item's view type
        private fun computeSpanSize(innerAdapter: WidgetGroupAdapter, holder: GridViewHolder, position: Int): SizeInfo {
            // position is an index into the nested adapter; view type 7 gets SizeInfo(2, 2) with a
            // height from DeviceUtils.dpToPx at 128, type 8 gets SizeInfo(2, 1) at 64, and any
            // other type gets SizeInfo(2, 2) at 148, each branch logging the type under
            // CHILD_GRID.
            if (innerAdapter.getItemViewType(position) == 7) {
                Log.d("CHILD_GRID", "${innerAdapter.getItemViewType(position)}")
                return SizeInfo(2, 2, spanHeight = DeviceUtils.dpToPx(holder.context, 128).toFloat())
            } else if (innerAdapter.getItemViewType(position) == 8) {
                Log.d("CHILD_GRID", "${innerAdapter.getItemViewType(position)}")
                return SizeInfo(2, 1, spanHeight = DeviceUtils.dpToPx(holder.context, 64).toFloat())
            } else {
                Log.d("CHILD_GRID", "${innerAdapter.getItemViewType(position)}")
                return SizeInfo(2, 2, spanHeight = DeviceUtils.dpToPx(holder.context, 148).toFloat())
            }
        }

        /**
         * Used only when the row has no data source; it ignores position and passes no spanHeight.
         */
        private fun defaultSpanSize(position: Int) = SizeInfo(2, 2)


        fun bind(item: AppsSummary, itemPosition: Int) {
            binding.headerText.text = item.appName
            binding.subHeaderText.text = item.title

            if (pageType == "DASHBOARD_PAGE") {
                val layoutParams = binding.subHeaderText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = 0
                binding.subHeaderText.layoutParams = layoutParams
                binding.headerText.visibility = View.INVISIBLE
                binding.connectorText.visibility = View.GONE
            }

            if (pageType == "HOME_PAGE" || pageType == "DEFAULT") {
                val layoutParams = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = 0
                binding.contentLayout.layoutParams = layoutParams
                binding.headerText.visibility = View.GONE
                binding.subHeaderText.visibility = View.GONE
                binding.connectorText.visibility = View.GONE
            }

            // Unlike the list variant, isLoading is not checked here, so a loading row that
            // already has data shows the grid.
            if (item.appDataSource == null || item.appDataSource?.size == 0) {
                binding.summaryCard.visibility = View.VISIBLE
                binding.summaryRecycler.visibility = View.GONE
            } else {
                binding.summaryCard.visibility = View.GONE
                binding.summaryRecycler.visibility = View.VISIBLE
            }
            with(binding) {
                // All four margins are cleared for every pageType, which supersedes the
                // bottom-margin change above; requestLayout then asks for a new layout pass.
                contentLayout.layoutParams = (contentLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                }
                contentLayout.requestLayout()
                val innerAdapter = item.appDataSource?.toList()?.let {
                    WidgetGroupAdapter(
                        appId,
                        item.groupType ?: "UNKNOWN",
                        "MAIN",
                        it,
                        clickAction = { itemsPosition: Int, subPosition: Int?, reference: AppsAction ->
                            clickAction?.onAction(itemPosition, itemsPosition, subPosition, reference)
                        },
                        onFilter = {
                            onFilter?.invoke(itemPosition, it)
                        }
                    )
                }

                val spanLayout = SpannedGridLayoutManager(
                    context = context,
                    orientation = SpannedGridLayoutManager.Orientation.VERTICAL,
                    spans = 4, // Number of columns/rows
                )
                // The lookup closes over the nested adapter and this holder, so span sizes follow
                // the current row's data and the holder's context each time the layout manager
                // queries a position.
                innerAdapter?.let {
                    spanLayout.spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { position -> computeSpanSize(it, this@GridViewHolder, position) }
                } ?: run {
                    spanLayout.spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup {position -> defaultSpanSize(position)}
                }
                summaryRecycler.adapter = innerAdapter
                summaryRecycler.layoutManager = spanLayout
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = GridViewHolder(BaseSummaryItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false), context = parent.context)

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as GridViewHolder).bind(items[position] as AppsSummary, position)
    }

    /**
     * Any pageType matches here, so grouping rests on groupType alone; a DASHBOARD_PAGE instance
     * with groupType X takes every row whose groupType is X.
     */
    override fun matches(items: List<Any>, position: Int): Boolean = (groupType == (items[position] as AppsSummary).groupType)
}
