package api.adapters

import id.mit.cts.data.ApiResult
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * Adapts a call to an [ApiResult].
 *
 * [type] is the `T` in the `Call<T>`.
 */
internal class ResultCallAdapter(private val type: Type) :
  CallAdapter<Type, Call<ApiResult<Type>>> {

  /**
   * The converter parses the body as T, not as ApiResult<T>.
   */
  override fun responseType() = type

  override fun adapt(call: Call<Type>) = ResultCall(call)
}
