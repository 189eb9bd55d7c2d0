/*
 * Helpers that turn content or file URIs into local files, display names, extensions, sizes and
 * Base64 text. Path lookups query the legacy _data column first and fall back to FileUtils when no
 * path comes back. downloadImageFlow writes each successful image response to disk before passing
 * it on. writeBytesToFile and saveToStorage form the shared write path.
 */
package app.ticket

import android.content.ContentResolver
import android.net.Uri
import android.content.Context
import android.database.Cursor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import app.extensions2.normalizeText
import app.extensions2.onEachSuccess
import app.result.Result
import api.json.HttpRequestService
import com.loopj.android.http.RequestParams
import id.mit.ineom.mobile.android.util.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map

/**
 * A File built from the _data path wins. Only when that yields null does FileUtils resolve the URI
 * instead.
 */
fun Uri.resolveFile(context: Context): File? {
    val filePath = getDataPath(context)
    return filePath?.let {
        try {
            File(it)
        } catch (e: Exception) {
            null
        }
    }
        ?: FileUtils.getFileFromUri(context, this)
}

fun Uri.buildFileInfo(context: Context): FileAttributes {
    val filePath = getDataPath(context)
    val fileExt = getFileExtension(context)
    val file = resolveFile(context)

    var fileSize = file?.sizeInKb()
    var fileType = "KB"
    // Units are chosen from the size in KB. Below 1024 it stays KB. Below 1,024,000 it is divided
    // by 1024 into MB, so 3072 KB gives 3.0 MB. Otherwise it is divided by 1,024,000 into GB, so
    // 2,048,000 KB gives 2.0 GB. A null file leaves the size null with type KB.
    fileSize?.let { kb ->
        if (kb >= 1024) {
            fileSize = if ((kb / 1024000) < 1) {
                fileType = "MB"
                kb / 1024
            } else {
                if ((kb / 1024000) > 0) {
                    fileType = "GB"
                    kb / 1024000
                } else kb
            }
        }
    }

    return FileAttributes(filePath, fileExt, fileSize, fileType)
}

/**
 * Content URIs map their MIME type to an extension, file URIs take it from the URL text, and other
 * schemes give an empty string. The result is null when MimeTypeMap knows no extension.
 */
fun Uri.getFileExtension(context: Context): String? = when (scheme) {
    ContentResolver.SCHEME_CONTENT -> MimeTypeMap.getSingleton()
        .getExtensionFromMimeType(
            context.contentResolver.getType(
                this
            )
        )

    ContentResolver.SCHEME_FILE -> MimeTypeMap.getFileExtensionFromUrl(
        toString()
    )

    else -> ""
}

/**
 * When the resolver reports no MIME type, the name is the last segment of the FileUtils path,
 * falling back to FileUtils.getFileName on the URI text. Otherwise it is the DISPLAY_NAME of the
 * first row, or null when that row or column is missing. A null context yields null.
 */
fun Uri.getDisplayName(
    context: Context?,
): String? =
    if (context?.contentResolver?.getType(this) == null && context != null) {
        FileUtils.getPath(context, this)?.let(::File)?.name
            ?: FileUtils.getFileName(this.toString())
    } else {
        context?.contentResolver?.query(
            /* uri = */ this,
            /* projection = */ null,
            /* selection = */ null,
            /* selectionArgs = */ null,
            /* sortOrder = */ null
        )?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val name = if (cursor.moveToFirst() && nameIndex >= 0) cursor.getString(nameIndex) else null
            cursor.close()
            name
        }
    }

fun downloadImageFlow(
    appService: HttpRequestService,
    params: RequestParams,
    fullPath: String,
    block: (Result<ByteArray>) -> Unit = {}
) = appService.requestBytesFlow(
    null,
    "get_image.json".normalizeText(),
    params,
).map {
    // Failure and Loading pass through unchanged. A Success has its bytes written to fullPath and
    // is re-emitted as Success with the same bytes, or as Failure wrapping the write error.
    when (it) {
        is Result.Failure -> it
        is Result.Loading -> it
        is Result.Success -> {
            with(it.data) {
                try {
                    // File creation and writing both run on the IO dispatcher, off the collector's
                    // context.
                    withContext(Dispatchers.IO) {
                        with(responseBody) {
                            writeBytesToFile(fullPath)
                        }
                    }
                    Result.Success(responseBody)
                } catch (e: Exception) {
                    Result.Failure(RuntimeException(e))
                }
            }
        }
    }
}.onEachSuccess {
    // Runs the caller's block through onEachSuccess, after the file write above.
    block(it)
}

/**
 * Reads _data from the first row. A failed query, a missing column or an empty cursor (where
 * getString throws) is printed and yields null.
 */
fun Uri.getDataPath(context: Context): String? {
    var column = "_data"

    var data: String? = null

    val projection = arrayOf(column)

    var cursor: Cursor? = null

    try {
        cursor = context.contentResolver.query(this, projection, null, null, null)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }

    if (cursor != null) {
        try {
            val columnIndex = cursor.getColumnIndexOrThrow(column)
            cursor.moveToFirst()
            data = cursor.getString(columnIndex)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    cursor?.close()

    return data
}

/**
 * Byte length divided by 1024, so 1536 bytes gives 1.5.
 */
fun File.sizeInKb(): Double {
    return this.length().toDouble() / 1024
}

/**
 * Missing parent directories and the file are created first. createNewFile does nothing if the
 * file exists, and saveToStorage then overwrites it.
 */
suspend fun ByteArray.writeBytesToFile(fullPath: String) {
    val localFile = File(fullPath)
    localFile.parentFile?.let { parent ->
        if (!parent.exists()) {
            localFile.parentFile?.mkdirs()
        }
        localFile.createNewFile()
    }
    if (localFile.exists()) {
        saveToStorage(this, localFile)
    }
}

/**
 * FileOutputStream truncates any existing content, and use closes the stream even if write throws.
 */
suspend fun saveToStorage(bytes: ByteArray, localFile: File) {
    withContext(Dispatchers.IO) {
        FileOutputStream(localFile).use { it.write(bytes) }
    }
}

/**
 * Reads the whole stream into memory and returns NO_WRAP Base64, with no line breaks. It returns
 * null for a null context, a stream that doesn't open, or an IOException.
 */
fun Uri.encodeToBase64(context: Context?): String? {
    try {
        var fileBytes: ByteArray? = null
        var encodedString: String? = null
        context?.contentResolver?.openInputStream(this)?.use { stream ->
            fileBytes = stream.readBytes()
            encodedString = android.util.Base64.encodeToString(fileBytes, android.util.Base64.NO_WRAP)
            return encodedString
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return null
}
