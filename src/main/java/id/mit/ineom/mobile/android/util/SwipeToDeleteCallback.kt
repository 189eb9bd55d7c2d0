/*
 * Lets the user swipe a summary row to the right to remove it. The item leaves the adapter's list,
 * the removal is animated, the empty-state label is updated and a message names the removed
 * activity type.
 */
package id.mit.ineom.mobile.android.util

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DialogJobTypeBinding

class SwipeToDeleteCallback(
    private val adapter: EatpUtilsDialog.SummaryAdapter,
    private val binding: DialogJobTypeBinding,
    private val dialog: EatpUtilsDialog,
    private val activity: Activity
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // No drag directions are enabled, and returning false means no move is ever applied.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.absoluteAdapterPosition
        // The item is read before removal so the message can still name it.
        val ticketRalationRequest = adapter.items[position]
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
        // Once the last row is swiped away, the no-data view appears.
        binding.tvNoData.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
        dialog.showMessageFromTask(
            activity,
            "${ticketRalationRequest.activityTypeCode} was removed"
        )
    }
}
