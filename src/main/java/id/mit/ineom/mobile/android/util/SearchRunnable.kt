/*
 * Runs one debounced related-ticket-site search. Empty text restores the adapter's default sites.
 * Any other text shows the progress bar, requests matching sites and hands the completed task to a
 * SearchCompleteListener. The token counter is shared by every instance, so when searches overlap
 * only the one started last reaches the listener.
 */
package id.mit.ineom.mobile.android.util

import android.app.Activity
import android.text.TextUtils
import android.view.View
import app.ui.binding2.LayoutSimpleSearchableItemListDialogBinding
import com.google.gson.Gson
import id.mit.ineom.m.android.model.RelatedTicketSite
import kotlin.jvm.internal.Ref
import app.ui4.RelatedTicketSiteAdapter

// Token of the most recently started search; results of earlier searches are not delivered.
private var latestSearchToken = 0

internal class SearchRunnable(
    private val sequence: CharSequence?,
    private val adapter: RelatedTicketSiteAdapter,
    private val binding: LayoutSimpleSearchableItemListDialogBinding,
    private val activity: Activity,
    private val gson: Gson,
    private val ticketId: String,
    private val filter: Ref.ObjectRef<String>,
    private val isFromAcceptor: Boolean,
    private val dialog: EatpUtilsDialog,
) : Runnable {
    override fun run() {
        // Empty text skips the network request and only resets the list.
        if (TextUtils.isEmpty(sequence.toString())) {
            adapter.resetSites()
        } else {
            // Shown here and hidden by SearchCompleteListener once the latest search completes,
            // whatever the outcome.
            binding.progressBar.visibility = View.VISIBLE
            // Pre-increment gives this search a new token: if searches 1 and 2 overlap, only
            // search 2's completion passes the check below.
            val token = ++latestSearchToken
            val listener = SearchCompleteListener<List<RelatedTicketSite>>(
                binding = binding,
                adapter = adapter,
                activity = activity,
                dialog = dialog
            )
            // filter.element is read when the delayed runnable runs, not when the text changed.
            EATPUtils.getRelatedTicketSites(
                activity, gson, sequence.toString(), ticketId, filter.element, isFromAcceptor
            ).addOnCompleteListener { task ->
                if (token == latestSearchToken) {
                    // Stale completions are dropped, so they neither replace newer results nor
                    // hide the progress bar.
                    listener.onComplete(task)
                }
            }
        }
    }
}
