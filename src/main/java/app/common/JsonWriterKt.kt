package app.common

import com.squareup.moshi.JsonWriter

/*
 * One named value of the JSON object being written; a null is written as null (the writer
 * serializes nulls where the caller asks for it).
 */

fun setString(writer: JsonWriter, name: String, value: String?) {
    writer.name(name).value(value)
}

fun setLong(writer: JsonWriter, name: String, value: Long?) {
    writer.name(name).value(value)
}

fun setStringList(writer: JsonWriter, name: String, values: List<String>?) {
    writer.name(name)
    if (values == null) {
        writer.nullValue()
        return
    }
    writer.beginArray()
    values.forEach { writer.value(it) }
    writer.endArray()
}
