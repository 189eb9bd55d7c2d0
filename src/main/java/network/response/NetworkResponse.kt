/*
 * Decodes a JSON envelope of resultCode, resultObj, resultText and error_description into a
 * NetworkResponse2 with a typed payload. On a success code, resultObj goes through the Encryptor,
 * has NUL characters removed, and is parsed with the decoder's own Json. Any other code becomes an
 * ApiResponseException built from resultText. With no code at all, the exception uses
 * ResultCode.UNKNOWN and error_description.
 */
package network.response

import android.content.res.Resources
import app.exceptions.NullResponseException
import app.extensions3.removeAll
import app.network.error.ApiResponseException
import app.network.error.NetworkException
import app.resources2.ResultCode
import app.resources2.isSuccess
import id.mit.ineom.mobile.android.core.network.R
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import network.crypto.Encryptor
import timber.log.Timber

class NetworkResponse<T : Any>(
    private val resource: Resources,
    private val crypto: Encryptor,
    private val contentSerializer: KSerializer<T>
) : KSerializer<NetworkResponse2<T>> {
    /**
     * Element order fixes the indices that deserialize matches: 0 resultCode, 1 resultObj, 2
     * resultText, 3 error_description.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("NetworkResponse") {
        element("resultCode", Int.serializer().nullable.descriptor)
        element("resultObj", String.serializer().nullable.descriptor)
        element("resultText", String.serializer().nullable.descriptor)
        element("error_description", String.serializer().nullable.descriptor)
    }

    override fun deserialize(decoder: Decoder): NetworkResponse2<T> {
        // Runs before the try, so a non-JSON decoder fails with IllegalArgumentException without
        // being logged; the JsonDecoder check is what makes decoder.json usable below.
        require(decoder is JsonDecoder)

        try {
            val input = decoder.beginStructure(descriptor)

            var resultCode: Int? = null
            var resultObj: String? = null
            var resultText: String? = null
            var errorDescription: String? = null

            // Reads fields in whatever order the input gives them until DECODE_DONE; any field
            // that is absent stays null.
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    0 -> resultCode = input.decodeIntElement(descriptor, 0)
                    1 -> resultObj = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer().nullable
                    )
                    2 -> resultText = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer().nullable
                    )
                    3 -> errorDescription = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer().nullable
                    )
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw NetworkException("Unknown json index of $index")
                }
            }

            // A missing resultCode leaves responseCode null, which skips both coded branches
            // below.
            val responseCode = resultCode?.let { ResultCode.fromCode(it) }

            if (responseCode != null && responseCode.isSuccess) {
                // A success code with no resultObj is treated as an error rather than as an empty
                // payload.
                if (resultObj == null) {
                    throw NullResponseException()
                }

                // drop NUL characters left in the decrypted text
                val decryptedBody = crypto.encrypt(resultObj).decodeToString()
                    .removeAll("\u0000")

                Timber.tag("HttpRequest")
                    .d("Decrypted Body => %s", decryptedBody)

                // Parses the cleaned text with contentSerializer and pairs the result with the
                // code; endStructure is called only here, after parsing succeeds.
                return decoder.json.decodeFromString(
                    contentSerializer,
                    decryptedBody
                ).let { NetworkResponse2(responseCode, it) }
                    .also { input.endStructure(descriptor) }
            }

            if (responseCode != null) {
                // resultText goes through the same Encryptor; when it is null, the message falls
                // back to the no-message string resource.
                val message = resultText?.let { crypto.encrypt(it).decodeToString() }

                Timber.tag("HttpRequest")
                    .w("Client error response body => %s", message)

                throw ApiResponseException(
                    responseCode = responseCode,
                    message = message
                        ?: resource.getString(R.string.core_data_error_response_no_message)
                )
            }

            // Reached only when responseCode is null; error_description is used as plain text and
            // does not pass through the Encryptor.
            throw ApiResponseException(
                responseCode = ResultCode.UNKNOWN,
                message = errorDescription
                    ?: resource.getString(R.string.core_data_error_response_no_message)
            )
        } catch (e: Exception) {
            // Logs under the HttpRequest tag and rethrows the same exception, so callers still see
            // its original type.
            Timber.tag("HttpRequest").e(e)

            throw e
        }
    }

    override fun serialize(encoder: Encoder, value: NetworkResponse2<T>) = TODO("Not yet implemented")
}

/**
 * Result of a successful decode: the mapped result code and the parsed payload.
 */
@Serializable
class NetworkResponse2<T : Any>(
    val responseType: ResultCode,
    val resultObj: T
)
