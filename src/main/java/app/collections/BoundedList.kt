package app.collections

/**
 * A list of at most maxSize items (unbounded when negative), newest first: adding an item moves it
 * to the front and drops the oldest beyond the bound.
 */
class BoundedList<E>(val maxSize: Int = -1) : ArrayList<E>() {

    override fun add(element: E): Boolean {
        remove(element)
        super.add(0, element)
        trim()
        return true
    }

    override fun add(index: Int, element: E) {
        super.add(minOf(index, size), element)
        trim()
    }

    private fun trim() {
        while (maxSize >= 0 && size > maxSize) removeAt(size - 1)
    }
}
