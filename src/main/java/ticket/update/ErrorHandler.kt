package ticket.update

/**
 * Told what went wrong with a request; ErrorDispatcher picks the callback from the failed result.
 * ErrorActivity is the default for activities.
 */
interface ErrorHandler {
    fun onHttpError(code: Int, serverMessage: String?)

    fun onNotLoggedIn()

    fun onNetworkError(message: String?)

    fun onInvalidKey()

    fun onSessionInactive()

    fun onError(message: String)

    fun onNoInternet()

    fun onHostTerminated()

    fun onFailure(exception: Exception)
}
