/*
 * Renders each AppsSummary row as a summary block holding a nested vertical list of widgets, for a
 * host that picks adapters through ItemAdapterContract. The host asks matches whether a row
 * belongs here, then calls onCreateViewHolder and onBindViewHolder. bind sets the header layout
 * from pageType, chooses between the placeholder card and the nested list, and builds a
 * WidgetGroupAdapter whose clicks and filter events reach the constructor callbacks with the outer
 * row position added first.
 */
package app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ActionHandler
import app.dashboard.adapter.WidgetGroupAdapter
import app.model4.AppsAction
import app.model4.AppsSummary
import app.ticket.ItemAdapterContract
import app.ui.binding2.BaseSummaryItemBinding2

class SectionItemAdapter(
    val appId: Int?,
    private val groupType: String,
    private val pageType: String,
    private val clickAction: ActionHandler<Int?, Int?, Int?, AppsAction?, Unit>?,
    private val onFilter: ((position: Int, subPosition: Int) -> Unit)?
) : ItemAdapterContract {

    inner class ItemViewHolder(private val binding: BaseSummaryItemBinding2, private val context: Context) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: AppsSummary, itemPosition: Int) {
            binding.headerText.text = item.appName
            binding.subHeaderText.text = item.title

            // pageType is fixed per adapter, so a recycled holder always gets the same layout
            // changes and nothing needs undoing.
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

            // The nested list shows only for a non-empty, finished source; a loading row or a null
            // or empty source shows summaryCard instead, though an adapter is still built below
            // when the source is non-null.
            if (item.appDataSource != null && item.appDataSource?.size != 0 && !item.isLoading) {
                binding.summaryCard.visibility = View.GONE
                binding.summaryRecycler.visibility = View.VISIBLE
            } else {
                binding.summaryCard.visibility = View.VISIBLE
                binding.summaryRecycler.visibility = View.GONE
            }

            with(binding) {
                // A null source yields a null adapter, which clears any adapter left from an
                // earlier bind; itemPosition is captured, so a tap on widget 3 of row 1 reaches
                // clickAction as (1, 3, subPosition, reference).
                summaryRecycler.adapter = item.appDataSource?.toList()?.let {
                    WidgetGroupAdapter(
                        appId,
                        item.groupType ?: "UNKNOWN",
                        "MAIN",
                        it,
                        clickAction = { position: Int, subPosition: Int?, reference: AppsAction ->
                            clickAction?.onAction(itemPosition, position, subPosition, reference)
                        },
                        onFilter = {
                            onFilter?.invoke(itemPosition, it)
                        }
                    )
                }
                summaryRecycler.layoutManager = LinearLayoutManager(summaryRecycler.context)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ItemViewHolder(BaseSummaryItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false), context = parent.context)

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as ItemViewHolder).bind(items[position] as AppsSummary, position)
    }

    /**
     * Only HOME_PAGE and DEFAULT instances claim rows, and only rows whose groupType equals this
     * adapter's, so a DASHBOARD_PAGE instance never matches.
     */
    override fun matches(items: List<Any>, position: Int): Boolean = (pageType == "HOME_PAGE" || pageType == "DEFAULT") && (groupType == (items[position] as AppsSummary).groupType)
}
