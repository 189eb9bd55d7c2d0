/*
 * Shows MapSummary key and value pairs as rows in a RecyclerView, writing each item's key and
 * value straight into its row layout.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.MapSummary
import app.ui.binding2.ItemMapsInfoBinding

class SimpleListAdapter(
    private val data: ArrayList<MapSummary>
): RecyclerView.Adapter<SimpleListAdapter.SimpleViewHolder>() {

    /**
     * Set from the parent when a holder is created, so it stays null until the first row is made.
     */
    private var context: Context? =null

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val currentItem = data[position]
        holder.binding.key.text = currentItem.key
        holder.binding.value.text = currentItem.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        context = parent.context
        val binding = ItemMapsInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Exposes its binding so that onBindViewHolder can set the key and value text directly.
     */
    inner class SimpleViewHolder(
        val binding: ItemMapsInfoBinding
    ): RecyclerView.ViewHolder(binding.root) {
    }

}
