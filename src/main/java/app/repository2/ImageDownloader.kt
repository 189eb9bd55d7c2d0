/*
 * Fetches images from the get_image.json endpoint, sending the remote path as the id parameter,
 * then writes the bytes to a local file and reports the saved path or a failure code through
 * callbacks. startDownload records each request in a shared map keyed by remote path and cancels
 * any earlier request for that path. The handler's onFinish removes the entry and drops the map
 * once it is empty. downloadIfAbsent skips the network when a file already exists at the given
 * path.
 */
package app.repository2

import android.content.Context
import api.json.ApiClient
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.CancellableRequest
import java.io.File
import java.io.FileOutputStream

object ImageDownloader {

    /**
     * Null when no download is pending; startDownload creates it when needed, and onFinish sets it
     * back to null after the last entry is removed.
     */
    private var pendingDownloads: MutableMap<String, CancellableRequest>? = null


    /**
     * key names the map entry that onFinish removes; startDownload passes the remote path. Returns
     * null when getWithDeveloperCheck gives no request.
     */
    private fun requestImage(
        context: Context,
        remotePath: String,
        localSaveFolder: String?,
        localFileName: String?,
        key: String,
        onSuccess: ((String) -> Unit)?,
        onFailure: ((Int, String?, Throwable?) -> Unit)?
    ): CancellableRequest? {
        val params = ApiClient.buildCommonParams(context)
        params.put("id", remotePath)

        return ApiClient.getWithDeveloperCheck(
            context,
            "get_image.json",
            params,

            object : LoadingResponseHandler(null) {
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?,
                    error: Throwable
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    // Any error body is decoded as UTF-8 text for the callback.
                    onFailure?.invoke(statusCode, responseBody?.decodeToString(), error)
                }

                override fun onFinish() {
                    super.onFinish()
                    pendingDownloads?.let {
                        it.remove(key)
                        if (it.isEmpty()) pendingDownloads = null
                    }
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<out Header>,
                    response: ByteArray
                ) {
                    super.onSuccess(statusCode, headers, response)

                    if (response.isNotEmpty()) {
                        val extractFileName = remotePath.substringAfterLast("/")
                        // A null or blank folder or file name falls back: with neither given,
                        // remote path "a/b/photo.jpg" is saved as
                        // "<cacheDir>/downloaded_images/photo.jpg".
                        var usedSaveFolder =
                            localSaveFolder?.takeIf { it.isNotBlank() } ?: getDownloadDirectory(
                                context
                            )
                        var usedFileName =
                            localFileName?.takeIf { it.isNotBlank() } ?: extractFileName
                        usedFileName = "$usedSaveFolder/$usedFileName"
                        val localFile = File(usedFileName)

                        // Canonical paths resolve ".." segments, so a file name such as "../x.jpg"
                        // is rejected with code -2 before anything is written.
                        if (!isInsideFolder(File(usedSaveFolder), localFile)) {
                            onFailure?.invoke(
                                -2,
                                "Local path of '$usedFileName' for remote path of '$remotePath' is outside of '$usedSaveFolder'",
                                null
                            )
                            return
                        }

                        // createNewFile runs only once the parent exists; an existing file is left
                        // in place and later overwritten.
                        localFile.parentFile?.let { parent ->
                            if (!parent.exists()) {
                                parent.mkdirs()
                            }
                            if (parent.exists()) {
                                localFile.createNewFile()
                            }
                        }

                        // This is reached when the directories or the file could not be created,
                        // and it is reported as code -2.
                        if (!localFile.exists()) {
                            onFailure?.invoke(
                                -2,
                                "Can't create new photo file from remote path of '$remotePath' into local path of '$usedFileName'",
                                null
                            )
                            return
                        }

                        // FileOutputStream truncates any existing content, and use closes the
                        // stream even if write throws.
                        FileOutputStream(usedFileName).use { output ->
                            output.write(response)
                        }
                        onSuccess?.invoke(usedFileName)
                    } else {
                        // An empty body is reported as code -1 with no message and no error.
                        onFailure?.invoke(-1, null, null)
                    }
                }
            }
        )?.let {
            CancellableRequest.Factory.create(it)
        }
    }

    fun startDownload(
        context: Context,
        remotePath: String,
        localSaveFolder: String? = null,
        localFileName: String? = null,
        onSuccess: ((String) -> Unit)? = null,
        onFailure: ((Int, String?, Throwable?) -> Unit)? = null
    ): CancellableRequest? {
        // A running download for the same remote path is cancelled and replaced.
        val pendingDownloads =
            (pendingDownloads ?: mutableMapOf<String, CancellableRequest>().also {
                // The local val shadows the property, so this. is needed to store the new map in
                // the field.
                this.pendingDownloads = it
            })
                .apply {
                    val previous = remove(remotePath)
                    previous?.cancel()
                }
        return requestImage(
            context,
            remotePath,
            localSaveFolder,
            localFileName,
            remotePath,
            onSuccess,
            onFailure
        )?.also {
            // Only requests that were actually created are recorded; a null result leaves no
            // entry.
            pendingDownloads[remotePath] = it
        }
    }

    fun downloadIfAbsent(
        context: Context,
        path: String,
        localSaveFolder: String? = null,
        localFileName: String? = null,
        onSuccess: ((String) -> Unit)? = null,
        onFailure: ((Int, String?, Throwable?) -> Unit)? = null
    ): CancellableRequest? = when (File(path).exists()) {
        // The same path string is checked locally and, when no file exists there, sent as the
        // remote path. On a hit, onSuccess runs synchronously and no request is returned.
        true -> {
            onSuccess?.invoke(path)
            null
        }

        else -> startDownload(
            context,
            path,
            localSaveFolder,
            localFileName,
            onSuccess,
            onFailure
        )
    }

    fun getDownloadDirectory(context: Context): String =
        "${context.cacheDir.absolutePath}/downloaded_images"

    private fun isInsideFolder(folder: File, file: File): Boolean {
        // The trailing separator keeps a sibling such as "/cache/downloaded_images2" from matching
        // the folder "/cache/downloaded_images".
        val folderPath = folder.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(folderPath)
    }
}
