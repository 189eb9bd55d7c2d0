/*
 * Adapts a Retrofit call into a cold Flow that emits ApiResult.Loading, then runs a clone of the
 * call asynchronously and emits one mapped ApiResult for either a response or a failure.
 */
package api.adapters

import app.common.fromThrowable
import app.common.toRequestState
import id.mit.cts.data.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

internal class ResultFlowCallAdapter(private val type: Type) : CallAdapter<Type, Flow<ApiResult<Type>>> {
  override fun responseType() = type

  override fun adapt(call: Call<Type>): Flow<ApiResult<Type>> {
    return flow {

      emit(ApiResult.Loading)

      // Suspends until the callback fires; cloning gives each collection its own request, since a
      // Call can be executed only once.
      val result = suspendCancellableCoroutine<ApiResult<Type>> { cont ->
        val request = call.clone()
        request.enqueue(object : Callback<Type> {
          override fun onResponse(call: Call<Type>, response: Response<Type>) {
            val state = response.toRequestState()
            cont.resumeWith(runCatching { state })
          }

          override fun onFailure(call: Call<Type>, t: Throwable) {
            val state = t.fromThrowable() as ApiResult<Type>
            cont.resumeWith(runCatching { state })
          }
        })

        // Cancelling the collector cancels the in-flight request, and any exception from cancel is
        // ignored.
        cont.invokeOnCancellation {
          try { request.cancel() } catch (e: Exception) { }
        }
      }

      emit(result)
    }
  }
}
