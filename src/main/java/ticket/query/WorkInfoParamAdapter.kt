/*
 * Serializes a WorkInfoParam to JSON only, nesting ticketNumber, the constant status and remark
 * inside a ticketWorkinfo object. Reading always yields null.
 */
package ticket.query

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class WorkInfoParamAdapter : JsonAdapter<WorkInfoParam>() {

    override fun fromJson(reader: JsonReader) = null

    override fun toJson(writer: JsonWriter, value: WorkInfoParam?) {
        // A null value writes JSON null instead of the wrapper object.
        value?.let {
            with(writer) {
                beginObject()
                name("ticketWorkinfo")
                beginObject()
                name("ticketNumber").value(it.ticketNumber)
                name("status").value(WorkInfoParam.NAME)
                name("remark").value(it.remark)
                endObject()
                endObject()
            }
        } ?: writer.nullValue()
    }
}
