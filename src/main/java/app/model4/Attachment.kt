/*
 * Plain attachment holder; every field is nullable and defaults to null, so callers set any
 * subset.
 */
package app.model4

data class Attachment(
        val type: String? = null,
        val name: String? = null,
        val key: String? = null,
        val content: String? = null,
        val filePath: String? = null,
        val fileName: String? = null
)
