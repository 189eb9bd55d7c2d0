/*
 * Gson adapter for Kotlin Unit. Reading skips whatever value is present, and writing emits a JSON
 * null.
 */
package id.mit.ineom.m.android.adapter.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class UnitTypeAdapter : TypeAdapter<Unit>() {
    override fun read(reader: JsonReader?): Unit {
        reader?.skipValue()
        return Unit
    }

    override fun write(writer: JsonWriter?, value: Unit?) {
        writer?.nullValue()
    }
}
