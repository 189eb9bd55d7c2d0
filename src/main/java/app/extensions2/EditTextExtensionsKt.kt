/*
 * EditText helpers that toggle user interaction and fill in a file's name from a Uri.
 */
package app.extensions2

import android.net.Uri
import android.widget.EditText
import id.mit.ineom.m.android.StringResourceIds

fun EditText.setEditable(editable: Boolean) {
    isClickable = editable
    isFocusable = editable
    isFocusableInTouchMode = editable
}

suspend fun EditText.setFilename(uri: Uri) {
    // This placeholder stays visible while the suspending lookup runs.
    setText(StringResourceIds.text_loading_file)
    setText(uri.getFilename(context))
    error = null
}
