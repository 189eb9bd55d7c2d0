/*
 * Parses the server's response envelope into a ResponseWrapper and decrypts the value field when
 * the envelope asks for it. The flag fields are read in one pass through the object. readValue
 * uses the flags as they stand when "value" is reached. The decryption key comes from
 * SessionManager: either the premature private key or the client JWE private key of the current
 * credentials.
 */
package api.adapters

import app.common.logMessage
import app.security.JwtBuilder
import app.security.SessionManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class EncryptedResponseAdapter<T>(
    private val valueAdapter: JsonAdapter<T>
) : JsonAdapter<ResponseWrapper<T>>() {

    override fun fromJson(reader: JsonReader): ResponseWrapper<T> {
        reader.beginObject()
        var success = true
        var code = 0
        var context: String? = null
        var message: String? = null
        var value: T? = null
        // Defaults apply when a flag is absent or comes after "value": decryption is then on and
        // the regular credential key is used.
        var decrypt = true
        var prematureCredentialUsage = false
        while (reader.hasNext()) {
            // selectName returns the name's index within OPTIONS, so these branch numbers must
            // follow that list's order; unknown names give -1 and are skipped.
            when (reader.selectName(OPTIONS)) {
                0 -> decrypt = reader.nextBoolean()
                1 -> prematureCredentialUsage = reader.nextBoolean()
                2 -> code = reader.nextInt()
                3 -> context = reader.nextString()
                4 -> success = reader.nextBoolean()
                5 -> message = reader.nextString()
                6 -> value = readValue(reader, decrypt, prematureCredentialUsage)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return ResponseWrapper(code, context, success, message, value)
    }

    // When decrypt is set the value is an encrypted JSON string
    private fun readValue(reader: JsonReader, decrypt: Boolean, prematureCredentialUsage: Boolean): T? {
        return if(decrypt) {
            val key = if(prematureCredentialUsage) {
                SessionManager.prematurePrivateKey()
            } else {
                SessionManager.credentials().clientJweKey.private
            }
            val encryptedString = reader.nextString()
            // The decrypted text is parsed by valueAdapter as a separate JSON document, not from
            // the outer reader.
            val rawJson = JwtBuilder.decryptString(encryptedString, key)
            logMessage("OkHttpClient \uD83D\uDC99\uFE0F", "Decrypted json received")
            valueAdapter.fromJson(rawJson)
        } else {
            valueAdapter.fromJson(reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: ResponseWrapper<T>?) {
        throw NotImplementedError()
    }

    private companion object {
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of(
                "decrypt", "prematureCredentialUsage", "responseCode", "context", "success", "message", "value")
    }
}
