/*
 * Loads an image by trying candidate paths in order, moving to the next path whenever collectImage
 * reports a failure caused by an AppException. loadImage and loadAssetImage only build the path
 * list and hand it to loadImages. loadImages first reports Loading, and when every path fails it
 * passes the last failure on to the caller.
 */
package app.imagedownload

import android.net.Uri
import app.asset2.AssetLocationNode
import exception.ApiException
import exception.AppException
import app.imagedownload.ImageDownloadManager.Reloader
import app.result.Result

fun ImageDownloadManager.loadImage(
    id: Int,
    filePath: String,
    forceDownload: Boolean = true,
    collector: (Reloader?, Result<Uri>) -> Unit,
    onImageUnavailable: () -> Unit,
) {
    loadImages(
        id,
        forceDownload,
        listOf(filePath),
        collector,
        onImageUnavailable
    )
}

fun ImageDownloadManager.loadAssetImage(
    asset: AssetLocationNode,
    forceDownload: Boolean,
    collector: (Reloader?, Result<Uri>) -> Unit,
    onImageUnavailable: () -> Unit,
) {
    // List order sets the priority: asset far, asset near, activity far, activity near. For
    // example, with a blank asset near, the loader tries asset far, then activity far, then
    // activity near.
    val imagePaths = mutableListOf<String?>().apply {
        val assetPicture = asset.assetPicture
        add(assetPicture.far)
        add(assetPicture.near)
        val activityPicture = asset.activityPicture
        add(activityPicture.far)
        add(activityPicture.near)
    }

    // Only null and blank paths are dropped, so the remaining elements are non-null
    @Suppress("UNCHECKED_CAST")
    loadImages(
        asset.id,
        forceDownload,
        imageLinks = imagePaths.filterNot { it.isNullOrBlank() } as List<String>,
        collector = collector,
        onImageUnavailable = onImageUnavailable
    )
}

fun ImageDownloadManager.loadImages(
    assetLocationId: Int,
    forceDownload: Boolean,
    imageLinks: List<String>,
    collector: (Reloader?, Result<Uri>) -> Unit,
    onImageUnavailable: () -> Unit,
) {
    val links = imageLinks.toMutableList()
    collector(null, Result.Loading)

    // This is the only branch that calls onImageUnavailable, and it runs after a Failure has been
    // reported.
    if (links.isEmpty()) {
        collector(null, Result.Failure(ApiException("It Doesn't have any image.")))
        onImageUnavailable()
        return
    }

    // Declared before it is assigned, so the lambda can pass itself as the collector for the next
    // attempt.
    var retry: (suspend (Reloader?, Result<Uri>) -> Unit)? = null

    // On an AppException failure the next remaining link is tried; any other result goes to the caller
    retry = { request, result ->
        when {
            result is Result.Failure && result.throwable is AppException && links.isNotEmpty() -> {
                collectImage(
                    id = assetLocationId,
                    fileName = links.removeFirst(),
                    forceDownload = forceDownload,
                    collector = retry
                        ?: throw NullPointerException("Null `collector`, which is shouldn't possible..."),
                )
            }

            else -> collector(request, result)
        }
    }

    // The first link is removed before this call, so links holds only untried paths when retry
    // runs; three links leave two fallbacks.
    collectImage(
        id = assetLocationId,
        fileName = links.removeFirst(),
        forceDownload = forceDownload,
        collector = retry,
    )
}
