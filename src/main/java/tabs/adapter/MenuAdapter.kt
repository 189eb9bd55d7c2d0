/*
 * Lists tooltip popup options as rows with a title and an icon, and reports the position of a
 * tapped row to one listener. Every row except the last shows a divider. The listener is lateinit,
 * so setOnItemClickListener must run before any row is tapped, or the click throws
 * UninitializedPropertyAccessException.
 */
package tabs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TooltipOptionBinding2
import tooltip.TooltipPopup

class MenuAdapter(argData: List<TooltipPopup.TooltipOption>) :
    RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    private lateinit var listener: OnMenuItemClickListener
    private var menuItems: List<TooltipPopup.TooltipOption> = argData

    interface OnMenuItemClickListener {
        fun onItemClick(position: Int)
    }

    // The last row hides its divider
    private fun dividerVisibility(position: Int): Int =
        if (position == menuItems.size - 1) View.GONE else View.VISIBLE

    override fun getItemCount(): Int = menuItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuAdapter.MenuViewHolder {
        val binding = TooltipOptionBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuAdapter.MenuViewHolder, position: Int) {

        val option = menuItems[position]
        holder.binding.run {
            title.text = option.getTitle()
            icon.setImageDrawable(option.getIcon())

            // Event Listener
            root.setOnClickListener {
                // Uses the position captured at bind time, so the reported index is the row's
                // index in menuItems.
                listener.onItemClick(position)
            }
            // With 3 options, size - 1 is 2, so rows 0 and 1 show the divider and row 2 hides it;
            // a single option hides its only divider.
            lineDivider.visibility = dividerVisibility(position)
        }
    }

    class MenuViewHolder(binding: TooltipOptionBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: TooltipOptionBinding2 = binding
            private set
    }

    fun setOnItemClickListener(argListener: OnMenuItemClickListener) {
        this.listener = argListener
    }
}
