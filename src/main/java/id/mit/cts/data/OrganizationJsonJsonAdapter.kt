/*
 * Reads and writes OrganizationJson through Moshi's streaming JsonReader and JsonWriter. fromJson
 * matches each key against options and keeps the values in locals. It also records in a bit mask
 * which optional keys appeared, then builds the object directly when all were present, or through
 * Kotlin's default-argument constructor otherwise. That constructor is found by reflection once
 * and kept in a volatile field. toJson writes the six keys in a fixed order.
 */
package id.mit.cts.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrganizationJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrganizationJson>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches 0 to 5 in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orgId",
      "orgName", "orgAlias", "orgParentId", "orgParentName", "description")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * One nullable String adapter serves alias, parentName and description.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "alias")

  private val parentIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "parentId")

  /**
   * Filled on the first read that lacks an optional key; if two threads race, the lookup is simply
   * repeated.
   */
  @Volatile
  private var constructor: Constructor<OrganizationJson>? = null

  override fun fromJson(reader: JsonReader): OrganizationJson {
    var id: Int? = null
    var name: String? = null
    var alias: String? = null
    var parentId: Int? = null
    var parentName: String? = null
    var description: String? = null
    // All bits start set, and each optional key found clears the bit at its constructor
    // parameter's index: alias 2, parentId 3, parentName 4, description 5. Bits 0 and 1 stay set
    // because id and name have no default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and its later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails here, while a missing orgId fails only when the object is built
          // after the loop.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "orgId", reader)
        }
        1 -> {
          name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "orgName",
              reader)
        }
        2 -> {
          alias = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          parentId = parentIdAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          parentName = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          description = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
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
    if (mask == 0xffffffc3.toInt()) {
      return OrganizationJson(
          id = id ?: throw Util.missingProperty("id", "orgId", reader),
          name = name ?: throw Util.missingProperty("name", "orgName", reader),
          alias = alias,
          parentId = parentId,
          parentName = parentName,
          description = description
      )
    } else {
      // Example: a body with only orgId and orgName leaves mask at -1, so the synthetic
      // constructor gives all four optional parameters their declared defaults; its last two
      // arguments are the mask and a marker passed as null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructor
      ?: OrganizationJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructor = it
      }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "orgId", reader),
          name ?: throw Util.missingProperty("name", "orgName", reader),
          alias,
          parentId,
          parentName,
          description,
          mask,
          null
      )
    }
  }

  /**
   * Null optional values are written as JSON null, or are dropped with their key when the writer
   * does not serialize nulls.
   */
  override fun toJson(writer: JsonWriter, value_: OrganizationJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orgId")
    idAdapter.toJson(writer, value_.id)
    writer.name("orgName")
    nameAdapter.toJson(writer, value_.name)
    writer.name("orgAlias")
    stringAdapter.toJson(writer, value_.alias)
    writer.name("orgParentId")
    parentIdAdapter.toJson(writer, value_.parentId)
    writer.name("orgParentName")
    stringAdapter.toJson(writer, value_.parentName)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the result: 21 characters of prefix, 16 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OrganizationJson").append(')')
  }
}
