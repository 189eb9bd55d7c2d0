/*
 * Shows a list of Checkable items as rows with a checkbox and a label, and reports each toggle
 * through the onCheckedChange callback passed in at construction. ListAdapter diffs each submitted
 * list with CheckableItemDiffCallback. onCreateViewHolder hands the same callback to every holder,
 * and bind wires a reused row to its current item.
 */
package app.assetlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.result.Checkable
import app.ui.binding.FilterTextSelectionItemBinding

class CheckableItemAdapter(
    private val onCheckedChange: (item: Checkable, isChecked: Boolean) -> Unit
) : ListAdapter<Checkable, CheckableItemAdapter.CheckableItemViewHolder>(
    CheckableItemDiffCallback
) {
    override fun onBindViewHolder(holder: CheckableItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableItemViewHolder {
        return CheckableItemViewHolder(
            FilterTextSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onCheckedChange
        )
    }

    class CheckableItemViewHolder(
        private val binding: FilterTextSelectionItemBinding,
        private val onCheckedChange: (item: Checkable, isChecked: Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Checkable) {
            // Tapping anywhere on the row flips the checkbox, which then fires the checkbox
            // listener set below, so both row taps and direct box taps reach onCheckedChange.
            binding.root.setOnClickListener { binding.checkbox.isChecked = !binding.checkbox.isChecked }
            // The old listener must be cleared before the state is set, because it still holds the
            // previous item. Otherwise, setting a recycled row from true to false would call
            // onCheckedChange for that earlier item as if the user had changed it.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = data.isChecked
            binding.checkbox.setOnCheckedChangeListener { _, isChecked -> onCheckedChange(data, isChecked) }
            binding.text.setText(data.itemName)
        }
    }

    object CheckableItemDiffCallback : DiffUtil.ItemCallback<Checkable>() {

        override fun areItemsTheSame(oldItem: Checkable, newItem: Checkable): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        /**
         * Items match by itemId alone, while contents also compare name, code and checked state,
         * so a change in isChecked alone rebinds the row.
         */
        override fun areContentsTheSame(oldItem: Checkable, newItem: Checkable): Boolean {
            return oldItem.itemId == newItem.itemId &&
                    oldItem.itemName == newItem.itemName &&
                    oldItem.itemCode == newItem.itemCode &&
                    oldItem.isChecked == newItem.isChecked
        }
    }
}
