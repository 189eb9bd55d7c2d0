/*
 * Shows a list of dashboard groups, each as its group name above a nested RecyclerView of that
 * group's groupData items, served by a GroupItemAdapter built on every bind. adapterViewType picks
 * the nested layout: exactly "DEFAULT" gives a two-column grid with a spacing decoration, and any
 * other value, null included, gives a horizontal row. A click on a nested item goes through the
 * nested adapter's item listener to the OnGroupClickListener set with setOnGroupClickListener.
 * Each holder remembers the decoration and touch listener it last attached, so a rebind replaces
 * them instead of stacking them.
 */
package app.ui5

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.model4.DashboardGroup
import app.ui.binding2.GeneralNestedGroupBinding

import id.mit.ineom.mobile.android.util.DeviceUtils

/**
 * The list is held by reference and read directly by getItemCount and onBindViewHolder, so any
 * change to it needs a notify call before the next layout.
 */
class DashboardGroupAdapter(
    private val dashboardGroup: ArrayList<DashboardGroup>,
    private val adapterViewType: String?,
    private val mContext: Context,
) : RecyclerView.Adapter<DashboardGroupAdapter.DashboardGroupViewHolder>() {
    private var listener: OnGroupClickListener? = null

    override fun onBindViewHolder(holder: DashboardGroupViewHolder, position: Int) {
        val dashboardGroup = this.dashboardGroup[position]
        holder.binding.groupName.text = dashboardGroup.groupName

        // Example: a type of "default" matches ignoring case and gives 2, while null or "CAROUSEL"
        // gives 3. The grid below is built only for an exact "DEFAULT", so any grid it builds has
        // two columns.
        val spanCount = if (adapterViewType.equals("DEFAULT", true).not()) 3 else 2
        val dashboardTouchListener = DashboardTouchListener(holder)

        // Recycler View Item
        val itemDecoration =
            GridSpacingItemDecoration(
                spanCount,
                DeviceUtils.dpToPx(mContext, 8),
                false,
                0,
            )
        // getItemOffsets reads this context for the 12 dp row gap, so it is set before the
        // decoration is attached and laid out.
        itemDecoration.setContext(mContext)

        // A null groupData leaves the adapter null, so the nested list gets no adapter and shows
        // no items.
        val dashboardGroupItemAdapter = dashboardGroup.groupData?.let {
            GroupItemAdapter(
                it,
                adapterViewType,
                mContext,
            )
        }
        // The lambda reads listener at click time, so a listener set after binding still gets
        // clicks. With no listener set, clicks are dropped.
        dashboardGroupItemAdapter?.setOnItemClickListener { id, name ->
            listener?.onGroupClick(id, name)
        }

        val recyclerView = holder.binding.groupRecycler
        if (adapterViewType.equals("DEFAULT")) {
            // Detaching the decoration saved on a recycled holder first keeps one spacing set per
            // list instead of one more per bind.
            holder.itemDecoration?.let { recyclerView.removeItemDecoration(it) }
            recyclerView.addItemDecoration(itemDecoration)
            holder.itemDecoration = itemDecoration
        }
        recyclerView.adapter = dashboardGroupItemAdapter
        recyclerView.layoutManager =
            if (adapterViewType.equals("DEFAULT")) {
                GridLayoutManager(recyclerView.context, spanCount)
            } else {
                LinearLayoutManager(
                    recyclerView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            }
        // Removing the holder's previous listener before adding the new one leaves at most one
        // listener from this adapter on the nested list. The previous listener may already have
        // removed itself.
        holder.touchListener?.let { recyclerView.removeOnItemTouchListener(it) }
        recyclerView.addOnItemTouchListener(dashboardTouchListener)
        holder.touchListener = dashboardTouchListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardGroupViewHolder {
        val binding = GeneralNestedGroupBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false,
        )
        return DashboardGroupViewHolder(binding)
    }

    fun setOnGroupClickListener(listener: OnGroupClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = dashboardGroup.size

    inner class DashboardGroupViewHolder(val binding: GeneralNestedGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Hold what this adapter last attached to groupRecycler, so the next bind can detach it;
         * both stay null until the first bind.
         */
        var itemDecoration: RecyclerView.ItemDecoration? = null
        var touchListener: RecyclerView.OnItemTouchListener? = null
    }

    // Keeps touch events in the nested list while it can still scroll, then hands them back to the parent
    class DashboardTouchListener(private val holder: DashboardGroupViewHolder) :
        RecyclerView.OnItemTouchListener {
        /**
         * RecyclerView sends events here only after onInterceptTouchEvent returns true, which this
         * listener never does.
         */
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        /**
         * The result is always false, so the listener never takes the gesture from the list. Its
         * only effect is whether the list's parent may intercept move events.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val action = e.action
            // A positive direction asks whether the list can still scroll toward its end. While it
            // can, each move stops the parent from taking over the drag.
            return if (holder.binding.groupRecycler.canScrollHorizontally(2)) {
                if (action == MotionEvent.ACTION_MOVE) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                false
            } else {
                // Once the end is reached, the parent may intercept moves again. Returning false
                // leaves the gesture, including taps, to the list itself.
                if (action == MotionEvent.ACTION_MOVE) {
                    rv.parent.requestDisallowInterceptTouchEvent(false)
                }
                // Once removed, the listener checks nothing more on this list until
                // onBindViewHolder attaches a fresh one.
                holder.binding.groupRecycler.removeOnItemTouchListener(this)
                false
            }
        }
    }

    /**
     * Splits spacing among grid columns so all columns get equal total insets. Example with
     * includeEdge false, spanCount 2 and spacing 16: column 0 gets left 0 and right 16 - 16 = 0...
     * wait, right 16 - 1*16/2 = 8, and column 1 gets left 8 and right 0. That leaves a 16 px gap
     * between the columns and none at the outer edges.
     */
    private class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean,
        private val headerNum: Int,
    ) : RecyclerView.ItemDecoration() {
        private var context: Context? = null
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // headerNum positions are skipped. A view with no adapter position (NO_POSITION, -1)
            // also falls below zero and gets all-zero offsets.
            val adapterPosition = parent.getChildAdapterPosition(view) - headerNum
            if (adapterPosition >= 0) {
                val column = adapterPosition % spanCount
                if (includeEdge) {
                    // With edges included, column c gets left spacing - c*spacing/spanCount and
                    // right (c+1)*spacing/spanCount. Only the first row gets top spacing, and
                    // every row gets bottom spacing.
                    outRect.left = spacing - column * spacing / spanCount
                    outRect.right = (column + 1) * spacing / spanCount
                    if (adapterPosition < spanCount) {
                        outRect.top = spacing
                    }
                    outRect.bottom = spacing
                } else {
                    outRect.left = column * spacing / spanCount
                    outRect.right = spacing - (column + 1) * spacing / spanCount
                    if (adapterPosition >= spanCount) {
                        // Every row after the first gets a fixed 12 dp top gap instead of spacing;
                        // the first row keeps whatever top outRect already holds.
                        outRect.top = DeviceUtils.dpToPx(context, 12)
                    }
                }
            } else {
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                outRect.bottom = 0
            }
        }

        fun setContext(argContext: Context?) {
            context = argContext
        }
    }

    fun interface OnGroupClickListener {
        fun onGroupClick(dashboardGroupId: String, dashboardGroupName: String)
    }
}
