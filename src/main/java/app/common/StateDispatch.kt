package app.common

import android.content.Context
import app.session.SessionResult
import ticket.update.Dialogs
import ticket.update.ErrorHandler

/*
* Dispatch a state to given callbacks.
* This only deals with 'baseUrl', 'host-logged', and 'host session'
*/
fun <T> SessionResult<T>.dispatchState(
    context: Context,
    handler: ErrorHandler?
): T? {
    // A result other than Success goes to the handler and yields null. With a null handler it is
    // dropped without notice.
    when (this) {
        // A missing base URL shows a dialog instead of a handler callback.
        SessionResult.BaseUrlNotAvailable -> handler?.also { Dialogs.showBaseUrlNotAvailable(it, context) }
        SessionResult.HostNotLogged -> handler?.onNotLoggedIn()
        SessionResult.SessionNotAvailable -> handler?.onSessionInactive()
        is SessionResult.Success -> return data
    }
    return null
}
