package app.extensions2

/**
 * @property [filename] Full name
 * @property [mimeType] MIME Type
 */
data class FileInformation(
    val filename: String,
    val fileSize: Int,
    val fileExtension: String,
    val mimeType: String
)
