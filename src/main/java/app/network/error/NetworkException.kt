package app.network.error

import java.io.IOException

/** The response could not be read as the expected envelope. */
class NetworkException(message: String) : IOException(message)
