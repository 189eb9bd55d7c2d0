/*
 * Reads a field sent either as one string or as an array of strings into a FormLayout list.
 */
package api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class StringOrListAdapter : JsonAdapter<FormLayout>() {
    override fun fromJson(reader: JsonReader): FormLayout? {
        // "a" gives ["a"]; ["a", null, "b"] gives ["a", "b"]; any other token, such as a number or
        // an object, is skipped and yields null.
        val list = when(reader.peek()) {
            JsonReader.Token.STRING -> listOf(reader.nextString())
            JsonReader.Token.BEGIN_ARRAY -> {
                val options = mutableListOf<String>()
                reader.beginArray()
                while (reader.hasNext()) {
                    // A null element is skipped instead of added.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    }
                    options.add(reader.nextString() ?: continue)
                }
                reader.endArray()
                // An empty array gives a FormLayout with an empty list, not null.
                options
            }
            else -> {
                reader.skipValue()
                null
            }
        }
        if (list != null){
            return FormLayout(list)
        }
        return null
    }

    override fun toJson(writer: JsonWriter, value: FormLayout?) {}
}
