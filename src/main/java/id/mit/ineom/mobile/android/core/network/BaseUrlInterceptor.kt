package id.mit.ineom.mobile.android.core.network

import app.exceptions.UnexpectedBaseUrlException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor(private val parametersProvider: RequestParametersProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val baseUrl = parametersProvider.baseUrl()
        // A trailing slash is added so the path that followed the placeholder's slash still joins
        // as a separate segment.
        val processedBaseUrl = if (!baseUrl.endsWith("/")) {
            "$baseUrl/"
        } else {
            baseUrl
        }
        val originalBuilder = chain.request()
        // Every occurrence of the placeholder is replaced, and URLs without it pass through
        // unchanged.
        val newUrlString = originalBuilder.url.toString().replace(
            "https://localhost/",
            processedBaseUrl,
        )
        val newRequest = try {
            originalBuilder.newBuilder().url(newUrlString.toHttpUrl()).build()
        } catch (ex: IllegalArgumentException) {
            throw UnexpectedBaseUrlException()
        }
        return chain.proceed(newRequest)
    }

}
