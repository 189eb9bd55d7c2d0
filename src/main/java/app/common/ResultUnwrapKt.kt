/*
 * Unwraps a SessionResult to its data and throws a separate exception for each of the three
 * failure cases.
 */
package app.common

import app.session.SessionResult
import app.errors.BaseUrlNotAvailableException
import app.errors.HostNotLoggedException
import app.errors.SessionNotAvailableException

/**
 * There is no else branch, so every case is mapped explicitly.
 */
fun <T> SessionResult<T>.unwrapOrThrow(): T = when (this) {
    is SessionResult.Success -> data
    is SessionResult.BaseUrlNotAvailable -> throw BaseUrlNotAvailableException()
    is SessionResult.HostNotLogged -> throw HostNotLoggedException()
    is SessionResult.SessionNotAvailable -> throw SessionNotAvailableException()
}
