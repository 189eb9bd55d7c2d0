/*
 * Gives Retrofit a call adapter for methods returning Flow<ApiResult<X>> and hands the X type to
 * ResultFlowCallAdapter.
 */
package api.adapters

import id.mit.cts.data.ApiResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory: CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Only Flow<ApiResult<X>> is handled. Any other return type gives null, so Retrofit
        // tries the next factory.
        if (getRawType(returnType) != kotlinx.coroutines.flow.Flow::class.java){
            return null
        }
        // getParameterUpperBound resolves wildcards, so Flow<out ApiResult<Foo>> yields
        // ApiResult<Foo>.
        val firstChild = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(firstChild) != ApiResult::class.java) {
            return null
        }
        // For ApiResult<Foo> this is Foo, the type ResultFlowCallAdapter gets.
        val grandChild = getParameterUpperBound(0, firstChild as ParameterizedType)
        return ResultFlowCallAdapter(grandChild)
    }
}
