/*
 * Reports a caught exception to a flow collector by emitting it as a Result.Failure instead of
 * rethrowing it.
 */
package api.json

import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

object PostErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Result<Any>>, exception: Throwable) {
        collector.emit(Result.Failure(exception))
    }
}
