/*
 * Passes a new scroll position, as an int, to a listener.
 */
package app.callbacks3

interface ScrollListener {
    fun onScroll(scrollPosition: Int)
}
