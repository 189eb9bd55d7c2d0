/*
 * Maps file extensions to MIME types ignoring case, falling back to a wildcard type.
 */
package app.extensions2

fun String.getMimeTypeForExtension() = when (lowercase()) {
    "pdf" -> "application/pdf"
    "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    "xls" -> "application/vnd.ms-excel"
    else -> "*/*"
}
