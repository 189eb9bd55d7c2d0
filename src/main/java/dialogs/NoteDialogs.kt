package dialogs

import android.content.Context
import dialog.NoteDialogHelper

/**
 * The note sheet asking for a remark: [message] is shown in the note field, [positiveText] on the
 * submit button, and [onPositiveClick] gets the note typed.
 */
fun Context.showNoteDialog(
    title: String,
    message: String?,
    positiveText: String?,
    onPositiveClick: (String) -> Unit
) {
    NoteDialogHelper.show(this, title, message, positiveText, 5, null, null, onPositiveClick) {}
}
