/*
 * Streams an OkHttp response body into an output stream and reports progress both through a
 * per-call callback and through a shared StateFlow. The two public entry points differ only in
 * where the stream comes from: a plain File, or a content Uri opened through the ContentResolver.
 * Both switch to Dispatchers.IO and end in downloadStream, which copies in 2048-byte chunks. The
 * state is Progress(0) until the first chunk arrives, ends as Idle on success, and becomes Failed
 * when the copy throws.
 */
package app.download

import android.content.Context
import android.net.Uri
import app.common.LoadState
import app.common.logMessage
import app.common.percent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File
import java.io.OutputStream

class ProgressiveDownloader(private val responseBody: ResponseBody) {
    val state = MutableStateFlow<LoadState>(LoadState.Progress(0))

    suspend fun downloadForApi21(
      file: File,
      callback: (progress: Int) -> Unit = {}
    ): DownloadResult = withContext(Dispatchers.IO) {
        file.outputStream().downloadStream(callback)
    }

    suspend fun downloadForApi29(
      context: Context,
      uri: Uri,
      callback: (progress: Int) -> Unit = {}
    ): DownloadResult = withContext(Dispatchers.IO) {
        // A null stream throws here, outside downloadStream's try, so it reaches the caller as an
        // exception rather than as DownloadResult.Failed.
        val outputStream = context.applicationContext.contentResolver.openOutputStream(uri, "w")
            ?: throw Exception("ContentResolver couldn't open $uri outputStream")
        outputStream.downloadStream(callback)
    }

    private fun OutputStream.downloadStream(callback: (progress: Int) -> Unit): DownloadResult {
        return try {
            // The outer use closes the output and the inner use closes the body stream, including
            // when a read or write throws.
            use { output ->
                responseBody.byteStream().use { input ->
                    val data = ByteArray(2048)
                    var total = 0L
                    // OkHttp reports -1 here when the length is unknown.
                    val fileLength = responseBody.contentLength()
                    var count: Int
                    while (input.read(data).also { count = it } != -1) {
                        total += count.toLong()
                        output.write(data, 0, count)
                        // The percentage is cumulative bytes against the declared length,
                        // recomputed after every chunk.
                        val progress = total.percent(fileLength).toInt()
                        state.value = LoadState.Progress(progress)
                        callback(progress)
                    }
                    output.flush()
                }
            }
            callback(100)
            // StateFlow conflates values, so a collector may only ever see Idle and never this
            // 100.
            state.value = LoadState.Progress(100)
            // Reset state
            state.value = LoadState.Idle
            DownloadResult.Success
        } catch (e: Exception) {
            logMessage("DownloadFile", "Failed to download: ${e.message}")
            state.value = LoadState.Failed(e)
            DownloadResult.Failed(e)
        }
    }

    val downloadState: StateFlow<LoadState>
        get() = state
}
