/*
 * Forwards Retrofit callbacks to the wrapped callback and logs the response body's text before
 * each response; failures are passed on without a log entry.
 */
package api.adapters

import app.common.logMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoggingCallback<T>(proxy: Callback<T>) : Callback<T> {
    private val delegate: Callback<T> = proxy

    override fun onFailure(call: Call<T>, t: Throwable) {
        delegate.onFailure(call, t)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        logMessage("OkHttpClient", "Response result: ${response.body()?.toString()}")
        delegate.onResponse(call, response)
    }
}
