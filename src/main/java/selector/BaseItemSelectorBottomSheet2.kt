package selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.result.Checkable
import app.ui.binding.EmptyActionBinding
import app.ui.binding.ErrorStateBinding
import app.ui.binding.ItemSelectorBinding
import app.ui.binding.LoadingShimmerBinding
import app.ui.binding.MultiSelectorItemBinding

/**
 * Multi-select sheet base: rows of L with a check box; a tap goes to onItemClick, and the result
 * handed on is the list of checked items.
 */
abstract class BaseItemSelectorBottomSheet2<L : Checkable> :
    BaseItemSelectorBottomSheet<ItemSelectorBinding, L, BaseItemSelectorBottomSheet2.CheckableItemAdapter<L>, List<L>>() {

    private lateinit var adapter: CheckableItemAdapter<L>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CheckableItemAdapter(::onItemClick)
    }

    /** A row was tapped; subclasses toggle its checked state. */
    abstract fun onItemClick(item: L)

    override fun getListAdapter(): CheckableItemAdapter<L> = adapter

    override fun getRefreshBinding(): EmptyActionBinding = requireBinding().emptyState

    override fun getErrorBinding(): ErrorStateBinding = requireBinding().failedState

    override fun getLoadingBinding(): LoadingShimmerBinding = requireBinding().loadingState

    override fun getEmptyView(): View = requireBinding().recyclerContainer

    override fun getRecyclerView(): RecyclerView = requireBinding().recyclerView

    override fun inflateBinding(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ItemSelectorBinding = ItemSelectorBinding.inflate(inflater, container, false)

    class CheckableItemAdapter<L : Checkable>(
        private val onItemClick: (L) -> Unit,
    ) : PagingDataAdapter<L, CheckableItemAdapter.ItemViewHolder<L>>(ItemDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<L> =
            ItemViewHolder(
                MultiSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onItemClick,
            )

        override fun onBindViewHolder(holder: ItemViewHolder<L>, position: Int) {
            getItem(position)?.let { holder.bind(it) }
        }

        class ItemViewHolder<T : Checkable>(
            private val binding: MultiSelectorItemBinding,
            private val onItemClick: (T) -> Unit,
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: T) {
                binding.text.text = item.itemName
                binding.checkbox.isChecked = item.isChecked
                binding.checkbox.isClickable = false
                binding.root.setOnClickListener { onItemClick(item) }
            }
        }

        private class ItemDiffCallback<T : Checkable> : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.itemId == newItem.itemId

            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
                oldItem.itemName == newItem.itemName && oldItem.isChecked == newItem.isChecked
        }
    }
}
