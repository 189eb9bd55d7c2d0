/*
 * Converts TicketSeverity to and from a JSON object. fromJson reads keys in any order, requires
 * non-null code and name, and tracks in a bit mask which optional keys appeared. With both present
 * it calls the constructor directly; otherwise it uses the cached default-argument constructor so
 * that absent keys take their declared defaults. toJson writes all four keys in a fixed order.
 */
package id.mit.cts.data

import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketSeverityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketSeverity>() {
    /**
     * Key order here fixes the indices returned by selectName: 0 id, 1 code, 2 name, 3
     * description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name", "description")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )

    /**
     * One adapter serves both code and name, since both are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "code"
    )

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "description"
    )

    override fun toString(): String = "GeneratedJsonAdapter(TicketSeverity)"
    override fun fromJson(reader: JsonReader): TicketSeverity? {
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        var description: String? = null

        reader.beginObject()

        // Each optional property that was read clears its bit
        var mask: Int = -1
        // Keys may arrive in any order; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null for code fails here, unlike an absent code, which
                    // fails only after the object ends.
                    if (code == null) {
                        throw Util.unexpectedNull(
                            "code", "code", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name", "name", reader
                        )
                    }
                }
                3 -> {
                    description = descriptionAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

            }
        }
        reader.endObject()
        // Both optional properties present: no defaults are needed
        if (mask == -10) {
            if (code == null) {
                throw Util.missingProperty("code", "code", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }

            return TicketSeverity(
                id = id,
                code = code as String,
                name = name as String,
                description = description
            )
        } else {
            // Kotlin's synthetic constructor takes the four properties, an int mask and a marker;
            // each set bit makes it use the declared default for that parameter. Example: if only
            // code and name were read, mask stays -1, so id and description default to null.
            val localConstructor: Constructor<TicketSeverity> =
                this.constructorCache ?: TicketSeverity::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }

            if (code == null)
                throw Util.missingProperty("code", "code", reader)

            if (name == null)
                throw Util.missingProperty("name", "name", reader)

            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(id, code, name, description, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TicketSeverity?) {
        // Nullable values must go through nullSafe(), which handles null before reaching this
        // adapter.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values." )
        writer.beginObject()

        writer.name("id")
        idAdapter.toJson(writer, value_.id)

        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)

        writer.endObject()
    }

    /**
     * Volatile so a constructor cached by one thread is seen by other threads instead of being
     * looked up again.
     */
    @Volatile
    private var constructorCache: Constructor<TicketSeverity>? = null
}
