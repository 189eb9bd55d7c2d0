/*
 * Maps JSON integers to Booleans: only 1 reads as true, and every other number reads as false.
 * Writing emits 1 for true and 0 for false.
 */
package id.mit.ineom.m.android.adapter.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class IntAsBooleanTypeAdapter : TypeAdapter<Boolean>() {
    override fun read(jsonReader: JsonReader): Boolean {
        return jsonReader.nextInt() == 1
    }

    override fun write(jsonWriter: JsonWriter, value: Boolean) {
        jsonWriter.value(if (value) 1L else 0L)
    }
}
