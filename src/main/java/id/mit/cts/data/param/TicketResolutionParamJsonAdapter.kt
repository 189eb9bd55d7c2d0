/*
 * Maps TicketResolutionParam to and from a JSON object with Moshi, where the JSON key "action"
 * carries the resolution property. fromJson collects each known key into a nullable local, using a
 * bit mask to record whether resolutionCat3 appeared. It then builds the object through the normal
 * constructor, or through a reflected defaults constructor when resolutionCat3 was absent. toJson
 * writes all seven keys in a fixed order.
 */
package id.mit.cts.data.param

import kotlin.collections.emptySet
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketResolutionParamJsonAdapter(moshi: Moshi) : JsonAdapter<TicketResolutionParam>() {
  /**
   * selectName returns the index of the matched key in this list, so the when branches in fromJson
   * depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "resolutionCat1", "resolutionCat2", "resolutionCat3", "rootCause", "ticketId", "ticketNumber")

  /**
   * One adapter serves every required string property; the call sites turn a null result into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "resolution")

  /**
   * Typed as nullable, so a JSON null for resolutionCat3 is accepted instead of rejected.
   */
  private val resolutionCat3Adapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resolutionCat3")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "ticketId")

  /**
   * Resolved lazily, so the reflection lookup runs only the first time resolutionCat3 is missing.
   * The signature is the seven properties, then the int mask and the marker.
   */
  private val constructorRef: Constructor<TicketResolutionParam> by lazy {
    val constructor = TicketResolutionParam::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
    constructor
  }

  override fun fromJson(reader: JsonReader): TicketResolutionParam {
    var resolution: String? = null
    var resolutionCat1: String? = null
    var resolutionCat2: String? = null
    var resolutionCat3: String? = null
    var rootCause: String? = null
    var ticketId: Int? = null
    var ticketNumber: String? = null
    // Bit 3 (value 8) stands for resolutionCat3, and a set bit asks the constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields in the input are tolerated.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for a required field throws at once, naming both the property and its
          // JSON key.
          resolution =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resolution", "action", reader)
        }
        1 -> {
          resolutionCat1 =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resolutionCat1", "resolutionCat1",
                  reader)
        }
        2 -> {
          resolutionCat2 =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resolutionCat2", "resolutionCat2",
                  reader)
        }
        3 -> {
          resolutionCat3 = resolutionCat3Adapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null replaces the
          // default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          rootCause =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rootCause", "rootCause", reader)
        }
        5 -> {
          ticketId =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId", "ticketId", reader)
        }
        6 -> {
          ticketNumber =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketNumber", "ticketNumber",
                  reader)
        }
      }
    }
    reader.endObject()
    // If resolutionCat3 was present, the mask is 0xfffffff7 and the plain constructor is used. If
    // the key was absent, the mask stays -1, and the reflected constructor applies the declared
    // default.
    if (mask0 == 0xfffffff7.toInt()) {
      return TicketResolutionParam(
          resolution ?: throw Util.missingProperty("resolution", "action", reader),
          resolutionCat1 ?: throw Util.missingProperty("resolutionCat1", "resolutionCat1", reader),
          resolutionCat2 ?: throw Util.missingProperty("resolutionCat2", "resolutionCat2", reader),
          resolutionCat3,
          rootCause ?: throw Util.missingProperty("rootCause", "rootCause", reader),
          ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
          ticketNumber ?: throw Util.missingProperty("ticketNumber", "ticketNumber", reader)
      )
    } else {
      val localConstructor = constructorRef
      // The mask tells the synthetic constructor which parameters to replace with defaults; the
      // trailing marker is passed as null.
      return localConstructor.newInstance(
          resolution ?: throw Util.missingProperty("resolution", "action", reader),
          resolutionCat1 ?: throw Util.missingProperty("resolutionCat1", "resolutionCat1", reader),
          resolutionCat2 ?: throw Util.missingProperty("resolutionCat2", "resolutionCat2", reader),
          resolutionCat3,
          rootCause ?: throw Util.missingProperty("rootCause", "rootCause", reader),
          ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
          ticketNumber ?: throw Util.missingProperty("ticketNumber", "ticketNumber", reader),
          /* mask = */ mask0,
          /* DefaultConstructorMarker = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TicketResolutionParam?) {
    // Null values must be handled by wrapping this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes "action" rather than "resolution", matching the key fromJson reads, so the output
    // round-trips.
    writer.name("action")
    stringAdapter.toJson(writer, value.resolution)
    writer.name("resolutionCat1")
    stringAdapter.toJson(writer, value.resolutionCat1)
    writer.name("resolutionCat2")
    stringAdapter.toJson(writer, value.resolutionCat2)
    writer.name("resolutionCat3")
    resolutionCat3Adapter.toJson(writer, value.resolutionCat3)
    writer.name("rootCause")
    stringAdapter.toJson(writer, value.rootCause)
    writer.name("ticketId")
    intAdapter.toJson(writer, value.ticketId)
    writer.name("ticketNumber")
    stringAdapter.toJson(writer, value.ticketNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TicketResolutionParam").append(')')
    }
}
