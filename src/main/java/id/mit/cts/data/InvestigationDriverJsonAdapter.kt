/*
 * Reads and writes InvestigationDriver as a JSON object with the keys id, code, name and
 * description. fromJson walks the object once and matches each name against options by index. It
 * skips unknown keys and collects values in locals, along with a bit mask of which defaulted
 * parameters were seen. When both optional fields appeared, it calls the primary constructor.
 * Otherwise it uses the reflective, default-aware constructor, which is cached in constructorRef
 * after the first lookup. toJson writes the four keys in a fixed order.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InvestigationDriverJsonAdapter(
        moshi: Moshi
) : JsonAdapter<InvestigationDriver>() {
    /**
     * selectName returns indices into this list, so the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name",
            "description")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    @Volatile
    private var constructorRef: Constructor<InvestigationDriver>? = null

    /**
     * The capacity of 41 is the exact length: 21 characters of "GeneratedJsonAdapter(", 19 of the
     * type name and one closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("InvestigationDriver").append(')') }

    override fun fromJson(reader: JsonReader): InvestigationDriver {
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        var description: String? = null
        // A set bit makes the constructor use that parameter's default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    // Clearing bit 0 records that id was present, even when its JSON value was
                    // null.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // An explicit JSON null for code fails here, while a missing key fails later
                    // through missingProperty.
                    code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                }
                2 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                3 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown keys are dropped, and a repeated known key simply overwrites the
                    // earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff6 is -1 with bits 0 and 3 cleared, so both id and description were read and no
        // default is needed. Example: {"code":"A","name":"B"} leaves the mask at -1 and takes the
        // reflective path below, where id and description get their defaults.
        if (mask0 == 0xfffffff6.toInt()) {
            return InvestigationDriver(
                id = id,
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description
            )
        }

        val localConstructorRef = this.constructorRef
        // The extra Int parameter carries the mask, and the trailing marker parameter selects the
        // synthetic constructor; null is passed for the marker.
        return (localConstructorRef ?:
        InvestigationDriver::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
                id,
                code ?: throw Util.missingProperty("code", "code", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: InvestigationDriver?) {
        if (value == null) {
            // Only non-null values are accepted; callers that need null support must use the
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key name is written whatever its value, and null id or description values are
        // handed to their adapters.
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
