/*
 * Turns server error text into user-facing dialogs and related prompts on a DialogHost.
 * buildErrorDialog is the main path: it logs the text, then picks one of three cases by its
 * content. An unregistered-device notice with a copy button, a JSON caption and message pair, or
 * the raw text titled "Information". Each case that shows a message first passes the same title
 * and text to the optional onException callback. createErrorDialog shows the user-expired alert
 * before taking the same path. The other helpers each forward to a single alert or update dialog.
 */
@file:JvmName("DialogExecutorKt")

package api.json

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.bottomsheet.ErrorAlertHelper
import app.bottomsheet.NotificationDialog
import app.dialog.DialogHost
import app.res3.AlertBottomSheetDialog
import com.google.gson.JsonParseException
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.mobile.android.util.Logger
import id.mit.ineom.mobile.android.util.LogoutHelper
import id.mit.ineom.mobile.android.util.UpdateDialogs
import org.json.JSONException
import org.json.JSONObject

    /**
     * Shows the generic error-occurred string resource through the host.
     */
    internal fun showGenericError(dialog: DialogHost) {
        dialog.showAlertDialogRes(StringResourceIds.error_error_occured)
    }

    /**
     * Only opens the change-number dialog from UpdateDialogs.
     */
    internal fun resetApp(context:Context){
        UpdateDialogs.showChangeNumberDialog(context)
    }
    /**
     * The alert's callback goes through relaunchApp, so dismissing it opens the change-password
     * dialog.
     */
    fun showResultDialog(context: Context, resultText: String) {
        ErrorAlertHelper.showErrorAlert(context, resultText) {
            relaunchApp(context)
        }
    }
    private fun relaunchApp(context:Context){
        UpdateDialogs.showChangePasswordDialog(context)
    }

    /**
     * The user-expired alert is always shown first, and the error dialog is then built as well, so
     * both can appear. The result is whatever buildErrorDialog returns, including null.
     */
    internal fun createErrorDialog(
        dialog: DialogHost,
        statusCode: Int,
        resultText: String,
        onException: ((Int, String, String) -> Unit)? = null
    ): AlertBottomSheetDialog? {
        LogoutHelper.showUserExpiredAlert(dialog.getDialogContext())
        return buildErrorDialog(dialog, statusCode, resultText, onException)
    }

    // Takes the first run of letters and digits after the colon.
    private fun extractDeviceId(serverResponse: String): String {
        // For "Unregistered Device: AB12-x" the colon is at 19, the scan skips the space to 21,
        // and idEnd stops at '-', giving "AB12". If no letter or digit follows, idStart falls back
        // to the colon, so the result is ":".
        val colonIndex = serverResponse.indexOf(":")
        val idStart = (colonIndex until serverResponse.length)
            .firstOrNull { i -> serverResponse[i].isLetterOrDigit() }
            ?: colonIndex

        // The search starts one past idStart because that character is already known to be a
        // letter or digit, or is the colon fallback.
        val idEnd = (idStart + 1 until serverResponse.length)
            .firstOrNull { i -> !serverResponse[i].isLetterOrDigit() }
            ?: serverResponse.length

        return serverResponse.substring(idStart, idEnd)
    }

    /**
     * Builds an error dialog with optional exception tracking
     */

    internal fun buildErrorDialog(
        dialog: DialogHost,
        statusCode: Int,
        resultText: String,
        onException: ((Int, String, String) -> Unit)?
    ): AlertBottomSheetDialog? {

        // The full response text goes to the log before any branch is chosen.
        Logger.info("Result","showErrorDialog: "+resultText)

        // The first matching case wins. The value of the when becomes the return value, either the
        // host's dialog or null.
        return when {
            resultText.startsWith("Unregistered Device:") -> {
                val deviceId = extractDeviceId(resultText)

                // The notification shows the extracted id and labels its positive button "Copy".
                var notification = NotificationDialog.newInstanceWithPositive(
                    "confirmation_notification2",
                    "Information",
                    "Unregistered Device: ${deviceId}",
                    "Copy"
                    )
                notification.show (dialog.getDialogFragmentManager(), "Dialog Notification")

                notification.setListener(object : NotificationDialog.ActionListener {
                    override fun onNegative (returnVal: Boolean) {
                        //Do nothing
                    }

                    // Puts only the extracted id, not the whole message, on the clipboard under a
                    // fixed label, then confirms with a short toast.
                    override fun onPositive (returnVal: Boolean) {
                        val clipboard = dialog.getDialogContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Unregistered Device ID", deviceId)
                        clipboard.setPrimaryClip(clip)

                        Toast.makeText(
                            dialog.getDialogContext(),
                            "Device ID Copied",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })

                // The notification was already shown on its own, so no AlertBottomSheetDialog is
                // returned.
                null // Don't show alert dialog
            }

            // Text containing "@context" is treated as a JSON object. For
            // {"@context":"x","caption":"Error","message":"Failed"} the callback gets (statusCode,
            // "Error", "Failed") and the same pair is shown.
            resultText.contains("@context") -> {
                try {
                    val jsObject = JSONObject(resultText)
                    // If either key is absent or JSON null, the branch returns null without
                    // invoking the callback or showing anything.
                    if (!jsObject.isNull("caption") && !jsObject.isNull("message")) {
                        val judul = jsObject.getString("caption")
                        val id = jsObject.getString("message")

                        onException?.invoke(statusCode, judul, id)
                        dialog.showErrorMessage(judul, id)
                    } else null
                } catch (_: JsonParseException) {
                    // A parse failure falls back to showing the unparsed text under the title
                    // "Information", just like the else case.
                    onException?.invoke(statusCode, "Information", resultText)
                    dialog.showErrorMessage("Information", resultText)

                } catch (_: JSONException) {
                    onException?.invoke(statusCode, "Information", resultText)
                    dialog.showErrorMessage("Information", resultText)
                }
            }
            else -> {
                // Any other text is shown as is, titled "Information", after the callback receives
                // the same values.
                onException?.invoke(statusCode, "Information", resultText)
                dialog.showErrorMessage("Information", resultText)
            }
        }
    }

    /**
     * Only the message is passed by name, so the host's default applies to every other parameter,
     * including the title.
     */
    internal fun showNotice(dialog: DialogHost, message: String) {

        dialog.showErrorMessage(message = message)

    }
