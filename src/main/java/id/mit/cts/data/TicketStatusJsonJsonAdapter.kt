/*
 * Converts TicketStatusJson to and from a JSON object whose id, code and name are all required.
 * fromJson stores each recognised key in a nullable local and skips unknown keys. After the object
 * ends, it throws if any of the three is still unset. toJson writes the same three keys.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketStatusJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketStatusJson>() {
    /**
     * Index 0 is id, 1 code, 2 name, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name")

    /**
     * Looked up with the primitive int type, so id is handled as a non-nullable Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "code"
    )

    override fun toString(): String = "GeneratedJsonAdapter(TicketStatusJson)"
    override fun fromJson(reader: JsonReader): TicketStatusJson {
        var id: Int? = null
        var code: String? = null
        var name: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // Both an explicit null and a missing id end in an exception, but with
                    // different messages: unexpectedNull here, missingProperty after endObject.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id", reader)
                    }
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull(
                            "code", "code", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name","name", reader)
                    }
                }

            }
        }
        reader.endObject()

        // Reached only when a key never appeared, since every null value already threw above.
        if (id == null)
            throw Util.missingProperty("id", "id", reader)

        if (code == null)
            throw Util.missingProperty("code", "code", reader)

        if (name == null)
            throw Util.missingProperty("name", "name", reader)


        return TicketStatusJson(
            id = id,
            code = code as String,
            name = name as String,
        )
    }


    override fun toJson(writer: JsonWriter, value_: TicketStatusJson?) {
        // Throws on null input; wrap the adapter with nullSafe() for nullable values.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }
}
