package app.json

/**
 * JSON text that could not be read into the expected type; the text is kept for the report.
 */
class JsonParseFailure(
    val json: String?,
    message: String? = null,
    cause: Throwable? = null,
) : RuntimeException(message, cause)
