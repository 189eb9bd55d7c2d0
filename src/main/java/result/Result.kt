package result

sealed class Result<out T> {
    class Success<T>(val data: T) : Result<T>()
    class Error(val message: String?) : Result<Nothing>()
    object Empty : Result<Nothing>()
    class Update(val updateText: String) : Result<Nothing>()

    companion object Factory {
        fun <T> success(response: T): Success<T> = Success(response)
        /**
         * A null message becomes an empty string, so Error.message is never null when built here.
         */
        fun error(message: String?): Error = Error(message ?: "")
        fun idle(): Empty = Empty
        /**
         * A null updateText becomes an empty string.
         */
        fun updateRequired(updateText: String?): Update = Update(updateText ?: "")
    }
}

/**
 * Runs [block] with the message of an [Result.Error]; other states pass it by. Returns this result.
 */
inline fun <T> Result<T>.onError(block: (String?) -> Unit): Result<T> {
    if (this is Result.Error) block(message)
    return this
}
