package app.interceptor

import okhttp3.Request

/**
 * Minimal HeaderInterceptor implementation that adds no custom headers.
 */
class EmptyHeaderInterceptor : HeaderInterceptor() {
    /**
     * The three standard headers are still added. Only subclass extras are omitted.
     */
    override fun Request.Builder.customizeRequest() {
        // Do nothing
    }
}
