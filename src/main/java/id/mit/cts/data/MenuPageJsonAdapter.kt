/*
 * Reads and writes MenuPage as a JSON object with one required key, data. Its list is read element
 * by element through the List<MenuItem> adapter that Moshi supplies, and other keys are skipped.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MenuPageJsonAdapter constructor(
  moshi: Moshi
) : JsonAdapter<MenuPage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<List<MenuItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuItem::class.java), emptySet(),
      "data")

  override fun fromJson(reader: JsonReader): MenuPage {
    var data_: List<MenuItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for data fails at once with unexpectedNull. If data appears more than once,
        // the last value overwrites the earlier ones.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
      }
    }
    reader.endObject()
    // No property has a default, so no mask is kept. A data key that never appeared throws
    // missingProperty here.
    return MenuPage(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MenuPage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("MenuPage").append(')')
  }
}
