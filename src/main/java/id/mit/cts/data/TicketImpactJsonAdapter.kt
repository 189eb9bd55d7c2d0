/*
 * Reads and writes TicketImpact JSON by hand with Moshi's streaming JsonReader and JsonWriter.
 * Keys are matched by index against a fixed options list, and unknown keys are skipped. Code and
 * name are required. Because id has a default, a bitmask records whether the id key appeared. If
 * it did, the primary constructor is called. If not, Kotlin's defaults-aware constructor is looked
 * up by reflection once, cached, and called with the mask.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TicketImpactJsonAdapter(moshi: Moshi) : JsonAdapter<TicketImpact>() {
    /**
     * Index order here must match the when cases in fromJson: 0 for id, 1 for code, 2 for name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name")

    /**
     * Boxed Int type, so a JSON null reads as a null id instead of failing.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Serves both code and name; "code" is only the property name used in error reports.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Filled lazily on the first read that lacks an id; Volatile makes the cached value visible
     * across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var defaultConstructor: Constructor<TicketImpact>? = null

    override fun fromJson(reader: JsonReader): TicketImpact? {
        // Bit mask of parameters left to their default value
        var mask0 = -1
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // Clears bit 0: -1 and -2 gives -2, marking id as supplied even when its value
                    // was null.
                    mask0 = mask0 and -2
                }
                // An explicit JSON null throws here at the key, while an absent key is caught
                // after the loop by missingProperty.
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
            }
        }
        reader.endObject()
        // -2 means every defaultable parameter was seen, so no defaults are needed.
        if (mask0 == -2) {
            return TicketImpact(
                id,
                code ?: throw Util.missingProperty("code", "code", reader),
                name ?: throw Util.missingProperty("name", "name", reader)
            )
        } else {
            // The lookup signature is the three fields, then an int mask, then the
            // default-constructor marker type.
            val localConstructor: Constructor<TicketImpact> = this.defaultConstructor ?: TicketImpact::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.defaultConstructor = it }
            // Mask -1 leaves bit 0 set, so the constructor applies id's default of null.
            return localConstructor.newInstance(id, code ?: throw Util.missingProperty("code", "code", reader), name ?: throw Util.missingProperty("name", "name", reader), mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TicketImpact?) {
        if (value_ == null) {
            // Null values are rejected rather than written; callers wanting null output use
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order: id, code, name.
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketImpact)"
    }
}
