/*
 * Turns ErrorHandler callbacks into bottom-sheet alerts shown over this activity. Most callbacks
 * build an AlertOption with the shared failed title and error illustration, fill in a title and
 * message from string resources, and show it through createNotificationSheet with UnitAction as
 * its action. The unauthorized and invalid-key paths differ: they end the session through
 * SessionManager first, and they give the sheet an action that relaunches CtsActivity in a cleared
 * task. Network errors and plain errors also show a toast before the sheet.
 */
package app.page

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import id.mit.cts.CtsActivity
import ticket.update.ErrorHandler
import vm.ComingSoonException
import app.common.UnitAction
import app.common.createNotificationSheet
import app.common.showActivityToast
import app.res2.ActivityEventStore
import app.res2.StringResources
import app.res2.hostName
import app.res3.DrawableIds
import app.security.SessionManager
import app.sheet.AlertOption

/**
 * Open so screen bases such as ThemedBindingActivity can inherit these handlers; binding fragments
 * reach it through their host property, which casts the activity to ErrorHandler.
 */
open class ErrorActivity : AppCompatActivity(), ErrorHandler {

    /**
     * Reached from onHttpError for 401 and shares its dialog flow with onInvalidKey.
     */
    private fun showUnauthorized() {
        val message = resources.getString(StringResources.cts_error_unauthorized)
        showErrorDialog(message)
    }

    private fun showErrorDialog(message: String) {
        // Runs before the sheet is built, so the session is ended even if the sheet action is
        // never taken.
        SessionManager.endSession()
        // Create and show bottom sheet
        val params = AlertOption(
            getString(StringResources.cts_failed),
            illustrationImage = DrawableIds.flowui_ic_illustration_error_2
        ).apply {
            setMessage(message)
        }
        createNotificationSheet(
            supportFragmentManager,
            this,
            params
        ) {
            // Unlike the other sheets, which get UnitAction, this sheet's action restarts
            // authentication.
            relaunchCtsAuth(this)
        }.show()
    }

    // Helper function to relaunch the CtsActivity
    private fun relaunchCtsAuth(activity: ErrorActivity) {
        // Sends authenticate=true and clears the whole task so CtsActivity becomes the new root;
        // finish() then closes this activity as well.
        val intent = Intent(activity, CtsActivity::class.java).apply {
            putExtra("authenticate", true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Picks a title and message pair by status: 401, 403 and 404 have their own texts, and any
     * other code, such as 500 or 418, falls to the 500 texts.
     */
    override fun onHttpError(code: Int, message: String?) {
        val title = when (code) {
            401 -> getString(StringResources.cts_http_error_401_text)
            403 -> getString(StringResources.cts_http_error_403_text)
            404 -> getString(StringResources.cts_http_error_404_text)
            else -> getString(StringResources.cts_http_error_500_text)
        }

        val messageContent = when (code) {
            401 -> getString(StringResources.cts_http_error_401)
            403 -> getString(StringResources.cts_http_error_403)
            404 -> getString(StringResources.cts_http_error_404)
            else -> getString(StringResources.cts_http_error_500)
        }

        // Appends the server message on its own line; for message "timeout" the result is the
        // resource text, a newline, then timeout, and a null message adds nothing.
        val fullMessage =
            messageContent + if (message != null) {
                "\n${message}"
            } else ""

        // A 401 takes the unauthorized path instead, so the title and fullMessage built above are
        // not shown for it.
        if (code == 401) {
            showUnauthorized()
            return
        }

        // Create and show bottom sheet
        val params = AlertOption(
            getString(StringResources.cts_failed),
            illustrationImage = DrawableIds.flowui_ic_illustration_error_2
        ).apply {
            setTitle(title)
            setMessage(fullMessage)
        }
        createNotificationSheet(
            supportFragmentManager,
            this,
            params,
            UnitAction
        ).show()
    }

    override fun onNotLoggedIn() {
        // Create and show bottom sheet
        val params = AlertOption(
            getString(StringResources.cts_failed),
            illustrationImage = DrawableIds.flowui_ic_illustration_error_2
        ).apply {
            // The message names the host taken from the host module in ActivityEventStore.
            setMessage(getString(
                StringResources.cts_error_host_not_logged_in, ActivityEventStore.getHostModule().hostName
            ))
        }
        createNotificationSheet(
            supportFragmentManager,
            this,
            params,
            UnitAction
        ).show()
    }

    override fun onNetworkError(message: String?) {
        // The toast shows the raw message, and a null message prints as null there; the sheet
        // below uses only generic texts.
        showActivityToast("Network error: $message")
        // Create and show bottom sheet
        val params = AlertOption(
            getString(StringResources.cts_failed),
            illustrationImage = DrawableIds.flowui_ic_illustration_error_2
        ).apply {
            setTitle(getString(StringResources.cts_something_went_wrong))
            setMessage(getString(StringResources.cts_sorry_we_cant_process))
        }
        createNotificationSheet(
            supportFragmentManager,
            this,
            params,
            UnitAction
        ).show()
    }

    override fun onInvalidKey() {
        // Follows the same flow as a 401: it ends the session and offers to relaunch
        // authentication.
        val message = resources.getString(StringResources.acto_error_key_invalid)
        showErrorDialog(message)
    }

    override fun onSessionInactive() {
        // Create and show bottom sheet
        val params = AlertOption(
            getString(StringResources.cts_failed),
            illustrationImage = DrawableIds.flowui_ic_illustration_error_2
        ).apply {
            // Fills the host name into the session-inactive text, as onNotLoggedIn does.
            setMessage(resources.getString(StringResources.cts_error_session_not_active, ActivityEventStore.getHostModule().hostName))
        }
        createNotificationSheet(
            supportFragmentManager,
            this,
            params,
            UnitAction
        ).show()
    }

    override fun onError(message: String) {
        // The same message appears both as a toast and as the body of the sheet.
        showActivityToast(message)
        // Create and show bottom sheet
        val params = AlertOption(
            getString(StringResources.cts_failed),
            illustrationImage = DrawableIds.flowui_ic_illustration_error_2
        ).apply {
            setMessage(message)
        }
        createNotificationSheet(
            supportFragmentManager,
            this,
            params,
            UnitAction
        ).show()
    }

    override fun onNoInternet() {
        // Create and show bottom sheet
        val params = AlertOption(
            getString(StringResources.cts_failed),
            illustrationImage = DrawableIds.flowui_ic_illustration_error_2
        ).apply {
            setMessage(resources.getString(StringResources.cts_error_internet_connection))
        }
        createNotificationSheet(
            supportFragmentManager,
            this,
            params,
            UnitAction
        ).show()
    }

    override fun onHostTerminated() {
        // Create and show bottom sheet
        val params = AlertOption(
            getString(StringResources.cts_failed),
            illustrationImage = DrawableIds.flowui_ic_illustration_error_2
        ).apply {
            setMessage(resources.getString(StringResources.cts_error_host_terminated))
        }
        createNotificationSheet(
            supportFragmentManager,
            this,
            params,
            UnitAction
        ).show()
    }

    override fun onFailure(exception: Exception) {
        // ComingSoonException gets a coming-soon sheet; any other exception gets the generic sheet
        // with the same texts as onNetworkError.
        if (exception is ComingSoonException) {
            // Create and show bottom sheet
            val params = AlertOption(
                getString(StringResources.cts_failed),
                illustrationImage = DrawableIds.flowui_ic_illustration_error_2
            ).apply {
                setTitle(getString(StringResources.cts_coming_soon))
                setMessage(getString(StringResources.acto_feature_not_available))
            }
            createNotificationSheet(
                supportFragmentManager,
                this,
                params,
                UnitAction
            ).show()
        } else {
            // Create and show bottom sheet
            val params = AlertOption(
                getString(StringResources.cts_failed),
                illustrationImage = DrawableIds.flowui_ic_illustration_error_2
            ).apply {
                setTitle(getString(StringResources.cts_something_went_wrong))
                setMessage(getString(StringResources.cts_sorry_we_cant_process))
            }
            createNotificationSheet(
                supportFragmentManager,
                this,
                params,
                UnitAction
            ).show()
        }
    }
}
