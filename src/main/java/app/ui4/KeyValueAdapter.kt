/*
 * Displays a fixed list of CommonValue pairs one row each, writing the key into the label text and
 * the value into the value text of a SmallCommonInfoBinding layout.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SmallCommonInfoBinding
import id.mit.ineom.m.android.db.CommonValue

/**
 * Row count and contents come straight from items. There is no update method, so new data needs a
 * new adapter.
 */
class KeyValueAdapter(private val items: List<CommonValue>) : RecyclerView.Adapter<KeyValueAdapter.KeyValueViewHolder>() {

    inner class KeyValueViewHolder(val binding: SmallCommonInfoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyValueViewHolder {
        val binding =
            SmallCommonInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return KeyValueViewHolder(binding)
    }

    override fun onBindViewHolder(holder: KeyValueViewHolder, position: Int) {
        val item = items[position]

        holder.binding.labelText.text = item.key
        holder.binding.valueText.text = item.value
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
