/*
 * Shows a row of tabs in which each item's menuActive flag marks the selected tab. The selected
 * tab gets its indicatorColor title and a visible icon, while the others get dark text and a
 * hidden icon. selectTab flips the flags and restyles visible rows in place instead of rebinding,
 * then notifies the listener. A tap only reports its position and changes no selection itself.
 * selectedPos follows the active index and is recomputed from the flags whenever a view holder is
 * created.
 */
package tabs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SimpleCustomTabLayoutBinding
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.nice.customview.SimpleTabLayout
import app.res3.ColorResources

class SimpleTabAdapter(
    private var data: ArrayList<SimpleTabLayout.TabMenuItem>,
    private val mContext: Context,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.Adapter<SimpleTabAdapter.TabViewHolder>() {

    /**
     * Index of the active tab, or -1 right after deselectTab, which tells applySelection which tab
     * to clear.
     */
    private var selectedPos = 0
    private var tabListener: OnTabSelectedListener? = null

    fun interface OnTabSelectedListener {
        fun onTabSelected(position: Int)
    }

    fun selectTab(position: Int) {
        applySelection(position)
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.tabListener = listener
    }

    fun replaceTabs(list: ArrayList<SimpleTabLayout.TabMenuItem>) {

        // The new items are copied into the list held since construction, and every row is then
        // rebound; selectedPos is not reset here.
        this.apply {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {

        // Holders are never returned to the pool, so new rows keep going through
        // onCreateViewHolder.
        holder.setIsRecyclable(false)
        val item = data[position]

        holder.binding.content.bringToFront()
        holder.binding.menuTitle.text = item.label
        holder.binding.menuTitle.setTextColor(
            if (item.menuActive) mContext.resources.getColor(
                item.indicatorColor
            ) else mContext.resources.getColor(
                ColorResources.textDarkColor
            )
        )
        holder.binding.menuIcon.visibility = if (item.menuActive) View.VISIBLE else View.GONE

        // Only rows bound after a listener is set get a click handler.
        tabListener?.let { listener ->
            holder.binding.container.setOnClickListener {
                listener.onTabSelected(position)
            }
        }
    }

    /**
     * Returns the first active index, or 0 when no tab is active or the list is empty; flags
     * [false, true, true] give 1.
     */
    private fun findSelectedIndex(): Int {
        for (i in data.indices) {
            if (data[i].menuActive) {
                return i
            }
        }
        return 0
    }

    private fun applySelection(position: Int) {

        // Example: selectedPos 2 and selectTab(0) mark tab 0, clear tab 2, restyle both if
        // visible, notify with 0 and leave selectedPos at 0.
        data[position].menuActive = true

        // Skipped when nothing is selected or the same tab is chosen again, so reselecting keeps
        // it active.
        if (selectedPos >= 0 && selectedPos != position) {
            deselectTab(selectedPos)
        }

        // Rows off screen get no direct restyle; their flag applies when they are next bound.
        val child = findChildAt(position)

        if (child != null) {
            val itemIcon: ImageView = child.findViewById(ViewIds.menu_icon)
            val itemTitle: TextView = child.findViewById(ViewIds.menu_title)
            val colorText: Int = data[position].indicatorColor

            itemTitle.setTextColor(mContext.resources.getColor(colorText))
            itemIcon.visibility = View.VISIBLE
        }

        tabListener?.onTabSelected(position)
        // Must follow the deselect step, which sets selectedPos to -1.
        selectedPos = position
    }

    private fun deselectTab(position: Int) {
        data[position].menuActive = false

        val child = findChildAt(position)

        if (child != null) {
            val itemIcon: ImageView = child.findViewById(ViewIds.menu_icon)
            val itemTitle: TextView = child.findViewById(ViewIds.menu_title)
            itemIcon.visibility = View.GONE
            itemTitle.setTextColor(mContext.resources.getColor(ColorResources.textDarkColor))
        }

        selectedPos = -1
    }

    // Returns the view only while the item is currently laid out on screen
    private fun findChildAt(position: Int): View? {

        // Example: first visible 3 with 4 children gives last 6, so position 5 maps to child index
        // 2.
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = first + layoutManager.childCount - 1

        return if (position in first..last) {

            layoutManager.getChildAt(position - first)
        } else {

            null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {

        // Keeps selectedPos in step with the flags whenever rows are created, for example after
        // replaceTabs.
        selectedPos = findSelectedIndex()
        val binding = SimpleCustomTabLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return TabViewHolder(binding)
    }

    inner class TabViewHolder(val binding: SimpleCustomTabLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
