/*
 * Decompresses gzip-encoded response bodies after the network call and rebuilds the response so
 * that its headers describe the plain text.
 */
package id.mit.ineom.mobile.android.core.network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.GzipSource
import okio.buffer

object GzipResponseInterceptor : Interceptor {

    private fun Response.isGzipEncoded(): Boolean {
        // Only the exact value "gzip" matches; other casings or combined encodings pass through
        // still compressed.
        return this.header("Content-Encoding") != null && this.header("Content-Encoding") == "gzip"
    }

    private fun Response.decompress(): Response {
        // A response without a body is returned as is.
        val body = this.body ?: return this
        // The body is inflated fully into a UTF-8 string, and both the gzip source and the
        // original body are closed.
        val responseString = body.use { GzipSource(it.source()).buffer().use { source -> source.readUtf8() } }
        val decompressedBody = responseString.toResponseBody(body.contentType())
        // Both headers describe the compressed bytes, so keeping them would mislead later readers
        // of the body.
        val newHeaders = this.headers.newBuilder()
            .removeAll("Content-Encoding")
            .removeAll("Content-Length")
            .build()

        return this.newBuilder()
            .headers(newHeaders)
            .body(decompressedBody)
            .message(this.message)
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return if (response.isGzipEncoded()) {
            response.decompress()
        } else {
            response
        }
    }

}
