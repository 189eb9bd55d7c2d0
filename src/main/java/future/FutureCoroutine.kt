/*
 * Coroutine that completes a CompletableFuture with its own result or failure. It also serves as
 * that future's completion handler, so finishing or cancelling the future cancels the coroutine.
 */
package future

import kotlin.coroutines.CoroutineContext as g_2
import kotlinx.coroutines.AbstractCoroutine as a_2
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.InternalCoroutinesApi
import java.util.function.BiFunction

@OptIn(InternalCoroutinesApi::class)
internal class FutureCoroutine<T>(
    context: g_2,
    private val future: CompletableFuture<T>
) : a_2<T>(context, true, true),
    BiFunction<T, Throwable?, Unit> {
    /**
     * Invoked by the future when it completes in either outcome; forwards to onCompletion, which
     * ignores value and exception.
     */
    override fun apply(value: T, exception: Throwable?) { onCompletion(value, exception) }

    fun onCompletion(value: T, exception: Throwable?) {
        // cancel this coroutine once the future completes, however it completes
        cancel()
    }

    override fun onCompleted(value: T) {
        future.complete(value)
    }

    /**
     * Called when the coroutine fails or is cancelled, and the cause becomes the future's
     * exception.
     */
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        future.completeExceptionally(cause)
    }
}
