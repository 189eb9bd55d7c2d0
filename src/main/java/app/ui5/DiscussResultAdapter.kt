package app.ui5

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model4.Discussion

/**
 * Declared nowhere in the tree; written from its callers (DiscussListFragment, DiscussSearchFragment):
 * one row per discussion showing its title; a tap reports the discussion's id and the row's position,
 * a long press the id.
 */
class DiscussResultAdapter(private val data: ArrayList<Discussion>) :
    RecyclerView.Adapter<DiscussResultAdapter.ViewHolder>() {

    private var onItemClick: ((Int, Int) -> Unit)? = null
    private var onItemLongClick: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int, Int) -> Unit) {
        onItemClick = listener
    }

    fun setOnItemLongClickListener(listener: (Int) -> Unit) {
        onItemLongClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val discussion = data[position]
        holder.title.text = discussion.title
        holder.title.setOnClickListener { onItemClick?.invoke(discussion.id, holder.bindingAdapterPosition) }
        holder.title.setOnLongClickListener {
            onItemLongClick?.invoke(discussion.id)
            true
        }
    }

    override fun getItemCount() = data.size

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
