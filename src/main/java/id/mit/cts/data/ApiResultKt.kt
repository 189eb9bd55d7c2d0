/*
 * asFailure retypes a non-success result to another payload type and throws on Success; isSuccess
 * also requires a non-null value.
 */
package id.mit.cts.data

fun <R1, R2> ApiResult<R1>.asFailure(): ApiResult<R2> = when (this) {
    is ApiResult.GenericError -> this
    is ApiResult.Loading -> this
    is ApiResult.Error -> this
    is ApiResult.ServerError -> this
    else -> throw IllegalArgumentException("Unexpected success result")
}

fun ApiResult<*>.isSuccess(): Boolean = this is ApiResult.Success<*> && value != null
