package app.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.IndentedChildItemBinding
import app.ui.binding2.ItemWelvoLixFormStatusBinding
import app.ui.binding2.WelvoLixStatusReviewBinding

/**
 * Review list: one collapsible row per [ListItem], its title and count above, one line per
 * [Item] below.
 */
class ItemListAdapter : RecyclerView.Adapter<ItemListAdapter.ViewHolder>() {

    open class Item(val text: String)

    class SubItem(message: String) : Item(message)

    class ListItem(val title: String, val items: List<Item>)

    private var items: List<ListItem> = emptyList()

    class ViewHolder(private val binding: IndentedChildItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ListItem) {
            val inflater = LayoutInflater.from(binding.root.context)
            binding.upperContainer.removeAllViews()
            binding.lowerContainer.removeAllViews()
            val header = WelvoLixStatusReviewBinding.inflate(inflater, binding.root, false)
            header.text.text = item.title
            header.countText.text = item.items.size.toString()
            binding.upperContainer.addView(header.root)
            binding.lowerContainer.isVisible = false
            binding.upperContainer.setOnClickListener {
                binding.lowerContainer.isVisible = !binding.lowerContainer.isVisible
            }
            item.items.forEach {
                val row = ItemWelvoLixFormStatusBinding.inflate(inflater, binding.root, false)
                row.text.text = it.text
                binding.lowerContainer.addView(row.root)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(IndentedChildItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<ListItem>?) {
        items = value ?: emptyList()
        notifyDataSetChanged()
    }
}
