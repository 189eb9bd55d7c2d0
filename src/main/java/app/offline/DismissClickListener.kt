package app.offline

import android.view.View
import androidx.appcompat.app.c_2
import id.mit.ineom.android.obj.DebouncedClickListener

internal class DismissClickListener(private val alertDialog: c_2) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        // Only closes the dialog; nothing on the confirmation dialog changes.
        alertDialog.dismiss()
    }
}
