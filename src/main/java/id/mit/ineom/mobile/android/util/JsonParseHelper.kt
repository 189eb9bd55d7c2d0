/*
 * Runs a parsing lambda and turns any failure, including Errors, into a JsonParseException. The
 * exception carries the input's string form, the caller's message or a default, and the original
 * cause. parseJsonString is the same call with the string itself as the input.
 */
package id.mit.ineom.mobile.android.util

import exceptions.JsonParseException

/**
 * A static class that simplifies the JSON parsing process a bit
 */
object JsonParseHelper {
    @JvmStatic
    fun <T> parseJsonElement(
        jsonElement: Any,
        errorMessage: String?,
        parsingBlock: () -> T
    ): T {
        val retval: T
        try {
            retval = parsingBlock()
        } catch (e: Throwable) {
            // The stack trace is printed here, before wrapping, so the failure is logged even if
            // the caller swallows the new exception.
            e.printStackTrace()
            throw JsonParseException(
                jsonElement.toString(),
                null,
                errorMessage
                    ?: "Error when parsing JSON string", e
            )
        }
        return retval
    }

    @JvmStatic
    fun <T> parseJsonString(
        jsonString: String,
        errorMessage: String?,
        parsingBlock: () -> T
    ): T {
        return parseJsonElement(jsonString, errorMessage, parsingBlock)
    }
}
