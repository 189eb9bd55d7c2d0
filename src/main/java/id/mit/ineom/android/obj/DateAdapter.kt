/*
 * Gson adapter for Date: reading accepts JSON null, epoch seconds, or a "yyyy-MM-dd HH:mm:ss"
 * string in the default locale; writing emits null or whole epoch seconds.
 */
package id.mit.ineom.android.obj

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateAdapter : TypeAdapter<Date>() {
    private val dateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun read(`in`: JsonReader): Date? {
        if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            return null
        }
        // Epoch seconds first, formatted date string as fallback
        return try {
            // Seconds become milliseconds: 90 gives 90000 ms past the epoch.
            Date(`in`.nextLong() * 1000)
        } catch (e: NumberFormatException) {
            // The fallback relies on a failed nextLong leaving the string token unread.
            dateFormat.parse(`in`.nextString())
        }
    }

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) out.nullValue()
        else try {
            // Integer division drops milliseconds, so 1999 ms is written as 1.
            out.value(value.time / 1000)
        } catch (e: Exception) {
            out.value(value.toString())
        }
    }
}
