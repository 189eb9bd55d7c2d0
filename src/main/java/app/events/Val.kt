package app.events

sealed interface Val<out T> {
    fun hasData(): Boolean

    fun getDataOrNull(): T?

    fun getData(): T

    /**
     * Returns null for NoData, and also when block itself returns null.
     */
    fun <R> map(block: (T) -> R): R?

    data class HasData<out T>(val data: T) : Val<T> {
        override fun hasData(): Boolean = true

        override fun getDataOrNull(): T? {
            return data
        }

        override fun getData(): T {
            return data
        }

        override fun <R> map(block: (T) -> R): R? {
            return block(data)
        }
    }

    object NoData : Val<Nothing> {

        override fun hasData(): Boolean = false
        override fun getDataOrNull(): Nothing? = null
        /**
         * Always throws IllegalStateException, so check hasData() or call getDataOrNull() first.
         */
        override fun getData(): Nothing {
            throw IllegalStateException("This `Val` doesn't have data")
        }

        override fun <R> map(block: (Nothing) -> R): R? {
            return null
        }
    }

    companion object {
        fun <T> of(data: T): HasData<T> = HasData(data)
        /**
         * Because NoData is a Val<Nothing>, the single object can serve every T.
         */
        fun <T> noData(): Val<T> = NoData
    }

}
