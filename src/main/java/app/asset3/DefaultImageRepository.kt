/*
 * Fetches asset images from AssetNetworkDataSource and writes them through AssetFileStore to a
 * local path made of the target directory, an optional low_res folder and the final segment of the
 * remote file name. downloadFile always downloads and reports success as a Boolean, while
 * observeFileDownload reuses a non-empty local copy and reports the file as a Result of its Uri.
 */
package app.asset3

import android.net.Uri
import app.extensions3.mapToResult
import app.result.Result
import asset.storage.AssetFileStore
import exception.AppException
import id.mit.ineom.mobile.android.core.network.AssetNetworkDataSource
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class DefaultImageRepository (
    private val networkDataSource: AssetNetworkDataSource,
    private val directoryManager: AssetFileStore
) : FileRepository {
    override suspend fun downloadFile(fileName: String, directory: String, lowResolution: Boolean): Boolean {
        // Example: fileName "img/a/p.jpg", directory "/d" and lowResolution true give
        // "/d/low_res/p.jpg".
        val directoryPath = "${directory}${if (lowResolution) "/low_res" else ""}/${fileName.split("/").last()}"
        val response = networkDataSource.getImage(fileName, lowResolution) ?: return false
        val imageByteArray = directoryManager.readAllBytes(response.byteStream())
        // Success means savePhoto returned a non-null File as the second member of its pair.
        return directoryManager.savePhoto(directoryPath, imageByteArray).second != null
    }

    override fun observeFileDownload(fileName: String, directory: String, lowResolution: Boolean): Flow<Result<Uri>> {
        val directoryPath = "${directory}${if (lowResolution) "/low_res" else ""}/${fileName.split("/").last()}"
        return flow {
            var image: File? = File(directoryPath)
            // Download and store the image when it is not cached locally yet or the cached file is empty
            if (!directoryManager.fileExists(directoryPath) || image?.length() == 0L) {
                val response = networkDataSource.getImage(fileName, lowResolution)
                val imageByteArray = directoryManager.readAllBytes(response?.byteStream())
                image = if (imageByteArray != null) {
                    directoryManager.savePhoto(directoryPath, imageByteArray).second
                } else null
            }
            image?.let {
                // A zero-length file emits null, which mapToResult turns into the Failure below,
                // as does a failed download.
                emit(if (it.length() > 0) Uri.fromFile(it) else null)
            } ?: emit(null)
        }.mapToResult {
            image ->
            if (image != null) {
                Result.Success(image)
            } else {
                Result.Failure(AppException("Image file with file name of '$fileName' is empty"))
            }
        }
    }
}
