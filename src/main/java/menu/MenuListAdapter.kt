/*
 * Shows menu items as grid cells through a ListAdapter, which diffs each submitted list with
 * MenuItemDiffCallback. Each bind fills in the title, the initial, and the icon and card colour
 * for the current theme. It then wires the card's click to the constructor's action through
 * MenuItemClickListener.
 */
package menu

import android.graphics.Color
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.common.isDarkMode
import app.common.loadImage
import app.json.getInitial
import app.ui.binding3.HomeMenuItemGridBinding
import id.mit.cts.data.MenuItem

@Suppress("UNUSED_PARAMETER")
internal class MenuListAdapter(
    private val action: (MenuItem) -> Unit
) : ListAdapter<MenuItem, MenuListAdapter.ListViewHolder>(MenuItemDiffCallback()) {
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = this.getItem(position)
        val action = this.action

        with(holder.binding) {
            title.text = item.title
            // Uses getInitial with no argument, unlike the nested menu rows, which pass 2.
            homeMenuItemInitial.text = item.title.getInitial()
            val iconImageView = holder.binding.icon
            val iconUrl = if (iconImageView.context.isDarkMode) {
                item.iconTheme?.dark
            } else {
                item.iconTheme?.light
            }

            iconUrl?.also { iconImageView.loadImage(iconImageView.context, it) }
        }
        val colorUrl = if (holder.binding.root.context.isDarkMode) {
            item.colorTheme?.dark
        } else {
            item.colorTheme?.light
        }

        // Color.parseColor throws on an unparsable colour string. When the colour is null, the
        // background is left as it is.
        colorUrl?.also { holder.binding.homeMenuItemIcon.setCardBackgroundColor(Color.parseColor(it)) }
        // A new listener is created on every bind so that the click always carries the item now
        // shown in this recycled cell.
        holder.binding.homeMenuItemIcon.setOnClickListener(MenuItemClickListener(action, item))
    }

    override fun onBindViewHolder(
        holder: ListViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The default implementation forwards to the two-argument onBindViewHolder, so any payload
        // still causes a full rebind.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ListViewHolder {
        val binding = HomeMenuItemGridBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListViewHolder(binding)
    }

    class ListViewHolder(
        val binding: HomeMenuItemGridBinding
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    /**
     * Items count as the same when their titles match, so a change to another field with the same
     * title is treated as a content change. Two different items that share a title are matched as
     * one.
     */
    private class MenuItemDiffCallback : DiffUtil.ItemCallback<MenuItem>() {
        override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean =
            oldItem.title == newItem.title
    }
}
