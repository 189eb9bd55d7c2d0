/*
 * Five-argument form of the once-only cache: the first call's five arguments build the value, and
 * every later call returns it without running creator again. The lock is taken only while nothing
 * is cached.
 */
package app.util

open class CachedFunction5<in A1 : Any, in A2 : Any, in A3 : Any, in A4 : Any, in A5 : Any, I : Any>(private val creator: (A1, A2, A3, A4, A5) -> I) :
    LazyValueBase<I>() {

    operator fun invoke(
        args1: A1, args2: A2, args3: A3, args4: A4, args5: A5
    ): I {
        var i = getCachedValue()
        if (i == null) {
            synchronized(this) {
                i = getCachedValue()
                if (i == null) {
                    i = creator(args1, args2, args3, args4, args5)
                    setCachedValue(i)
                }
            }
        }
        return i!!
    }

}
