/*
 * Gives activities one way to show error dialogs. The activity itself is the dialog context, its
 * support fragment manager hosts the dialogs, and error requests go to the activity-level dialog
 * helpers.
 */
package app.resources2

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.dialog.DialogHost
import app.dialog.showErrorActivityMessage
import app.dialog.showErrorActivityResource
import app.dialog.showErrorActivityTitleMessage
import app.extensions3.lazyErrorHandler

open class BaseActivity : AppCompatActivity(), DialogHost {

    private val dialogs = lazyErrorHandler()

    override fun getDialogContext(): Context = this

    override fun getDialogFragmentManager(): FragmentManager = supportFragmentManager

    /**
     * The titled helper is used only when a title is given; a null title falls back to the
     * message-only form.
     */
    override fun showErrorMessage(title: String?, message: String) =
        if (title != null) showErrorActivityTitleMessage(title, message) else showErrorActivityMessage(
            message
        )

    override fun showAlertDialogRes(@StringRes message: Int) = showErrorActivityResource(message)
}
