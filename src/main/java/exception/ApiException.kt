/*
 * Exception with optional message and cause, both passed to Exception.
 */
package exception

class ApiException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Exception(message, cause)
