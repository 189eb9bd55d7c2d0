/*
 * Converts SiteOperatorAreaJson objects to and from JSON objects with Moshi, using one shared set
 * of key names for both directions. Reading walks the object key by key and matches each name
 * against the options table to get an index. Each value goes into a nullable local, and the object
 * is built only after endObject, so key order in the input does not matter. Writing emits all
 * thirteen keys in a fixed order. The Int and String adapters are looked up once in the
 * constructor and reused by every call.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SiteOperatorAreaJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SiteOperatorAreaJson>() {
  /**
   * The order here is the contract with selectName: a name's position is the index matched in
   * fromJson, so "rtpCode", sixth in the list, comes back as 5. Adding or reordering a name means
   * updating the when branches to match.
   */
  private val options = JsonReader.Options.of("id", "siteId", "siteName", "siteTypeId", "rtpId",
      "rtpCode", "rtpName", "nsaId", "nsaCode", "nsaName", "regionalId", "regionalCode",
      "regionalName")

  private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "siteId")

  /**
   * Kept apart from stringAdapter because siteTypeId is the only field read without a null check.
   */
  private val siteTypeIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "siteTypeId")

  /**
   * The capacity 42 is exactly the length of the built text: 21 characters for the prefix and
   * opening parenthesis, 20 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SiteOperatorAreaJson").append(')')
    }

  override fun fromJson(reader: JsonReader): SiteOperatorAreaJson {
    var id: Int? = null
    var siteId: String? = null
    var siteName: String? = null
    var siteTypeId: String? = null
    var rtpId: Int? = null
    var rtpCode: String? = null
    var rtpName: String? = null
    var nsaId: Int? = null
    var nsaCode: String? = null
    var nsaName: String? = null
    var regionalId: Int? = null
    var regionalCode: String? = null
    var regionalName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here through unexpectedNull, while an absent key
        // fails later through missingProperty. If a key repeats, the last value read wins.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> siteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteId",
            "siteId", reader)
        2 -> siteName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteName",
            "siteName", reader)
        // There is no elvis here, so an explicit null or a missing siteTypeId both leave it null
        // and the object is still built.
        3 -> siteTypeId = siteTypeIdAdapter.fromJson(reader)
        4 -> rtpId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rtpId", "rtpId",
            reader)
        5 -> rtpCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rtpCode",
            "rtpCode", reader)
        6 -> rtpName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rtpName",
            "rtpName", reader)
        7 -> nsaId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nsaId", "nsaId",
            reader)
        8 -> nsaCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nsaCode",
            "nsaCode", reader)
        9 -> nsaName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nsaName",
            "nsaName", reader)
        10 -> regionalId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionalId",
            "regionalId", reader)
        11 -> regionalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionalCode",
            "regionalCode", reader)
        12 -> regionalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionalName",
            "regionalName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips a nested array or object under the unknown key, which keeps the
          // reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is consumed, in constructor order,
    // so an input lacking both id and siteId reports id first.
    return SiteOperatorAreaJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        siteId = siteId ?: throw Util.missingProperty("siteId", "siteId", reader),
        siteName = siteName ?: throw Util.missingProperty("siteName", "siteName", reader),
        siteTypeId = siteTypeId,
        rtpId = rtpId ?: throw Util.missingProperty("rtpId", "rtpId", reader),
        rtpCode = rtpCode ?: throw Util.missingProperty("rtpCode", "rtpCode", reader),
        rtpName = rtpName ?: throw Util.missingProperty("rtpName", "rtpName", reader),
        nsaId = nsaId ?: throw Util.missingProperty("nsaId", "nsaId", reader),
        nsaCode = nsaCode ?: throw Util.missingProperty("nsaCode", "nsaCode", reader),
        nsaName = nsaName ?: throw Util.missingProperty("nsaName", "nsaName", reader),
        regionalId = regionalId ?: throw Util.missingProperty("regionalId", "regionalId", reader),
        regionalCode = regionalCode ?: throw Util.missingProperty("regionalCode", "regionalCode",
            reader),
        regionalName = regionalName ?: throw Util.missingProperty("regionalName", "regionalName",
            reader)
    )
  }

  /**
   * A null value throws NullPointerException, so callers that may pass null need this adapter
   * wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SiteOperatorAreaJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("siteId")
    stringAdapter.toJson(writer, value.siteId)
    writer.name("siteName")
    stringAdapter.toJson(writer, value.siteName)
    writer.name("siteTypeId")
    // When siteTypeId is null, whether the key appears with a null or is dropped depends on the
    // writer's serializeNulls setting.
    siteTypeIdAdapter.toJson(writer, value.siteTypeId)
    writer.name("rtpId")
    intAdapter.toJson(writer, value.rtpId)
    writer.name("rtpCode")
    stringAdapter.toJson(writer, value.rtpCode)
    writer.name("rtpName")
    stringAdapter.toJson(writer, value.rtpName)
    writer.name("nsaId")
    intAdapter.toJson(writer, value.nsaId)
    writer.name("nsaCode")
    stringAdapter.toJson(writer, value.nsaCode)
    writer.name("nsaName")
    stringAdapter.toJson(writer, value.nsaName)
    writer.name("regionalId")
    intAdapter.toJson(writer, value.regionalId)
    writer.name("regionalCode")
    stringAdapter.toJson(writer, value.regionalCode)
    writer.name("regionalName")
    stringAdapter.toJson(writer, value.regionalName)
    writer.endObject()
  }
}
