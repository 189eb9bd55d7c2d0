package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ticket.TicketFilter

class TicketFilterGroupJsonAdapter(moshi: Moshi) : JsonAdapter<TicketFilterGroup>() {
  /**
   * Index 0 is "groupId", 1 is "groupLabel" and 2 is "filterList", in the order the when branches
   * expect.
   */
  private val options = JsonReader.Options.of("groupId", "groupLabel", "filterList")

  private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

  /**
   * The parameterized type makes Moshi delegate each element to the TicketFilter adapter. A plain
   * List::class.java would lose the element type.
   */
  private val listAdapter =
      moshi.adapter<List<TicketFilter>>(Types.newParameterizedType(List::class.java,
      TicketFilter::class.java), emptySet(), "filterList")

  /**
   * 21 + 17 + 1 = 39 characters, the exact length of the result.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TicketFilterGroup").append(')')
    }

  override fun fromJson(reader: JsonReader): TicketFilterGroup {
    var id: Int? = null
    var title: String? = null
    var filterList: List<TicketFilter>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "groupId", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "groupLabel", reader)
        // A JSON null list throws, but an empty array is accepted as an empty list. Elements are
        // parsed by the TicketFilter adapter.
        2 -> filterList = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterList",
            "filterList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys are required. Errors report the Kotlin name together with its JSON key, for
    // example "title" with "groupLabel".
    return TicketFilterGroup(
        id = id ?: throw Util.missingProperty("id", "groupId", reader),
        title = title ?: throw Util.missingProperty("title", "groupLabel", reader),
        filterList = filterList ?: throw Util.missingProperty("filterList", "filterList", reader)
    )
  }

  /**
   * Writing null throws. Use nullSafe() when a group may be absent.
   */
  override fun toJson(writer: JsonWriter, value: TicketFilterGroup?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupId")
    intAdapter.toJson(writer, value.id)
    writer.name("groupLabel")
    stringAdapter.toJson(writer, value.title)
    writer.name("filterList")
    listAdapter.toJson(writer, value.filterList)
    writer.endObject()
  }
}
