/*
 * Cancels a pending debounced search on each text change, reading the runnable from a reference
 * shared with DebounceSearchWatcher.
 */
package id.mit.ineom.discuss.android.nice

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class DebounceCancelWatcher(
    private val searchRunnableRef: Ref.ObjectRef<Runnable?>,
    private val handler: Handler
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Until a search has been scheduled, the reference holds null and nothing is removed.
        searchRunnableRef.element?.let { runnable ->
            handler.removeCallbacks(runnable)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
