package app.dialog

import androidx.fragment.app.FragmentActivity

/**
 * Gives response handlers a dialog host on the activity that owns the request, so their error
 * dialogs go on its support fragment manager.
 */
object DialogHelper {

    @JvmStatic
    fun createErrorData(activity: FragmentActivity): DialogHost = ActivityDialogHost(activity)
}
