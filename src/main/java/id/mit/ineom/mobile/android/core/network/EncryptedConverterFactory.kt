/*
 * Plugs kotlinx.serialization into Retrofit. Request bodies of every type are JSON-encoded by
 * EncryptedRequestConverter. Responses with a generic declared type are decoded by
 * EncryptedResponseConverter using that type's argument.
 */
package id.mit.ineom.mobile.android.core.network

import android.content.res.Resources
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import network.crypto.Encryptor
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class EncryptedConverterFactory(
    private val resources: Resources,
    private val json: Json,
    private val crypto: Encryptor,
) : Converter.Factory() {

    /**
     * Accepts every body type and ignores the annotations.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> =
        EncryptedRequestConverter(json, type)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        // For a declared type such as Wrapper<T>, only the first type argument T reaches the
        // response converter.
        return if (type is ParameterizedType) {
            val actualType = type.actualTypeArguments[0]
            EncryptedResponseConverter(resources, json, crypto, actualType)
        } else {
            null // for encrypted converter. it is not used. just go to next converter
        }
    }
}
