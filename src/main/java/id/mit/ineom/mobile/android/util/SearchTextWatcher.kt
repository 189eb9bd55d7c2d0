/*
 * Debounces typing in the search field. Each text change cancels whatever is pending on the
 * handler and schedules a new SearchRunnable two seconds later, with the current text and the
 * shared search settings. Only onTextChanged does any work; the other two hooks are empty.
 */
package id.mit.ineom.mobile.android.util

import android.app.Activity
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import app.ui.binding2.LayoutSimpleSearchableItemListDialogBinding
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import app.ui4.RelatedTicketSiteAdapter

class SearchTextWatcher(
    private val handler: Handler,
    private val adapter: RelatedTicketSiteAdapter,
    private val binding: LayoutSimpleSearchableItemListDialogBinding,
    private val activity: Activity,
    private val gson: Gson,
    private val ticketId: String,
    private val filter: Ref.ObjectRef<String>,
    private val isFromAcceptor: Boolean,
    private val dialog: EatpUtilsDialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Debounce: only the last change within two seconds triggers a search
        handler.removeCallbacksAndMessages(null)
        // The delay is 2000 ms. removeCallbacksAndMessages(null) clears everything queued on this
        // handler, so anything else posted to it is dropped as well. The filter Ref is passed as
        // is, so later changes to its element are seen.
        handler.postDelayed(
            SearchRunnable(
                sequence = text,
                adapter = adapter,
                binding = binding,
                activity = activity,
                gson = gson,
                ticketId = ticketId,
                filter = filter,
                isFromAcceptor = isFromAcceptor,
                dialog = dialog,
            ), 2000
        )
    }

    override fun afterTextChanged(s: Editable?) {}
}
