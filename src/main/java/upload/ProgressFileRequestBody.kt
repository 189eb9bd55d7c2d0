package upload

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * The content at [uri] as a request body; [progress] follows the share written so far, 0 to 100.
 */
class ProgressFileRequestBody(
    private val context: Context,
    private val uri: Uri
) : RequestBody() {

    private val written = MutableStateFlow(0L)

    val progress: StateFlow<Long> get() = written

    override fun contentType(): MediaType? = context.contentResolver.getType(uri)?.toMediaTypeOrNull()

    override fun contentLength(): Long =
        context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val input = context.contentResolver.openInputStream(uri) ?: return
        input.source().use { source ->
            var sent = 0L
            while (true) {
                val read = source.read(sink.buffer, 8192L)
                if (read == -1L) break
                sink.flush()
                sent += read
                if (total > 0) written.value = sent * 100 / total
            }
        }
        written.value = 100L
    }
}
