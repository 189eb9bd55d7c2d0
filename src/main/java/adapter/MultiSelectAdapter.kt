/*
 * Shows a paged list of Item rows whose checkboxes reflect a set of selected items held by the
 * adapter. Holders are built by MultiSelectViewHolder.create with the selection type and the click
 * listener. Binding sets the name and, only in MULTIPLE mode, shows the checkbox ticked by name
 * match. updateSelection swaps the set and can refresh a single row.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ticket2.Item
import app.sheet.SelectionType
import app.tickets.MultiSelectViewHolder

class MultiSelectAdapter(
    private val selectionType: SelectionType,
    selectedItem: Set<Item>,
    private val onClickListener: (pos: Int, isCheckboxClicked: Boolean, item: Item) -> Unit
) :
    PagingDataAdapter<Item, MultiSelectViewHolder>(diffCallback) {

    /**
     * The set is replaced as a whole by updateSelection and read on every bind.
     */
    private var selectedItems: Set<Item> = selectedItem

    companion object MultiSelectCompanion {
        private val diffCallback = object : DiffUtil.ItemCallback<Item>() {
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Rows are identified by itemName, the same key the checkbox match uses.
                return oldItem.itemName == newItem.itemName
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectViewHolder =
        MultiSelectViewHolder.create(parent, selectionType, onClickListener)

    override fun onBindViewHolder(holder: MultiSelectViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.binding.apply {
                nameText.text = item.itemName
                // The holder's selection type decides here, not the adapter's field directly.
                if (holder.selectionType == SelectionType.MULTIPLE) {
                    checkBox.visibility = View.VISIBLE
                    // The match is by name, so a selected item whose other fields differ still
                    // ticks its box.
                    checkBox.isChecked = selectedItems.any { it.itemName == item.itemName }
                } else {
                    checkBox.visibility = View.GONE
                }
            }
        }
    }

    // Replaces the selected items and optionally refreshes the affected row
    fun updateSelection(affectedItem: String, notifyAdapter: Boolean, selectedItem: Set<Item>) {
        this.selectedItems = selectedItem

        // Notify the adapter if required
        if (notifyAdapter) {
            // Looks up the row in the current snapshot by name, and only that row is rebound.
            // Other rows keep their old checkbox state until they are next bound.
            val pos = snapshot().indexOfFirst { it?.itemName == affectedItem }
            notifyItemChanged(pos)
        }
    }
}
