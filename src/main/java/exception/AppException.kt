/*
 * Holds an optional message and cause, both null by default.
 */
package exception

class AppException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Exception(message, cause)
