/*
 * Parses and writes TicketSelection JSON with Moshi's streaming API, mapping wire keys such as
 * ticketId and ticketstatusCode to the class's properties. fromJson walks the object, stores each
 * recognised value in a nullable local, and builds the instance only after endObject. All five
 * fields are required. An explicit JSON null throws unexpectedNull at that key, and a missing key
 * throws missingProperty once the object ends. No property has a default, so unlike
 * TicketImpactJsonAdapter it calls the constructor directly without a bitmask or reflection.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class TicketSelectionJsonAdapter(moshi: Moshi) : JsonAdapter<TicketSelection>() {

    /**
     * Index order must match the when cases in fromJson and the write order in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticketId", "ticketNumber", "ticketCreated", "subtypeCode", "ticketstatusCode")

    /**
     * Primitive int adapter; the id local is still nullable so that an absent key can be detected.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One adapter serves number, subtypeCode and statusCode; "number" is only the label used in
     * error reports.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "number")

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must have one registered or this
     * lookup fails when the adapter is built.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdDate")

    override fun fromJson(reader: JsonReader): TicketSelection? {
        // Null here means "key not seen yet", which missingProperty checks for after the loop.
        var id: Int? = null
        var number: String? = null
        var createdDate: Date? = null
        var subtypeCode: String? = null
        var statusCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together so that reading stays
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ticketId", reader)
                1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "ticketNumber", reader)
                2 -> createdDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDate", "ticketCreated", reader)
                3 -> subtypeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtypeCode", "subtypeCode", reader)
                4 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "ticketstatusCode", reader)
            }
        }
        // The object must be closed before the required-field checks, so errors report the
        // position after the object.
        reader.endObject()
        return TicketSelection(
                id ?: throw Util.missingProperty("id", "ticketId", reader),
                number ?: throw Util.missingProperty("number", "ticketNumber", reader),
                createdDate ?: throw Util.missingProperty("createdDate", "ticketCreated", reader),
                subtypeCode ?: throw Util.missingProperty("subtypeCode", "subtypeCode", reader),
                statusCode ?: throw Util.missingProperty("statusCode", "ticketstatusCode", reader))
    }

    override fun toJson(writer: JsonWriter, value_: TicketSelection?) {
        // Null values are rejected; wrap with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five keys unconditionally, so output always carries every field fromJson
        // requires.
        writer.beginObject()
        writer.name("ticketId")
        idAdapter.toJson(writer, value_.id)
        writer.name("ticketNumber")
        stringAdapter.toJson(writer, value_.number)
        writer.name("ticketCreated")
        dateAdapter.toJson(writer, value_.createdDate)
        writer.name("subtypeCode")
        stringAdapter.toJson(writer, value_.subtypeCode)
        writer.name("ticketstatusCode")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketSelection)"
    }

}
