package api.exceptions

import java.io.IOException

/**
 * A request the server received but could not carry out.
 */
class RequestFailedException(message: String? = null) : IOException(message ?: "Request failed")
