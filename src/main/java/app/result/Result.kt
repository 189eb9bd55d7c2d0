package app.result

/**
 * Sealed interface representing the loading, success and failure states
 * of data delivered through a [kotlinx.coroutines.flow.StateFlow] or [kotlinx.coroutines.flow.Flow].
 * */
sealed interface Result<out T> {
    @JvmInline
    value class Success<out T>(val data: T) : Result<T>

    data object Loading : Result<Nothing> {
        override fun toString() = "Loading"
    }

    /**
     * Boxed whenever it is handled as a Result, because a value class implementing an interface is
     * boxed there.
     */
    @JvmInline
    value class Failure(
        val throwable: Throwable
    ) : Result<Nothing> {
        override fun toString() = "Error(throwable=$throwable)"
    }
}
