/*
 * Forwards this ApiResult with the context, handler and flag to
 * ErrorDispatcher.dispatchRequestState and returns whatever that returns.
 */
package app.common

import android.content.Context
import ticket.update.ErrorHandler
import id.mit.cts.data.ApiResult

fun ApiResult<*>.handleResult(
    context: Context,
    eventHandler: ErrorHandler,
    showEssentialErrorDialogOnly: Boolean
) = ErrorDispatcher.dispatchRequestState(
    context,
    eventHandler,
    this,
    showEssentialErrorDialogOnly
)
