package exception

/**
 * An error answer from the server, carrying the message it sent.
 */
class ServerException(
    override val message: String? = null
) : Exception(message)
