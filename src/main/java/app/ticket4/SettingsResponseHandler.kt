/*
 * Turns an HTTP response into the outcome of a TaskCompletionSource, so whoever awaits the task
 * learns whether the settings were stored. On success the body is decoded as UTF-8 and parsed.
 * Each key of the JSON object under "result" is then written as a string preference prefixed
 * "CGL-", and the task completes with null. A transport failure, a null parse, a missing or null
 * result, a non-object result or a JSON error each complete the task with an exception instead.
 */
package app.ticket4

import api.json.PrefsHelper
import api.json.ResponseParser
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.StringRes
import app.base2.BaseActivity as LegacyBaseActivity
import id.mit.ineom.android.obj.LoadingResponseHandler
import org.json.JSONException
import org.json.JSONObject
import com.google.android.gms.tasks.TaskCompletionSource

class SettingsResponseHandler(private val completionSource: TaskCompletionSource<Void>,
                              private val fragment: TicketActionFragment,
                              activity: LegacyBaseActivity) : LoadingResponseHandler(activity) {

    /**
     * Wraps the transport error, which may be null, as the task's exception; the status code and
     * body are ignored.
     */
    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
        completionSource.setException(Exception(error))
    }

    override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {

        val response = ResponseParser.parseResponse(fragment.context, String(responseBody, Charsets.UTF_8))

        if (response != null && !response.isNull(KEY_RESULT)) {
            try {
                val data = response.get(KEY_RESULT)
                if (data is JSONObject) {
                    // Each entry of the result is stored as a preference prefixed with "CGL-"
                    val keys = data.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // If reading a value throws, the loop stops, keys already written stay
                        // stored, and the catch below fails the task.
                        val `val` = data.getString(key)
                        PrefsHelper.putString(fragment.context, "CGL-$key", `val`)
                    }
                    completionSource.setResult(null)

                } else {
                    completionSource.setException(Exception("Result is not JSONObject."))

                }
            } catch (e: JSONException) {
                e.printStackTrace()
                completionSource.setException(e)
            }
        } else {

            // Reached both when parsing returns null and when the result field is absent or JSON
            // null; requireContext throws if the fragment is detached.
            completionSource.setException(Exception(fragment.requireContext().getString(StringRes.text_empty_result)))

        }

    }

}

private const val KEY_RESULT = "result"
