/*
 * Reads a JSON array into a SingleStringValue holding the array's first string element. All other
 * elements are skipped, including non-strings and later strings. An array containing no strings
 * yields null text.
 */
package id.mit.ineom.m.android.adapter.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import id.mit.ineom.m.android.model.SingleStringValue

class SingleStringTypeAdapter : TypeAdapter<SingleStringValue>() {
    override fun read(reader: JsonReader): SingleStringValue {
        reader.beginArray()

        var text: String? = null
        while (reader.hasNext()) {
            // The null check keeps only the first string: [5, "a", "b"] yields "a".
            if (reader.peek() == JsonToken.STRING && text == null) {
                text = reader.nextString()
            } else {
                reader.skipValue()
            }
        }

        reader.endArray()
        return SingleStringValue(text)
    }

    override fun write(writer: JsonWriter?, value: SingleStringValue?) {
        TODO("Not yet implemented")
    }
}
