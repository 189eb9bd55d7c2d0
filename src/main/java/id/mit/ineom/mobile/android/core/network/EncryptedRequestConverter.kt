/*
 * Serializes a request object to a JSON request body with the given Json instance.
 */
package id.mit.ineom.mobile.android.core.network

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

internal class EncryptedRequestConverter(private val json: Json, type: Type) :
    Converter<Any, RequestBody> {

    /**
     * Looked up once per converter from the reflective type, and it throws if that type has no
     * serializer.
     */
    private val typeAdapter: KSerializer<Any> = serializer(type)

    override fun convert(value: Any): RequestBody {
        val res = json.encodeToString(typeAdapter, value)
        // The body is always labelled application/json.
        return res.toRequestBody("application/json".toMediaType())
    }
}
