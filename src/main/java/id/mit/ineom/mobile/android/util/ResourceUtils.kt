/*
 * Turns callback-based HTTP downloads into flows that emit a single ByteArray, or null on failure.
 * downloadImg requests get_files and emits the raw bytes; downloadImgAndSave takes the first of
 * them and writes it to a local path; downloadFile picks between that route and a direct url
 * download straight into the target file. Each callbackFlow cancels its request in awaitClose, so
 * a collector that stops early also stops the network call.
 */
package id.mit.ineom.mobile.android.util

import android.content.Context
import api.json.ApiClient
import com.loopj.android.http.FileAsyncHttpResponseHandler
import com.loopj.android.http.RequestHandle
import cz.msebera.android.httpclient.Header
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.io.File
import java.io.FileOutputStream

object ResourceUtils {

    @JvmStatic
    fun downloadImg(
        context: Context,
        id: String,
        fullSize: Boolean,
        extension: String,
        showProgress: Boolean
    ): Flow<ByteArray?> = callbackFlow {
        val params = ApiClient.buildCommonParams(context)

        val path = id
        val ext = extension
        // The server flag is numeric: true becomes 1, false 0.
        val fullsize = if (fullSize) 1 else 0

        params.put("path", path)
        params.put("ext", ext)
        params.put("fullsize", fullsize)

        val requestHandle = ApiClient.getWithDeveloperCheck(
            context,
            "get_files",
            params,
            ImgDownloadHandler(
                "get_files",
                context,
                showProgress,
                this,
            )
        )

        // Runs when the handler closes the channel or the collector goes away, for example after
        // first() in downloadImgAndSave.
        awaitClose {
            cancelRequest(requestHandle)
        }
    }

    @JvmStatic
    fun downloadImgAndSave(
        context: Context,
        id: String,
        localPath: String,
        extension: String = "jpeg",
        fullSize: Boolean = true,
        showProgress: Boolean = true
    ): Flow<ByteArray?> = flow {
        val send = downloadImg(
            context,
            id,
            fullSize,
            extension,
            showProgress,
        ).first()

        // A failed download emits null and returns without creating directories or the file.
        if (send == null) {
            emit(null)
            return@flow
        }

        val file = File(localPath)
        if (file.parentFile?.exists() == false) {
            file.parentFile?.mkdirs()
        }

        if (file.exists() == false) {
            file.createNewFile()
        }

        // Opening with append false overwrites any earlier content of the file.
        FileOutputStream(file, false).use { stream ->
            stream.write(send)
        }

        emit(send)
    }

    /**
     * Downloads a file to localPath and emits its bytes, or null on failure: a public file straight
     * from its url, any other through get_files by its relative path (downloadImgAndSave).
     */
    @JvmStatic
    fun downloadFile(context: Context, url: String, localPath: String, relativePath: String, isPublicMode: Boolean): Flow<ByteArray?> =
        if (!isPublicMode) {
            // The extension comes from the relative path, e.g. docs/a.pdf gives pdf while docs/a
            // gives a blank string and falls back to jpeg; the progress bar stays hidden.
            downloadImgAndSave(context, relativePath, localPath, File(relativePath).extension.ifBlank { "jpeg" }, showProgress = false)
        } else callbackFlow {
            File(localPath).parentFile?.mkdirs()
            val handle = ApiClient.downloadFile(context, url, null, object : FileAsyncHttpResponseHandler(File(localPath)) {
                override fun onFailure(statusCode: Int, headers: Array<out Header>?, throwable: Throwable?, file: File?) {
                    // Deletes the file the handler was writing into before sending null.
                    file?.delete()
                    trySend(null)
                    close()
                }

                override fun onSuccess(statusCode: Int, headers: Array<out Header>?, file: File) {
                    trySend(file.readBytes())
                    close()
                }
            })
            awaitClose { cancelRequest(handle) }
        }

    private fun cancelRequest(requestHandle: RequestHandle?) {
        requestHandle?.cancel(true)
    }

}
