/*
 * Lets a fragment run code when this dialog is dismissed, using the "on_dismiss" fragment result
 * and ignoring results from other dialogs by comparing ids.
 */
package app.res3

import androidx.fragment.app.Fragment

fun AlertBottomSheetDialog.listenForDismiss(
    fragment: Fragment,
    onDismissListener: () -> Unit,
) {
    // Registered on the child manager with the view lifecycle, so the dialog must be shown through
    // that manager after the fragment's view exists.
    fragment.childFragmentManager.setFragmentResultListener("on_dismiss", fragment.viewLifecycleOwner) { _, bundle ->
        if (bundle.getString("dialog_id") == this.getDialogId())
            onDismissListener()
    }
}
