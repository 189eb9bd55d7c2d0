/*
 * Adapts a content Uri into an OkHttp request body, copying the Uri's bytes into the request sink
 * and publishing the upload percentage through a StateFlow. The length is looked up lazily from
 * the provider's OpenableColumns.SIZE on first use by contentLength or writeTo.
 */
package app.download

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.asset2.AssetProperty
import app.common.percent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class UriRequestBody(
    context: Context,
    private val file: Uri,
    requestProgress: AssetProperty? = null
) : RequestBody() {

    private var writeCount = 0
    private val resolver: ContentResolver = context.applicationContext.contentResolver
    /**
     * Lazy, so the provider query runs once and the cached value serves both the length and the
     * percentage.
     */
    private val size by lazy { querySize() }
    private val progress = MutableStateFlow(0L)

    override fun contentType(): MediaType? {
        // TODO: Handle correct mimeType.
        return "*/*".toMediaTypeOrNull()
    }

    @SuppressLint("Recycle")
    private fun querySize(): Long {
        // A null cursor gives a size of 0.
        val cursor = resolver.query(file, null, null, null, null) ?: return 0
        return cursor.use {
            val sizeIndex: Int = it.getColumnIndex(OpenableColumns.SIZE)
            it.moveToFirst()
            it.getLong(sizeIndex)
        }
    }

    override fun contentLength(): Long {
        return size
    }

    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(1024 * 2)
        // Counts how many times the body has been written.
        writeCount++
        resolver.openInputStream(file)?.use { inputStream ->
            var count: Long = 0
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                count += read
                sink.write(buffer, 0, read)
                // Holds the percentage of the looked-up size reached after this chunk, not a byte
                // count.
                progress.value = count.percent(size)
            }
        }
    }

    val uploadProgress: StateFlow<Long>
        get() = progress

    companion object
}
