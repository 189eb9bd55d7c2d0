/*
 * Parses a site operator list from an HTTP answer and passes it to the callback: the list and null
 * on success, null and the error on transport failure, and null for both when the body is empty,
 * the response fails or any item lacks a required field.
 */
package app.maintenance

import android.content.Context
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.HttpResponseHandlerV2
import id.mit.ineom.m.android.model.remote.SiteOperatorResponse
import api.json.ResponseParser

class SiteOperatorHandler(
    context: Context,
    private val callback: (((List<SiteOperatorResponse>?, Throwable?) -> Unit))?
) :
    HttpResponseHandlerV2(context) {

    init {
        requestState = 0
    }

    override fun onFailure(
        statusCode: Int,
        headers: Array<Header>?,
        responseBody: ByteArray?,
        error: Throwable?
    ) {
        callback?.invoke(null, error)
    }

    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
        if (responseBody == null) {
            callback?.invoke(null, null)
            return
        }
        // Unlike the other handlers, no activity is passed to the parser.
        val response = ResponseParser.parseResponse(null, responseBody.toString(Charsets.UTF_8))
        if (!ResponseParser.isSuccess(response)) {
            callback?.invoke(null, null)
            return
        }

        val array = JsonHelper.whenHasAndNotNull(response!!, "result") { getJSONArray(it) } ?: run { callback?.invoke(null, null); return }
        val list = mutableListOf<SiteOperatorResponse>()
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            // A missing id, name or code in any single item discards the whole list rather than
            // skipping that item.
            val id = JsonHelper.whenHasAndNotNull(item, "siteoperator_id") { getInt(it) } ?: run { callback?.invoke(null, null); return }
            val name = JsonHelper.whenHasAndNotNull(item, "siteoperator_name") { getString(it) } ?: run { callback?.invoke(null, null); return }

            val code = JsonHelper.whenHasAndNotNull(item, "siteoperator_code") { getString(it) } ?: run { callback?.invoke(null, null); return }

            // sitetype_code is optional and may be null in the built response.
            val sitetype_code = JsonHelper.whenHasAndNotNull(item, "sitetype_code") { getString(it) }
            // The constructor takes code before name.
            list.add(SiteOperatorResponse(id, code, name, sitetype_code))
        }
        callback?.invoke(list, null)
    }
}
