package future

import java.util.concurrent.CompletableFuture

/**
 * The empty, not yet completed future that [future] hands out and completes from its coroutine.
 */
internal fun <T> newFuture(): CompletableFuture<T> = CompletableFuture<T>()
