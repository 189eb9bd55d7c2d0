/*
 * Response handler that leaves failure, finish and success handling to LoadingResponseHandler and
 * shows no dialog or message of its own.
 */
package id.mit.ineom.android.fragment.operationalsupport

import android.content.Context
import cz.msebera.android.httpclient.Header
import app.base2.BaseActivity
import id.mit.ineom.android.obj.LoadingResponseHandler
import api.json.ResponseParser

class SilentResponseHandler(private val fragment: OperationalSupportFragment, activity: BaseActivity) : LoadingResponseHandler(activity) {
    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
        super.onFailure(statusCode, headers, responseBody, error)
    }

    override fun onFinish() {
        super.onFinish()
    }

    override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
        // The base success handling runs before the body is parsed. requireContext throws
        // IllegalStateException if the fragment is detached by then.
        super.onSuccess(statusCode, headers, responseBody)
        val context: Context = fragment.requireContext()
        val jsonObject = ResponseParser.parseResponse(context, String(responseBody))
    }
}
