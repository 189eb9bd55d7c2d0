package dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.res3.InputDialog

/** Shows the note sheet (InputDialog) to callers that pass plain callbacks. */
object NoteDialogHelper {
    @JvmStatic
    fun show(
        context: Context,
        title: String,
        hint: String?,
        positiveLabel: String?,
        inputLines: Int,
        minCharacter: Int?,
        maxCharacter: Int?,
        onSubmit: (String) -> Unit,
        onCancel: () -> Unit
    ) {
        val activity = context as? FragmentActivity ?: return
        val dialog = InputDialog.create(title, hint, positiveLabel, inputLines, minCharacter, maxCharacter)
        // The sheet reports every dismissal; only one without a submitted note is a cancel.
        dialog.setOnConfirmListener(onCancel)
        dialog.setOnSubmitListener { note ->
            dialog.setOnConfirmListener {}
            onSubmit(note)
            dialog.dismiss()
        }
        dialog.show(activity.supportFragmentManager, dialog.tag)
    }
}
