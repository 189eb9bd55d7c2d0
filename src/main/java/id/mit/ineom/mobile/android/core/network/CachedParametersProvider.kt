/*
 * Implements RequestParametersProvider on top of an AppConfig. The base URL is delegated on each
 * call, headers are fixed at construction, and default body parameters are cached.
 */
package id.mit.ineom.mobile.android.core.network

import android.content.Context
import app.util.CachedFunction2
import java.util.concurrent.atomic.AtomicReference

class CachedParametersProvider private constructor(
    private val context: Context,
    private val legacyParametersProvider: AppConfig,
) : RequestParametersProvider {
    /**
     * Starts as null, so the first params call fills the cache.
     */
    private val cachedParams: AtomicReference<Map<String, String>> = AtomicReference(null)
    /**
     * Read once, so later header changes in the AppConfig are not seen.
     */
    private val headers: Map<String, String> = legacyParametersProvider.requestHeaders()

    private val lock = Any()

    /**
     * The constructor is private, so instances come only from this CachedFunction2 built with the
     * constructing lambda.
     */
    companion object CachedParametersProviderFactory :
        CachedFunction2<Context, AppConfig, CachedParametersProvider>({ context, paramProvider ->
            CachedParametersProvider(context, paramProvider)
        })

    override fun baseUrl(): String {
        return legacyParametersProvider.baseUrl()
    }

    override fun headers(): Map<String, String> {
        return headers
    }

    override fun params(): Map<String, String> {
        // Debug mode refetches on every call; otherwise the cached map is used once it is set.
        val params = if (legacyParametersProvider.isDebug()) fetchAndCache() else cachedParams.get() ?: fetchAndCache()
        // The security pair is generated fresh on each call and never cached. If its key is
        // already in the map, the pair's value wins.
        return params + legacyParametersProvider.generateSecParam()
    }

    private fun fetchAndCache(): Map<String, String> {
        // The lock makes concurrent fetches run one at a time.
        synchronized(lock) {
            val defaultParams = legacyParametersProvider.defaultRequestParams(context)
            cachedParams.set(defaultParams)
            return defaultParams
        }
    }
}
