/*
 * Reads JSON strings with null turned into an empty string, and writes null strings as JSON null.
 */
package api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class NullSafeStringAdapter : JsonAdapter<String>() {

    override fun fromJson(reader: JsonReader): String {
        if (reader.peek() != JsonReader.Token.NULL) {
            return reader.nextString()
        }
        // The null token must still be consumed, so the reader moves on to the next value.
        reader.nextNull<Unit>()
        return ""
    }

    override fun toJson(writer: JsonWriter, value: String?) {
        if (value != null) {
            writer.value(value)
        } else {
            writer.nullValue()
        }
    }
}
