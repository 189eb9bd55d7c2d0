/*
 * Routes failures to ErrorHandler callbacks, starting from either an ApiResult built by
 * ResultMapper or a raw Throwable. The two methods mirror each other, so one failure reaches the
 * same callback by either path: a JoseException and a NoDataError both end in onInvalidKey. The
 * showEssentialErrorDialogOnly flag silences only non-essential cases. In dispatchRequestState
 * these are GenericError and UnknownError, and in dispatchThrowable only the fallback branch.
 * Base-URL failures show a message built from the host module's hostName.
 */
package app.common

import retrofit2.HttpException as k_2
import android.content.Context
import api.adapters.parseHttpError
import app.errors.BaseUrlNotAvailableException
import app.network.NetworkUnavailableException
import app.errors.HostNotLoggedException
import api.exceptions.RequestFailedException
import app.errors.SessionNotAvailableException
import app.exceptions.UnexpectedBaseUrlException
import app.res2.ActivityEventStore
import app.res2.StringResources
import app.res2.hostName
import id.mit.cts.data.ApiResult
import ticket.update.ErrorHandler

object ErrorDispatcher {
    /**
     * Handles every ApiResult subtype in an exhaustive when. Loading and Success trigger no
     * callback. EmptyError stands for both the missing-base-URL and the unexpected-base-URL
     * exceptions.
     */
    fun dispatchRequestState(
        context: Context,
        eventHandler: ErrorHandler,
        requestState: ApiResult<*>,
        showEssentialErrorDialogOnly: Boolean,
    ) {
        when (requestState) {
            is ApiResult.GenericError -> {
                // GenericError wraps a RequestFailedException. It reaches onFailure only when
                // non-essential errors are allowed.
                if (!showEssentialErrorDialogOnly) {
                    eventHandler.onFailure(requestState.exception)
                }
            }

            is ApiResult.Error.EmptyError ->
                eventHandler.onError(
                    context.getString(
                        StringResources.cts_error_base_url_not_configured,
                        ActivityEventStore.getHostModule().hostName,
                    ),
                )

            is ApiResult.Error.BaseError -> {
                // Reaches onHostTerminated whatever the essential-only flag says.
                eventHandler.onHostTerminated()
            }

            is ApiResult.Error.NoDataError -> {
                // NoDataError is what ResultMapper makes from JoseException, matching the onInvalidKey
                // branch in dispatchThrowable.
                eventHandler.onInvalidKey()
            }

            is ApiResult.Error.UnauthorizedError -> {
                // UnauthorizedError is what ResultMapper makes from NetworkUnavailableException, hence the
                // no-internet callback.
                eventHandler.onNoInternet()
            }

            is ApiResult.Error.ForbiddenError -> {
                eventHandler.onSessionInactive()
            }

            is ApiResult.ServerError -> {
                // The message comes from the error body that ResultMapper already parsed. It is
                // null when there was no parsed response.
                eventHandler.onHttpError(
                    code = requestState.code,
                    serverMessage = requestState.response?.message,
                )
            }

            is ApiResult.Error.NoContentError -> {
                // NoContentError is what ResultMapper makes from HostNotLoggedException.
                eventHandler.onNotLoggedIn()
            }

            is ApiResult.Error.UnknownError -> {
                // UnknownError covers empty 2xx bodies, JSON data errors, unmatched IOExceptions
                // and any other throwable. When the flag is set, it is dropped without a callback.
                if (!showEssentialErrorDialogOnly) {
                    eventHandler.onNetworkError(requestState.error?.message)
                }
            }

            is ApiResult.Loading -> Unit
            is ApiResult.Success -> Unit
        }
    }

    /**
     * Branches are tried top to bottom and the first matching type wins. An exception that fits
     * several types is handled by the earliest branch.
     */
    fun dispatchThrowable(
        context: Context,
        eventHandler: ErrorHandler,
        throwable: Throwable,
        showEssentialErrorDialogOnly: Boolean,
    ) {
        when (throwable) {
            is BaseUrlNotAvailableException -> {
                // Gives the same message as the UnexpectedBaseUrlException branch and the
                // EmptyError case in dispatchRequestState.
                eventHandler.onError(
                    context.getString(
                        StringResources.cts_error_base_url_not_configured,
                        ActivityEventStore.getHostModule().hostName,
                    ),
                )
            }

            is HostNotLoggedException -> {
                eventHandler.onNotLoggedIn()
            }

            is SessionNotAvailableException -> {
                eventHandler.onSessionInactive()
            }

            is UnexpectedBaseUrlException -> {
                eventHandler.onError(
                    context.getString(
                        StringResources.cts_error_base_url_not_configured,
                        ActivityEventStore.getHostModule().hostName,
                    ),
                )
            }

            is org.jose4j.lang.JoseException -> {
                eventHandler.onInvalidKey()
            }

            is NetworkUnavailableException -> {
                eventHandler.onNoInternet()
            }

            is k_2 -> {
                // code() is the HTTP status. If parseHttpError finds nothing, serverMessage is
                // null.
                eventHandler.onHttpError(
                    code = throwable.code(),
                    serverMessage = throwable.parseHttpError()?.message,
                )
            }

            is RequestFailedException -> {
                // Unlike GenericError in dispatchRequestState, this failure is reported even when
                // only essential dialogs are requested.
                eventHandler.onFailure(throwable)
            }

            else -> {
                // Anything unmatched is reported as a network error, and only when non-essential
                // errors are allowed.
                if (!showEssentialErrorDialogOnly) {
                    eventHandler.onNetworkError(throwable.message)
                }
            }
        }
    }
}
