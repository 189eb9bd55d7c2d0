package downloader

import android.content.Context
import app.repository2.ImageDownloader
import id.mit.ineom.m.android.db.PhotoModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Fetches the image of a delivery-order photo from the server (through [ImageDownloader]) and
 * emits the local path it was saved to, or null when it has no remote path or the download fails.
 */
object PhotoDownloader {

    /**
     * Without [overwrite], a file already at the photo's path is kept and its path emitted at once.
     */
    fun download(context: Context, photo: PhotoModel, overwrite: Boolean): Flow<String?> = callbackFlow {
        val remotePath = photo.getRemotePath()
        val onSuccess: (String) -> Unit = { path ->
            trySend(path)
            close()
        }
        val onFailure: (Int, String?, Throwable?) -> Unit = { _, _, _ ->
            trySend(null)
            close()
        }
        val request = when {
            remotePath.isNullOrBlank() -> {
                trySend(null)
                close()
                null
            }
            overwrite -> ImageDownloader.startDownload(context, remotePath, onSuccess = onSuccess, onFailure = onFailure)
            else -> ImageDownloader.downloadIfAbsent(context, remotePath, onSuccess = onSuccess, onFailure = onFailure)
        }
        awaitClose { request?.cancel() }
    }
}
