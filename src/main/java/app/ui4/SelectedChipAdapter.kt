/*
 * Holds a list of (id, text) pairs shown as removable chips, with new ones added at the front.
 * insertItem ignores an exact duplicate pair, and tapping a chip's imgContainer removes it at its
 * current adapter position.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemSingleTvWithActionBinding

class SelectedChipAdapter() :
    RecyclerView.Adapter<SelectedChipAdapter.ChipViewHolder>() {

    private fun onRemoveClicked(adapter: SelectedChipAdapter, holder: ChipViewHolder, it: View) {
        // Uses the holder's current position, not the one at bind time, so it stays correct after
        // earlier inserts and removals.
        adapter.removeItem(holder.bindingAdapterPosition)
    }

    inner class ChipViewHolder(private val binding: ItemSingleTvWithActionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Pair<Int, String>) {
            binding.text.text = item.second

            binding.imgContainer.setOnClickListener {
                onRemoveClicked(this@SelectedChipAdapter, this, it)
            }
        }
    }
    private val items = mutableListOf<Pair<Int, String>>()

    fun setItems(list: List<Pair<Int, String>>) {
        // Replaces the contents with the elements of list and redraws every row.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItems(): List<Pair<Int, String>> {
        // Returns the live backing list, so the result changes as items are added or removed.
        return items
    }

    fun insertItem(item: Pair<Int, String>) {
        if (items.contains(item)) return
        items.add(0, item)
        notifyItemInserted(0)
    }

    fun removeItem(position: Int) {
        // position must be a valid index; removeAt throws IndexOutOfBoundsException otherwise.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val binding = ItemSingleTvWithActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChipViewHolder(binding)
    }
}
