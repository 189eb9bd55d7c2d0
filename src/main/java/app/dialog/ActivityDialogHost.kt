/*
 * Adapts a FragmentActivity to DialogHost: the activity serves as the dialog context, its
 * supportFragmentManager is read once at construction, and alerts go to the activity's error
 * helpers.
 */
package app.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class ActivityDialogHost(private val activity: FragmentActivity) : DialogHost {

    private val context: Context = activity

    override fun getDialogContext(): Context = context

    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    override fun getDialogFragmentManager(): FragmentManager = fragmentManager

    /**
     * A null title selects the message-only helper instead of the titled one.
     */
    override fun showErrorMessage(title: String?, message: String) =
        if (title != null)
            activity.showErrorActivityTitleMessage(title, message)
        else activity.showErrorActivityMessage(message)

    override fun showAlertDialogRes(message: Int) =
        activity.showErrorActivityResource(message)
}
