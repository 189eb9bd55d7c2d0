package id.mit.ineom.mobile.android.util

import com.loopj.android.http.RequestHandle

/**
 * Adapts a RequestHandle to CancellableRequest, letting cancel interrupt a request that is already
 * running.
 */
internal class RequestHandleCanceller(private val request: RequestHandle) : CancellableRequest {
    override fun cancel() {
        request.cancel(true)
    }
}
