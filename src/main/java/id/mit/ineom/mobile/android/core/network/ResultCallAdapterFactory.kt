package id.mit.ineom.mobile.android.core.network

import app.result.Result
import kotlinx.coroutines.flow.Flow
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Handles only return types shaped Flow<Result<T>>. Any other shape returns null so Retrofit falls
 * through to its other adapter factories.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType : Type,
        annotations : Array<Annotation>,
        retrofit : Retrofit
    ): CallAdapter<*, *>? = when (getRawType(returnType)) {
        // First check return type is Flow
        Flow::class.java -> {
            // Get data type where return type is Flow<<T>>
            val flowType = getParameterUpperBound(0, returnType as ParameterizedType)
            when (getRawType(flowType)) {
                // Then check if data type is Result
                Result::class.java -> {
                    // Get Result data type where return type is Flow<Result<<T>>>
                    val resultType = getParameterUpperBound(0, flowType as ParameterizedType)
                    // The adapter is built with T, the body type the converter must parse.
                    ResultFlowCallAdapter(resultType)
                }
                else -> null
            }
        }
        else -> null
    }

}
