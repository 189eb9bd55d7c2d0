/*
 * Holds one volatile cached value, so a value set under a lock is visible to other threads.
 */
package app.util

abstract class LazyValueBase<I : Any> {

    @Volatile
    private var cachedValue: I? = null

    protected fun getCachedValue() = cachedValue

    protected fun setCachedValue(value: I?) {
        cachedValue = value
    }

}
