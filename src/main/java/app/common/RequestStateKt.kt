/*
 * Extension shorthands that forward Retrofit responses and throwables to ResultMapper.
 */
package app.common

import retrofit2.Response as b0_2
import id.mit.cts.data.ApiResult

inline fun <T> b0_2<T>.toRequestState(): ApiResult<T> = ResultMapper.toRequestState(this)

inline fun Throwable.fromThrowable(): ApiResult<*> = ResultMapper.fromThrowable(this)
