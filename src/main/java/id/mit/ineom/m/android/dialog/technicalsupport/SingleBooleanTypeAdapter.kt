/*
 * Gson adapter that reads a JSON array and returns the first boolean in it, skipping all other
 * elements; writing does nothing.
 */
package id.mit.ineom.m.android.dialog.technicalsupport

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.technicalsupport.SingleBooleanValue

class SingleBooleanTypeAdapter : TypeAdapter<SingleBooleanValue>() {

    override fun write(writer: JsonWriter?, value: SingleBooleanValue?) = Unit

    override fun read(reader: JsonReader): SingleBooleanValue {
        var result: Boolean? = null
        reader.beginArray()
        while (reader.hasNext()) {
            when (reader.peek()) {
                JsonToken.BOOLEAN -> {
                    // Booleans after the first are skipped, so [1, false, true] yields false.
                    if (result != null) {
                        reader.skipValue()
                        continue
                    }
                    result = reader.nextBoolean()
                }
                else -> reader.skipValue()
            }
        }
        reader.endArray()
        // If the array held no boolean, result is still null, and null maps to false.
        return SingleBooleanValue(result == true)
    }

}
