/*
 * Provides the shared single-choice list selector. It is a bottom sheet whose loading, empty,
 * error and list views all come from one ItemSelectorBinding. A paging adapter draws each item's
 * name. The adapter is built in onCreate with onItemSelected as its click handler, so row taps and
 * selectItem both go through the same selection path. Picked items are delivered through the base
 * sheet's collector. Rows are matched by itemId and compared for changes by equality.
 */
package selector

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.result.ListItem
import app.ui.binding.EmptyActionBinding
import app.ui.binding.ErrorStateBinding
import app.ui.binding.ItemSelectorBinding
import app.ui.binding.LoadingShimmerBinding
import app.ui.binding.SelectorItemBinding
import id.mit.ineom.mobile.android.ui.common.flowui.SelectorResultCollector
import id.mit.ineom.mobile.android.ui.common.flowui.SingleItemSelector

abstract class SingleListItemSelectorBase<L: ListItem> :
    BaseItemSelectorBottomSheet<ItemSelectorBinding, L, SingleListItemSelectorBase.ListItemAdapter<L>, L>(),
        SingleItemSelector<L> {

    /**
     * This is set in onCreate, so calling getListAdapter before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var adapter: ListItemAdapter<L>

    /** A picked item goes to the sender's collector. */
    override fun getSelectionFlow(): SelectorResultCollector<L> = collector

    /** Selecting from code works as a tap on the row. */
    override fun selectItem(item: L) {
        onItemSelected(item)
    }

    override fun getRefreshBinding(): EmptyActionBinding {
        return requireBinding().emptyState
    }

    override fun getErrorBinding(): ErrorStateBinding {
        return requireBinding().failedState
    }

    override fun getLoadingBinding(): LoadingShimmerBinding {
        return requireBinding().loadingState
    }

    override fun getEmptyView(): RelativeLayout {
        return requireBinding().recyclerContainer
    }

    override fun getRecyclerView(): RecyclerView {
        return requireBinding().recyclerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ListItemAdapter(::onItemSelected)
    }

    override fun getListAdapter(): ListItemAdapter<L> {
        return adapter
    }

    override fun inflateBinding(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ItemSelectorBinding {
        // With attachToRoot set to false, the inflated layout is returned unattached to the
        // container.
        return ItemSelectorBinding.inflate(inflater, container, false)
    }

    // The block view needs no extra setup here
    override fun onBlockCreated(block: View) {
    }

    class ListItemAdapter<L: ListItem>(
        private val onItemClick: (item: L) -> Unit
    ) : PagingDataAdapter<L, ListItemAdapter.ItemViewHolder<L>>(createDiffCallback<L>()) {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<L> {
            val binding = SelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding, onItemClick)
        }

        override fun onBindViewHolder(holder: ItemViewHolder<L>, position: Int) {
            // Paging placeholders come back as null and are skipped, so a recycled holder keeps
            // its previous text and listener until real data is bound.
            val item: L? = getItem(position)

            if (item != null) {
                holder.bind(item)
            }
        }


        companion object {
            /**
             * The generic factory gives each adapter a new callback typed to its own element type.
             */
            fun <T: ListItem> createDiffCallback(): DiffUtil.ItemCallback<T> {
                return ItemDiffCallback()
            }
        }

        class ItemViewHolder<T: ListItem>(
            private val binding: SelectorItemBinding,
            private val onItemClick: (T) -> Unit,
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: T) {
                with(binding) {
                    text.text = item.itemName
                    // The listener is replaced on every bind, so a tap always reports the item
                    // currently shown in the row.
                    root.setOnClickListener { onItemClick.invoke(item) }
                }
            }
        }

        private class ItemDiffCallback<T:ListItem>: DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                // Two items with the same itemId count as the same row, so a renamed item is
                // updated in place instead of being removed and inserted.
                return oldItem.itemId == newItem.itemId
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                // The lint suppression allows == on a type that may not override equals. If L does
                // not override it, only the very same instance counts as unchanged, so a freshly
                // loaded list rebinds every row.
                return oldItem == newItem
            }
        }
    }
}
