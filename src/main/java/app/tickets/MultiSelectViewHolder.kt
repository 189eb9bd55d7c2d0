/*
 * Row holder for a selectable filter list backed by a paging adapter. A click on the checkbox or
 * on the row passes the row's position, the checkbox's checked state and the item to the action
 * callback. In MULTIPLE mode a row click first flips the checkbox; in other modes it reports the
 * current state unchanged.
 */
package app.tickets

import adapter.MultiSelectAdapter as RemoteListSelectionPagingDataAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sheet.SelectionType
import app.ticket2.Item
import app.ui.binding3.FilterItemBinding

class MultiSelectViewHolder(
    val binding: FilterItemBinding,
    val selectionType: SelectionType,
    action: (Int, Boolean, Item) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup, selectionType: SelectionType, action: (Int, Boolean, Item) -> Unit): MultiSelectViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // The view is not attached here; the RecyclerView attaches it when the holder is
                // used.
                val binding = FilterItemBinding.inflate(inflater, parent, false)
                return MultiSelectViewHolder(binding, selectionType, action)
            }
        }

        init {
            fun notifySelection() {
                val position = absoluteAdapterPosition
                // The cast throws if this holder is bound by any adapter other than
                // MultiSelectAdapter.
                val multiSelectAdapter = bindingAdapter as RemoteListSelectionPagingDataAdapter
                val item = multiSelectAdapter.peek(position)
                // When peek gives no item for the position, no callback is made.
                if (item != null) {
                    action.invoke(position, binding.checkBox.isChecked, item)
                }
            }

            // The checkbox has already toggled itself before this listener runs, so the new state
            // is reported.
            binding.checkBox.setOnClickListener {
                notifySelection()
            }
            if (selectionType == SelectionType.MULTIPLE) {
                binding.root.setOnClickListener {
                    binding.checkBox.toggle()
                    notifySelection()
                }
            } else {
                binding.root.setOnClickListener {
                    notifySelection()
                }
            }
        }
}
