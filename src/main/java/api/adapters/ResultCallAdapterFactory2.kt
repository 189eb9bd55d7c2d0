package api.adapters

import id.mit.cts.data.ApiResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A CallAdapter.Factory which creates [ResultCallAdapter] instances for [Call] return types
 * containing `ApiResult` in the signature of the return type.
 *
 * Non-matching classes are returned as `null`. Typically used as:
 * ```
 * val retrofit = Retrofit.Builder()
 *     .addCallAdapterFactory(ResultCallAdapterFactory2())
 *     .build()
 * ```
 *
 * This must be added before other `CallAdapter.Factory` instances, since
 * not all remaining [CallAdapter.Factory] types can process the `Call<T>` signature.
 */
class ResultCallAdapterFactory2 : CallAdapter.Factory() {
    /**
     * Matches only Call<ApiResult<T>> and returns null otherwise, so Retrofit asks the next
     * factory.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        var adapter : ResultCallAdapter? = null
        val rawType = getRawType(returnType)
        if(rawType == Call::class.java) {

            // For Call<ApiResult<User>>, this gives ApiResult<User>.
            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)

            if(getRawType(responseType) == ApiResult::class.java) {
                // The inner T (User in the example) is what the converter deserializes.
                adapter = ResultCallAdapter(getParameterUpperBound(0, responseType as ParameterizedType))
            }
        }
        return adapter
    }
}
