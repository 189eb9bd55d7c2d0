package app.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.res3.AlertBottomSheetDialog

/**
 * The confirmation sheet under the name its callers use: the option is filled by [builder]
 * (title, message, button texts; a null title becomes the confirmation text) and [onConfirm] runs
 * on confirm. Shown in the fragment's child fragment manager. Called with a trailing lambda, that
 * lambda is [onConfirm].
 */
fun Fragment.showConfirmationMessage(
  builder: AlertOption.() -> Unit,
  onConfirm: () -> Unit
): AlertBottomSheetDialog? = this.showConfirmationFragment(builder, onConfirm)

/**
 * As above, with [onCancel] run on cancel and [onDismiss] when the sheet closes.
 */
fun Fragment.showConfirmationMessage(
  builder: AlertOption.() -> Unit,
  onConfirm: () -> Unit,
  onCancel: () -> Unit,
  onDismiss: () -> Unit = {
  }
): AlertBottomSheetDialog? = this.showConfirmationFragment(builder, onConfirm, onCancel, onDismiss)

/**
 * The same sheet shown from an activity; a finishing activity gets null.
 */
fun FragmentActivity.showConfirmationMessage(
  builder: AlertOption.() -> Unit,
  onConfirm: () -> Unit
): AlertBottomSheetDialog? = this.showConfirmationSimple(builder, onConfirm)

fun FragmentActivity.showConfirmationMessage(
  builder: AlertOption.() -> Unit,
  onConfirm: () -> Unit,
  onCancel: () -> Unit,
  onDismiss: () -> Unit = {
  }
): AlertBottomSheetDialog? = this.showConfirmationActivity(builder, onConfirm, onCancel, onDismiss)
