package app.errors

import java.io.IOException

/** Thrown by unwrapOrThrow for each failure of a SessionResult; IOExceptions, so OkHttp passes them to the caller. */
class BaseUrlNotAvailableException : IOException("Base URL is not available")

class HostNotLoggedException : IOException("Host is not logged in")

class SessionNotAvailableException : IOException("Session is not available")
