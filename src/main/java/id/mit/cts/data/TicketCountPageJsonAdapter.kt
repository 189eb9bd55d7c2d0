/*
 * Maps TicketCountPage to and from a JSON object whose single key "totalTicket" fills ticketCount.
 * Because the JSON name and the Kotlin name differ, every error passes both names. Any other key
 * is skipped, and toJson always writes back just that one key.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketCountPageJsonAdapter(moshi: Moshi) : JsonAdapter<TicketCountPage>() {
  private val options = JsonReader.Options.of("totalTicket")

  private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
      "ticketCount")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TicketCountPage").append(')')
    }

  override fun fromJson(reader: JsonReader): TicketCountPage {
    var ticketCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The Kotlin name comes first and the JSON name second, so {"totalTicket": null} is
        // reported under ticketCount and totalTicket.
        0 -> ticketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketCount",
            "totalTicket", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key is skipped with its value, so an object holding only unknown keys
          // reaches the missing-property check below.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without totalTicket, such as {}, throws here after endObject instead of defaulting
    // the count to 0.
    return TicketCountPage(
        ticketCount = ticketCount ?: throw Util.missingProperty("ticketCount", "totalTicket",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TicketCountPage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalTicket")
    intAdapter.toJson(writer, value.ticketCount)
    writer.endObject()
  }
}
