package app.dialog

import androidx.fragment.app.Fragment
import app.res3.AlertBottomSheetDialog

/**
 * The success and error sheets under the names their fragment callers use (as
 * [showConfirmationMessage] does for the confirmation sheet): shown in the fragment's child
 * fragment manager, [onConfirm] run on confirm.
 */
fun Fragment.showSuccessMessage(builder: AlertOption.() -> Unit, onConfirm: () -> Unit = {}):
    AlertBottomSheetDialog? = this.showSuccessFragment(builder, onConfirm)

fun Fragment.showErrorMessage(builder: AlertOption.() -> Unit, onConfirm: () -> Unit = {}):
    AlertBottomSheetDialog? = this.showErrorFragmentBuilder(builder, onConfirm)
