/*
 * Bridges an asynchronous HTTP download into a coroutine channel: one value is sent and the
 * channel is then closed, so a collector of the surrounding callbackFlow gets the response body on
 * success or null on failure.
 */
package id.mit.ineom.mobile.android.util

import android.content.Context
import android.util.Log
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.HttpResponseHandlerV2
import kotlinx.coroutines.channels.ProducerScope

class ImgDownloadHandler(
    private val api: String,
    context: Context,
    private val showProgress: Boolean,
    private val channel: ProducerScope<ByteArray?>,
) : HttpResponseHandlerV2(context) {

    init {
        this.requestData = RequestData(api)
    }

    override fun getUseSynchronousMode(): Boolean {
        return false
    }

    override fun showProgressBar(data: ProgressBarData?) {
        if (showProgress)
            super.showProgressBar(data)
    }

    override fun onStart() {
        Log.d("TAG", "onStart: ---- get_files ---- ${owner?.javaClass?.simpleName}; API: $api")
        super.onStart()
    }

    override fun onSuccess(
        statusCode: Int,
        headers: Array<out Header>?,
        responseBody: ByteArray
    ) {
        channel.trySend(responseBody)
        channel.close()
    }

    override fun onFailure(
        statusCode: Int,
        headers: Array<out Header>?,
        responseBody: ByteArray?,
        error: Throwable?
    ) {
        // Null is sent before closing with the error, so a collector that takes only the first
        // element, as downloadImgAndSave does, sees null rather than the error.
        channel.trySend(null)
        channel.close(error)
        error?.printStackTrace()
    }

}
