package app.common

import a70.b0_2
import a70.k_2
import api.adapters.parseErrorJson
import api.adapters.parseHttpError
import api.exceptions.BaseUrlNotConfiguredException
import api.exceptions.EmptyBodyException
import api.exceptions.NoInternetException
import api.exceptions.NotLoggedInException
import api.exceptions.RequestFailedException
import api.exceptions.SessionInactiveException
import app.exceptions.UnexpectedBaseUrlException
import id.mit.cts.data.ApiResult
import java.io.IOException

object ResultMapper {
    fun <T> toRequestState(response: b0_2<T>): ApiResult<T> {
        val code = response.b()
        // Any 2xx counts as success, but a 2xx with no body, such as 204, becomes UnknownError
        // with EmptyBodyException.
        return if (code in 200..299) {
            response.a()?.let {
                ApiResult.Success(it)
            } ?: ApiResult.Error.UnknownError(EmptyBodyException())
        } else {
            // The status code is kept even when the parsed error response is null.
            ApiResult.ServerError(
                error = code,
                response = response.d()?.i()?.parseErrorJson(),
            )
        }
    }

    // Maps HTTP, transport and other failures to the matching request state.
    fun fromThrowable(throwable: Throwable): ApiResult<*> {
        // ErrorDispatcher turns UnauthorizedError into onNoInternet, NoContentError into
        // onNotLoggedIn and ForbiddenError into onSessionInactive, so these pairings must change
        // together. Any other IOException becomes UnknownError.
        return when (throwable) {
            is k_2 -> ApiResult.ServerError(error = throwable.a(), response = throwable.parseHttpError())
            is IOException -> when (throwable) {
                is BaseUrlNotConfiguredException -> ApiResult.Error.EmptyError
                is SessionInactiveException -> ApiResult.Error.ForbiddenError
                is UnexpectedBaseUrlException -> ApiResult.Error.EmptyError
                is NoInternetException -> ApiResult.Error.UnauthorizedError
                is NotLoggedInException -> ApiResult.Error.NoContentError
                is RequestFailedException -> ApiResult.GenericError(throwable)
                else -> ApiResult.Error.UnknownError(throwable)
            }
            is vk.j_2 -> ApiResult.Error.UnknownError(throwable)
            is u60.g_2 -> ApiResult.Error.NoDataError
            else -> ApiResult.Error.UnknownError(throwable)
        }
    }
}
