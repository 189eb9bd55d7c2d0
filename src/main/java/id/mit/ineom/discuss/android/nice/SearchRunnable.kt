/*
 * Runs the activity's search on the Editable it was built with when the handler fires.
 */
package id.mit.ineom.discuss.android.nice

import android.text.Editable

class SearchRunnable(
    private val activity: ApprovalCenterActivity,
    private val editable: Editable
) : Runnable {
    override fun run() = activity.performSearch(editable)
}
