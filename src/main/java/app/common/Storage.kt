/*
 * Creates files in the public Downloads folder and opens them. Below API 29 a file is a plain File
 * there; from API 29 it is a MediaStore Downloads entry whose Uri can then be resolved to a file
 * path. scanFileForUri suspends until the media scanner reports a Uri, and the intent helpers wrap
 * a Uri in an ACTION_VIEW intent with read permission.
 */
package app.common

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * [api-below-29]
 */
suspend fun addFileToDownloadsApi21(filename: String, allowDuplicate: Boolean): File? {
    val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val file = File(downloadDir, filename)

    // With duplicates allowed, the File is returned without being created, so an existing file of
    // that name is reused. Otherwise createNewFile runs on the IO dispatcher and an existing file
    // throws.
    if (allowDuplicate) return file
    return withContext(Dispatchers.IO) {
        if (!file.createNewFile()) throw Exception("File ${file.name} already exists")
        file
    }
}

/**
 * [api-29]
 */
@RequiresApi(Build.VERSION_CODES.Q)
suspend fun addFileToDownloadsApi29(context: Context, name: String, mimeType: String?): Uri? {
    val volumeName = MediaStore.VOLUME_EXTERNAL_PRIMARY
    val collection = MediaStore.Downloads.getContentUri(volumeName)

    return withContext(Dispatchers.IO) {
        val details = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            mimeType?.let { put(MediaStore.MediaColumns.MIME_TYPE, it) }
        }

        // A null insert result becomes an exception, so callers get either a Uri or a failure.
        context.applicationContext.contentResolver.insert(collection, details)
            ?: throw Exception("MediaStore Uri couldn't be created")
    }
}

@RequiresApi(Build.VERSION_CODES.Q)
suspend fun getMediaStoreEntryPathApi29(context: Context, uri: Uri): String? {
    val projection = arrayOf(MediaStore.MediaColumns.DATA)

    return withContext(Dispatchers.IO) {
        var path: String? = null
        // The path stays null when the query returns no cursor or no rows; use closes the cursor.
        context.contentResolver.query(uri, projection, null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                    path = cursor.getString(column)
                }
            }
        path
    }
}

/**
 * Scan file by MediaScannerConnection#scanFile.
 */
suspend fun Context.scanFileForUri(path: String, mimeType: String?): Uri? {
    // The scanner callback resumes the coroutine with its Uri, which is null when the scan fails.
    return suspendCancellableCoroutine {
        MediaScannerConnection.scanFile(
            this,
            arrayOf(path),
            arrayOf(mimeType),
        ) { _, uri -> it.resume(uri) }
    }
}

fun createOpenFileIntent(context: Context, file: File, mimeType: String?): Intent {
    // FileProvider throws IllegalArgumentException if the file lies outside the paths configured
    // for this authority.
    val uri = FileProvider.getUriForFile(
        context,
        "id.mit.cts.file.provider",
        file
    )
    return createViewIntent(uri!!, mimeType)
}

fun createViewIntent(uri: Uri, mimeType: String?): Intent {
    val resolvedMimeType = mimeType ?: getMimeType(uri.toString())
    return Intent(Intent.ACTION_VIEW).apply {
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        setDataAndType(uri, resolvedMimeType)
    }
}

fun getMimeType(url: String): String {
    val ext = MimeTypeMap.getFileExtensionFromUrl(url)
    val mime = MimeTypeMap.getSingleton()
    // Unknown or missing extensions fall back to text/plain; for example, report.pdf gives pdf and
    // maps to application/pdf.
    return mime.getMimeTypeFromExtension(ext) ?: "text/plain"
}
