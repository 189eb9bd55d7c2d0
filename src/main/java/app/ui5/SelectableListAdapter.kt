/*
 * Shows filter chips with a title and a count, backed by a ListAdapter that diffs with
 * DiffCallback. A chip click clears the first selected filter, selects the clicked one, reports it
 * through the listener and redraws both positions. Selection state lives on the CurrentFilter
 * objects themselves.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.discuss.dpToPx
import app.model4.CurrentFilter
import app.ui.binding2.ChipCounterBinding

class SelectableListAdapter(
    val context: Context
) : ListAdapter<CurrentFilter, SelectableListAdapter.SelectableViewHolder>(DiffCallback()) {

    /**
     * Null until setListener is called; clicks before that still change the selection but report
     * nothing.
     */
    private var listener: ((CurrentFilter) -> Unit)? = null

    fun setListener(listener: (CurrentFilter) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
        val layoutInflater = LayoutInflater.from(context)

        val selectableListItemBinding = ChipCounterBinding.inflate(layoutInflater, parent, false)
        return SelectableViewHolder(selectableListItemBinding)
    }

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        val currentItem = getItem(position)

        holder.bind(currentItem)
    }

    inner class SelectableViewHolder(private val binding: ChipCounterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: CurrentFilter) {
            binding.chip.textTitle = currentItem.filterName
            binding.chip.textValue = "${currentItem.filterTotal}"
            binding.chip.checked = currentItem.isSelected

            (binding.chip.layoutParams as RecyclerView.LayoutParams).let {
                it.rightMargin = dpToPx(8, context)
                it.leftMargin = if (bindingAdapterPosition == 0) { dpToPx(12, context) } else { 0 }

                binding.chip.layoutParams = it
            }

            binding.chip.setOnClickListener {
                // With A selected, a click on B clears A, selects B, calls the listener with B and
                // redraws both positions. A click on A itself clears A first, so the check below
                // sees it unselected and selects it again, and the listener fires on every click.
                val currentSelected = currentList.firstOrNull { it.isSelected }
                val previousSelected = currentList.indexOf(currentSelected)
                currentSelected?.let { it.isSelected = false }

                if (!currentItem.isSelected) {
                    currentItem.isSelected = true
                    listener?.invoke(currentItem)
                }

                if (previousSelected != -1) {
                    // The Unit payload is ignored by onBindViewHolder here, which rebinds the
                    // whole row.
                    notifyItemChanged(previousSelected, Unit)
                }

                notifyItemChanged(bindingAdapterPosition, Unit)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<CurrentFilter>() {
        /**
         * Filters with equal names count as the same row, while their contents are compared with
         * equals.
         */
        override fun areItemsTheSame(oldItem: CurrentFilter, newItem: CurrentFilter): Boolean {
            return oldItem.filterName == newItem.filterName
        }

        override fun areContentsTheSame(oldItem: CurrentFilter, newItem: CurrentFilter): Boolean {
            return oldItem == newItem
        }
    }
}
