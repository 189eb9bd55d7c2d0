/*
 * Three-state result (Success with data and code, Fail, Loading), with factories, a conversion
 * from app.result.Result, and a combine helper that merges failures into one message.
 */
package app.events

interface Result<out E> {
    val orNull: E? get() = mapSuccess { it }
    val isFailure get() = this is Fail
    val isLoading get() = this is Loading

    /**
     * Runs block only on Success, so orNull is null for Fail and Loading.
     */
    fun <R> mapSuccess(block: (E) -> R): R? = (this as? Success)?.let { block(it.data) }

    data class Success<E>(val data: E, val code: Int = 0) : Result<E>
    data class Fail(val code: Int = -1, val message: String? = null, val throwable: Throwable? = null) : Result<Nothing>
    object Loading : Result<Nothing>

    companion object ResultFactory{
        fun <E> success(data: E, code: Int = 0) = Success(data, code)
        fun <E> failure(code: Int = -1, message: String? = null, throwable: Throwable? = null): Result<E> = Fail(code, message, throwable)
        fun <E> loading(): Result<E> = Loading

        /**
         * A converted failure keeps only the throwable, so its code is -1 and its message null; a
         * converted success gets code 0.
         */
        fun <T> fromResult(result: app.result.Result<T>): Result<T>
            = when(result){
                is app.result.Result.Loading -> loading()
                is app.result.Result.Failure -> Fail(throwable = result.throwable)
                is app.result.Result.Success -> Success(result.data, 0)
            }

        /**
         * Collects the Fail entries. With returnOnAnySuccess, the first Success makes the whole
         * call return null. If there are no failures, including for an empty array, the result is
         * Loading, not Success.
         */
        fun <E> combine(results: Array<out Result<*>>, returnOnAnySuccess: Boolean = false): Result<E>? {
            val fails = results.mapNotNull {
                when(it){
                    is Success<*> -> if(returnOnAnySuccess) return null else null
                    is Fail -> it
                    else -> null
                }
            }

            return if(fails.isEmpty())
                loading()
            else{
                // Two fails with codes 3 and 5 give "There are 2 error(s):", followed by lines
                // like "1. (3): msg".
                val sb = "There are ${fails.size} error(s):".let(::StringBuilder)
                fails.forEachIndexed { index, fail ->
                    sb.append("\n  ${index + 1}. (${fail.code}): ${fail.message}")
                }
                failure<Nothing>(code = -1, message = sb.toString())
            }
        }
    }
}
