/*
 * Helpers that move media between content URIs, files, bitmaps and Base64 strings, read video
 * metadata, and build view intents and display strings for chat attachments. Incoming Base64
 * payloads are written by saveBase64ToFile, which picks one of three storage targets: app-specific
 * files for "VN", MediaStore records on Android Q and later, or public external directories on
 * older releases. getDirectoryForType and getMediaStoreContentUri share the same message type
 * keys, and requireInside guards the paths built from caller-supplied folder and file names. Most
 * readers catch their own exceptions and return null, zero or a fallback instead of throwing.
 */
package app.discuss

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.getUriForFile
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLEncoder
import java.text.DecimalFormat

/**
 * The time is passed to MediaMetadataRetriever in microseconds, and OPTION_CLOSEST_SYNC returns
 * the nearest sync frame rather than the exact frame. A null time skips the retriever entirely and
 * yields null.
 */
fun Uri.getVideoFrameAtTime(context: Context, time: Long?): Bitmap? {
    if (time != null) {
        return MediaMetadataRetriever().run {
            try {
                setDataSource(context, this@getVideoFrameAtTime)
                getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            } finally {
                release()
            }
        }
    }
    return null
}

/**
 * Tests readability by opening a stream and closing it at once; a null stream or any exception
 * counts as not openable.
 */
fun Uri.canOpenUri(context: Context): Boolean {
    return try {
        context.contentResolver.openInputStream(this)?.let {
            it.close()
            true
        } ?: false
    } catch (e: Exception) {
        false
    }
}

/**
 * Uses createViewIntentForFile with a null MIME type, so the type is guessed from the file name;
 * when no app can handle it, the error is only printed.
 */
fun openFileWithViewer(context: Context, file: File) {
    try {
        context.startActivity(createViewIntentForFile(context, file, null))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * The receiver is a file system path, not a URI. A read failure returns null, and NO_WRAP keeps
 * the output on a single line.
 */
fun String.encodeFileToBase64(): String? {
    return try {
        val inputStream = FileInputStream(this)
        val bytes = inputStream.use { it.readBytes() }
        Base64.encodeToString(bytes, Base64.NO_WRAP)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Compresses at quality 90 into memory, then encodes the bytes without line breaks.
 */
fun Bitmap.encodeBitmapToBase64(
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    compress(compressFormat, 90, byteArrayOutputStream)
    val byteArray = byteArrayOutputStream.toByteArray()
    return Base64.encodeToString(byteArray, Base64.NO_WRAP)
}

/**
 * With a known MIME type the name comes from the DISPLAY_NAME column of the first row. With no
 * type it falls back to a file system path, or to parsing the URI string. A null context reaches
 * the query branch, gets a null cursor and returns null.
 */
fun Uri.getDisplayName(context: Context?): String? {
    var fileName: String? = null
    val type = context?.contentResolver?.getType(this)
    if (type == null && context != null) {
        // No MIME type known: resolve the name from the file path instead
        val filePath = FileUtils.getPath(context, this)
        fileName = if (filePath == null) {
            FileUtils.getFileName(this.toString())
        } else {
            File(filePath).name
        }
    } else {
        val cursor = context?.contentResolver?.query(this, null, null, null, null)
        if (cursor != null) {
            cursor.use {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0 && it.moveToFirst()) {
                    fileName = it.getString(nameIndex)
                }
            }
        }
    }
    return fileName
}


/**
 * Missing metadata gives null entries, while a failure, including a non-numeric value that makes
 * toInt throw, gives (0, 0).
 */
fun Uri.getVideoDimensions(context: Context?): Pair<Int?, Int?> {
    return try {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, this)

            // Extract video width and height from metadata
            val width =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
            val height =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()

            Pair(width, height)
        } finally {
            retriever.release()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Pair(0, 0) // Return (0,0) if extraction fails
    }
}


/**
 * The bitrate is in bits per second. Both missing metadata and a failure return null.
 */
fun Uri.getMediaIntMetadata(context: Context?): Int? {
    return try {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, this)

            // Extract the bitrate from metadata
            val bitrate =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toInt()

            bitrate
        } finally {
            retriever.release()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Decodes straight from the file descriptor without a stream copy; any failure, including a URI
 * that cannot be opened, returns null.
 */
fun Uri.getBitmapFromUri(context: Context?): Bitmap? {
    return try {
        val parcelFileDescriptor = context?.contentResolver?.openFileDescriptor(this, "r")
        val fileDescriptor = parcelFileDescriptor?.fileDescriptor
        val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        parcelFileDescriptor?.close()
        image
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * For "a/b/c.jpg" this returns "c.jpg"; a path with no slash is returned unchanged.
 */
fun getFileNameFromPath(path: String): String {
    return path.substringAfterLast("/")
}

/**
 * The "VN" branch writes under the app's own external Documents directory, so it needs no
 * MediaStore record. Every other type goes through MediaStore on Q and later, or to a public
 * directory on older releases. The payload is decoded only after the target exists, so a malformed
 * Base64 string can leave an empty file or record behind.
 */
fun Context.saveBase64ToFile(base64String: String, messageType: String, fileName: String, subFile: String, mime: String?): Uri {
    val (uri, outputStream) = when {
        messageType == "VN" -> {
            val downPath = getExternalFilesDir(getDirectoryForType(messageType))
            val filePath = "$downPath${File.separator}$subFile"
            // Rejects a subFile that resolves outside the base directory, for example one
            // containing "..".
            val folder = File(filePath).requireInside(File("$downPath"))
            if (!folder.exists()) {
                folder.mkdirs()
            }

            // An existing file is deleted here, and the outputStream call below creates it again
            // empty, so a repeated save replaces the old content.
            val file = File(filePath, fileName).requireInside(folder)
            if (!file.exists()) {
                file.createNewFile()
            } else {
                file.delete()
            }

            getUriForFile(file) to file.outputStream()
        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            val uri = insertMediaStoreFile(this, messageType, fileName, subFile, mime)
            uri to contentResolver.openOutputStream(uri)
        }

        else -> {
            val publicFile = createPublicFile(messageType, fileName, subFile)
            getUriForFile(publicFile) to FileOutputStream(publicFile)
        }
    }

    val bytes = Base64.decode(base64String, Base64.NO_WRAP)
    outputStream?.write(bytes)
    outputStream?.flush()
    outputStream?.close()
    return uri
}

/**
 * Always writes to Pictures/Discuss under the app's external files directory and replaces any file
 * of the same name. mkdir creates only the last folder level. A null bitmap leaves an empty file
 * behind the returned URI.
 */
fun Context.saveBitmapAsJpeg(bitmap: Bitmap?, imageName: String): Uri {
    val internalPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val filePath = "$internalPath${File.separator}Discuss"
    val folderCompressed = File(filePath)
    if (!folderCompressed.exists()) {
        folderCompressed.mkdir()
    }

    val fileCompressed = File(filePath, imageName)
    if (!fileCompressed.exists()) {
        fileCompressed.createNewFile()
    } else {
        fileCompressed.delete()
    }
    val scaledUri = getUriForFile(fileCompressed)
    val outputStream = FileOutputStream(fileCompressed)
    bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
    outputStream.close()

    return scaledUri
}

/**
 * Reads the whole stream into memory before encoding, so the memory used grows with the file size.
 */
fun Uri.uriToBase64(context: Context?): String? {
    return try {
        val inputStream = context?.contentResolver?.openInputStream(this)
        val bytes = inputStream?.use { it.readBytes() }
        Base64.encodeToString(bytes, Base64.NO_WRAP)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * The stream is closed by use even if the write throws; an IOException is passed on to the caller.
 */
@Throws(IOException::class)
fun Uri.writeBytesToUri(context: Context, data: ByteArray) {
    context.contentResolver.openOutputStream(this).use { outputStream ->
        outputStream?.write(data)
    }
}

/**
 * The return inside the lambda leaves the whole function, so an empty cursor gives null. A null
 * context also gives null.
 */
fun Uri.queryNameAndSize(context: Context?): Pair<String, Int>? {
    return context?.contentResolver?.let { resolver ->
        resolver.query(this, null, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            val name =
                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            val size =
                cursor.getInt(cursor.getColumnIndex(OpenableColumns.SIZE))
            name to size
        }
    }
}

fun String.stringToBase64(): String {
    val bytes = this.toByteArray()
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}

/**
 * Copies in 2048-byte chunks until read returns 0 or -1. Neither stream is closed here; the
 * callers own them.
 */
@Throws(IOException::class)
private fun InputStream.copyStream(outputStream: OutputStream) {
    val buffer = ByteArray(2048)
    var bytesRead = this.read(buffer)
    while (bytesRead > 0) {
        outputStream.write(buffer, 0, bytesRead)
        bytesRead = this.read(buffer)
    }
}

/**
 * Uses binary units: 1536 bytes gives 1.5.
 */
val File.sizeInKb: Double
    get() {
        val fileSizeInBytes: Long = length()
        return fileSizeInBytes / 1024.0
    }

val File.sizeInMB: Double
    get() = sizeInKb / 1024.0

/**
 * Maps a message type to a standard public directory name; unknown or null types fall into
 * Downloads. "VN" shares Documents with "FILE".
 */
private fun getDirectoryForType(type: String?): String = when (type) {
    "IMAGE" -> Environment.DIRECTORY_PICTURES
    "VIDEO" -> Environment.DIRECTORY_DCIM
    "AUDIO" -> Environment.DIRECTORY_MUSIC
    "FILE"  -> Environment.DIRECTORY_DOCUMENTS
    "VN"    -> Environment.DIRECTORY_DOCUMENTS
    else    -> Environment.DIRECTORY_DOWNLOADS
}

/**
 * Picks the MediaStore collection on the primary external volume. "VN" has no entry of its own and
 * lands in Downloads, unlike getDirectoryForType.
 */
private fun getMediaStoreContentUri(type: String?): Uri = when (type) {
    "IMAGE" -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    "VIDEO" -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    "AUDIO" -> MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    "FILE"  -> MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    else    -> MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
}

/**
 * The record is placed through RELATIVE_PATH. For example, type "IMAGE" with subFile "chat" gives
 * "Pictures/NICE/chat", and a null subFile gives "Pictures/NICE". A null insert result becomes an
 * IOException, so callers always get a usable URI.
 */
@Throws(IOException::class)
fun insertMediaStoreFile(
    context: Context,
    messageType: String?,
    fileName: String,
    subFile: String?,
    mime: String?
): Uri {
    val relativeDir = getDirectoryForType(messageType)
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, mime)
        put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            "$relativeDir${File.separator}NICE${subFile?.let { "${File.separator}$it" } ?: ""}"
        )
    }
    return context.contentResolver.insert(getMediaStoreContentUri(messageType), contentValues)
        ?: throw IOException("Failed to create new MediaStore record.")
}

/**
 * Builds the same directory layout as insertMediaStoreFile, but on the real public directory. The
 * folder is checked against baseDir/NICE, and the file is checked against that folder. An existing
 * file is kept and returned as it is, not truncated.
 */
@Throws(IOException::class)
fun createPublicFile(messageType: String?, fileName: String, subFile: String?): File {
    val dirName = getDirectoryForType(messageType)
    val baseDir = Environment.getExternalStoragePublicDirectory(dirName)
    val subPath = "NICE${subFile?.let { "${File.separator}$it" } ?: ""}"
    val folderPath = "$baseDir${File.separator}$subPath"
    val filePath = "$folderPath${File.separator}$fileName"
    val folder = File(folderPath).requireInside(File("$baseDir${File.separator}NICE"))
    if (!folder.exists()) folder.mkdirs()
    val file = File(filePath).requireInside(folder)
    if (!file.exists()) file.createNewFile()
    return file
}

/**
 * Compares canonical paths, so "..", "." and symbolic links are resolved first. With base /x/NICE,
 * the path /x/NICE/a passes, while /x/NICE2 fails because the separator is appended before the
 * prefix check.
 */
@Throws(IOException::class)
private fun File.requireInside(base: File): File {
    val basePath = base.canonicalFile.path
    val targetPath = canonicalFile.path
    if (targetPath != basePath && !targetPath.startsWith(basePath + File.separator)) {
        throw IOException("Invalid file path: $path")
    }
    return this
}

/**
 * Returns 0 when the source cannot be read, the key is missing or the value is not a number.
 */
fun Uri.getVideoDurationMillis(context: Context): Long {
    val retriever = MediaMetadataRetriever()
    var durationStr: String? = null

    try {
        retriever.setDataSource(context, this)
        durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        retriever.release()
    }

    return durationStr?.toLongOrNull() ?: 0L
}

/**
 * Content URIs get the extension that matches their MIME type; file URIs read it from the path.
 * Any other scheme returns an empty string, and an unknown MIME type returns null.
 */
fun Uri.getFileExtension(context: Context): String? {
    return when (scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            val mime = context.contentResolver.getType(this)
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
        }

        ContentResolver.SCHEME_FILE -> {
            MimeTypeMap.getFileExtensionFromUrl(toString())
        }

        else -> ""
    }
}

/**
 * Encodes the name so spaces and other special characters become percent escapes before the
 * extension lookup; "+" becomes "%20" to match URL encoding. If encoding fails, the raw string is
 * used.
 */
fun String.getLowerCaseExtension(): String {
    val encodedFileName = try {
        val encoded = URLEncoder.encode(this, "UTF-8")
        encoded.replace("+", "%20")
    } catch (e: Exception) {
        this
    }
    return MimeTypeMap.getFileExtensionFromUrl(encodedFileName).lowercase()
}

fun getMimeTypeFromUrl(url: String): String {
    return FileUtils.getMimeFromFileName(url)
}

fun Uri.getMimeType(context: Context): String {
    return when (scheme) {
        ContentResolver.SCHEME_CONTENT -> context.contentResolver.getType(this) ?: "*/*"

        ContentResolver.SCHEME_FILE -> {
            val extension = MimeTypeMap.getFileExtensionFromUrl(toString()).lowercase()
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
        }

        else -> "*/*"
    }
}

fun createViewIntentForFile(context: Context, file: File, mimeType: String?): Intent {
    return createViewIntent(context.getUriForFile(file), mimeType)
}

/**
 * When no type is given it is derived from the URI string. The read grant lets the receiving app
 * open a content URI it has no other permission for.
 */
fun createViewIntent(uri: Uri?, mimeType: String?): Intent {
    val type = mimeType ?: getMimeTypeFromUrl(uri.toString())
    val intent = Intent(Intent.ACTION_VIEW)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.setDataAndType(uri, type)
    return intent
}

/**
 * Reads the DATA column of the first row. Any failure, including a missing column or an empty
 * cursor, leaves the result null.
 */
fun Uri.getFilePath(context: Context): String? {
    var path: String? = null
    var cursor: Cursor? = null
    try {
        cursor = context.contentResolver.query(
            this,
            arrayOf(MediaStore.MediaColumns.DATA),
            null,
            null,
            null
        )
        if (cursor != null) {
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            cursor.moveToFirst()
            path = cursor.getString(columnIndex)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        cursor?.close()
    }
    return path
}

/**
 * The legacy and OpenXML Office types share one icon per document kind, and both RAR types share
 * the archive icon. Every other value, including null, gets the generic file icon.
 */
fun getFileIconDrawable(context: Context, mimeType: String?): Drawable? {
    return when (mimeType) {
        "application/msword" -> context.loadDrawable(DrawableResources.doc)
        "application/zip" -> context.loadDrawable(DrawableResources.ic_compressed_file)
        "application/vnd.ms-excel" -> context.loadDrawable(DrawableResources.xls)
        "application/vnd.ms-powerpoint" -> context.loadDrawable(DrawableResources.ppt)
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> context.loadDrawable(
            DrawableResources.doc
        )

        "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> context.loadDrawable(
            DrawableResources.ppt
        )

        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> context.loadDrawable(
            DrawableResources.xls
        )

        "application/pdf" -> context.loadDrawable(DrawableResources.pdf)
        "application/vnd.rar" -> context.loadDrawable(DrawableResources.ic_compressed_file)
        "application/x-rar-compressed" -> context.loadDrawable(DrawableResources.ic_compressed_file)
        "audio/mpeg" -> context.loadDrawable(DrawableResources.mp3)
        else -> context.loadDrawable(DrawableResources.file_undefined)
    }
}

/**
 * The input is in milliseconds, and minutes are not wrapped into hours: 65000 gives "01:05" and
 * 3725000 gives "62:05".
 */
fun formatDuration(duration: Int): String {
    val minutes = (duration / 1000 / 60)
    val seconds = ((duration / 1000) % 60)

    return "${if (minutes < 10) "0" else ""}$minutes:${if (seconds < 10) "0" else ""}$seconds"
}

/**
 * Uses binary units and up to two decimals with trailing zeros dropped. Values under 1 MB, even a
 * few bytes, are shown in KB: 512 gives "0.5 KB", 1536 gives "1.5 KB" and 5242880 gives "5 MB".
 */
fun formatFileSize(size: Int): String {
    val format = DecimalFormat("#.##")
    val kb = 1024f
    val mb = 1024f * 1024f
    val gb = 1024f * 1024f * 1024f
    val tb = 1024f * 1024f * 1024f * 1024f
    val tempFormatVar = size.toFloat()

    return when {
        tempFormatVar < mb -> "${format.format(tempFormatVar / kb)} KB"
        tempFormatVar < gb -> "${format.format(tempFormatVar / mb)} MB"
        tempFormatVar < tb -> "${format.format(tempFormatVar / gb)} GB"
        else -> ""
    }
}

/**
 * The temp file is created before the copy and returned even when the copy fails, so callers can
 * get an empty or partial file. The suffix comes from getFileExtension.
 */
fun Uri.copyUriToTempFile(
    context: Context
): File {
    val tempFile = File.createTempFile(
        "temp_file",
        ".${getFileExtension(context)}"
    )
    try {
        FileOutputStream(tempFile).use { fos ->
            context.contentResolver.openInputStream(this)?.use { it.copyStream(fos) }
            fos.flush()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return tempFile
}
