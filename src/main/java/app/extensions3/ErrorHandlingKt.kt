/*
 * Builds lazily created error mappers for activities and fragments, and routes a Throwable to the
 * mapper method matching its type to get an optional alert sheet.
 */
package app.extensions3

import app.errors.ErrorResultMappers
import app.res3.AlertBottomSheetDialog
import app.resources2.BaseActivity
import app.resources2.BaseFragment
import app.util.ProducerLazy
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import scripting.ErrorResultMapper

fun BaseActivity.lazyErrorHandler(): Lazy<ErrorResultMapper> = ProducerLazy {
    ErrorResultMappers.create(this)
}

fun BaseFragment.lazyErrorHandler(): Lazy<ErrorResultMapper> = ProducerLazy {
    ErrorResultMappers.create(this)
}

fun Throwable.handleError(
    errorHandler: ErrorResultMapper,
    otherErrorBlock: (Throwable) -> AlertBottomSheetDialog? = { errorHandler.mapThrowable(it) }
): AlertBottomSheetDialog? {
    // Cancellation yields no alert so cancelled work stays silent; any type that is not IO or HTTP
    // goes to otherErrorBlock, which defaults to mapThrowable.
    return when (this) {
        is CancellationException -> null
        is IOException -> errorHandler.mapIOException(this)
        is HttpException -> errorHandler.mapHttpError(this)
        else -> otherErrorBlock(this)
    }
}
