@file:JvmName("ResultKt")

package app.result

import app.exceptions.CancellationWithCause
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Same as [dataOrNull], but also accepts a null receiver.
 * */
fun <T> Result<T>?.getDataOrNull(): T? = if (this is Result.Success) data else null

/** Returns the data of a [Result.Success], or null for any other state.
 * */
fun <T> Result<T>.dataOrNull(): T? = if (this is Result.Success) data else null

/**
 * True only for a Success holding true; Loading, Failure and Success(false) all give false.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Result<Boolean>.isSuccess(): Boolean = this is Result.Success && data

/** Runs [block] with the data of a [Result.Success]; other states pass it by. Returns this result.
 * */
inline fun <T> Result<T>.onSuccess(block: (T) -> Unit): Result<T> {
    if (this is Result.Success) block(data)
    return this
}

/** Runs [block] with the error message of a [Result.Failure]; other states pass it by. Returns
 * this result.
 * */
inline fun <T> Result<T>.onError(block: (String?) -> Unit): Result<T> {
    if (this is Result.Failure) block(throwable?.message)
    return this
}

/** Wraps this collector into a [ResultFlowCollector].
 * */
fun <T> FlowCollector<Result<T>>.toResultCollector(): ResultFlowCollector<T> =
    ResultFlowCollector(this)

/** Builds a flow of [Result] states in which [block] emits through a [ResultFlowCollector].
 * */
@Suppress("NOTHING_TO_INLINE")
inline fun <T> resultFlowToReceiver(
    noinline block: suspend ResultFlowCollector<T>.() -> Unit
): Flow<Result<T>> = resultFlowTo({ it }, block)

/** Emits [Result.Loading] and runs [block]; errors other than [CancellationWithCause]
 * are emitted as [Result.Failure]. Every state is mapped by [transform].
 * */
fun <T, R> resultFlowTo(
    transform: (Result<T>) -> R,
    block: suspend ResultFlowCollector<T>.() -> Unit
): Flow<R> = flow<Result<T>> {
    val collector = toResultCollector()
    collector.emitLoading()
    // Anything block throws is caught below, and states it has already emitted stay emitted.
    collector.block()
}
    .catch {
        // A CancellationWithCause ends the flow quietly, with no Failure emitted. Exceptions
        // thrown inside map's transform are not caught here.
        if (it is CancellationWithCause) return@catch
        toResultCollector().emitFailure(it)
    }
    .map { transform(it) }

/** Builds a flow of [Result] states from the value returned by [block].
 * */
@Suppress("NOTHING_TO_INLINE")
inline fun <T> resultFlowOfSuspend(noinline block: suspend () -> T): Flow<Result<T>> =
    resultFlowOf({ it }, block)

/** Emits [Result.Loading], then [Result.Success] with the value of [block],
 * or [Result.Failure] on error. Every state is mapped by [transform].
 * */
fun <T, R> resultFlowOf(
    transform: (Result<T>) -> R,
    block: suspend () -> T
): Flow<R> =
    flow {
        emit(transform(Result.Loading))
        // block runs only after Loading is emitted. Because transform runs inside the flow, its
        // own exceptions also become a Failure, unlike in resultFlowTo.
        emit(transform(Result.Success(block())))
    }
        .catch { emit(transform(Result.Failure(it))) }
