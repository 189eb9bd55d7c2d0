/*
 * Shows a list of tooltip options in a RecyclerView. Each row has a title, an icon tinted with the
 * option's color, and a divider that is hidden on the last row. A tap on a row is reported by
 * position to a listener, which must be set through setListener before any row is tapped.
 */
package app.legend

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res3.NEOptionMenu
import app.ui.binding2.TooltipOptionBinding2

class ItemListAdapter(
    argData: List<NEOptionMenu.TooltipOption>
) : RecyclerView.Adapter<ItemListAdapter.ViewHolder>() {
    private var items: List<NEOptionMenu.TooltipOption> = argData
    /**
     * lateinit, so tapping a row before setListener has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnItemClickListener

    class ViewHolder(
        internal val binding: TooltipOptionBinding2
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TooltipOptionBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.binding.title.text = item.actionTitle
        holder.binding.icon.setImageDrawable(item.actionIcon)
        // The option's color is wrapped in a single-state ColorStateList, so the icon uses that
        // tint in every state.
        holder.binding.icon.imageTintList = ColorStateList.valueOf(item.color)

        holder.binding.root.setOnClickListener {
            // Passes the position captured when the row was bound, which indexes into items.
            listener.onItemClick(position)
        }
        // Show divider for all except last item
        val isLastItem = position == itemCount -1
        // With three items, rows 0 and 1 show the divider and row 2 hides it; a single item shows
        // no divider.
        holder.binding.lineDivider.visibility = if (isLastItem) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = items.size

    fun setListener(argListener: OnItemClickListener){
        this.listener = argListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
