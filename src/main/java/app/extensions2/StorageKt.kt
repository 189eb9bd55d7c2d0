/*
 * Moves files and bytes between app storage, content Uris and the public Downloads folder, and
 * builds and launches view intents. Saving goes through getDownloadOutputStreamAndUriWithFilename.
 * Below SDK 29 it uses a plain File in the public Downloads directory; from 29 on it uses a
 * MediaStore Downloads row. It returns a Uri plus an open stream, which the writeToStorage
 * extensions fill and close. Reading a content Uri queries a cursor and takes name, size,
 * extension and MIME type from its first row, and copyAsFile uses these to name a temp copy.
 * Opening a Uri builds an ACTION_VIEW intent and starts it only if the package manager finds an
 * activity for it.
 */
package app.extensions2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.discuss.createPublicFile
import app.discuss.insertMediaStoreFile
import id.mit.ineom.mobile.android.util.getUriForFile
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves filename inside the public Downloads directory. With allowDuplicate false, the file is
 * created on the IO dispatcher and an existing file throws. With true, the File is returned
 * uncreated, so the caller's write creates or overwrites it.
 */
suspend fun addFileToDownloadsApi21(
    filename: String,
    allowDuplicate: Boolean
): File {

    val dir = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS
    )
    val activityVideoPathF = File(dir, filename)

    if (!allowDuplicate)
        return withContext(Dispatchers.IO) {
            if (!activityVideoPathF.createNewFile())
                throw Exception("File ${activityVideoPathF.name} already exists")

            activityVideoPathF
        }

    return activityVideoPathF
}

/**
 * Inserts a row into the primary external volume's Downloads collection with the display name and,
 * only when given, the MIME type; a null insert result becomes an exception.
 */
suspend fun addFileToDownloadsApi29(context: Context, filename: String, mimeType: String?): Uri {
    val videoCollection1 = MediaStore.Downloads.getContentUri(
        MediaStore.VOLUME_EXTERNAL_PRIMARY
    )

    return withContext(Dispatchers.IO) {

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            mimeType?.let {
                put(MediaStore.MediaColumns.MIME_TYPE, it)
            }
        }

        context.applicationContext.contentResolver.insert(videoCollection1, contentValues)
            ?: throw Exception("MediaStore Uri couldn't be created")
    }
}

/**
 * The file information is queried before the stream is opened. When it is null, the stream is
 * closed and null is returned. createTempFile takes the whole display name as prefix and the
 * extension as suffix, so "a.pdf" yields a name like "a.pdf" + random digits + ".pdf"; a prefix
 * under three characters throws.
 */
suspend fun Uri.copyAsFile(context: Context, destination: File): File? {
    val fileInformation = getFileInformation(context)
    val inputStream = context.contentResolver.openInputStream(this) ?: return null

    return withContext(Dispatchers.IO) {
        if (fileInformation != null) {
            inputStream.use { myInputStream ->
                val fileToAdd =
                    File.createTempFile(
                        fileInformation.filename,
                        fileInformation.fileExtension,
                        destination
                    )

                // deleteOnExit removes the copy only when the JVM exits normally, so the caller
                // owns it until then.
                fileToAdd
                    .also { it.deleteOnExit() }
                    .apply {
                        outputStream().use { myOutputStream ->
                            val buffer = ByteArray(2048)
                            var read: Int

                            // read returns -1 at end of stream; each pass writes only the read
                            // count, so the last partial 2048-byte buffer carries no stale bytes.
                            while (myInputStream.read(buffer).also { read = it } != -1) {
                                myOutputStream.write(buffer, 0, read)
                            }

                            myOutputStream.flush()
                        }
                    }
            }
        } else {
            // This is also reached when the query fails; the already opened input stream is
            // closed here.
            inputStream.close()
            null
        }
    }
}

/**
 * Returns an open stream that the caller must close, hence the Recycle suppression.
 */
@SuppressLint("Recycle")
private suspend fun getDownloadOutputStreamAndUriWithFilename(
    context: Context,
    filename: String
): Pair<Uri, OutputStream> {
    val sdkLevel = Build.VERSION.SDK_INT

    // Passing true below 29 skips the existence check, so a same-named file is overwritten by
    // outputStream().
    return if (sdkLevel < 29) {
        val fileToAdd = addFileToDownloadsApi21(filename, true)

        Pair(Uri.fromFile(fileToAdd), fileToAdd.outputStream())
    } else {
        val videoCollection = addFileToDownloadsApi29(
            context,
            filename,
            null
        )
        val outputStream = context.applicationContext.contentResolver
            .openOutputStream(videoCollection, "w")

        return if (outputStream != null)
            Pair(videoCollection, outputStream)
        else
            throw Exception("ContentResolver couldn't open $videoCollection outputStream")
    }
}

/**
 * Returns null on cursor error
 * */
private fun Uri.readCursorFileInfo(cursor: Cursor): FileInformation? {
    // Only the first row is read; an empty cursor gives null, and a missing column throws instead.
    if (!cursor.moveToFirst()) return null

    val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
    val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
    val mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)

    // A null display name throws here rather than returning null.
    val filename = cursor.getString(displayNameColumn)!!
    val size = cursor.getInt(sizeColumn)
    // Extension keeps its dot: "clip.mp4" gives ".mp4", "README" gives "".
    val dotIndex = filename.lastIndexOf(".")
    val fileExtension = if (dotIndex >= 0) filename.substring(dotIndex) else ""
    val mimeType = cursor.getString(mimeColumn)

    return FileInformation(filename, size, fileExtension, mimeType)
}

/**
 * Returns null on cursor error
 * */
suspend fun Uri.getFileInformation(context: Context): FileInformation? {
    // The query runs on the caller's dispatcher and the row is read on IO; use closes the cursor,
    // and a null cursor gives null.
    return context.contentResolver.query(this, null, null, null, null)
        ?.use { cursor ->
            withContext(Dispatchers.IO) {
                readCursorFileInfo(cursor)
            }
        }
}

/**
 * Use [getFileInformation] when working with coroutines
 * */
fun Uri.queryFileInformation(context: Context): FileInformation? {
    // Blocking variant of getFileInformation for non-coroutine callers; same null and throw rules.
    return context.contentResolver.query(this, null, null, null, null)
        ?.use { cursor ->
            readCursorFileInfo(cursor)
        }
}

/**
 * Returns null when the query yields no cursor; the cursor is closed by use.
 */
suspend fun Uri.getFilename(context: Context): String? {
    val contentResolver: ContentResolver = context.contentResolver

    return withContext(Dispatchers.IO) {
        contentResolver.query(this@getFilename, null, null, null, null)
            ?.use {
                val nameIndex: Int = it.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                it.moveToFirst()
                return@use it.getString(nameIndex)
            }
    }
}

/**
 * Unknown or missing extensions fall back to "text/plain".
 */
fun getMimeTypeFromUrl(url: String): String {
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)

    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "text/plain"
}

/**
 * FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read a content Uri it could not otherwise
 * open.
 */
fun createViewIntent(uri: Uri, mimeType: String?): Intent {
    val mimeType = mimeType ?: getMimeTypeFromUrl(uri.toString())

    return Intent(Intent.ACTION_VIEW).apply {
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        setDataAndType(uri, mimeType)
    }
}

fun createOpenDocumentIntent(mimeType: Array<String>): Intent {
    return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        type = "*/*"
        putExtra(Intent.EXTRA_MIME_TYPES, mimeType)
    }
}

fun Activity.openUri(uri: Uri) {
    openUriOrFallback(uri = uri)
}

fun Activity.openUriOrFallback(
    uri: Uri,
    mimeType: String? = "*/*",
    onIntentNotFound: (String?) -> Unit = { }
) {
    startIntentIfResolvable(this, uri, mimeType, onIntentNotFound) { intent ->
        startActivity(intent)
    }
}

/**
 * Checks that some activity can handle the view intent before block runs, so an Activity and a
 * Fragment can share the check while starting the intent their own way.
 */
fun startIntentIfResolvable(
    context: Context,
    uri: Uri,
    mimeType: String?,
    onIntentNotFound: (String?) -> Unit,
    block: (Intent) -> Unit
) {
    val intent = createViewIntent(uri, mimeType)

    val intentActivities = context.packageManager.queryIntentActivities(intent, 0)
    if (intentActivities.isEmpty()) {
        onIntentNotFound(mimeType)
    } else {
        block(intent)
    }
}

fun Fragment.openUriFromFragment(
    uri: Uri,
    mimeType: String?,
    onIntentNotFound: (String?) -> Unit
) {
    startIntentIfResolvable(requireContext(), uri, mimeType, onIntentNotFound) { intent ->
        startActivity(intent)
    }
}

/**
 * Copies this file into Downloads, then deletes the source and returns the new Uri.
 */
suspend fun File.writeToStorage(context: Context, filename: String): Uri {
    val (downloadUri, outputStream) =
        getDownloadOutputStreamAndUriWithFilename(
            context,
            filename
        )

    withContext(Dispatchers.IO) {
        outputStream.use { os ->
            FileInputStream(this@writeToStorage).use { fis ->
                val buffer = ByteArray(2048)
                var read: Int

                while (fis.read(buffer).also { read = it } != -1) {
                    os.write(buffer, 0, read)
                }
            }

            os.flush()
        }

        // Deletion happens after use has closed both streams, so the source is removed only once
        // the copy is complete.
        if (exists()) delete()
    }

    return downloadUri
}

/**
 * Same path as File.writeToStorage; the byte array is written in one call and nothing is deleted.
 */
suspend fun ByteArray.writeToStorage(context: Context, filename: String): Uri {
    val (downloadUri, outputStream) =
        getDownloadOutputStreamAndUriWithFilename(
            context,
            filename
        )

    withContext(Dispatchers.IO) {
        outputStream.use { os ->
            os.write(this@writeToStorage)
            os.flush()
        }
    }

    return downloadUri
}

/**
 * Writes these bytes as [fileName] to the public Downloads/NICE folder (a MediaStore record from
 * Android 10) and returns the uri to open it with.
 */
fun ByteArray.writeBytesToStorage(context: Context, fileName: String): Uri {
    // The extension is taken after the last dot and lowercased, so "Photo.JPG" looks up "jpg";
    // without a dot the lookup gets "" and mime is null.
    val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        insertMediaStoreFile(context, null, fileName, null, mime)
    } else {
        context.getUriForFile(createPublicFile(null, fileName, null))
    }
    // If openOutputStream returns null nothing is written, yet the Uri is still returned.
    context.contentResolver.openOutputStream(uri)?.use { it.write(this) }
    return uri
}
