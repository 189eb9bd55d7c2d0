/*
 * Two-argument form of the once-only cache: the first call's arguments build the value, and later
 * calls return it unchanged, ignoring their arguments.
 */
package app.util

open class CachedFunction2<in A1 : Any, in A2 : Any, I : Any>(private val creator: (A1, A2) -> I) :
    LazyValueBase<I>() {

    operator fun invoke(args1: A1, args2: A2): I {
        var i = getCachedValue()
        if (i == null) {
            synchronized(this) {
                i = getCachedValue()
                if (i == null) {
                    i = creator(args1, args2)
                    setCachedValue(i)
                }
            }
        }
        return i!!
    }

}
