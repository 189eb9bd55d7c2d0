/*
 * Pages site-level insight cards, each of which contains a nested list of child insights drawn by
 * `ChildInsightSelectAdapter`. Every nested list receives the same `selectedPositions` set,
 * selection callback and status list, and all of them share one recycled view pool.
 * `setInsightSelectionCallback` and `setInsightStatuses` must be called before the first holder is
 * created, because `onCreateViewHolder` reads both `lateinit` fields. Each card holder also acts
 * as a `ChildInsightHost`, answering questions about the item at its current position for the
 * popup menu listener.
 */
package app.insight

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.insight2.ChildInsightHost
import app.ticket3.CommandCenterMenuListener
import app.ui.binding2.ItemSiteCommandCenterBinding
import app.ui6.getTierColor
import app.ui6.resolveColor
import id.mit.ineom.m.android.AppLayoutResources
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.InsightStatusCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.ParentInsightCommandCenterModel

class InsightAdapter : PagingDataAdapter<ParentInsightCommandCenterModel, InsightAdapter.InsightViewHolder>(diffCallback) {

    /**
     * One pool shared across cards lets child rows be reused between nested lists.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    private lateinit var insightStatuses: List<InsightStatusCommandCenterModel>

    private lateinit var insightSelectionCallback: (ChildInsightCommandCenterModel, Boolean) -> Unit

    /**
     * The same set instance is handed to every `ChildInsightSelectAdapter`, so all cards share one
     * selection state.
     */
    private val selectedPositions = mutableSetOf<Int>()

    override fun onBindViewHolder(holder: InsightViewHolder, position: Int) {
        // A null item, such as a paging placeholder, is treated as an error.
        val parentInsight = getItem(position) ?: error("no parentInsight found at position :$position")
        holder.bind(parentInsight)
    }

    /**
     * Each holder keeps the callback and statuses it was created with, so later setter calls only
     * reach holders created afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsightViewHolder {
        return InsightViewHolder(
            ItemSiteCommandCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            insightSelectionCallback,
            insightStatuses
        )
    }

    /**
     * After the shared set is emptied, a full rebind gives every card a new child adapter built
     * over the empty selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    fun setInsightSelectionCallback(insightSelectionCallback: (ChildInsightCommandCenterModel, Boolean) -> Unit) {
        this.insightSelectionCallback = insightSelectionCallback
    }

    fun setInsightStatuses(insightStatuses: List<InsightStatusCommandCenterModel>) {
        this.insightStatuses = insightStatuses
    }



    companion object {
        /**
         * Cards are matched by `siteId` and redrawn when `equals` reports a difference.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ParentInsightCommandCenterModel>() {
            override fun areItemsTheSame(
                oldItem: ParentInsightCommandCenterModel,
                newItem: ParentInsightCommandCenterModel
            ): Boolean = oldItem.siteId == newItem.siteId

            override fun areContentsTheSame(
                oldItem: ParentInsightCommandCenterModel,
                newItem: ParentInsightCommandCenterModel
            ): Boolean = oldItem == newItem

        }
    }


    inner class InsightViewHolder(
        private val binding: ItemSiteCommandCenterBinding,
        private val insightSelectionListener: (childInsight: ChildInsightCommandCenterModel, isChecked: Boolean) -> Unit,
        private val listInsightStatus: List<InsightStatusCommandCenterModel>
    ) : RecyclerView.ViewHolder(binding.root),
        ChildInsightHost {

        // Lets updated items reuse their holder instead of running a change animation
        private val animator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
                return true
            }
        }

        /**
         * The priority text selects a tier colour, which is resolved against the view's context
         * and applied as the background tint.
         */
        private fun setPriorityText(view: TextView, priority: String) {
            view.text = priority
            val tierColor = priority.getTierColor()
            view.backgroundTintList = ColorStateList.valueOf(tierColor.resolveColor(view.context))
        }

        private fun showPopupMenu(view: View, item: ParentInsightCommandCenterModel) {
            PopupMenu(itemView.context, view).apply {
                inflate(AppLayoutResources.menu_command_center)
                // `all` is true for an empty list, so a card with no children still shows the
                // affected-site entry.
                menu.findItem(ViewIds.cc_affected_site).isVisible = item.childInsightList.all { it.isFromIncident }
                // The asset list entry is hidden exactly when `isChildInsightEnabled` returns
                // true.
                menu.findItem(ViewIds.cc_asset_list).isVisible = !isChildInsightEnabled()
                setOnMenuItemClickListener(CommandCenterMenuListener(this@InsightViewHolder))
            }.show()
        }

        override fun getChildInsightTitle(): String {
            // Each host method looks up the item at the holder's current position rather than the
            // item it was bound with.
            return bindingAdapterPosition.let(::getItem)?.siteName
                ?: error("siteName at $bindingAdapterPosition is empty")
        }

        /**
         * Unlike the menu check, an empty or null list gives false here. For example, children
         * flagged [true, true] give true, while [true, false] or no children give false.
         */
        override fun isChildInsightEnabled(): Boolean {
            return bindingAdapterPosition.let(::getItem)?.childInsightList
                .takeIf { !it.isNullOrEmpty() }?.all { it.isFromIncident }
                ?: false
        }

        /**
         * A missing item is treated as an error.
         */
        override fun getChildInsights(): List<ChildInsightCommandCenterModel> {
            return bindingAdapterPosition.let(::getItem)?.childInsightList
                ?: error("childinsight at $bindingAdapterPosition is empty")
        }

        /**
         * Returns the operator code rather than the site name used for the title.
         */
        override fun getChildInsightId(): String {
            return bindingAdapterPosition.let(::getItem)?.siteOperatorCode
                ?: error("siteCode at $bindingAdapterPosition is empty")
        }

        override fun getContext(): Context {
            return itemView.context
        }

        public fun bind(item: ParentInsightCommandCenterModel) {
            binding.insightIssueTotal.text = item.childInsightList.size.toString()
            setPriorityText(binding.priority, item.sitePriorityName)
            val severity = item.severity
            with(binding.severity) {
                visibility = if (severity.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // The text is set only when a severity exists; otherwise the view is already hidden
            // above.
            severity.takeIf { !it.isNullOrEmpty() }?.let {
                binding.severity.text = item.severity
            }
            binding.role.text = item.roleName
            binding.siteName.text = item.groupIdentifier

            // Only cards with no children are forced closed; otherwise the expanded state left
            // from the holder's previous bind is kept.
            if (item.childInsightList.isEmpty()) {
                binding.expandableLayoutInsight.collapse()
            }

            // A new child adapter is built on every bind, so it always reads the current selection
            // set and child list.
            binding.rvInsightIssue.also { view ->
                view.adapter = ChildInsightSelectAdapter(
                    selectedPositions,
                    item.childInsightList,
                    listInsightStatus,
                    insightSelectionListener
                ).apply {
                    setHasStableIds(true)
                }
                // One incident child is enough for a single-column list; otherwise the children
                // are laid out in a two-column grid.
                val layoutManager = when (item.childInsightList.any { it.isFromIncident }) {
                    true -> LinearLayoutManager(itemView.context)
                    false -> GridLayoutManager(itemView.context, 2)
                }
                view.layoutManager = layoutManager
                // Fixed size tells the nested list that its own size does not depend on its
                // adapter's contents.
                view.setHasFixedSize(true)
                view.setRecycledViewPool(viewPool)
                view.itemAnimator = animator
            }

            // Tapping anywhere on the card opens or closes the child list.
            itemView.setOnClickListener {
                binding.expandableLayoutInsight.toggle()
            }

            binding.btnMoreMenu.setOnClickListener {
                showPopupMenu(it, item)
            }

        }


    }


}
