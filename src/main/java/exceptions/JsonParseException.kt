package exceptions

/**
 * A JSON element that could not be parsed: keeps the element's text, the key being read (if
 * known) and the parse error as cause.
 */
class JsonParseException(
    val json: String,
    val key: String?,
    message: String,
    cause: Throwable?
) : RuntimeException(message, cause)
