/*
 * Describes where dialogs are shown: a context, a fragment manager, and two error alerts that may
 * return the shown sheet or null.
 */
package app.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import app.res3.AlertBottomSheetDialog

interface DialogHost {
    fun getDialogContext(): Context
    fun getDialogFragmentManager(): FragmentManager

    fun showErrorMessage(title: String? = null, message: String): AlertBottomSheetDialog?

    fun showAlertDialogRes(@StringRes message: Int): AlertBottomSheetDialog?
}
