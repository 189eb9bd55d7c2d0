/*
 * Handles the server reply to a take-ticket request from OperationalSupportFragment. A failure
 * shows the throwable's message. A success reads "result" as a boolean and shows one of two
 * dialogs: a success dialog whose OK refreshes the fragment's data, or a failure dialog that only
 * closes.
 */
package id.mit.ineom.android.fragment.operationalsupport

import android.content.Context
import androidx.appcompat.app.AlertDialog
import cz.msebera.android.httpclient.Header
import app.base2.BaseActivity
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.mobile.android.util.UiUtils
import api.json.ResponseParser
import org.json.JSONException

class TakeTicketHandler(private val fragment: OperationalSupportFragment, activity: BaseActivity?) : LoadingResponseHandler(activity) {
    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
        UiUtils.showInfoMessage(fragment.requireContext(), error.message)
    }

    override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
        val context: Context = fragment.requireContext()
        val jsonObject = ResponseParser.parseResponse(context, String(responseBody))
        if (jsonObject != null) {
            try {
                // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case.
                // Any other value, or a missing key, throws JSONException, and then no dialog
                // appears.
                if (jsonObject.getBoolean("result")) {
                    AlertDialog.Builder(fragment.requireContext())
                            .setTitle(StringResourceIds.text_information)
                            .setMessage(StringResourceIds.message_ticket_take_successfully)
                            .setPositiveButton(StringResourceIds.alert_button_ok) { _, _ ->
                                fragment.refreshData()
                            }
                            .show()
                } else {
                    // The request went through but the take was refused, so the data is not
                    // refreshed.
                    AlertDialog.Builder(fragment.requireContext())
                            .setTitle(StringResourceIds.text_information)
                            .setMessage(StringResourceIds.message_ticket_take_failed)
                            .setPositiveButton(StringResourceIds.alert_button_ok) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                }
            } catch (e: JSONException) {
                // Parse errors are only logged; the user is not told.
                e.printStackTrace()
            }
        }
    }
}
