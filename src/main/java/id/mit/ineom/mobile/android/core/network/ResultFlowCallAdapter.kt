/*
 * Turns a Retrofit Call into a cold Flow that emits Result.Loading and then one Result built from
 * the HTTP outcome. The factory above picks this adapter only for Flow<Result<T>> return types and
 * passes in T, which responseType reports back so Retrofit converts the body to it.
 */
package id.mit.ineom.mobile.android.core.network

import app.extensions.failureCause
import app.http.toResult
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

internal class ResultFlowCallAdapter(
    private val type : Type
) : CallAdapter<Type, Flow<Result<Type>>> {

    override fun responseType() = type

    /**
     * Each collection enqueues its own clone of the Call, as a Retrofit Call can run only once.
     */
    override fun adapt(call: Call<Type>): Flow<Result<Type>> = flow {
        // Loading goes out before the request is enqueued, so every collector sees it first, even
        // when the call fails at once.
        emit(Result.Loading)
        emit(
            suspendCancellableCoroutine<Result<Type>> { continuation ->
                val request = call.clone()
                request.enqueue(object : Callback<Type> {

                    override fun onResponse(call: Call<Type>, response: Response<Type>) {
                        val result = response.toResult()
                        continuation.resumeWith(runCatching { result })
                    }

                    // Transport errors and body conversion errors arrive here; failureCause turns
                    // the Throwable into a Result, so the flow emits it rather than throwing.
                    override fun onFailure(call: Call<Type>, t: Throwable) {
                        val cause = t.failureCause()
                        continuation.resumeWith(runCatching {
                            cause
                        })
                    }

                })
                // Cancel the HTTP call when the collecting coroutine is cancelled
                continuation.invokeOnCancellation {
                    try {
                        request.cancel()
                    } catch (e: Exception) {
                    }
                }
            }
        )
    }

}
