package app.collections

/**
 * A read-only view of a list: the items can be read but not changed through it, even where the
 * wrapped list is mutable (a cast back to MutableList fails).
 */
class ReadOnlyList<E>(private val items: List<E>) : List<E> by items {

    override fun equals(other: Any?): Boolean = items == other

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = items.toString()
}
