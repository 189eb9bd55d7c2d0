/*
 * Flow helpers that build a result flow from one suspending action, and run a side effect only on
 * successful results.
 */
package app.extensions2

import app.result.Result
import app.result.ResultFlowCollector
import app.result.resultFlowToReceiver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

fun <T:Any?> actionFlow(block: suspend ResultFlowCollector<T>.() -> T) = resultFlowToReceiver {
    // The block's return value becomes the success emission.
    emitSuccess(block())
}

inline fun <T> Flow<Result<T>>.onEachSuccess(crossinline action: suspend (Result.Success<T>) -> Unit) = onEach { result ->
    if (result is Result.Success) action(result) }
