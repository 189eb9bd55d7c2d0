/*
 * Reads and writes a TicketTypeJson as a JSON object with the keys id, code and name. fromJson
 * walks the object once and matches each key against a prebuilt options table by index. After
 * endObject it builds the result, so a missing field or an explicit JSON null throws. toJson
 * writes the three keys in a fixed order and rejects a null value.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketTypeJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TicketTypeJson>() {
  /**
   * The indices 0, 1 and 2 that fromJson switches on follow this order of names, so reordering it
   * changes which branch each key reaches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  /**
   * One String adapter serves both code and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): TicketTypeJson {
    var id: Int? = null
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, so an extra key such as "color" is skipped
      // together with its value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
      }
    }
    reader.endObject()
    // A key that appears twice keeps its last value, and a key that never appeared makes
    // missingProperty throw here.
    return TicketTypeJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TicketTypeJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("TicketTypeJson").append(')')
  }
}
