/*
 * Aborts the caller by throwing an IOException with the given message.
 */
package app.http

import java.io.IOException

/**
 * Returning Nothing lets calls stand where any type is expected.
 */
fun fail(message: String): Nothing = throw IOException(message)
