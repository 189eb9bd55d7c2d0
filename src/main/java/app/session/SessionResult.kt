/*
 * A session lookup resolves to Success carrying the data or to one of three distinct failure
 * states.
 */
package app.session

sealed class SessionResult<out T: Any?> {
    data class Success<T: Any?>(val data: T): SessionResult<T>()
    data object HostNotLogged: SessionResult<Nothing>()
    data object BaseUrlNotAvailable: SessionResult<Nothing>()
    data object SessionNotAvailable: SessionResult<Nothing>()
}
