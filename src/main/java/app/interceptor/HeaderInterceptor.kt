package app.interceptor

import app.common.logMessage
import app.common.md5Hex
import app.common.unwrapOrThrow
import app.res2.ActivityEventStore
import app.res2.hostUser
import app.security.SessionManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Abstract interceptor that adds client headers to HTTP requests.
 *
 * Requests whose last path segment is "authorize" or "config" pass through unchanged.
 * Other requests get these headers:
 *  - x-client-identity: hash of the host user's identity
 *  - authorization: token from the current session
 *  - x-client-request: set to "mobile"
 *
 */
abstract class HeaderInterceptor : Interceptor {
    /** Intercepts requests and adds required headers for authentication and client identification. */
    override fun intercept(chain: Interceptor.Chain): Response {
        // OkHttp path segments are never empty (a bare root gives one empty segment), so last()
        // does not throw.
        val segment = chain.request().url.pathSegments.last()
        // These calls proceed without the token or identity lookups, so they do not depend on a
        // session or host user.
        if (segment == "authorize" || segment == "config") {
            logMessage(
                "HeaderInterceptor",
                "$segment call detected",
            )
            return chain.proceed(chain.request())
        }
        // Any lookup failure is logged and rethrown, so no request here is sent without the three
        // headers.
        try {
            val jwt =
                SessionManager.session.token().unwrapOrThrow()
            val client =
                ActivityEventStore.getHostModule().hostUser.unwrapOrThrow().id.md5Hex()
            val reqBuilder = chain.request().newBuilder()
            // addHeader appends, so a header already on the request gets a second value rather
            // than being replaced.
            reqBuilder.addHeader("x-client-identity", client)
            reqBuilder.addHeader("authorization", jwt)
            reqBuilder.addHeader("x-client-request", "mobile")
            // Runs after the standard headers are added.
            reqBuilder.customizeRequest()
            return chain.proceed(reqBuilder.build())
        } catch (ex: Exception) {
            logMessage(
                "HeaderInterceptor",
                "Error when trying to intercept $ex",
            )
            throw ex
        }
    }

    /**
     * Abstract method for subclasses to add their custom headers.
     * Override this in subclasses to add app-specific headers to requests. */
    abstract fun Request.Builder.customizeRequest()
}
