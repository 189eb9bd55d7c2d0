/*
 * Converts NetworkCategory to and from JSON: known keys are matched by index, unknown keys are
 * skipped, and a bit mask tracks which defaulted properties, id and description, were present. A
 * missing code or name throws after the object has been read.
 */
package id.mit.cts.data

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier", "MemberVisibilityCanBePrivate", "ClassName")
public class NetworkCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name", "description")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  /**
   * Also used for name, since both are non-null Strings.
   */
  private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  @Volatile
  private var constructorRef: Constructor<NetworkCategory>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NetworkCategory)"

  override fun fromJson(reader: JsonReader): NetworkCategory {
    var id: Int? = null
    var code: String? = null
    var name: String? = null
    var description: String? = null
    // Bit 0 stands for id and bit 3 for description, their positions in the constructor. Bits 1
    // and 2, for code and name, are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = idAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A JSON null for code or name throws here, whereas a missing key throws only at
        // construction.
        1 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        2 -> name = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> {
          description = descriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff6 is -1 with bits 0 and 3 cleared, so both id and description were present. A
    // payload without description leaves mask0 at 0xfffffffe and goes through the reflective
    // constructor, which then supplies the null default.
    if (mask0 == 0xfffffff6.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NetworkCategory(
          id = id,
          code = code ?: throw Util.missingProperty("code", "code", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          description = description
          )
    } else {
      // Takes the four property types, the int mask and the defaults marker; it is looked up on
      // first use and cached in constructorRef.
      val localConstructor: Constructor<NetworkCategory> = this.constructorRef ?:
          NetworkCategory::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          code
              ?: throw Util.missingProperty("code", "code", reader),
          name
              ?: throw Util.missingProperty("name", "name", reader),
          description,
          mask0,
          null
          )
    }
  }

  /**
   * Writes the four keys in order; a null value_ throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.name("name")
    codeAdapter.toJson(writer, value_.name)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
