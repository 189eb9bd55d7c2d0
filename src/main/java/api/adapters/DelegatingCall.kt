/*
 * Wraps a Retrofit Call so subclasses can change its result type, while cancel, isCanceled and
 * request go straight to the wrapped call.
 */
package api.adapters

import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback

abstract class DelegatingCall<TIn, TOut>(proxy: Call<TIn>) : Call<TOut> {
    private val delegate: Call<TIn> = proxy
    /**
     * Every enqueued callback is first wrapped in LoggingCallback, so subclasses receive the
     * logging wrapper in enqueueImpl.
     */
    final override fun enqueue(callback: Callback<TOut>) = enqueueImpl(LoggingCallback(callback))

    override fun cancel() = delegate.cancel()
    protected fun getDelegate(): Call<TIn> = delegate
    final override fun clone(): Call<TOut> = cloneImpl()
    abstract fun enqueueImpl(callback: Callback<TOut>)
    abstract fun cloneImpl(): Call<TOut>
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
}
