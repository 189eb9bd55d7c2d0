/*
 * Converts LogPendingReason to and from a JSON object with the keys pendingStatusReason and
 * pendingDate. fromJson accepts the keys in any order, collects them in nullable locals and skips
 * unknown ones. Since neither property has a default, it then calls the constructor directly. Date
 * conversion is left to whatever adapter the supplied Moshi returns for Date.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class LogPendingReasonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LogPendingReason>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("pendingStatusReason", "pendingDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "pendingStatusReason")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "pendingDate")

    /**
     * The capacity of 38 is the exact length: 21 characters of the prefix, 16 of the type name and
     * one parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LogPendingReason").append(')') }

    override fun fromJson(reader: JsonReader): LogPendingReason {
        var pendingStatusReason: String? = null
        var pendingDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null fails at once through unexpectedNull, while an absent key is
                // reported after the loop through missingProperty.
                0 -> pendingStatusReason = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendingStatusReason", "pendingStatusReason", reader)
                1 -> pendingDate = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendingDate", "pendingDate", reader)
                -1 -> {
                    // Unrecognized names are skipped along with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both locals must be non-null here, and a key that appeared twice keeps its last value.
        return LogPendingReason(
                pendingStatusReason = pendingStatusReason ?: throw Util.missingProperty("pendingStatusReason", "pendingStatusReason", reader),
                pendingDate = pendingDate ?: throw Util.missingProperty("pendingDate", "pendingDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LogPendingReason?) {
        if (value == null) {
            // Only non-null values are accepted; wrap the adapter with nullSafe to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pendingStatusReason")
        this.stringAdapter.toJson(writer, value.pendingStatusReason)
        writer.name("pendingDate")
        this.dateAdapter.toJson(writer, value.pendingDate)
        writer.endObject()
    }
}
