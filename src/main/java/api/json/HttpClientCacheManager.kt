package api.json

import android.content.Context
import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.RequestParams
import com.loopj.android.http.ResponseHandlerInterface
import com.loopj.android.http.toJsonObject
import com.loopj.android.http.toMap
import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.HttpResponse
import timber.log.Timber as a_2
import id.mit.ineom.m.android.model.RemoteApiResponseCache
import io.realm.Realm
import io.realm.RealmObject
import java.io.IOException
import java.net.URI
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HttpClientCacheManager {
    companion object {
        /**
         * Wraps an AsyncHttpResponseHandler so that successful bodies are cached and, when the
         * host can't be resolved, a cached body is handed to the original in place of the failure.
         * Every other call and property goes to the original.
         */
        class ResponseHandlerWrapper(private val scope: CoroutineScope,
                                     private val cacheManager: HttpClientCacheManager,
                                     private val url: String,
                                     private val params: RequestParams,
                                     private val callbackScope: CoroutineScope,
                                     private val original: AsyncHttpResponseHandler) : AsyncHttpResponseHandler() {
            // indicates if onFinish is ready to be called or not
            private val failedState = MutableStateFlow(false)

            /**
             * Properties read and write the original's state, so configuring the wrapper
             * configures the original.
             */
            override fun getCharset(): String {
                return original.charset
            }
            override fun getRequestHeaders(): Array<Header> {
                return original.requestHeaders
            }
            override fun getRequestURI(): URI {
                return original.requestURI
            }
            override fun getTag(): Any {
                return original.tag
            }
            override fun getUsePoolThread(): Boolean {
                return original.usePoolThread
            }
            override fun getUseSynchronousMode(): Boolean {
                return original.useSynchronousMode
            }
            override fun onCancel() {
                original.onCancel()
            }
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                var usedCache = false

                // Only an unresolvable host falls back to the cache; every other failure goes to
                // the original unchanged.
                if (error is IOException && error.cause is UnknownHostException) {
                    // when there's no connection, pass the cached data (if any) to the original handler
                    cacheManager.getCachedBytes(url, params)?.let { bytes ->
                        if (bytes.isNotEmpty()) {
                            usedCache = true
                            // Status 0 and empty headers mark a body served from cache. An empty
                            // cached body counts as no cache and the failure is passed on.
                            original.onSuccess(0, arrayOf(), bytes)
                        }
                    }
                }

                if (!usedCache) {
                    original.onFailure(statusCode, headers, responseBody, error)
                }
                // This is set only after the original has received onSuccess or onFailure, so the
                // deferred original.onFinish always follows that call.
                failedState.value = true
            }
            override fun onFinish() {
                callbackScope.launch {
                    // A StateFlow never completes on its own. The collector waits for the flag,
                    // calls original.onFinish once, then cancel() ends this launched coroutine.
                    failedState.collectLatest { isFailure ->
                        if (isFailure) {
                            original.onFinish()
                            cancel()
                        }
                    }
                }
            }
            override fun onPostProcessResponse(instance: ResponseHandlerInterface?, response: HttpResponse?) {
                original.onPostProcessResponse(instance, response)
            }
            override fun onPreProcessResponse(instance: ResponseHandlerInterface?, response: HttpResponse?) {
                original.onPreProcessResponse(instance, response)
            }
            override fun onProgress(bytesWritten: Long, totalSize: Long) {
                original.onProgress(bytesWritten, totalSize)
            }
            override fun onRetry(retryNo: Int) {
                original.onRetry(retryNo)
            }
            override fun onStart() {
                original.onStart()
            }
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                // Caching runs in scope and the original is called from callbackScope's context.
                // The error check keeps an error body from replacing an earlier good entry.
                scope.launch {
                    if (responseBody != null) {
                        // don't save error response
                        if (!ResponseParser.instance.hasErrorInBytes(responseBody)) {
                            cacheManager.storeBytesResponse(url, params, responseBody)
                        }
                    }
                    withContext(callbackScope.coroutineContext) {
                        original.onSuccess(statusCode, headers, responseBody)
                        // onSuccess reaches the original asynchronously, after caching, so
                        // onFinish can arrive first; raising the flag here releases the waiting
                        // onFinish.
                        failedState.value = true
                    }
                }
            }
            override fun onUserException(error: Throwable?) {
                original.onUserException(error)
            }
            override fun setCharset(charset: String?) {
                original.charset = charset
            }
            override fun setRequestHeaders(requestHeaders: Array<Header>?) {
                original.requestHeaders = requestHeaders
            }
            override fun setRequestURI(requestURI: URI?) {
                original.requestURI = requestURI
            }
            override fun setTag(TAG: Any?) {
                original.tag = TAG
            }
            override fun setUsePoolThread(pool: Boolean) {
                original.usePoolThread = pool
            }
            override fun setUseSynchronousMode(sync: Boolean) {
                original.useSynchronousMode = sync
            }
        }

        /**
         * returns an "AsyncHttpResponseHandler" that caches the http-client
         * response data and passes every call on to [original].
         *
         * @param context When it's a LifecycleOwner, its lifecycleScope is used for the coroutines
         * @param original The original (http-client) AsyncHttpResponseHandler
         * @param callbackCoroutineContext The coroutine context to be used for asynchronous
         *                                 calls on [original]. [callbackCoroutineContext]
         *                                 acts differently when:
         *     1. [context] is null or is not a LifecycleOwner
         *     1. [context] is a LifecycleOwner
         */
        @JvmStatic
        fun wrapResponseHandler(context: Context?, original: AsyncHttpResponseHandler,
                cacheManager: HttpClientCacheManager, url: String, params: RequestParams,
                callbackCoroutineContext: CoroutineContext?
        ): AsyncHttpResponseHandler {
            // the passed callbackCoroutineContext is not used for this scope;
            // it runs the caching part of onSuccess
            val scope = if (context is LifecycleOwner) {
                // Joining the owner's lifecycleScope job means this caching coroutine is cancelled
                // with that scope.
                CoroutineScope(context.lifecycleScope.coroutineContext + Dispatchers.IO)
            } else {
                CoroutineScope(Dispatchers.IO)
            }

            // Without a LifecycleOwner, callbacks run on callbackCoroutineContext, or on
            // Dispatchers.Main when it is null. With one, they run in its lifecycleScope, plus
            // callbackCoroutineContext when it is given.
            val callbackScope = if (context is LifecycleOwner && callbackCoroutineContext == null) {
                context.lifecycleScope
            } else if (context is LifecycleOwner && callbackCoroutineContext != null) {
                CoroutineScope(context.lifecycleScope.coroutineContext + callbackCoroutineContext)
            } else {
                val cctx = callbackCoroutineContext ?: Dispatchers.Main
                CoroutineScope(cctx)
            }

            return ResponseHandlerWrapper(scope, cacheManager, url, params, callbackScope, original)
        }

        @JvmStatic
        fun createDefaultFilter(): ((String, RequestParams)->Boolean) {
            val cachedUrlArr = listOf(
                "get_my_task_group.json",
                "get_application_configuration_data.json",
                "form_get_configs.json",
                "init_data_menu2.json",
                "update_general_configuration",
                "get_application_configuration_data.json",
                "get_apps_datasource.json",
                "tooltipinfo.json",
                "check_verifieddata.json"
            )

            return { url, _ ->
                var include = false
                if (url.isNotBlank()) {
                    // Only the last path segment is compared, ignoring case, and params are not
                    // used. "a/b/tooltipinfo.json" gives "tooltipinfo.json", which matches; a
                    // query string left on the segment prevents a match.
                    val destination = url.substringAfterLast('/')
                    cachedUrlArr.forEach { cachedUrl ->
                        if (destination.equals(cachedUrl, true)) {
                            include = true
                        }
                    }
                }
                include
            }
        }
    }
    private val realm: Realm get() = Realm.getDefaultInstance()

    /**
     * an optional filter that can be used to exclude or include API request call during caching.
     *
     * This is a function that accepts url and the api call parameter, then returns true
     * if it's allowed to cache, and false otherwise.
     *
     * Note that```null``` means everything is allowed.
     *
     * Note also that the default filter can be retrieved by accessing
     * [createDefaultFilter] function.
     */
    var requestFilter: ((String, RequestParams)->Boolean)? = null
        set(value) {
            field = value
        }

    private fun saveResponse(url: String, params: RequestParams, responseBody: String?) {
        getCachedResponse(url, params, autoCreate = true, ignoreDeletedCacheException = false) {
            storeResponse(responseBody, it)
        }
    }

    /**
     * Stores http-client's [responseBody] bytes (for binary data responses).
     */
    fun storeBytesResponse(url: String, params: RequestParams, responseBody: ByteArray?) {
        // The entry holds text, so bytes are stored as Base64. NO_WRAP here must match the decode
        // in getCachedBytes; 3 bytes become 4 characters.
        val strDest = Base64.encodeToString(responseBody, Base64.NO_WRAP)
        saveResponse(url, params, strDest)
    }

    fun isCacheAllowed(url: String, params: RequestParams): Boolean {
        // A null filter, or one that returns true, allows caching.
        return requestFilter?.invoke(url, params) != false
    }

    /**
     * removes all caches that were last accessed more than [olderThan] milliseconds ago.
     *
     * Default value of [olderThan] is equal to 24 hours ago
     */
    fun deleteOlderThan(olderThan: Long = 86400000L) {
        realm.use { r -> r.v0 {
            // With the default, 86,400,000 ms is 24 hours before now.
            val criticalTime = System.currentTimeMillis() - olderThan

            // delete all object that their last access time is older than X time ago
            it.h1(RemoteApiResponseCache::class.java)
                .T(RemoteApiResponseCache::lastAccessed.name, criticalTime)
                .findAll()
                .e()
        } }
    }

    /**
     * returns the original http-client response data that is cached for given URL and parameter.
     *
     * @return the original http-client response or null if the cache is not found
     */
    fun getCachedBody(url: String, params: RequestParams): String? {
        return getCachedResponse(url, params, updateAccessTime = false) { body ->
            body.response
        }
    }

    fun getCachedBytes(url: String, params: RequestParams): ByteArray? {
        val strResp = getCachedBody(url, params)
        if (strResp != null) {
            return Base64.decode(strResp, Base64.NO_WRAP)
        }
        return null
    }

    private fun <R> getCachedResponse(url: String, params: RequestParams, autoCreate: Boolean=false,
                                      updateAccessTime: Boolean=true, ignoreDeletedCacheException: Boolean=true,
                                      maxOldAge: Long=86400000L,
                                      block: (RemoteApiResponseCache)->R): R? {
        // params is not null and with the session stuff removed
        val paramsWithoutSession = withoutSessionParams(params)

        // The filter sees the params with the session values already removed. A rejected request
        // returns null without opening the realm.
        val allowed = requestFilter?.let { it(url, paramsWithoutSession) }
        if (allowed != null && !allowed) {
            // request is not in the allowed group, thus not to be cached
            return null
        }

        // The key is the URL plus this JSON, so requests that differ only in session_value, sec or
        // ip_address share one entry.
        val paramsAsJson = paramsWithoutSession.toJsonObject().toString()

        // Read once so that the query, the copy and the updates in this call all use one instance.
        val realm = realm
        try {

        // With the default maxOldAge this is 24 hours before now.
        val oldestTime = System.currentTimeMillis() - maxOldAge
        var result: RemoteApiResponseCache? = null
        result = realm.h1(RemoteApiResponseCache::class.java)
            .y("url", url)
            .y("param", paramsAsJson)
            .H(RemoteApiResponseCache::lastAccessed.name, oldestTime)
            .findAll()
            .firstOrNull()
        // autoCreate is true only when saving. The new entry has a null response and is not yet
        // managed; withRetry copies it in.
        if (result == null && autoCreate) {
            result = RemoteApiResponseCache(url, paramsAsJson, null, System.currentTimeMillis())
        }

        result ?: return null

        // runs [action] on the cache entry, copying the entry into the realm first when it isn't managed yet;
        // an already deleted entry is created again unless deleted caches are ignored
        fun <T> withRetry(maxTries: Int = 5, action: (RemoteApiResponseCache)->T): T? {
            var loopCount = 0
            while (++loopCount <= maxTries) {
                try {
                    if (result != null && !RealmObject.isManaged(result!!)) {
                        realm.v0 {
                            result = realm.W(result!!)
                        }
                    }

                    if (result != null) {
                        return action(result!!)
                    }
                    continue
                } catch (ex: IllegalStateException) {
                    a_2.e(ex, "Can't get HTTP response cache with URL of '${url}' and params of '${params}'. " +
                        "This is because the related realm object is already deleted. " +
                        "Loop = ${loopCount}")

                    // Reads give up here and return null. Saves pass false, so a fresh entry is
                    // built below and the next try copies it in.
                    if (ignoreDeletedCacheException) {
                        break
                    }
                }

                // This line is reached only after a caught IllegalStateException, because a null
                // result continues past it.
                result = RemoteApiResponseCache(url, paramsAsJson, null, System.currentTimeMillis())
            }

            return null
        }

        // getCachedBody passes false, so only saves refresh lastAccessed; reading an entry does
        // not keep it from being pruned.
        if (updateAccessTime) {
            // update last access
            withRetry { cache ->
                realm.v0 {
                    cache.lastAccessed = System.currentTimeMillis()
                }
            }
        }

        // if no response is cached, just return
        if (result == null) return null

        // Pruning runs on every lookup that gets this far. An entry found by a read may be among
        // those removed; withRetry then logs and returns null.
        deleteOlderThan()

        return withRetry { block(it) }
        } finally {
            realm.close()
        }
    }

    private fun storeResponse(body: String?, cacheEntity: RemoteApiResponseCache) {
        realm.use { r -> r.v0 {
            cacheEntity.response = body
        } }
    }

    /**
     * removes all unknown or 'session-related' params of the [params]
     */
    private fun withoutSessionParams(params: RequestParams): RequestParams {
        val p = RequestParams()
        // Keys are compared ignoring case, so "SEC" is dropped as well as "sec".
        val excludedParams = listOf("session_value", "sec", "ip_address")
        outerloop@
        for ((key, value) in params.toMap()) {
            for (exd in excludedParams) {
                if (key.equals(exd, true)) {
                    continue@outerloop
                }
            }

            p.put(key, value)
        }
        return p
    }

}
