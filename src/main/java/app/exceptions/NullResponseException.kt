/*
 * IOException for a successful request whose value is null, with a default message.
 */
package app.exceptions

import java.io.IOException

class NullResponseException(message: String? = null) :
    IOException(message ?: "Request success but value is null")
