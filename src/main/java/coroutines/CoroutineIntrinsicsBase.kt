/*
 * Exposes the COROUTINE_SUSPENDED marker through a companion function typed Any.
 */
package coroutines

internal open class CoroutineIntrinsicsBase {
    companion object {
        fun getCoroutineSuspended(): Any = CoroutineSingletons2.COROUTINE_SUSPENDED
    }
}
