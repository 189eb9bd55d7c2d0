/*
 * Shows NeCatalogGroup entries in a RecyclerView, reusing the ItemNeGroupBinding row layout.
 * setItems swaps in a new list and redraws every row. Each holder then strips its row down to a
 * name and an id and forwards card taps to the constructor callback.
 */
package daltanex.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.NeCatalogGroup
import app.ui.binding2.ItemNeGroupBinding

class NeGroupAdapter(
    private val onClickListener: (NeCatalogGroup) -> Unit
) : RecyclerView.Adapter<NeGroupAdapter.NeGroupViewHolder>() {
    private var items: List<NeCatalogGroup> = emptyList()

    val onClick: (NeCatalogGroup) -> Unit get() = onClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NeGroupViewHolder {
        val binding = ItemNeGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NeGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NeGroupViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Keeps the caller's list object itself instead of copying it, then rebinds all rows.
     */
    fun setItems(value: List<NeCatalogGroup>) {
        items = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    inner class NeGroupViewHolder(
        private val binding: ItemNeGroupBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(neGroup: NeCatalogGroup) {
            // Hide header detail and expandable content
            binding.containerHeaderDetailButton.visibility = View.GONE
            // The header button, expandable container, child count and option button are all
            // hidden, so the row cannot expand; the card click is its only action.
            binding.containerExpandable.visibility = View.GONE

            // Hide related UI elements
            binding.vellaRioChildCountLayout.visibility = View.GONE

            // Show NE data
            binding.vellaRioAssetName.text = neGroup.name
            binding.tvBarcodeNumber.text = neGroup.id

            binding.vellaRioBtnOption.visibility = View.GONE

            // Set item click listener
            binding.vellaRioBaseLayoutCardview.setOnClickListener { onClickListener(neGroup) }
        }
    }
}
