/*
 * IOException that carries an integer code; a null message becomes "Unknown error".
 */
package id.mit.ineom.android.obj

import java.io.IOException

internal class ApiException(
    val code: Int,
    private val title: String?,
    message: String?,
) : IOException(message ?: "Unknown error",)
