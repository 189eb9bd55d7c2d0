/*
 * Converts Retrofit responses and thrown exceptions into ApiResult values, which ErrorDispatcher
 * later turns into handler callbacks. Responses are classified by status code and throwables by
 * type.
 */
package app.common

import retrofit2.Response as b0_2
import retrofit2.HttpException as k_2
import api.adapters.parseErrorJson
import api.adapters.parseHttpError
import app.errors.BaseUrlNotAvailableException
import api.exceptions.EmptyBodyException
import app.network.NetworkUnavailableException
import app.errors.HostNotLoggedException
import api.exceptions.RequestFailedException
import app.errors.SessionNotAvailableException
import app.exceptions.UnexpectedBaseUrlException
import id.mit.cts.data.ApiResult
import java.io.IOException

object ResultMapper {
    fun <T> toRequestState(response: b0_2<T>): ApiResult<T> {
        val code = response.code()
        // A 2xx status with a body gives Success. A 2xx status with a null body, as with a 204,
        // becomes UnknownError wrapping EmptyBodyException instead.
        return if (code in 200..299) {
            response.body()?.let {
                ApiResult.Success(it)
            } ?: ApiResult.Error.UnknownError(EmptyBodyException())
        } else {
            // Any other code, such as 404 or 500, becomes ServerError. The error body is read to a
            // string, which consumes it, and then parsed. response stays null when there is no
            // error body.
            ApiResult.ServerError(
                code = code,
                response = response.errorBody()?.string()?.parseErrorJson(),
            )
        }
    }

    // Maps HTTP, transport and other failures to the matching request state.
    fun fromThrowable(throwable: Throwable): ApiResult<*> {
        // The app's own failure types are matched only inside the IOException branch, and any
        // other IOException, such as a timeout, falls to UnknownError. JsonDataException and the
        // final else give the same UnknownError.
        return when (throwable) {
            is k_2 -> ApiResult.ServerError(code = throwable.code(), response = throwable.parseHttpError())
            is IOException -> when (throwable) {
                is BaseUrlNotAvailableException -> ApiResult.Error.EmptyError
                is SessionNotAvailableException -> ApiResult.Error.ForbiddenError
                is UnexpectedBaseUrlException -> ApiResult.Error.EmptyError
                is NetworkUnavailableException -> ApiResult.Error.UnauthorizedError
                is HostNotLoggedException -> ApiResult.Error.NoContentError
                is RequestFailedException -> ApiResult.GenericError(throwable)
                else -> ApiResult.Error.UnknownError(throwable)
            }
            is com.squareup.moshi.JsonDataException -> ApiResult.Error.UnknownError(throwable)
            is org.jose4j.lang.JoseException -> ApiResult.Error.NoDataError
            else -> ApiResult.Error.UnknownError(throwable)
        }
    }
}
