/*
 * Keeps a JSON value as raw, unparsed bytes and writes such bytes back verbatim as JSON.
 */
package api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.ByteString
import okio.buffer
import okio.source

class ByteStringAdapter : JsonAdapter<ByteString>() {
    /**
     * nextSource returns the value's JSON text unparsed: [1,2] gives the bytes of [1,2], and a
     * string keeps its quotes.
     */
    override fun fromJson(reader: JsonReader): ByteString = reader.nextSource().readByteString()

    override fun toJson(writer: JsonWriter, value: ByteString?) {
        if (value == null) {
            writer.jsonValue(null)
        } else {
            writer.value(value.toByteArray().inputStream().source().buffer())
        }
    }
}
