/*
 * Models the outcome of a remote call as a sealed hierarchy: a Success carrying a value, a Loading
 * marker, typed Error variants, a ServerError with a numeric code and an optional parsed body, and
 * a GenericError wrapping an exception. Every failure and Loading are typed ApiResult<Nothing>, so
 * covariance lets them stand in for any ApiResult<R>.
 */
package id.mit.cts.data

sealed class ApiResult<out R> {

    class Success<out T>(val value: T) : ApiResult<T>() {

        /**
         * Equality is by wrapped value only, so two separate Success(1) instances are equal.
         */
        override fun equals(other: Any?): Boolean =
            other is Success<*> && value == other.value

        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun toString(): String = "Success(value=$value)"
    }

    object Loading : ApiResult<Nothing>()

    /**
     * The Error objects pass a null throwable; only UnknownError carries one.
     */
    sealed class Error(open val error: Throwable?) : ApiResult<Nothing>() {

        object EmptyError : Error(null)

        class BaseError protected constructor() : Error(null)

        object NoContentError : Error(null)

        object NoDataError : Error(null)

        object UnauthorizedError : Error(null)

        object ForbiddenError : Error(null)

        class UnknownError(override val error: Throwable?) : Error(error) {

            override fun equals(other: Any?): Boolean =
                other is UnknownError && error == other.error

            override fun hashCode(): Int = error?.hashCode() ?: 0

            override fun toString(): String = "Unknown(error=$error)"
        }
    }

    class ServerError(val code: Int, val response: ErrorResponse?) : ApiResult<Nothing>() {

        override fun equals(other: Any?): Boolean =
            other is ServerError && code == other.code && response == other.response

        override fun hashCode(): Int = code * 31 + (response?.hashCode() ?: 0)

        override fun toString(): String = "ServerError(code=$code, response=$response)"
    }

    class GenericError(val exception: Exception) : ApiResult<Nothing>() {

        override fun equals(other: Any?): Boolean =
            other is GenericError && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "GenericError(exception=$exception)"
    }

    companion object {

    }

    /**
     * Success, ServerError, GenericError and UnknownError override this, so it is used only by
     * Loading, BaseError and the Error objects, printing for example Error[message=null].
     */
    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$value]"
        is Error -> "Error[message=$error]"
        is ServerError -> "RequestError[response=$response]"
        is GenericError -> "GenericError[exception$exception]"
        Loading -> "Loading"
    }
}
