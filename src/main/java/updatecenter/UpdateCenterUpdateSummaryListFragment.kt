/*
 * Abstract base for a summary list of SelectableList items, where a subclass supplies a StateFlow
 * of items and a click handler. When the view is created, a SummaryAdapter is attached and the
 * flow is collected. Each emission toggles between the list and an empty-state container and
 * submits the list for diffing. Each row shows a title, an optional subtitle and a pluralised
 * property count.
 */
package updatecenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageItemBinding
import app.ui.binding2.LayoutUpdateCenterSummaryListItemBinding
import app.ui.binding2.FragmentUpdateCenterUpdateSummaryListBinding
import app.viewmodel.SelectableList
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.PluralsResources
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragmentView
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class UpdateCenterUpdateSummaryListFragment<L : SelectableList<*>> :
        Fragment(LayoutIds.fragment_update_center_update_summary_list) {

    private val viewBinding by viewBindingFragmentView(FragmentUpdateCenterUpdateSummaryListBinding::bind)

    /**
     * Called once per view creation from onViewCreated, so the subclass should return the same
     * long-lived flow each time.
     */
    abstract fun getPagingData(): StateFlow<List<L>>
    /**
     * Passed to the adapter as a function reference and called with the row's item when that row
     * is clicked.
     */
    abstract fun onItemSelected(item: L)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindState(viewBinding, getPagingData())
    }

    private fun bindState(binding: FragmentUpdateCenterUpdateSummaryListBinding, listSateFlow: StateFlow<List<L>>) {
        val adapter = SummaryAdapter(::onItemSelected)
        binding.recyclerview.adapter = adapter
        // Runs in the view's lifecycle scope, so collection ends when the view is destroyed.
        // flowWithLifecycle pauses collection while the fragment is below STARTED, and StateFlow
        // replays its latest list when it resumes.
        viewLifecycleOwner.lifecycleScope.launch {
            listSateFlow
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { list ->
                        binding.recyclerview.isVisible = list.isNotEmpty()
                        // Exactly one of the two is visible: for example a list of 0 items hides
                        // the RecyclerView and shows the empty container.
                        binding.containerEmpty.root.isVisible = list.isEmpty()
                        // submitList diffs against the previous list with SummaryDiffCallback off
                        // the main thread, then applies the changes.
                        adapter.submitList(list)
                    }
        }
    }

    private class SummaryAdapter<L : SelectableList<*>>(
            private val onItemClick: (L) -> Unit,
    ) : ListAdapter<L, SummaryAdapter.SummaryItemViewHolder<L>>(SummaryAdapter.SummaryDiffCallback()) {

        class SummaryItemViewHolder<L : SelectableList<*>>(
                private val viewBinding: LayoutUpdateCenterSummaryListItemBinding,
                private val onItemClick: (L) -> Unit,
        ) : RecyclerView.ViewHolder(viewBinding.root) {

            fun bind(item: L) {
                // Looks up the itemCode and itemName views inside the same root view as the outer
                // binding.
                val itemBinding = ImageItemBinding.bind(viewBinding.root)
                itemBinding.itemCode.text = item.title
                // Only null hides the subtitle; an empty string still leaves the view visible with
                // blank text.
                if (item.subtitle != null) {
                    itemBinding.itemName.isVisible = true
                    itemBinding.itemName.text = item.subtitle
                } else {
                    itemBinding.itemName.isVisible = false
                }
                // count both chooses the plural form and fills the number in; for example 1 gives
                // the singular form and 3 gives the plural form showing "3".
                viewBinding.textPropertyCount.text = viewBinding.root.context.resources.getQuantityString(
                        PluralsResources.text_update_center_summary_property_count,
                        item.count,
                        item.count,
                )
                // The listener is replaced on every bind, because holders are reused and the click
                // must report the item currently bound.
                viewBinding.root.setOnClickListener { onItemClick.invoke(item) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryItemViewHolder<L> {
            val binding = LayoutUpdateCenterSummaryListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
            )
            return SummaryItemViewHolder(binding, onItemClick)
        }

        override fun onBindViewHolder(holder: SummaryItemViewHolder<L>, position: Int) {
            val element = getItem(position)
            holder.bind(element)
        }

        private class SummaryDiffCallback<T : SelectableList<*>> : DiffUtil.ItemCallback<T>() {
            /**
             * Identity is the title alone, so two items sharing a title are treated as the same
             * row.
             */
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                return oldItem.title == newItem.title
            }

            /**
             * A change in subtitle or count rebinds the row, while the title check repeats the
             * identity rule.
             */
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                return oldItem.title == newItem.title &&
                        oldItem.subtitle == newItem.subtitle &&
                        oldItem.count == newItem.count
            }
        }
    }
}
