/*
 * Turns flows into Result streams that open with Loading, carry Success or caller-mapped values,
 * and end with one Failure if upstream throws; also runs an action once per unconsumed single-use
 * value.
 */
package app.extensions3

import app.result.Result
import app.result.SingleUseValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

fun <T> Flow<T>.asResult(): Flow<Result<T>> {
    return map<T, Result<T>> { value ->
        Result.Success(value)
    }.onStart {
        emit(Result.Loading)
    }.catch { throwable ->
        emit(Result.Failure(throwable))
    }
}

suspend fun <T> Flow<SingleUseValue<T>>.collectLatestIfNotHandled(action: suspend (T) -> Unit) {
    // Consumed values are skipped; collectLatest cancels a still-running action when a newer value
    // arrives.
    filter { !it.isConsumed }
        .collectLatest { result ->
            result.take()?.let { requestedAction -> action(requestedAction) }
        }
}

fun <T, R> Flow<T>.mapToResult(transform: (T) -> Result<R>): Flow<Result<R>> {
    return map { value ->
        transform(value)
    }.onStart {
        emit(Result.Loading)
    }.catch { throwable ->
        emit(Result.Failure(throwable))
    }
}
