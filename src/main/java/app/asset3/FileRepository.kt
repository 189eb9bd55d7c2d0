/*
 * Declares file downloads in two forms: a suspend call that reports success as a Boolean, and a
 * flow that emits the file's Uri inside a Result.
 */
package app.asset3

import android.net.Uri
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface FileRepository {
    suspend fun downloadFile(fileName: String, directory: String, lowResolution: Boolean): Boolean
    fun observeFileDownload(fileName: String, directory: String, lowResolution: Boolean): Flow<Result<Uri>>
}
