/*
 * Turns signature responses from the remote source into app results and keeps the signature file
 * name in local storage. refreshSignature maps fetched bytes to the stored name, saving it along
 * the way, while uploadSignature reshapes the upload response into a message and SignatureResponse
 * pair. Failure and Loading results pass through both mappings unchanged. downloadFile and
 * getSignature delegate directly.
 */
package account.signature

import android.content.Context
import api.json.extractResult
import com.google.gson.Gson
import id.mit.ineom.m.android.db.SignatureResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import app.result.Result

class AccountRepository(
    private val accountRemoteDataSource: SignatureRemoteDataSource,
    private val accountLocalDataSource: SignatureLocalDataSource,
    private val gson: Gson
) {
    fun refreshSignature(context: Context): Flow<Result<String>> =
        accountRemoteDataSource.fetchVerifiedData().map {
            when (it) {
                is Result.Success -> {
                    // The extracted text must be a JSON object holding a "data" object, or
                    // JSONObject throws; that exception is not turned into a Failure here.
                    val obj = JSONObject(it.data.extractResult()).getJSONObject("data")
                    var userSignature = ""
                    // A missing or JSON-null user_signature yields an empty string and leaves the
                    // stored value untouched.
                    if (!obj.isNull("user_signature")) {
                        val sigObj = obj.getJSONObject("user_signature")
                        // Strip escape backslashes from the stored file name
                        userSignature = sigObj.getString("user_signature_file").replace("\\", "")
                        // Saving runs inside the mapping, so it happens only when a collector
                        // receives the Success.
                        saveSignature(userSignature)
                    }
                    Result.Success(userSignature)
                }

                is Result.Failure -> it

                is Result.Loading -> it
            }
        }

    fun downloadFile(serverName: String, fullPath: String): Flow<Result<ByteArray>> = accountRemoteDataSource.downloadFile(serverName, fullPath)

    fun saveSignature(signature: String) {
        accountLocalDataSource.saveSignature(signature)
    }

    fun getSignature() = accountLocalDataSource.getSignature()

    fun uploadSignature(base64: String): Flow<Result<Pair<String, SignatureResponse>>> =
        accountRemoteDataSource.uploadSignature(base64).map {
            when (it) {
                is Result.Success -> {
                    val data = it.data
                    val message = data.message
                    val userSignature = data.userSignature
                    // The server message becomes the pair's first element and the rebuilt
                    // SignatureResponse the second.
                    Result.Success(message to SignatureResponse(
                        userSignature.signatureId.toInt(),
                        userSignature.userId,
                        userSignature.signatureFileName
                    ))
                }

                is Result.Failure -> it

                is Result.Loading -> it
            }
        }
}
