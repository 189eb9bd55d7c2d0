/*
 * Wraps a loopj RequestHandle behind a single cancel method, built through the Factory companion's
 * create.
 */
package id.mit.ineom.mobile.android.util

import com.loopj.android.http.RequestHandle

interface CancellableRequest {
    fun cancel()

    companion object Factory {
        fun create(request: RequestHandle): CancellableRequest {
            return RequestHandleCanceller(request)
        }
    }
}
