/*
 * Reads and writes MenuLabel as a JSON object with four optional string keys, and skips unknown
 * keys. fromJson records in mask0 which keys it saw. It then builds the object with either the
 * plain constructor or a defaults constructor found by reflection and cached in constructorRef.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuLabelJsonAdapter constructor(
  moshi: Moshi
) : JsonAdapter<MenuLabel>() {
  /**
   * The index order 0 to 3 matches the when branches and the mask bits 1, 2, 4 and 8 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label_type", "label_value",
      "label_key", "label_function")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<MenuLabel>? = null

  override fun fromJson(reader: JsonReader): MenuLabel {
    var type: String? = null
    var value: String? = null
    var key: String? = null
    var function: String? = null
    // Every bit starts set, and a key's bit is cleared when that key appears, even with a null
    // value. So a null that is present is passed as given instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          value = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          key = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          function = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four keys appeared. With only label_type present, mask0 is -1 and not 1
    // = 0xfffffffe, so the defaults constructor runs and value, key and function take their
    // defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return MenuLabel(
          type = type,
          value = value,
          key = key,
          function = function
      )
    }
    val localConstructor = constructorRef
        ?: MenuLabel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
    return localConstructor.newInstance(
        type,
        value,
        key,
        function,
        mask0,
        null)
  }

  /**
   * All four keys are written, even when their values are null, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value: MenuLabel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label_type")
    stringAdapter.toJson(writer, value.type)
    writer.name("label_value")
    stringAdapter.toJson(writer, value.value)
    writer.name("label_key")
    stringAdapter.toJson(writer, value.key)
    writer.name("label_function")
    stringAdapter.toJson(writer, value.function)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("MenuLabel").append(')')
  }
}
