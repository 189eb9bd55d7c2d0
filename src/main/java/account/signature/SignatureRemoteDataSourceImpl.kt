/*
 * Builds requests for the signature endpoints on top of HttpRequestService. Each call starts from
 * ApiClient's common parameters and adds its own fields. Fetch and upload wrap a typed
 * requestTyped call in resultFlowToReceiver, while downloads go through downloadImageFlow.
 */
package account.signature

import api.json.ApiClient
import api.json.HttpRequestService
import app.extensions2.normalizeText
import id.mit.ineom.m.android.db.UploadSignatureResponse
import kotlinx.coroutines.flow.Flow
import app.result.Result
import app.result.resultFlowToReceiver
import app.ticket.downloadImageFlow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SignatureRemoteDataSourceImpl(
    private val appService: HttpRequestService
) : SignatureRemoteDataSource {

    @OptIn(ExperimentalStdlibApi::class)
    override fun fetchVerifiedData(): Flow<Result<ByteArray>> {
        val params = ApiClient.getCommonParams()
        val url = "check_verifieddata.json".normalizeText()
        return resultFlowToReceiver<ByteArray> {
            // typeOf with javaType supplies the reflective Type that requestTyped takes, which is
            // why the experimental opt-in is needed.
            emitSuccess(appService.requestTyped(url, params, typeOf<ByteArray>().javaType))
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun uploadSignature(base64Image: String): Flow<Result<UploadSignatureResponse>> {
        val params = ApiClient.getCommonParams()
        // The encoded image travels as the picture parameter alongside the common ones.
        params.put("picture", base64Image)
        val url = "user_signature.json".normalizeText()
        return resultFlowToReceiver<UploadSignatureResponse> {
            emitSuccess(appService.requestTyped(url, params, typeOf<UploadSignatureResponse>().javaType))
        }
    }

    override fun downloadFile(
        serverName: String,
        fullPath: String,
    ): Flow<Result<ByteArray>> {
        // The server-side name is sent as id and resizeable is set to false, while fullPath goes
        // to downloadImageFlow separately.
        val params = ApiClient.getCommonParams().apply {
            put("resizeable", false)
            put("id", serverName)
        }
        return downloadImageFlow(appService, params, fullPath)
    }
}
