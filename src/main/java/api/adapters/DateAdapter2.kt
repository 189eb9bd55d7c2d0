/*
 * Maps dates to and from epoch milliseconds, so 1000 reads as one second after the epoch.
 */
package api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.Date

class DateAdapter2 : JsonAdapter<Date?>() {
    /**
     * Null or a non-numeric value makes nextLong throw; skipValue then consumes that value and the
     * field reads as null.
     */
    override fun fromJson(reader: JsonReader): Date? = try {
        Date(reader.nextLong())
    } catch (e: Exception) {
        reader.skipValue()
        null
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        if (value != null) {
            writer.value(value.time)
        } else {
            writer.nullValue()
        }
    }

}
