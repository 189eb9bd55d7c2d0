/*
 * Shows a fixed list of SelectionItem names as tappable rows with the checkbox hidden, and passes
 * the tapped item to action. Holders are inflated by SelectionViewHolder.create and filled by
 * bind, which also attaches the click listener.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.FilterItemBinding
import id.mit.cts.data.SelectionItem

class SelectionAdapter(
    private val selectionList: List<SelectionItem>,
    private val action: (SelectionItem) -> Unit
) :
    RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder>() {

    class SelectionViewHolder(private val viewBinding: FilterItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        companion object {
            fun create(parent: ViewGroup): SelectionViewHolder {
                val ffb = FilterItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SelectionViewHolder(ffb)
            }
        }

        fun bind(selectionItem: SelectionItem, action: (SelectionItem) -> Unit) {
            viewBinding.apply {
                // The checkbox is always hidden here because a tap alone picks an item.
                checkBox.visibility = View.GONE
                nameText.text = selectionItem.itemName
                // The listener is replaced on each bind, so a recycled row reports the item it now
                // shows, not the one it was created for.
                root.setOnClickListener {
                    action(selectionItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder =
        SelectionViewHolder.create(parent)

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        holder.bind(selectionList[position], action)
    }

    /**
     * The list is fixed at construction, and nothing in the adapter adds to it or notifies
     * changes.
     */
    override fun getItemCount(): Int = selectionList.size
}
