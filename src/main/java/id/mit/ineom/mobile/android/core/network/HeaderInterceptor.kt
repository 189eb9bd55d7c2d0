/*
 * Adds every header from the provider to each outgoing request before it proceeds down the chain.
 */
package id.mit.ineom.mobile.android.core.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * customized for all network request to add some custom header
 */
class HeaderInterceptor(private val parametersProvider: RequestParametersProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequestBuilder = chain.request().newBuilder()
        // custom header
        val headers = parametersProvider.headers()
        for (entry in headers.entries) {
            // addHeader appends, so a header that the request already has gains a second value
            // instead of being replaced.
            originalRequestBuilder.addHeader(entry.key, entry.value)
        }
        return chain.proceed(originalRequestBuilder.build())
    }

}
