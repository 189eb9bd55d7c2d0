/*
 * Moshi JsonWriter shortcuts that each write one named field: a name followed by an int, a long, a
 * string, an adapter-encoded value or a string array. Moshi accepts name() only inside an open
 * JSON object, so callers must call beginObject first.
 */
package app.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

inline fun  JsonWriter.setInt(fieldName: String, value: Int) { name(fieldName).value(value) }

inline fun <T> JsonWriter.putAdapted(fieldName: String, adapter: JsonAdapter<T>, value: T) {
    name(fieldName)
    // The adapter writes the value straight into this writer, so it becomes the value of the name
    // written just above.
    adapter.toJson(this, value)
}

inline fun  JsonWriter.setLong(fieldName: String, value: Long) { name(fieldName).value(value) }

inline fun JsonWriter.setString(fieldName: String, value: String) { name(fieldName).value(value) }

/**
 * Writes the strings as a JSON array in list order; an empty list gives [].
 */
inline fun JsonWriter.setStringList(fieldName: String, value: List<String>) {
    val w = name(fieldName)

    w.beginArray()

    value.forEach { v ->
        w.value(v)
    }

    w.endArray()
}
