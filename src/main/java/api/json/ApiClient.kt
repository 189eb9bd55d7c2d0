package api.json

import android.content.Context
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.FileAsyncHttpResponseHandler
import com.loopj.android.http.RequestHandle
import com.loopj.android.http.RequestParams
import com.loopj.android.http.ResponseHandlerInterface
import com.loopj.android.http.SyncHttpClient
import com.loopj.android.http.toJsonObject
import com.loopj.android.http.toMap
import crypto.AesCipher
import cz.msebera.android.httpclient.HttpEntity

/**
 * The app's HTTP facade over android-async-http. Endpoints are named relative to the API base
 * URL (https://<basic.server.ip>/index.php/Mobile2/, see ServerConfig) and are posted with the
 * common parameters (the session value, encrypted, and a time-based "sec" token) that
 * [buildCommonParams] makes.
 * The other params builders and request names below are the same calls under the names the
 * screens use.
 */
object ApiClient {
    class SessionParams {
        /** True while the app talks to the development server. */
        var isDebug: Boolean = false
    }

    @JvmStatic
    val sessionParams = SessionParams()

    private var appContext: Context? = null
    private val asyncClient: AsyncHttpClient by lazy { HttpClientFactory.createAsyncClient() }
    private val syncClient: SyncHttpClient by lazy { HttpClientFactory.createSyncClient() }

    @JvmStatic
    fun getDefaultHeaders(): Map<String, String> = mapOf("Accept" to "application/json")

    /** The "sec" parameter: the current time, encrypted, so a captured request soon goes stale. */
    @JvmStatic
    fun generateSecParam(): Pair<String, String> =
        "sec" to AesCipher.toHex(AesCipher.instance.encrypt(System.currentTimeMillis().toString()))

    @JvmStatic
    fun getDefaultRequestParamsAsMap(context: Context?): Map<String, String> = buildCommonParams(context).toMap()

    @JvmStatic
    fun buildCommonParams(context: Context?): RequestParams {
        context?.let { remember(it) }
        val params = RequestParams()
        params.put("session_value", SessionHolder.getDecryptedSession()?.let { AesCipher.toHex(AesCipher.instance.encrypt(it)) } ?: "")
        val (secKey, secValue) = generateSecParam()
        params.put(secKey, secValue)
        return params
    }

    @JvmStatic @JvmOverloads
    fun getDefaultRequestParams(context: Context? = null): RequestParams = buildCommonParams(context)

    @JvmStatic @JvmOverloads
    fun getCommonParams(context: Context? = null): RequestParams = buildCommonParams(context)

    @JvmStatic
    fun createParams(context: Context?): RequestParams = buildCommonParams(context)

    @JvmStatic
    fun defaultParams(context: Context?): RequestParams = buildCommonParams(context)

    @JvmStatic
    fun getDefaultParams(context: Context?): RequestParams = buildCommonParams(context)

    @JvmStatic
    fun createApiParams(context: Context?): RequestParams = buildCommonParams(context)

    @JvmStatic
    fun buildRequestParams(context: Context?): RequestParams = buildCommonParams(context)

    @JvmStatic
    fun paramsToJson(params: RequestParams?): String = params?.toJsonObject()?.toString() ?: "{}"

    @JvmStatic
    fun paramsToString(params: RequestParams?): String = paramsToJson(params)

    private fun remember(context: Context) {
        if (appContext == null) appContext = context.applicationContext ?: context
    }

    /** The full URL of an endpoint; a URL that already has a scheme is used as it is. */
    @JvmStatic
    fun absoluteUrl(url: String): String {
        if (url.startsWith("http://") || url.startsWith("https://")) return url
        if (AppState.baseUrl.isEmpty()) appContext?.let { PrefsHelper.checkDeveloperOption(it) }
        return AppState.baseUrl + url.trimStart('/')
    }

    @JvmStatic
    fun getRequest(url: String, params: RequestParams?, handler: ResponseHandlerInterface): RequestHandle =
        asyncClient.post(appContext, absoluteUrl(url), params, handler)

    @JvmStatic
    fun get(url: String, params: RequestParams?, handler: ResponseHandlerInterface) = getRequest(url, params, handler)

    @JvmStatic
    fun post(url: String, params: RequestParams?, handler: ResponseHandlerInterface) = getRequest(url, params, handler)

    @JvmStatic
    fun request(url: String, params: RequestParams?, handler: ResponseHandlerInterface) = getRequest(url, params, handler)

    @JvmStatic
    fun getAsync(url: String, params: RequestParams?, handler: ResponseHandlerInterface) = getRequest(url, params, handler)

    @JvmStatic
    fun sendRequest(url: String, params: RequestParams?, handler: ResponseHandlerInterface) = getRequest(url, params, handler)

    /** Re-reads the Production/Development setting before sending, so the request goes to the chosen server. */
    @JvmStatic
    fun getWithDeveloperCheck(context: Context?, url: String, params: RequestParams?, handler: ResponseHandlerInterface): RequestHandle? {
        context?.let {
            remember(it)
            PrefsHelper.checkDeveloperOption(it)
        }
        return asyncClient.post(context, absoluteUrl(url), params, handler)
    }

    @JvmStatic
    fun postRequest(context: Context?, url: String, params: RequestParams?, handler: ResponseHandlerInterface): RequestHandle? =
        asyncClient.post(context, absoluteUrl(url), params, handler)

    @JvmStatic
    fun postSyncRequest(context: Context?, url: String, params: RequestParams?, handler: ResponseHandlerInterface): RequestHandle? =
        syncClient.post(context, absoluteUrl(url), params, handler)

    @JvmStatic
    fun postJsonRequest(url: String, entity: HttpEntity, contentType: String, handler: ResponseHandlerInterface): RequestHandle =
        asyncClient.post(appContext, absoluteUrl(url), entity, contentType, handler)

    @JvmStatic
    fun downloadFile(context: Context?, url: String, params: RequestParams?, handler: FileAsyncHttpResponseHandler): RequestHandle =
        asyncClient.post(context, absoluteUrl(url), params, handler)

    @JvmStatic
    fun cancelRequests(context: Context?) {
        asyncClient.cancelRequests(context, true)
    }
}
