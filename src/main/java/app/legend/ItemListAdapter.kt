package app.legend

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res3.NEOptionMenu
import app.ui.binding.TooltipOptionBinding

class ItemListAdapter(
    argData: List<NEOptionMenu.TooltipOption>
) : RecyclerView.Adapter<ItemListAdapter.ViewHolder>() {
    private var items: List<NEOptionMenu.TooltipOption> = argData
    /**
     * setListener must be called before any row is clicked; otherwise the lateinit access throws.
     */
    private lateinit var listener: OnItemClickListener

    class ViewHolder(
        internal val binding: TooltipOptionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TooltipOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.binding.titleText.text = item.title
        holder.binding.iconImage.setImageDrawable(item.icon)
        holder.binding.iconImage.imageTintList = ColorStateList.valueOf(item.color4)

        // The position is captured at bind time and passed unchanged to the listener.
        holder.binding.coordinatorLayout.setOnClickListener {
            listener.onItemClick(position)
        }
        // Show divider for all except last item
        val isLastItem = position == itemCount -1
        holder.binding.dividerLine.visibility = if (isLastItem) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = items.size

    fun setListener(argListener: OnItemClickListener){
        this.listener = argListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
