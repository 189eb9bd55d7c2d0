/*
 * Turns the server's reply to a catalog request into the outcome of a TaskCompletionSource that
 * the caller waits on. On success, every key of the JSON object under "result" is saved to
 * preferences and the task completes with null. Every other path, including the transport error in
 * onFailure, completes the task with an exception instead.
 */
package app.offline

import app.base2.BaseActivity
import api.json.PrefsHelper
import api.json.ResponseParser
import com.google.android.gms.tasks.TaskCompletionSource
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.android.obj.LoadingResponseHandler
import org.json.JSONException
import org.json.JSONObject

internal class CatalogUploadResponseHandler(
    private val callback: TaskCompletionSource<Void?>,
    private val confirmationDialog: OfflineModeUtils,
    activity: BaseActivity?
) : LoadingResponseHandler(activity) {
    override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
        val response = ResponseParser.parseResponse(confirmationDialog.context, String(responseBody))
        // isNull is true both for a missing "result" and for an explicit JSON null, so both lead
        // to the empty-result message.
        if (response != null && !response.isNull("result")) {
            try {
                val obj = response["result"]
                when (obj) {
                    is JSONObject -> {
                        // Every entry of the result is stored as a preference under a "CGL-" prefixed key
                        val iterator = obj.keys()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            // If getString throws part way through, the keys already written stay
                            // stored while the task still fails.
                            val value = obj.getString(key)
                            PrefsHelper.putString2(confirmationDialog.context, "CGL-" + key, value)
                        }
                        callback.setResult(null)
                    }
                    else -> {
                        callback.setException(Exception("Result is not JSONObject."))
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                callback.setException(e)
            }
        } else {
            callback.setException(Exception(confirmationDialog.context.getString(StringResourceIds.text_empty_result)))
        }
    }

    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
        callback.setException(Exception(error))
    }
}
