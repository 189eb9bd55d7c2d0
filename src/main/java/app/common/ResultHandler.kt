package app.common

import android.content.Context
import app.page.ErrorActivity
import app.sheet.AlertOption
import id.mit.cts.data.ApiResult
import ticket.update.ErrorHandler

/**
 * Constructor is private, so instances come only from inside this class. The 403 and 404 callbacks
 * may be null.
 */
class ResultHandler<T> private constructor(
    val context: Context,
    val requestState: ApiResult<T>,
    val eventHandler: ErrorHandler,
    private val code403: ((alert: AlertOption) -> Unit)?,
    private var code404: ((alert: AlertOption) -> Unit)?
) {

    /**
     * Both status callbacks default to null. As a data class, equality and copy cover every field,
     * including the callbacks.
     */
    data class ResultHandlerBuilder<T>(
        private val requestState: ApiResult<T>,
        private val baseActivity: ErrorActivity,

        private var code403: ((alert: AlertOption) -> Unit)? = null,
        private var code404: ((alert: AlertOption) -> Unit)? = null

    ) {
        /** The activity is both the context and the error handler of the result. */
        fun build(): ResultHandler<T> =
            ResultHandler(baseActivity, requestState, baseActivity, code403, code404)

        /** Builds the handler and runs block on it. */
        fun build(block: ResultHandler<T>.() -> Unit): ResultHandler<T> = build().apply(block)
    }

    /** True only for a Success result. */
    fun isSuccess(): Boolean = requestState is ApiResult.Success


}
