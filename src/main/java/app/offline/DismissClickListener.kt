/*
 * Debounced click listener that only dismisses the AlertDialog it was built with.
 */
package app.offline

import android.view.View
import androidx.appcompat.app.AlertDialog
import id.mit.ineom.android.obj.DebouncedClickListener

internal class DismissClickListener(private val alertDialog: AlertDialog) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        alertDialog.dismiss()
    }
}
