/*
 * Sends a batch one page at a time through ApiClient's synchronous POST using default request
 * parameters. Each successful, parseable response is reported through onItemSuccess and then
 * triggers the request for the next page, optionally after a delay. A cancelled request discards
 * its results. A response that parses to null, or a transport failure, goes to handleError.
 */
package id.mit.ineom.mobile.android.util

import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.RequestHandle
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import api.json.ApiClient
import api.json.ResponseParser
import org.json.JSONObject

abstract class PagedJsonRequest<T>(url : String, items : List<T>) : BatchRequestManager<T>(url, items) {

    override fun createParams(): RequestParams {
        return ApiClient.getDefaultRequestParams()
    }

    override fun sendRequest(
        page: Int,
        params: RequestParams
    ) : RequestHandle? {
        return ApiClient.postSyncRequest(
                                null, getTag(), params, object : AsyncHttpResponseHandler() {
            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>,
                responseBody: ByteArray
            ) {
                // Cancellation is checked before parsing, so a response that arrives after cancel
                // neither reports nor continues the chain.
                if(isCancelled) return
                val jo = ResponseParser.parseWithCallback(String(responseBody))
                if(jo != null) {
                    onItemSuccess(page, statusCode, headers as Array<Header>, jo)
                    // Sleeps on the thread running this handler, which blocks that thread between
                    // pages.
                    if(delayMillis > 0) Thread.sleep(delayMillis)
                    // Each page's success starts the next one, so pages run strictly in sequence.
                    requestItem(page + 1)
                } else handleError(NullResultException())
            }

            override fun onFailure( // called when the request fails
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable
            ) {
                if(!isCancelled)
                    handleError(error)
            }
        })
    }
}
