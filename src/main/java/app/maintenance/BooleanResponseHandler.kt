/*
 * Sends one Boolean? into a callbackFlow producer for each HTTP answer: the parsed result field
 * when the response succeeds, and null for an empty body, an unsuccessful response or a transport
 * error.
 */
package app.maintenance

import android.content.Context
import androidx.fragment.app.FragmentActivity
import api.json.ResponseParser
import id.mit.ineom.android.obj.HttpResponseHandlerV2
import kotlinx.coroutines.channels.ProducerScope
import cz.msebera.android.httpclient.Header

class BooleanResponseHandler(
    private val context: Context,
    private val scope: ProducerScope<Boolean?>
) : HttpResponseHandlerV2(context) {

    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
        if (responseBody == null) {
            scope.trySend(null)
            return
        }
        // The context is passed to the parser only if it is a FragmentActivity, otherwise null.
        val response = ResponseParser.parseResponse(context as? FragmentActivity, responseBody.toString(Charsets.UTF_8))
        if (ResponseParser.isSuccess(response)) {
            val result = JsonHelper.readWhenHasAndNotNull(response!!, "result") { jsonObject, key ->
                jsonObject.getBoolean(key)
            }
            // trySend does not suspend, so the callback thread is never blocked.
            scope.trySend(result)
        } else {
            scope.trySend(null)
        }
    }

    override fun onFailure(
        statusCode: Int,
        headers: Array<Header>?,
        responseBody: ByteArray?,
        error: Throwable?
    ) {
        error?.printStackTrace()
        // A transport failure gives the collector the same null as an unsuccessful response.
        scope.trySend(null)
    }


}
