/*
 * Extension functions on Context, FragmentActivity and Fragment build an AlertOption, fill a
 * missing title with a localized default for the alert type, and hand it with confirm, cancel and
 * dismiss callbacks to showInManager. showInManager is the single exit: it returns null once the
 * given FragmentManager has saved its state, and otherwise returns whatever DialogLauncher.show
 * gives. Context and FragmentActivity helpers use the activity's supportFragmentManager, while
 * Fragment helpers use childFragmentManager so the dialog is nested under that fragment. Most
 * Context and Fragment helpers try once while the activity is not finishing, then repeat the same
 * call if that try was skipped or returned null. FragmentActivity helpers instead return null at
 * once for a finishing activity.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.res3.AlertBottomSheetDialog
import app.res3.StringIds

/**
 * Fragment.getString throws IllegalStateException when the fragment is not attached, so the
 * fragment must still be attached when the builder runs; the result replaces any message already
 * in option.
 */
private fun setMessageFromResource(fragment: Fragment, messageResId: Int, option: AlertOption): Unit {
  option.message = fragment.getString(messageResId)
  return
}

/**
 * Writes both fields unconditionally, so a null title stays null here and is filled afterwards by
 * the caller's default-title step.
 */
private fun setTitleAndMessage(title: String?, message: String, option: AlertOption): Unit {
  option.title = title
  option.message = message
  return
}

/**
 * Always shows an INFORMATION dialog through supportFragmentManager and makes a single attempt: it
 * returns null for a finishing activity or when showInManager returns null.
 */
fun FragmentActivity.showActivityDialog(builder: AlertOption.() -> Unit, onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {}, onDismiss: () -> Unit = {}): AlertBottomSheetDialog? {
  if (this.isFinishing()) return null
  val option = AlertOption().apply(builder)
  // The builder runs first, so a title it sets is kept and only a null title falls back to the
  // information string.
  if (option.title == null) option.title = this.getString(StringIds.text_information)
  val dialog = showInManager(this.supportFragmentManager, option, AlertType.INFORMATION,
      NoteDialogHelper.isLandscape(this), onConfirm, onCancel, onDismiss)
  return dialog
}

/**
 * Each attempt builds a fresh AlertOption, so the fallback does not reuse the first attempt's
 * option object. Both attempts go through showDialog, which needs the context to be a
 * FragmentActivity.
 */
fun Context.showInformation(title: String, message: String): AlertBottomSheetDialog? {
  if (this is Activity) {
    if (!this.isFinishing) {
      val option = AlertOption(title, message)
      val dialog = this.showDialog(option, AlertType.INFORMATION) {
      }
      // A non-null dialog ends the call; a null result, for example from a saved FragmentManager
      // state, falls through to the second attempt.
      if (dialog != null) return dialog
    }
  }
  // Shown here as well when the activity is finishing or no dialog came back
  val option = AlertOption(title, message)
  val dialog = this.showDialog(option, AlertType.INFORMATION) {
  }
  return dialog
}

/**
 * Mutates the caller's option: a null title is replaced in place by the success string, so the
 * same object passed again keeps that title.
 */
fun Context.showSuccess(option: AlertOption, isLandScapeMode: Boolean = false, onConfirm: () -> Unit = {
}): AlertBottomSheetDialog? {
  if (this is Activity) {
    if (!this.isFinishing) {
      if (option.title == null) option.title = this.getString(StringIds.text_success)
      val dialog = this.showDialog(option, AlertType.SUCCESS, onConfirm)
      if (dialog != null) return dialog
    }
  }
  // Reached when the context is not an Activity, is finishing, or the first attempt returned null;
  // the null check keeps a title the first branch already filled.
  if (option.title == null) option.title = this.getString(StringIds.text_success)
  return this.showDialog(option, AlertType.SUCCESS, onConfirm)
}

/**
 * Delegates to showSuccess with its no-op confirm callback; each attempt builds a new option from
 * title and message.
 */
fun Context.showSuccessMessage(title: String, message: String): AlertBottomSheetDialog? {
  if (this is Activity) {
    if (!this.isFinishing) {
      val option = AlertOption(title, message)
      val dialog = this.showSuccess(option)
      if (dialog != null) return dialog
    }
  }
  val option = AlertOption(title, message)
  return this.showSuccess(option)
}

/**
 * The success dialog with its option filled by [configure] (title, message, button texts);
 * [onConfirmButtonPressed] runs on confirm.
 */
fun Context.showSuccessMessage(configure: AlertOption.() -> Unit, onConfirmButtonPressed: () -> Unit = {}):
    AlertBottomSheetDialog? = this.showSuccess(AlertOption().apply(configure), onConfirm = onConfirmButtonPressed)

/**
 * Shows a CONFIRMATION dialog with the given onConfirm, while cancel keeps showDialog's no-op
 * default.
 */
fun Context.showConfirmation(title: String, message: String, onConfirm: () -> Unit = {}):
    AlertBottomSheetDialog? {
  if (this is Activity) {
    if (!this.isFinishing) {
      val option = AlertOption(title, message)
      val dialog = this.showDialog(option, AlertType.CONFIRMATION, onConfirm)
      if (dialog != null) return dialog
    }
  }
  val option = AlertOption(title, message)
  return this.showDialog(option, AlertType.CONFIRMATION, onConfirm)
}

/**
 * Only the message string goes into AlertOption; showErrorDialog supplies the error title if the
 * option's title is null.
 */
fun Context.showErrorWithConfirm(message: String, onConfirm: () -> Unit): AlertBottomSheetDialog? {
  if (this is Activity) {
    if (!this.isFinishing) {
      val option = AlertOption(message)
      val dialog = this.showErrorDialog(option, onConfirm)
      if (dialog != null) return dialog
    }
  }
  val option = AlertOption(message)
  return this.showErrorDialog(option, onConfirm)
}

/**
 * Shared by the error helpers on Context and FragmentActivity. It fills a null title with the
 * error string, shows an ERROR dialog through showDialog, and repeats once when the first attempt
 * is skipped or returns null.
 */
private fun Context.showErrorDialog(option: AlertOption, onConfirm: () -> Unit = {
}): AlertBottomSheetDialog? {
  if (this is Activity) {
    if (!this.isFinishing) {
      if (option.title == null) option.title = this.getString(StringIds.text_error)
      val dialog = this.showDialog(option, AlertType.ERROR, onConfirm)
      if (dialog != null) return dialog
    }
  }
  if (option.title == null) option.title = this.getString(StringIds.text_error)
  return this.showDialog(option, AlertType.ERROR, onConfirm)
}

/**
 * Both branches cast the context to FragmentActivity, so any other Context, a plain Activity
 * included, fails with ClassCastException. The first branch runs only for a non-finishing
 * Activity; the second runs otherwise, or after a null result, with the same arguments.
 */
fun Context.showDialog(
  option: AlertOption,
  type: AlertType,
  onConfirm: () -> Unit = {
  },
  onCancel: () -> Unit = {
  }
): AlertBottomSheetDialog? {
  if (this is Activity) {
    if (!this.isFinishing) {
      val dialog = showInManager(
        (this as FragmentActivity).supportFragmentManager,
        option,
        type,
        NoteDialogHelper.isLandscape(this),
         onConfirm,
        onCancel
      )
      if (dialog != null) return dialog
    }
  }
  // For a non-Activity Context, this cast is the first one reached.
  return showInManager(
    (this as FragmentActivity).supportFragmentManager,
    option,
    type,
    NoteDialogHelper.isLandscape(this),
     onConfirm,
    onCancel
  )
}

/**
 * Follows the same two-step flow as showDialog but also forwards onDismiss, which showDialog
 * leaves as showInManager's no-op default.
 */
fun Context.showDialogWithDismiss(
  option: AlertOption,
  type: AlertType,
  onConfirm: () -> Unit = {

  },
  onCancel: () -> Unit = {

  },
  onDismiss: () -> Unit = {

  }
): AlertBottomSheetDialog? {
  if (this is Activity) {
    if (!this.isFinishing) {
      val dialog = showInManager(
        (this as FragmentActivity).supportFragmentManager,
        option,
        type,
        NoteDialogHelper.isLandscape(this),
         onConfirm,
        onCancel,
        onDismiss
      )
      if (dialog != null) return dialog
    }
  }
  return showInManager(
    (this as FragmentActivity).supportFragmentManager,
    option,
    type,
    NoteDialogHelper.isLandscape(this),
     onConfirm,
    onCancel,
    onDismiss
  )
}

/**
 * The caller picks the type, and the landscape flag comes from isLandScapeMode, which defaults to
 * false instead of being read from NoteDialogHelper.
 */
fun Fragment.showFragmentDialog(
  builder: AlertOption.() -> Unit,
  type: AlertType,
  isLandScapeMode: Boolean = false,
  onConfirm: () -> Unit = {

  },
  onCancel: () -> Unit = {

  },
  onDismiss: () -> Unit = {

  }
): AlertBottomSheetDialog? {
  val option = AlertOption().apply(builder)
  // ERROR, CONFIRMATION and INFORMATION each get their own title string, and SUCCESS or any other
  // type gets the success string. For example, type CONFIRMATION with a builder that sets only the
  // message yields the confirmation title.
  if (option.title == null) option.title = this.getString(when (type) {
    AlertType.ERROR -> StringIds.text_error
    AlertType.CONFIRMATION -> StringIds.text_confirmation
    AlertType.INFORMATION -> StringIds.text_information
    else -> StringIds.text_success
  })
  // activity is null when the fragment is detached; the first attempt is then skipped and only the
  // final call runs.
  val activity = this.activity
  if (activity != null) {
    if (!activity.isFinishing) {
      val dialog = showInManager(
        this.childFragmentManager,
        option,
        type,
        isLandScapeMode,
         onConfirm,
        onCancel,
        onDismiss
      )
      if (dialog != null) return dialog
    }
  }
  return showInManager(
    this.childFragmentManager,
    option,
    type,
    isLandScapeMode,
     onConfirm,
    onCancel,
    onDismiss
  )
}

/**
 * The option is built inside each branch, so the builder lambda can run twice: once for the first
 * attempt and again when that attempt is skipped or returns null. requireContext throws
 * IllegalStateException if the fragment is not attached. onConfirm is passed by position and
 * onDismiss by name, leaving onCancel as showInManager's no-op.
 */
fun Fragment.showSuccessFragment(
  builder: AlertOption.() -> Unit,
  onConfirm: () -> Unit = {

  },
  onDismiss: () -> Unit = {

  }
): AlertBottomSheetDialog? {
  val activity = this.activity
  if (activity != null) {
    if (!activity.isFinishing) {
      val option = AlertOption().apply(builder)
      if (option.title == null) option.title = this.getString(StringIds.text_success)
      val dialog = showInManager(
        this.childFragmentManager,
        option,
        AlertType.SUCCESS,
        NoteDialogHelper.isLandscape(this.requireContext()),
         onConfirm,
        onDismiss = onDismiss
      )
      if (dialog != null) return dialog
    }
  }
  val option = AlertOption().apply(builder)
  if (option.title == null) option.title = this.getString(StringIds.text_success)
  val dialog = showInManager(
    this.childFragmentManager,
    option,
    AlertType.SUCCESS,
    NoteDialogHelper.isLandscape(this.requireContext()),
     onConfirm,
    onDismiss = onDismiss
  )
  return dialog
}

/**
 * Has the same two-attempt shape as showSuccessFragment, with the CONFIRMATION type and
 * confirmation title, and it also forwards onCancel.
 */
fun Fragment.showConfirmationFragment(
  builder: AlertOption.() -> Unit,
  onConfirm: () -> Unit,
  onCancel: () -> Unit = {

  },
  onDismiss: () -> Unit = {

  }
): AlertBottomSheetDialog? {
  val activity = this.activity
  if (activity != null) {
    if (!activity.isFinishing) {
      val option = AlertOption().apply(builder)
      if (option.title == null) option.title = this.getString(StringIds.text_confirmation)
      val dialog = showInManager(
        this.childFragmentManager,
        option,
        AlertType.CONFIRMATION,
        NoteDialogHelper.isLandscape(this.requireContext()),
         onConfirm,
        onCancel,
        onDismiss
      )
      if (dialog != null) return dialog
    }
  }
  val option = AlertOption().apply(builder)
  if (option.title == null) option.title = this.getString(StringIds.text_confirmation)
  val dialog = showInManager(
    this.childFragmentManager,
    option,
    AlertType.CONFIRMATION,
    NoteDialogHelper.isLandscape(this.requireContext()),
     onConfirm,
    onCancel,
    onDismiss
  )
  return dialog
}

/**
 * A null title is replaced by the error string inside showErrorFragmentBuilder. That builder has
 * its own two attempts, so with both outer attempts running and every result null, showInManager
 * is called four times; a finishing activity leads to a single call.
 */
fun Fragment.showErrorFragment(title: String?, message: String): AlertBottomSheetDialog? {
  val activity = this.activity
  if (activity != null) {
    if (!activity.isFinishing) {
      val dialog = this.showErrorFragmentBuilder(builder = {
        setTitleAndMessage(title, message, this)
      })
      if (dialog != null) return dialog
    }
  }
  val dialog = this.showErrorFragmentBuilder(builder = {
    setTitleAndMessage(title, message, this)
  })
  return dialog
}

/**
 * The builder sets only the message, resolved against this fragment, and leaves the title alone,
 * so the title gets the error string whenever the option's title is null.
 */
fun Fragment.showErrorFragmentResource(messageResId: Int): AlertBottomSheetDialog? {
  val activity = this.activity
  if (activity != null) {
    if (!activity.isFinishing) {
      val dialog = this.showErrorFragmentBuilder(builder = {
        setMessageFromResource(this@showErrorFragmentResource, messageResId, this)
      })
      if (dialog != null) return dialog
    }
  }
  val dialog = this.showErrorFragmentBuilder(builder = {
    setMessageFromResource(this@showErrorFragmentResource, messageResId, this)
  })
  return dialog
}

/**
 * Central error path for fragments. The builder runs before the title default, so a title set
 * there wins; onConfirm and onDismiss are forwarded, and onCancel stays the no-op default.
 */
fun Fragment.showErrorFragmentBuilder(
  builder: AlertOption.() -> Unit,
  onConfirm: () -> Unit = {
  },
  onDismiss: () -> Unit = {
  }
): AlertBottomSheetDialog? {
  val activity = this.activity
  if (activity != null) {
    if (!activity.isFinishing) {
      val option = AlertOption().apply(builder)
      if (option.title == null) option.title = this.getString(StringIds.text_error)
      val dialog = showInManager(
        this.childFragmentManager,
        option,
        AlertType.ERROR,
        NoteDialogHelper.isLandscape(this.requireContext()),
         onConfirm,
        onDismiss = onDismiss
      )
      if (dialog != null) return dialog
    }
  }
  val option = AlertOption().apply(builder)
  if (option.title == null) option.title = this.getString(StringIds.text_error)
  val dialog = showInManager(
    this.childFragmentManager,
    option,
    AlertType.ERROR,
    NoteDialogHelper.isLandscape(this.requireContext()),
     onConfirm,
    onDismiss = onDismiss
  )
  return dialog
}

/**
 * Both resource ids are resolved again before each attempt, so the fallback path reads the strings
 * a second time.
 */
fun Context.showErrorResource(titleResId: Int, messageResId: Int): AlertBottomSheetDialog? {
  if (this is Activity) {
    if (!this.isFinishing) {
      val title = this.getString(titleResId)
      val message = this.getString(messageResId)
      val dialog = showErrorDialog(AlertOption(title, message))
      if (dialog != null) return dialog
    }
  }
  val title = this.getString(titleResId)
  val message = this.getString(messageResId)
  return showErrorDialog(AlertOption(title, message))
}

/**
 * A message-only error; the title comes from showErrorDialog's default when null.
 */
fun Context.showErrorMessage(message: String): AlertBottomSheetDialog? {
  if (this is Activity) {
    if (!this.isFinishing) {
      val dialog = this.showErrorDialog(AlertOption(message))
      if (dialog != null) return dialog
    }
  }
  return this.showErrorDialog(AlertOption(message))
}

/**
 * The error dialog with its option filled by [configure] (title, message, button texts);
 * [onConfirmButtonPressed] runs on confirm.
 */
fun Context.showErrorMessage(configure: AlertOption.() -> Unit, onConfirmButtonPressed: () -> Unit = {}):
    AlertBottomSheetDialog? = this.showErrorDialog(AlertOption().apply(configure), onConfirm = onConfirmButtonPressed)

/**
 * Passes title and message straight through, and showErrorDialog fills the title only when it is
 * null.
 */
fun Context.showErrorTitleMessage(title: String, message: String): AlertBottomSheetDialog? {
  if (this is Activity) {
    if (!this.isFinishing) {
      val dialog = this.showErrorDialog(AlertOption(title, message))
      if (dialog != null) return dialog
    }
  }
  return this.showErrorDialog(AlertOption(title, message))
}

/**
 * Returns null immediately for a finishing activity and otherwise makes one attempt, so a saved
 * FragmentManager state also yields null.
 */
fun FragmentActivity.showConfirmationActivity(
  builder: AlertOption.() -> Unit,
  onConfirm: () -> Unit,
  onCancel: () -> Unit = {

  },
  onDismiss: () -> Unit = {

  }
): AlertBottomSheetDialog? {
  if (this.isFinishing == true) return null
  val option = AlertOption().apply(builder)
  if (option.title == null) option.title = this.getString(StringIds.text_confirmation)
  val dialog = showInManager(
    this.supportFragmentManager,
    option,
    AlertType.CONFIRMATION,
    NoteDialogHelper.isLandscape(this),
     onConfirm,
    onCancel,
    onDismiss
  )
  return dialog
}

/**
 * A convenience form in which onCancel and onDismiss keep showConfirmationActivity's no-op
 * defaults.
 */
fun FragmentActivity.showConfirmationSimple(
  builder: AlertOption.() -> Unit,
  onConfirm: () -> Unit
): AlertBottomSheetDialog? = this.showConfirmationActivity(builder, onConfirm)

/**
 * The success variant of the single-attempt activity flow; onCancel is not forwarded and stays a
 * no-op.
 */
fun FragmentActivity.showSuccessActivity(
  builder: AlertOption.() -> Unit,
  onConfirm: () -> Unit = {

  },
  onDismiss: () -> Unit = {

  }
): AlertBottomSheetDialog? {
  if (this.isFinishing == true) return null
  val option = AlertOption().apply(builder)
  if (option.title == null) option.title = this.getString(StringIds.text_success)
  val dialog = showInManager(
    this.supportFragmentManager,
    option,
    AlertType.SUCCESS,
    NoteDialogHelper.isLandscape(this),
     onConfirm,
    onDismiss = onDismiss
  )
  return dialog
}

/**
 * After this finishing check, showErrorDialog runs its own checks and two-attempt flow; the
 * message is resolved with the activity's resources.
 */
fun FragmentActivity.showErrorActivityResource(messageResId: Int):
    AlertBottomSheetDialog? {
  if (this.isFinishing == true) return null
  val message = this.getString(messageResId)
  return showErrorDialog(AlertOption(message))
}

fun FragmentActivity.showErrorActivityMessage(message: String): AlertBottomSheetDialog? {
  if (this.isFinishing == true) return null
  return showErrorDialog(AlertOption(message))
}

/**
 * Same early return as the other activity helpers, then the shared error path with both strings
 * set.
 */
fun FragmentActivity.showErrorActivityTitleMessage(title: String, message: String):
    AlertBottomSheetDialog? {
  if (this.isFinishing == true) return null
  return showErrorDialog(AlertOption(title, message))
}

/**
 * The single-attempt error builder for activities: the builder runs before the error title
 * default, and onCancel stays a no-op.
 */
fun FragmentActivity.showErrorActivityBuilder(
  builder: AlertOption.() -> Unit,
  onConfirm: () -> Unit = {

  },
  onDismiss: () -> Unit = {

  }
): AlertBottomSheetDialog? {
  if (this.isFinishing == true) return null
  val option = AlertOption().apply(builder)
  if (option.title == null) option.title = this.getString(StringIds.text_error)
  val dialog = showInManager(
    this.supportFragmentManager,
    option,
    AlertType.ERROR,
    NoteDialogHelper.isLandscape(this),
     onConfirm,
    onDismiss = onDismiss
  )
  return dialog
}

/**
 * Every helper here ends at this function. All callbacks default to no-ops, so callers pass only
 * the ones they need, and the nullable return is whatever DialogLauncher.show produces.
 */
fun showInManager(
  fragmentManager: FragmentManager,
  option: AlertOption,
  type: AlertType,
  isLandScapeMode: Boolean = false,
  onConfirm: () -> Unit = {

  },
  onCancel: () -> Unit = {

  },
  onDismiss: () -> Unit = {

  }
): AlertBottomSheetDialog? {
  // Nothing is shown once the manager has saved its state
  if (fragmentManager.isStateSaved) return null
      // Arguments are passed by name, so this parameter order need not match
      // DialogLauncher.show's.
      return DialogLauncher.show(
    fragmentManager = fragmentManager,
    option = option,
    type = type,
    isLandScape = isLandScapeMode,
     onConfirm = onConfirm,
    onCancel = onCancel,
    onDismiss = onDismiss
  )
}
