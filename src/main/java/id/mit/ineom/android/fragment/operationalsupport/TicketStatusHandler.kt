/*
 * Handles the reply to a ticket status update for OperationalSupportFragment. Failure and finish
 * go straight to LoadingResponseHandler. A success runs the base handling, parses the body, and
 * shows a success fragment whose confirm action refreshes the fragment's data.
 */
package id.mit.ineom.android.fragment.operationalsupport

import androidx.fragment.app.FragmentActivity
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import app.callbacks3.ViewContextCallbacks
import app.dialog.showSuccessFragment
import api.json.ResponseParser
import org.json.JSONObject

/**
 * The activity must implement ViewContextCallbacks; otherwise this cast throws ClassCastException
 * during construction.
 */
class TicketStatusHandler(private val fragment: OperationalSupportFragment, activity: FragmentActivity) : LoadingResponseHandler(activity as ViewContextCallbacks) {
    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
        super.onFailure(statusCode, headers, responseBody, error)
    }

    override fun onFinish() {
        super.onFinish()
    }

    override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
        super.onSuccess(statusCode, headers, responseBody)

        val context = fragment.requireContext()
        val jsonObject: JSONObject? = ResponseParser.parseResponse(context, String(responseBody))
        // Any non-null parse result counts as success; its fields are not checked.
        if (jsonObject != null) {
            fragment.showSuccessFragment(
                {
                    title = "Success!"
                    message = "Ticket Status Updated Successfully"
                    confirmButtonText = "OK"
                },{
                    fragment.refreshData()
                },
            )
        }
    }
}
