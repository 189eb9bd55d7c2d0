/*
 * Shows a fixed list of strings, one per bordered text row; the list passed in is kept as is, and
 * each bind only sets the row's text.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BorderedTextBinding

class StringListAdapter(data: List<String>) : RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {
    private val items = data

    /**
     * Exposes the binding, so onBindViewHolder can set the text directly.
     */
    class StringViewHolder(val binding: BorderedTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        val item = items[position]

        holder.binding.textView.text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val binding = BorderedTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StringViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size
}
