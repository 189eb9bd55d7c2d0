/*
 * Reads the download filename from a Content-Disposition header, falling back to "Unknown".
 */
package app.extensions2

import cz.msebera.android.httpclient.Header

fun Array<out Header>.getFilenameFromHeaders() = find { it.name == "Content-Disposition" }
    ?.value
    ?.replace("attachment; filename=", "")
    ?: "Unknown"
