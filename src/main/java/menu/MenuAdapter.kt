/*
 * Binds menu items to RecyclerView rows, as expandable parent rows or as plain child rows
 * depending on isParent. Every row goes through MenuItemViewHolder.bind, which sets the shared
 * colour, icon, initials and title and then calls the subclass's bindSpecific. Each parent row
 * builds a nested MenuAdapter over its submenu with isParent false, so child rows live in that
 * inner list. HomeViewModel holds the shared state: parents read and write expandedState by
 * position, and children send clicks to postMenuClick.
 */
package menu

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.isDarkMode
import app.common.loadImage
import app.json.getInitial
import app.res.ColorRes
import app.ui.binding3.HomeMenuChildBinding
import app.ui.binding3.HomeMenuItemBinding
import app.ui.binding3.HomeMenuParentBinding
import id.mit.cts.data.MenuItem
import id.mit.cts.home.HomeViewModel

/**
 * Covers the unused view parameters of the click handlers below.
 */
@Suppress("UNUSED_PARAMETER")
internal class MenuAdapter(
    private val viewModel: HomeViewModel,
    private var itemList: List<MenuItem>,
    private val isParent: Boolean
) : RecyclerView.Adapter<MenuAdapter.MenuItemViewHolder>() {
    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        // itemCount and position are passed on so that child rows can spot the last row and parent
        // rows can look up their expanded state.
        holder.bind(itemList[position], itemCount, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        return when (viewType) {
            // With isParent true every position reports VIEW_TYPE_PARENT, so one adapter never
            // mixes row kinds.
            VIEW_TYPE_PARENT -> ParentViewHolder.create(parent, viewModel)
            else -> ItemViewHolder.create(parent, viewModel)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(data: List<MenuItem>) {
        // The list reference is swapped without a diff, so every visible row is rebound.
        itemList = data
        notifyDataSetChanged()
    }

    fun updateLabel(groupPosition: Int, childPosition: Int, value: String) {
        // Mutates the child's label in place, then rebinds the parent row, whose bindSpecific
        // rebuilds the inner adapter so the child shows the value. A null submenu or extLabel
        // changes nothing, but the row is still notified. An out-of-range groupPosition throws.
        itemList[groupPosition].submenu?.get(childPosition)?.extLabel?.value = value
        notifyItemChanged(groupPosition)
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int =
        when (isParent) {
            true -> VIEW_TYPE_PARENT
            else -> VIEW_TYPE_CHILD
        }

    class ItemViewHolder(
        private val viewBinding: HomeMenuChildBinding,
        private val viewModel: HomeViewModel
    ) : MenuItemViewHolder(viewBinding.menuItem, viewBinding.root) {
        override fun bindSpecific(menuItem: MenuItem, itemCount: Int, position: Int) {
            // Child rows always show the count text, while parent rows hide it.
            viewBinding.menuItem.ticketCountText.visibility = View.VISIBLE
            viewBinding.root.setOnClickListener { onItemClick(this, menuItem, it) }

            // Only the last row hides its separator; INVISIBLE keeps its space. For example, with
            // itemCount 3, position 2 hides it and positions 0 and 1 show it.
            viewBinding.separator.visibility = when (position) {
                itemCount - 1 -> android.view.View.INVISIBLE
                else -> android.view.View.VISIBLE
            }

            val extendedMenu = menuItem.extLabel
            // Only a "total" label shows a count. A null or blank value shows the loading
            // indicator and hides leftBlock; a value such as "5" hides the indicator, shows
            // leftBlock and sets "5 Ticket(s)".
            if (extendedMenu?.type == "total") {
                viewBinding.menuItem.loadingIndicator.visibility =
                        when (extendedMenu.value.isNullOrBlank()) {
                            true -> android.view.View.VISIBLE
                            else -> android.view.View.GONE
                        }
                viewBinding.menuItem.leftBlock.visibility =
                        when (extendedMenu.value.isNullOrBlank().not()) {
                            true -> android.view.View.VISIBLE
                            else -> android.view.View.GONE
                        }
                viewBinding.menuItem.ticketCountText.text = "${extendedMenu.value} Ticket(s)"
            } else {
                // Resets all three views because holders are recycled and may still carry a
                // previous item's count or indicator.
                viewBinding.menuItem.loadingIndicator.visibility = android.view.View.GONE
                viewBinding.menuItem.leftBlock.visibility = android.view.View.GONE
                viewBinding.menuItem.ticketCountText.text = ""
            }
        }

        private fun onItemClick(holder: ItemViewHolder, item: MenuItem, view: android.view.View) =
            holder.viewModel.postMenuClick(item)

        companion object Factory {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            fun create(parent: android.view.ViewGroup, viewModel: HomeViewModel): ItemViewHolder {
                val binding = HomeMenuChildBinding.inflate(
                    android.view.LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ItemViewHolder(binding, viewModel)
            }
        }
    }

    class ParentViewHolder(
        private val viewBinding: HomeMenuParentBinding,
        private val viewModel: HomeViewModel
    ) : MenuItemViewHolder(viewBinding.menuParent, viewBinding.root) {
        override fun bindSpecific(menuItem: MenuItem, itemCount: Int, position: Int) {
            // If the map or the entry for this position is missing, the row defaults to expanded.
            // The chevron is at 0 degrees when expanded and at 180 when collapsed.
            val expanded = viewModel.expandedState.value?.get(position) ?: true
            viewBinding.childMenu.setExpanded(expanded, false)
            viewBinding.menuParent.chevronIcon.rotation = if (expanded) 0F else 180F
            // Parent rows swap the base card icon for signatureMenuIcon, tinted with the theme
            // colour instead of the card background.
            viewBinding.menuParent.iconCard.visibility = android.view.View.INVISIBLE
            viewBinding.menuParent.signatureMenuIcon.visibility = View.VISIBLE
            val iconImageView = viewBinding.menuParent.signatureMenuIcon
            val iconUrl = if (iconImageView.context.isDarkMode) {
                menuItem.iconTheme?.dark
            } else {
                menuItem.iconTheme?.light
            }
            val colorUrl = if (iconImageView.context.isDarkMode) {
                menuItem.colorTheme?.dark
            } else {
                menuItem.colorTheme?.light
            }

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            colorUrl?.also { iconImageView.imageTintList = ColorStateList.valueOf(Color.parseColor(it)) }
            iconUrl?.also { iconImageView.loadImage(iconImageView.context, it) }
            viewBinding.menuParent.chevronIcon.visibility = View.VISIBLE
            viewBinding.menuParent.ticketCountText.visibility = View.GONE


            // Cleared first so that a recycled holder keeps no toggle or inner list from an
            // earlier item. Only items with a submenu get them back.
            viewBinding.menuContainer.setOnClickListener(null)
            viewBinding.submenuList.adapter = null
            menuItem.submenu?.also {
                // Inside this lambda, it is the clicked View and this is the holder. The position
                // is the one captured at bind time.
                viewBinding.menuContainer.setOnClickListener{ onToggleClick(this, position, it) }
                // A fresh child-type adapter is built on every bind.
                viewBinding.submenuList.adapter = MenuAdapter(viewModel, it, false)
            }
        }

        /**
         * Toggles the child area, stores its new state under the captured position, and rotates
         * the chevron to match. If expandedState holds no map, nothing is stored, and a later
         * rebind falls back to expanded.
         */
        private fun onToggleClick(holder: ParentViewHolder, position: Int, view: android.view.View) =
            holder.viewBinding.childMenu.toggle().apply {
                val current = holder.viewModel.expandedState.value
                current?.put(position, holder.viewBinding.childMenu.isExpanded())
                holder.viewBinding.menuParent.chevronIcon.run {
                    rotation = if (holder.viewBinding.childMenu.isExpanded()) 0F else 180F
                }

            }

        companion object Factory {
            fun create(parent: android.view.ViewGroup, viewModel: HomeViewModel): ParentViewHolder {
                val binding = HomeMenuParentBinding.inflate(
                    android.view.LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ParentViewHolder(binding, viewModel)
            }
        }
    }

    abstract class MenuItemViewHolder(
        private val menuItemViewBinding: HomeMenuItemBinding,
        private val root: android.view.View
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(root) {
        /**
         * Picks the dark or light colour and icon from the context's dark mode and tints the icon
         * white before loading it. bindSpecific runs last so subclasses can override any view set
         * here.
         */
        fun bind(menuItem: MenuItem, itemCount: Int, position: Int) {
            val colorUrl = if (root.context.isDarkMode) {
                menuItem.colorTheme?.dark
            } else {
                menuItem.colorTheme?.light
            }
            colorUrl?.also { menuItemViewBinding.iconCard.setCardBackgroundColor(Color.parseColor(it)) }
            val iconImageView = menuItemViewBinding.menuIcon
            iconImageView.visibility = View.VISIBLE
            val iconUrl = if (iconImageView.context.isDarkMode) {
                menuItem.iconTheme?.dark
            } else {
                menuItem.iconTheme?.light
            }
            iconImageView.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(menuItemViewBinding.root.context, ColorRes.white)
            )
            iconUrl?.also { iconImageView.loadImage(iconImageView.context, it) }
            // The small text shows title.getInitial(2), and the full title goes to titleText.
            menuItemViewBinding.homeMenuItemText.text = menuItem.title.getInitial(2)

            menuItemViewBinding.titleText.text = menuItem.title
            bindSpecific(menuItem, itemCount, position)
        }

        abstract fun bindSpecific(menuItem: MenuItem, itemCount: Int, position: Int)
    }

    companion object {
        /**
         * Returned by getItemViewType and used by onCreateViewHolder to choose the holder type.
         */
        const val VIEW_TYPE_PARENT = 1
        const val VIEW_TYPE_CHILD = 2
    }
}
