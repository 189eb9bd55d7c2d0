/*
 * Decodes a whole response body into NetworkResponse2 through NetworkResponse, which receives the
 * resources, the encryptor and the element serializer.
 */
package id.mit.ineom.mobile.android.core.network

import android.content.res.Resources
import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import network.crypto.Encryptor
import network.response.NetworkResponse
import network.response.NetworkResponse2
import okhttp3.ResponseBody
import retrofit2.Converter

internal class EncryptedResponseConverter(
    private val resources: Resources,
    private val json: Json,
    private val crypto: Encryptor,
    actualType: Type,
) :
    Converter<ResponseBody, NetworkResponse2<Any>> {

    /**
     * Resolved from the unwrapped type argument, not from the wrapper type.
     */
    private val typeAdapter: KSerializer<Any> = serializer(actualType)

    override fun convert(value: ResponseBody): NetworkResponse2<Any> {
        // string() reads the entire body into memory and closes it before decoding starts.
        return json.decodeFromString(NetworkResponse(resources, crypto, typeAdapter), value.string())
    }
}
