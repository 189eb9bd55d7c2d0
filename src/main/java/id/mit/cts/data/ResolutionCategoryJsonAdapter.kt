/*
 * Moshi adapter for ResolutionCategory built on JsonReader and JsonWriter. fromJson reads keys in
 * any order, skips unknown ones, and records in a mask which of the defaulted parameters, id and
 * description, were present. With both present it calls the constructor directly. Otherwise it
 * calls Kotlin's synthetic default-argument constructor, which is looked up once and cached.
 */
package id.mit.cts.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResolutionCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResolutionCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "code", "name", "description")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  /**
   * Used for both code and name, whose values must not be null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Volatile, so a constructor stored by one thread is seen by the others; concurrent first
   * lookups only repeat the reflection.
   */
  @Volatile
  private var constructor: Constructor<ResolutionCategory>? = null

  override fun fromJson(reader: JsonReader): ResolutionCategory {
    var id: Int? = null
    var code: String? = null
    var name: String? = null
    var description: String? = null
    // Mask bits follow parameter positions: clearing bit 0 with 0xfffffffe marks id, and clearing
    // bit 3 with 0xfffffff7 marks description, so a body with both ends at 0xfffffff6.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // A code that is present but null throws unexpectedNull here; an absent one throws
          // missingProperty after the object ends.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        3 -> {
          description = descriptionAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every optional property was read, so the primary constructor can be used.
    if (mask == 0xfffffff6.toInt()) {
      return ResolutionCategory(
          id = id,
          code = code ?: throw Util.missingProperty("code", "code", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          description = description
      )
    } else {
      // Example: a body with id, code and name but no description ends at 0xfffffffe, so bit 3
      // stays set and the constructor uses the null default for description.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructor
      ?: ResolutionCategory::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructor = it
      }

      return localConstructor.newInstance(id, code ?: throw Util.missingProperty("code", "code", reader),
          name ?: throw Util.missingProperty("name", "name", reader), description, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResolutionCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  /**
   * 40 is the length of the built string: 21 for the prefix, 18 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ResolutionCategory").append(')')
  }
}
