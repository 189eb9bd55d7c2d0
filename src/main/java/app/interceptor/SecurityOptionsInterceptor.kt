package app.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Invocation

/**
 * Interceptor that adds security options to HTTP responses based on the SecureRequest annotation.
 *
 * Processes responses from methods annotated with @SecureRequest and adds metadata
 * about decryption and credential usage to the response JSON.
 */
class SecurityOptionsInterceptor : Interceptor {
    /**
     * Intercepts responses and adds security metadata to JSON response bodies.
     *
     * Adds "decrypt" and "prematureCredentialUsage" fields based on the SecureRequest
     * annotation present on the called method.
     *
     * @param chain The interceptor chain for processing the request.
     * @return The response with added security metadata if applicable.
     * @throws IOException If the response body is not valid JSON.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Retrofit attaches the Invocation tag. Requests without it, or without the annotation,
        // return with their body as is.
        val method = request.tag(Invocation::class.java)?.method()
        val secureRequestAnnotation = method?.getAnnotation(SecureRequest::class.java)

        var updatedBody = response.body

        // Error responses keep their original body.
        if (secureRequestAnnotation != null && response.isSuccessful) {
            val originalBody = response.body

            if (originalBody != null) {
                val decrypt = secureRequestAnnotation.decrypt
                val prematureCredentialUsage = secureRequestAnnotation.prematureCredentialUsage

                val jsonObject =
                    JSONObject().apply {
                        // The flags go in first. Server keys copied below overwrite them, so a
                        // body field named "decrypt" wins over the annotation.
                        put("decrypt", decrypt)
                        put("prematureCredentialUsage", prematureCredentialUsage)
                    }
                try {
                    // string() consumes the body, so the response must be rebuilt with a new one.
                    // A body that is not a JSON object fails here.
                    val existingJsonObject = JSONObject(originalBody.string())
                    existingJsonObject.keys().forEach { key ->
                        jsonObject.put(key, existingJsonObject.get(key))
                    }
                } catch (e: JSONException) {
                    // Wrapped as IOException so the failure follows OkHttp's normal error path.
                    throw IOException(e)
                }
                updatedBody =
                    jsonObject
                        .toString()
                        .toResponseBody(originalBody.contentType())
            }
        }

        // When nothing was rewritten, updatedBody is still the original, unread body.
        return response.newBuilder().body(updatedBody).build()
    }
}
