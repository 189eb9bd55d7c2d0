package app.interceptor

import app.common.unwrapOrThrow
import app.exceptions.UnexpectedBaseUrlException
import app.res2.ActivityEventStore
import app.res2.hostBaseUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that dynamically replaces the base URL for all network requests.
 * Throws UnexpectedBaseUrlException if the URL construction fails.
 */
class BaseUrlInterceptor : Interceptor {
    /**
     * Intercepts requests and replaces the base URL with the configured host URL.
     * Throws UnexpectedBaseUrlException if URL construction fails.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val configBaseUrl = ActivityEventStore.getHostModule().hostBaseUrl.unwrapOrThrow()

        // A trailing slash keeps the separator before the path. A base ending in "api" becomes
        // "api/", so the path is appended after "api/".
        val normalizedBaseUrl = when {
            configBaseUrl.endsWith("/") -> configBaseUrl
            else -> "$configBaseUrl/"
        }

        val request = chain.request()
        val req =
            try {
                request
                    .newBuilder()
                    .url(request.url.toString().replace("https://localhost/", normalizedBaseUrl).toHttpUrl())
                    .build()
            } catch (e: IllegalArgumentException) {
                throw UnexpectedBaseUrlException()
            }
        return chain.proceed(req)
    }
}
