package api.adapters

import app.common.fromThrowable
import app.common.toRequestState
import id.mit.cts.data.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Call which will return an [ApiResult] from the candidate of the delegated call.
 *
 * Both responses and failures are delivered to the callback as successful responses
 * carrying the mapped [ApiResult].
 */
internal class ResultCall<T>(proxy: Call<T>) : DelegatingCall<T, ApiResult<T>>(proxy) {

    /**
     * Both outcomes go through onResponse, so callers never get onFailure and always receive an
     * ApiResult.
     */
    override fun enqueueImpl(callback: Callback<ApiResult<T>>) = getDelegate().enqueue(object : Callback<T> {
      override fun onResponse(call: Call<T>, response: Response<T>) {
        callback.onResponse(this@ResultCall, Response.success(response.toRequestState()))
      }
      override fun onFailure(call: Call<T>, t: Throwable) {
        // Network and other failures become a successful Response that carries the failure
        // ApiResult.
        callback.onResponse(this@ResultCall, Response.success(t.fromThrowable() as ApiResult<T>))
      }
    })

    /**
     * Clones the delegate so the copy can be run on its own.
     */
    override fun cloneImpl() = ResultCall(getDelegate().clone())

    override fun execute(): Response<ApiResult<T>> = Response.success(getDelegate().execute().toRequestState())

    override fun isExecuted(): Boolean = getDelegate().isExecuted

    override fun timeout() = getDelegate().timeout()
}
