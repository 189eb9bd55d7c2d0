/*
 * Two ways to reach the same ResultHandlerBuilder, one called on the ApiResult and one on the
 * ErrorActivity, both passing the same two values.
 */
package app.common

import app.page.ErrorActivity
import id.mit.cts.data.ApiResult

fun <T> ApiResult<T>.newBuilder(baseActivity: ErrorActivity): ResultHandler.ResultHandlerBuilder<T> {
    return ResultHandler.ResultHandlerBuilder(this, baseActivity)
}

fun <T> ErrorActivity.newBuilderForActivity(requestState: ApiResult<T>): ResultHandler.ResultHandlerBuilder<T> {
    return ResultHandler.ResultHandlerBuilder(requestState, this)
}
