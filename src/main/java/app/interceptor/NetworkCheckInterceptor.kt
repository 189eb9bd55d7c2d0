package app.interceptor

import app.network.NetworkUnavailableException
import app.res2.FeatureFlags
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that blocks requests when FeatureFlags.isEnabled() returns false.
 *
 * Throws NetworkUnavailableException in that case.
 */
class NetworkCheckInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked before proceeding, so no request is sent while the flag is off.
        if (!FeatureFlags.isEnabled()) {
            throw NetworkUnavailableException()
        }
        return chain.proceed(chain.request())
    }
}
