/*
 * Decodes an HTTP answer into an EtsaRequestResponse and reports it through the callback as a
 * result and error pair: the decoded object and null on success, or null and an exception when the
 * body is empty, the response is not successful or the transport fails.
 */
package app.maintenance

import android.content.Context
import androidx.fragment.app.FragmentActivity
import api.json.ResponseParser
import app.workorder.model.EtsaRequestResponse
import com.google.gson.Gson
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.HttpResponseHandlerV2

class GsonResponseHandler(
    private val context: Context,
    private val gson: Gson?,
    private val callback: ResultCallback<EtsaRequestResponse?>?
) : HttpResponseHandlerV2(context) {

    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
        if (responseBody == null) {
            callback?.onResult(null, IllegalStateException("Empty response body"))
            return
        }
        val response = ResponseParser.parseResponse(context as? FragmentActivity, responseBody.toString(Charsets.UTF_8))
        if (ResponseParser.isSuccess(response)) {
            // getJSONObject throws if result is missing or not an object, and that exception is
            // not caught here.
            val resultObject = response!!.getJSONObject("result")
            // A new Gson is created when none was supplied.
            val etsaRequestResponse = (gson ?: Gson()).fromJson(
                resultObject.toString(),
                EtsaRequestResponse::class.java
            )
            callback?.onResult(etsaRequestResponse, null)
        } else {
            callback?.onResult(null, IllegalStateException("Response was not successful"))
        }
    }

    override fun onFailure(
        statusCode: Int,
        headers: Array<Header>?,
        responseBody: ByteArray?,
        error: Throwable?
    ) {
        callback?.onResult(null, error)
    }
}
