package app.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.res3.AlertBottomSheetDialog

/**
 * The confirmation sheet under the name its callers use: the option is filled by [builder]
 * (title, message, button texts; a null title becomes the confirmation text), [onConfirm] runs on
 * confirm, [onCancel] on cancel. Shown in the fragment's child fragment manager.
 */
fun Fragment.showConfirmationMessage(
  builder: AlertOption.() -> Unit,
  onConfirm: () -> Unit,
  onCancel: () -> Unit = {
  },
  onDismiss: () -> Unit = {
  }
): AlertBottomSheetDialog? = this.showConfirmationFragment(builder, onConfirm, onCancel, onDismiss)

/**
 * The same sheet shown from an activity; a finishing activity gets null.
 */
fun FragmentActivity.showConfirmationMessage(
  builder: AlertOption.() -> Unit,
  onConfirm: () -> Unit,
  onCancel: () -> Unit = {
  },
  onDismiss: () -> Unit = {
  }
): AlertBottomSheetDialog? = this.showConfirmationActivity(builder, onConfirm, onCancel, onDismiss)
