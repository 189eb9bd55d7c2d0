package future

import cz.d_2
import kotlin.coroutines.CoroutineContext as g_2
import cz.h_2
import j20.j0_2
import j20.o0_2
import j20.q0_2
import java.util.concurrent.CompletableFuture
import kotlin.jvm.functions.Function2 as p_2

/**
 * Starts [block] as a coroutine and returns a [CompletableFuture] of its result
 *
 * @param context context combined with this scope's context. Defaults to [h_2.b]
 * @param start start strategy for the coroutine. A strategy for which [q0_2.j] is true
 * is not supported and will throw [IllegalArgumentException].
 */
public fun <T> o0_2.future(
    context: g_2 = h_2.b,
    start: q0_2 = q0_2.DEFAULT,
    block: p_2<in o0_2, in d_2<T>, out Any?>
): CompletableFuture<T> {
    // Checked first, so an unsupported start throws before any future or coroutine exists.
    require(!start.j()) { "${start} start is not supported" }
    val newContext = j0_2.k(this, context)
    val future = newFuture<T>()

    val coroutine = FutureCoroutine(newContext, future)

    // Registered before the coroutine starts, so cancelling the returned future also cancels the
    // coroutine.
    future.handle(coroutine)

    coroutine.e1(start, coroutine, block)

    return future
}
