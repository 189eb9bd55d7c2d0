/*
 * Drives a row of tab items in a RecyclerView, keeping one tab marked active and notifying an
 * OnTabSelectedListener. Selection state lives in each TabMenuItem's active flag plus
 * selectedPosition. select and deselect update both and, when the row is on screen, toggle its
 * indicator directly without rebinding. Each item's width is a share of the screen width that
 * depends on how many tabs exist. The listener must be set before rows are bound, since the click
 * handler is attached only when one is present.
 */
package app.ui4

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CustomTabItemBinding
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.ui_components.IneomTabLayout
import id.mit.ineom.mobile.android.util.UiUtils

/**
 * data becomes the backing list itself, not a copy, so addItems also grows the caller's list.
 */
class TabAdapter(
    data: MutableList<IneomTabLayout.TabMenuItem>,
    argContext: Context,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.Adapter<TabAdapter.TabViewHolder>() {
    private val items: MutableList<IneomTabLayout.TabMenuItem> = data
    private val context: Context = argContext
    private var listener: OnTabSelectedListener? = null
    /**
     * Holds the index of the active tab, or -1 after deselect; onCreateViewHolder recomputes it
     * from the items.
     */
    private var selectedPosition: Int = 0

    fun selectPosition(position: Int) {
        select(position)
    }

    /**
     * Example: with tab 1 active, select(3) marks item 3 active and clears item 1, hiding its
     * indicator. It then shows item 3's indicator if that row is visible, calls the listener with
     * 3, and ends with selectedPosition at 3. The assignment must come last because deselect sets
     * selectedPosition to -1.
     */
    private fun select(position: Int) {
        //mark this item as active
        items[position].active = true
        //deactivate the previous item
        if (this.selectedPosition >= 0 && this.selectedPosition != position) deselect(selectedPosition)
        //highlight the view if it is currently on screen
        val view = findViewAtPosition(position)
        if (view != null) {
            val selectedIndicator = view.findViewById<CardView>(ViewIds.menu_selected_indicator)
            selectedIndicator.visibility = View.VISIBLE
        }
        listener?.onTabSelected(position)
        selectedPosition = position
    }

    private fun deselect(position: Int) {
        //mark this item as not active
        items[position].active = false
        //hide the indicator if the view is currently on screen
        val view = findViewAtPosition(position)
        if (view != null) {
            val selectedIndicator = view.findViewById<CardView>(ViewIds.menu_selected_indicator)
            selectedIndicator.visibility = View.GONE
        }
        selectedPosition = -1
    }

    /**
     * Maps an adapter position to a child of the layout manager. For example, a first visible
     * position of 4 with 5 children gives the range 4..8, and position 6 is child 2. Off-screen
     * positions give null and are left to onBindViewHolder, which reads the active flag.
     */
    private fun findViewAtPosition(position: Int): View? {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.childCount + first - 1
        return if (position >= first && position <= last) layoutManager.getChildAt(position - first)
        else null
    }

    /**
     * Falls back to 0, so an empty list, or one with no active item, still starts at the first
     * index.
     */
    private fun findInitialSelection(): Int {
        //find the first active item, or 0 if none is active
        for (i in 0..<this.items.size) {
            if (this.items[i].active) return i
        }
        return 0
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }

    fun addItems(list: List<IneomTabLayout.TabMenuItem>) {
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    class TabViewHolder(val binding: CustomTabItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        // This runs each time a holder is created, not once, so selectedPosition is re-read from
        // the active flags at those moments.
        selectedPosition = findInitialSelection()
        val binding =
            CustomTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val item = this.items[position]
        val mainContainer = holder.binding.rootContainer
        applyItemWidth(mainContainer)
        holder.binding.content.bringToFront()
        holder.binding.menuTitle.text = item.title
        holder.binding.menuTitle.setTextColor(context.resources.getColor(item.color))
        holder.binding.menuIcon.setImageDrawable(item.icon)
        holder.binding.menuIcon.imageTintList = context.resources.getColorStateList(item.color)
        // Visibility follows the active flag, so rows scrolled back into view show the state that
        // select and deselect stored.
        holder.binding.menuSelectedIndicator.visibility =
            if (item.active) View.VISIBLE else View.GONE
        //handle click event
        if (listener != null) {
            // A click reports the position captured at bind time, but it does not change the
            // active tab itself.
            holder.binding.rootContainer.setOnClickListener { view: View ->
                this.notifyListener(
                    this,
                    position,
                    view
                )
            }
        }
    }

    /**
     * Width shares by tab count: one tab gets 0, two get half, three get 0.33, and four or more
     * get a quarter of the screen width. For example, on a screen 1080 wide, three tabs are each
     * 356 wide (1080 × 0.33 = 356.4, truncated).
     */
    private fun applyItemWidth(constraint: View) {
        //handles the calculation of the item width
        var percentage = 0.25f
        if (this.items.size <= 1) percentage = 0.0f
        else if (this.items.size < 3) percentage = 0.5f
        else if (this.items.size < 4) percentage = 0.33f

        val screens: FloatArray = UiUtils.getScreenSize(context)
        Log.d("SCREEN_SIZE", "width : " + (screens[0] * percentage))
        Log.d("SCREEN_SIZE", "height : " + (screens[1] * percentage))
        constraint.layoutParams.width = (screens[0] * percentage).toInt()
    }

    private fun notifyListener(adapter: TabAdapter, position: Int, view: View) {
        // The !! relies on the click handler being attached only when listener was non-null at
        // bind time.
        adapter.listener!!.onTabSelected(position)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Receives the adapter position of the tapped or selected tab.
     */
    interface OnTabSelectedListener {
        fun onTabSelected(position: Int)
    }
}
