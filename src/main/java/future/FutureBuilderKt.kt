package future

import kotlin.coroutines.Continuation as d_2
import kotlin.coroutines.CoroutineContext as g_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope as o0_2
import kotlinx.coroutines.CoroutineStart as q0_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.newCoroutineContext
import java.util.concurrent.CompletableFuture
import kotlin.jvm.functions.Function2 as p_2

/**
 * Starts [block] as a coroutine and returns a [CompletableFuture] of its result
 *
 * @param context context combined with this scope's context. Defaults to [h_2.b]
 * @param start start strategy for the coroutine. A strategy for which [q0_2.j] is true
 * is not supported and will throw [IllegalArgumentException].
 */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
public fun <T> o0_2.future(
    context: g_2 = EmptyCoroutineContext,
    start: q0_2 = q0_2.DEFAULT,
    block: suspend o0_2.() -> T
): CompletableFuture<T> {
    // Checked first, so an unsupported start throws before any future or coroutine exists.
    require(!start.isLazy) { "${start} start is not supported" }
    val newContext = newCoroutineContext(context)
    val future = newFuture<T>()

    val coroutine = FutureCoroutine(newContext, future)

    // Registered before the coroutine starts, so cancelling the returned future also cancels the
    // coroutine.
    future.handle(coroutine)

    coroutine.start(start, coroutine, block)

    return future
}
