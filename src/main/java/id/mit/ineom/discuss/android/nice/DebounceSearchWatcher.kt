/*
 * Starts a delayed search after each edit and stores its runnable in the shared reference, so the
 * cancel watcher can remove it while typing continues.
 */
package id.mit.ineom.discuss.android.nice

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class DebounceSearchWatcher(
    private val searchRunnableRef: Ref.ObjectRef<Runnable?>,
    private val activity: ApprovalCenterActivity,
    private val handler: Handler
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    // Schedules the search 600 ms after the edit; a pending one is cancelled by DebounceCancelWatcher.
    override fun afterTextChanged(s: Editable?) {
        // Text of zero or one character schedules nothing, so a two-character entry is the first
        // to trigger a search.
        if (s != null && s.length > 1) {
            searchRunnableRef.element = SearchRunnable(activity, s)
            searchRunnableRef.element?.let { runnable ->
                handler.postDelayed(runnable, 600L)
            }
        }
    }
}
