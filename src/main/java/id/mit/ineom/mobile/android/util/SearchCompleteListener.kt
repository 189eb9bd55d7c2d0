/*
 * Handles completion of a related-ticket-site search by hiding the search progress bar. It then
 * either replaces the adapter's sites with the result list or shows the failure message through
 * the dialog.
 */
package id.mit.ineom.mobile.android.util

import android.app.Activity
import android.view.View
import app.ui.binding2.LayoutSimpleSearchableItemListDialogBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import id.mit.ineom.m.android.model.RelatedTicketSite
import app.ui4.RelatedTicketSiteAdapter

internal class SearchCompleteListener<TResult>(
    private val binding: LayoutSimpleSearchableItemListDialogBinding,
    private val adapter: RelatedTicketSiteAdapter,
    private val dialog: EatpUtilsDialog,
    private val activity: Activity
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        // Hidden before branching, so the spinner stops whether the task succeeded or failed.
        binding.progressBar.visibility = View.GONE
        if (task.isSuccessful) {
            // The result is cast to a list of RelatedTicketSite whatever TResult is.
            adapter.replaceSites(task.result as List<RelatedTicketSite>)
        } else {
            // With no exception message, toString on the null message gives the text "null".
            dialog.showMessageFromTask(
                activity = activity,
                message = task.exception?.message.toString()
            )
        }
    }
}
