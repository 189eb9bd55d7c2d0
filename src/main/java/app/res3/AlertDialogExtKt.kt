package app.res3

import androidx.fragment.app.Fragment

fun AlertBottomSheetDialog.listenForDismiss(
    fragment: Fragment,
    onDismissListener: () -> Unit,
) {
    // Only results carrying this dialog's id trigger the callback, so alerts can share on_dismiss.
    fragment.C3().G1("on_dismiss", fragment.B4()) { _, bundle ->
        if (bundle.getString("dialog_id") == this.getDialogId())
            onDismissListener()
    }
}
