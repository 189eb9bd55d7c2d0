/*
 * Handles values sent as a JSON string whose content is itself JSON, unwrapping or adding one
 * layer around the delegate adapter.
 */
package api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer

internal class EncryptedJsonAdapter<T>(
    private val delegatedAdapter: JsonAdapter<T>
) : JsonAdapter<T>() {

    override fun fromJson(reader: JsonReader): T? {
        // A field "{\"a\":1}" is read as a string, then its text {"a":1} is parsed by the delegate
        // from a fresh reader.
        val json = reader.nextString()
        val localReader = JsonReader.of(Buffer().writeUtf8(json))
        return delegatedAdapter.fromJson(localReader)
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        val delegateJsonWriter = delegatedAdapter.toJson(value)
        writer.value(delegateJsonWriter)
    }
}
