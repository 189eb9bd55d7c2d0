/*
 * Moshi adapter that reads and writes Date values as "yyyy-MM-dd HH:mm:ss" text in the device's
 * default locale and time zone. One SimpleDateFormat is shared by both directions, and each use is
 * synchronized on it because that class keeps mutable parse state.
 */
package id.mit.cts.data.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateAsStringAdapter : JsonAdapter<Date>() {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    @FromJson
    override fun fromJson(reader: JsonReader): Date? {
        // Any failure gives null rather than an error: a non-string token, or text such as a date
        // without its time part, which the pattern cannot parse.
        return try {
            val value = reader.nextString()
            synchronized(dateFormat) {
                dateFormat.parse(value)
            }
        } catch (t: Exception) {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Date?) {
        if (value != null) {
            synchronized(dateFormat) {
                writer.value(dateFormat.format(value))
            }
        }
    }

    companion object
}
