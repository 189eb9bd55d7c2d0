package app.network.error

/** A failed request that carries the server's first message, if it sent one. */
class GeneralException(message: String?) : Exception(message)
