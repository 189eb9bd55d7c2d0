/*
 * Contract for the three signature network calls, each returning a Flow of Result holding raw
 * bytes or a typed upload response.
 */
package account.signature

import id.mit.ineom.m.android.db.UploadSignatureResponse
import kotlinx.coroutines.flow.Flow
import app.result.Result

interface SignatureRemoteDataSource {
    fun fetchVerifiedData(): Flow<Result<ByteArray>>
    fun uploadSignature(base64Image: String): Flow<Result<UploadSignatureResponse>>
    fun downloadFile(serverName: String, fullPath: String): Flow<Result<ByteArray>>
}
