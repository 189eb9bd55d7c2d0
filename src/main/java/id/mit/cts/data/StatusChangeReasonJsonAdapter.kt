/*
 * Reads and writes StatusChangeReason as a JSON object with the keys "code" and "name", both
 * required and non-null. fromJson collects values into nullable locals in any key order, skips
 * unknown keys and builds the object after endObject. toJson writes the two keys in a fixed order.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusChangeReasonJsonAdapter(moshi: Moshi) : JsonAdapter<StatusChangeReason>() {
  /**
   * Index 0 is "code" and index 1 is "name", matching the when branches in fromJson.
   */
  private val options = JsonReader.Options.of("code", "name")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")

  /**
   * 40 is the length of the built text: 21 for the prefix and parenthesis, 18 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StatusChangeReason").append(')')
    }

  override fun fromJson(reader: JsonReader): StatusChangeReason {
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws at once; an absent key throws only in the constructor
        // call below.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StatusChangeReason(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * A null value throws; wrap the adapter with nullSafe() to write nulls.
   */
  override fun toJson(writer: JsonWriter, value: StatusChangeReason?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
