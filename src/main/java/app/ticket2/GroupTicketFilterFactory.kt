package app.ticket2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import app.common.putAdapted
import common.putInt
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.LinkedHashMap

/**
 * GroupTicketFilterFactory encodes Map<Int, TicketFilter> as a JSON array of {"groupId",
 * "ticketFilter"} objects, not as a JSON object keyed by id.
 */
class GroupTicketFilterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Maps with any qualifier annotation are left to other adapters.
        if (annotations.isNotEmpty()) return null
        if (type !is ParameterizedType) return null
        val rawType = type.getRawType()
        if (rawType != Map::class.java) return null
        // Generic arguments are boxed, so the key type is compared against Integer rather than
        // primitive int.
        if (type.actualTypeArguments[0] == Int::class.javaObjectType
                && type.actualTypeArguments[1] == TicketFilter::class.java) {
            return GroupTicketFilterMapAdapter(
                    moshi.adapter<TicketFilter>())
        } else {
            return null
        }
    }

    class GroupTicketFilterMapAdapter(
            private val ticketFilterAdapter: JsonAdapter<TicketFilter>
    ) : JsonAdapter<Map<Int, TicketFilter>>() {

        override fun fromJson(reader: JsonReader): Map<Int, TicketFilter> {
            val result = LinkedHashMap<Int, TicketFilter>()
            reader.beginArray()
            while (reader.hasNext()) {
                reader.beginObject()
                // An object without groupId is stored under 0.
                var groupId = 0
                var ticketFilter: TicketFilter? = null
                while (reader.hasNext()) {
                    when (reader.selectName(GroupTicketFilterFactory.options)) {
                        0 -> groupId = reader.nextInt()
                        1 -> ticketFilter = ticketFilterAdapter.fromJson(reader)
                        else -> {
                            // Unknown name, skip it.
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                // Entries without a ticketFilter are dropped. With duplicate groupIds the later
                // filter wins, but the key keeps its first position.
                if (ticketFilter != null) {
                    result[groupId] = ticketFilter
                }
            }
            reader.endArray()
            return result
        }

        /**
         * A null map is written as [], so it reads back as an empty map, not null.
         */
        override fun toJson(writer: JsonWriter, value: Map<Int, TicketFilter>?) {
            writer.beginArray()
            if (value != null) {
                for ((groupId, ticketFilter) in value) {
                    writer.beginObject()
                    writer.putInt("groupId", groupId)
                    writer.putAdapted("ticketFilter", ticketFilterAdapter, ticketFilter)
                    writer.endObject()
                }
            }
            writer.endArray()
        }
    }

    companion object {

        /** Returns the mapping for the field names. */
        private val options = JsonReader.Options.of("groupId", "ticketFilter")
    }
}
