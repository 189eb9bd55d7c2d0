/*
 * Converts NetCatalogJson to and from JSON with Moshi, matching keys by their index in a prebuilt
 * options table. fromJson gathers each known key into a local and skips unknown ones. It also
 * keeps a bit mask of which defaulted properties actually appeared. When all of them appeared it
 * calls the constructor directly; otherwise it calls Kotlin's synthetic defaults constructor
 * through a cached reflective lookup. toJson writes the same ten keys back out.
 */
package id.mit.cts.data

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier", "MemberVisibilityCanBePrivate", "ClassName")
public class NetCatalogJsonJsonAdapter(moshi: Moshi) : JsonAdapter<NetCatalogJson>() {
  /**
   * Order matters: selectName returns the position of the matched key in this list, and fromJson's
   * branches 0 to 9 rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "neId", "neName", "neRacking", "neFuncloc", "necataloggroupId", "necataloggrouptypeId",
      "siteoperatorId", "siteoperatorCode", "siteoperatorName")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  private val neIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "neId")

  /**
   * Shared by all five nullable String properties; the trailing name only labels errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "neName")

  /**
   * Shared by the three nullable Int properties: necataloggroupId, necataloggrouptypeId and
   * siteoperatorId.
   */
  private val neCatalogGroupIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "neCatalogGroupId")

  @Volatile
  private var constructorRef: Constructor<NetCatalogJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NetCatalogJson)"

  override fun fromJson(reader: JsonReader): NetCatalogJson {
    var id: Int? = null
    var neId: String? = null
    var neName: String? = null
    var neRacking: String? = null
    var neFuncloc: String? = null
    var neCatalogGroupId: Int? = null
    var neCatalogGroupTypeId: Int? = null
    var siteOperatorId: Int? = null
    var siteOperatorCode: String? = null
    var siteOperatorName: String? = null
    // Starts with all bits set. Each defaulted property clears the bit at its constructor
    // position, so bit 2 is neName and bit 9 is siteOperatorName. Bits 0 and 1, for id and neId,
    // stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A present but null id or neId throws at once; an absent one is only reported after the
        // object ends.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> neId = neIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("neId", "neId", reader)
        2 -> {
          neName = nullableStringAdapter.fromJson(reader)
          // Clears bit 2 even when the JSON value is null, since an explicit null still counts as
          // supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          neRacking = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          neFuncloc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          neCatalogGroupId = neCatalogGroupIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          neCatalogGroupTypeId = neCatalogGroupIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          siteOperatorId = neCatalogGroupIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          siteOperatorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          siteOperatorName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffc03 is the start value with bits 2 through 9 cleared, meaning all eight defaulted
    // keys appeared. If neRacking was missing, bit 3 stays set, the mask is 0xfffffc0b, and the
    // reflective path runs instead.
    if (mask0 == 0xfffffc03.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NetCatalogJson(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          neId = neId ?: throw Util.missingProperty("neId", "neId", reader),
          neName = neName,
          neRacking = neRacking,
          neFuncloc = neFuncloc,
          neCatalogGroupId = neCatalogGroupId,
          neCatalogGroupTypeId = neCatalogGroupTypeId,
          siteOperatorId = siteOperatorId,
          siteOperatorCode = siteOperatorCode,
          siteOperatorName = siteOperatorName
          )
    } else {
      // The parameter list mirrors the ten properties, followed by the int mask and the marker
      // type that Kotlin appends to a constructor with default values.
      val localConstructor: Constructor<NetCatalogJson> = this.constructorRef ?:
          NetCatalogJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // Passes mask0 so the defaults constructor substitutes null for each property whose bit is
      // still set; the final null fills the marker argument.
      return localConstructor.newInstance(
          id
              ?: throw Util.missingProperty("id", "id", reader),
          neId
              ?: throw Util.missingProperty("neId", "neId", reader),
          neName,
          neRacking,
          neFuncloc,
          neCatalogGroupId,
          neCatalogGroupTypeId,
          siteOperatorId,
          siteOperatorCode,
          siteOperatorName,
          mask0,
          null
          )
    }
  }

  /**
   * Writes all ten keys in a fixed order; a null value_ throws, so nullable writes need
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: NetCatalogJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("neId")
    neIdAdapter.toJson(writer, value_.neId)
    writer.name("neName")
    nullableStringAdapter.toJson(writer, value_.neName)
    writer.name("neRacking")
    nullableStringAdapter.toJson(writer, value_.neRacking)
    writer.name("neFuncloc")
    nullableStringAdapter.toJson(writer, value_.neFuncloc)
    writer.name("necataloggroupId")
    neCatalogGroupIdAdapter.toJson(writer, value_.neCatalogGroupId)
    writer.name("necataloggrouptypeId")
    neCatalogGroupIdAdapter.toJson(writer, value_.neCatalogGroupTypeId)
    writer.name("siteoperatorId")
    neCatalogGroupIdAdapter.toJson(writer, value_.siteOperatorId)
    writer.name("siteoperatorCode")
    nullableStringAdapter.toJson(writer, value_.siteOperatorCode)
    writer.name("siteoperatorName")
    nullableStringAdapter.toJson(writer, value_.siteOperatorName)
    writer.endObject()
  }
}
