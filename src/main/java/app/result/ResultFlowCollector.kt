/*
 * Wraps a collector of Result values; the three helpers build Loading, Success or Failure and all
 * pass through emit.
 */
package app.result

import kotlinx.coroutines.flow.FlowCollector

open class ResultFlowCollector<in T>(
    private val flowCollector: FlowCollector<Result<T>>
) : FlowCollector<Result<T>> {

    override suspend fun emit(value: Result<T>) = flowCollector.emit(value)

    suspend fun emitFailure(throwable: Throwable) {
        emit(Result.Failure(throwable))
    }

    suspend fun emitLoading() {
        emit(Result.Loading)
    }

    suspend fun emitSuccess(data: T) {
        emit(Result.Success(data))
    }

}
