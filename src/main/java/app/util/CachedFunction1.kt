/*
 * Runs creator on the first call and returns that same result afterwards, whatever argument is
 * passed; double-checked locking on this instance guards the first computation.
 */
package app.util

open class CachedFunction1<in A : Any, I : Any>(private val creator: (A) -> I) :
    LazyValueBase<I>() {

    operator fun invoke(args: A): I {
        var i = getCachedValue()
        if (i == null) {
            synchronized(this) {
                i = getCachedValue()
                if (i == null) {
                    i = creator(args)
                    setCachedValue(i)
                }
            }
        }
        return i!!
    }

}
