/*
 * Wraps an optional value as HasData or the shared NoData object, so callers can test, read or map
 * it; because Val is covariant, empty() returns NoData for any T.
 */
package app.events

sealed interface Val<out T> {
    fun hasData(): Boolean

    val dataOrNull: T?

    val data: T

    fun <R> map(block: (T) -> R): R?

    data class HasData<out T>(override val data: T) : Val<T> {
        override fun hasData(): Boolean = true

        override val dataOrNull: T?
            get() = data

        // Always runs the block; for NoData, map returns null without calling it, so a null result
        // from a HasData block looks the same as no data.
        override fun <R> map(block: (T) -> R): R? {
            return block(data)
        }
    }

    object NoData : Val<Nothing> {

        override fun hasData(): Boolean = false
        override val dataOrNull: Nothing? get() = null
        /**
         * Reading data here throws, so check hasData() or use dataOrNull first.
         */
        override val data: Nothing
            get() = throw IllegalStateException("This `Val` doesn't have data")

        override fun <R> map(block: (Nothing) -> R): R? {
            return null
        }
    }

    companion object {
        fun <T> of(data: T): HasData<T> = HasData(data)
        fun <T> empty(): Val<T> = NoData
    }

}
