package id.mit.ineom.android.fragment.operationalsupport

import androidx.fragment.app.FragmentActivity
import api.json.ResponseParser
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.UiUtils
import app.callbacks3.ViewContextCallbacks

/**
 * Result of the install confirmation (etsa_confirm_install.json): a parsed response reloads the
 * list, a failure shows its message.
 */
class ConfirmInstallHandler(private val fragment: OperationalSupportFragment, activity: FragmentActivity?) :
    LoadingResponseHandler(activity as? ViewContextCallbacks) {
    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
        super.onFailure(statusCode, headers, responseBody, error)
        UiUtils.showInfoMessage(fragment.requireContext(), error?.message)
    }

    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
        super.onSuccess(statusCode, headers, responseBody)
        if (ResponseParser.parseResponse(fragment.requireContext(), String(responseBody ?: ByteArray(0))) != null) {
            fragment.refreshData()
        }
    }
}
