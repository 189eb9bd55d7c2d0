package app.repository2

import app.exceptions.CancellationWithCause
import app.result.Result
import app.result.onSuccess
import kotlinx.coroutines.flow.Flow

/**
 * Collects until the first success or until [maxRetry] items have been seen.
 * Returns the success value, or [initVal] if none arrived.
 */
private suspend fun <T> Flow<Result<T>>.firstSuccessOrInit(initVal: Any?, maxRetry: Int): Any? {
    var result: Any? = initVal
    var n = 0

    try {
        // Throwing is the only way to leave collect early. With maxRetry 20, items 1 to 20 are
        // checked and item 21 aborts.
        collect { q ->
            if (n++ >= maxRetry) {
                throw CancellationWithCause()
            }
            q.onSuccess { data ->
                result = data
                throw CancellationWithCause()
            }
        }
    } catch (e: CancellationWithCause) {
        e.printStackTrace()
    }

    return result
}

internal suspend fun <T> Flow<Result<T>>.firstSuccess(maxRetry: Int = 20): T {
    // Compared by identity, so a success whose value is null is not mistaken for "no success".
    val nullSymbol = Sentinel("NULL")
    val result = firstSuccessOrInit(nullSymbol, maxRetry)
    if (result === nullSymbol) throw NoSuchElementException("Expected at least one Result.Success element")
    @Suppress("UNCHECKED_CAST")
    return result as T
}
