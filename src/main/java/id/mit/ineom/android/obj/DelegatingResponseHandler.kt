/*
 * Forwards each overridden callback unchanged to a wrapped AsyncHttpResponseHandler, so a subclass
 * can replace one callback while the others still reach the delegate.
 */
package id.mit.ineom.android.obj

import android.os.Looper
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.ResponseHandlerInterface
import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.HttpResponse

open class DelegatingResponseHandler(
    private val delegate: AsyncHttpResponseHandler
) : AsyncHttpResponseHandler(Looper.getMainLooper()) {
    override fun onCancel() { delegate.onCancel() }
    override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
        delegate.onFailure(statusCode, headers, responseBody, error)
    }
    override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
        delegate.onSuccess(statusCode, headers, responseBody)
    }
    override fun onFinish() { delegate.onFinish() }
    /**
     * The raw-response hooks are forwarded too, so a delegate that reads or parses the
     * HttpResponse still gets it.
     */
    override fun onPostProcessResponse(instance: ResponseHandlerInterface?, response: HttpResponse?) {
        delegate.onPostProcessResponse(instance, response)
    }
    override fun onPreProcessResponse(instance: ResponseHandlerInterface?, response: HttpResponse?) {
        delegate.onPreProcessResponse(instance, response)
    }
    override fun onProgress(bytesWritten: Long, totalSize: Long) { delegate.onProgress(bytesWritten, totalSize) }
    override fun onRetry(retryNo: Int) { delegate.onRetry(retryNo) }
    override fun onStart() { delegate.onStart() }
    override fun onUserException(error: Throwable?) { delegate.onUserException(error) }
}
