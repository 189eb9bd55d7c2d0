/*
 * Handles the server reply to a ticket cancellation made from OperationalSupportFragment. A
 * failure shows the throwable's message. A success parses the body and, when "result" can be read
 * as a string, shows an information dialog whose OK button removes the ticket's offline copy
 * through the fragment.
 */
package id.mit.ineom.android.fragment.operationalsupport

import android.content.Context
import androidx.appcompat.app.AlertDialog
import cz.msebera.android.httpclient.Header
import app.base2.BaseActivity
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.OperationalSupportDataTicket
import id.mit.ineom.mobile.android.util.UiUtils
import api.json.ResponseParser
import org.json.JSONException

class CancelTicketHandler(private val fragment: OperationalSupportFragment, private val ticket: OperationalSupportDataTicket, activity: BaseActivity?) : LoadingResponseHandler(activity) {

    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
        UiUtils.showInfoMessage(fragment.requireContext(), error.message)
    }

    override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
        val context: Context = fragment.requireContext()
        val jsonObject = ResponseParser.parseResponse(context, String(responseBody))
        if (jsonObject != null) {
            try {
                // A missing "result" throws JSONException, which lands in the catch, so no dialog
                // appears.
                val returnValue = jsonObject.getString("result")
                if (returnValue != null) {
                    // The offline ticket is deleted only when OK is tapped; closing the dialog any
                    // other way keeps it.
                    AlertDialog.Builder(fragment.requireContext())
                            .setTitle(StringResourceIds.text_information)
                            .setMessage(StringResourceIds.text_ticket_successfully_cancel_followed_up)
                            .setPositiveButton(StringResourceIds.alert_button_ok) { _, _ ->
                                fragment.deleteOfflineTicket(ticket)
                            }
                            .show()
                }
            } catch (e: JSONException) {
                // Parse errors are only written to the stack trace; the user sees nothing.
                e.printStackTrace()
            }
        }
    }
}
