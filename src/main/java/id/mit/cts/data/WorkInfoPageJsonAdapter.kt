/*
 * Reads and writes WorkInfoPage as a JSON object with the keys total and data, where data is a
 * list of WorkInfo2 decoded by whatever adapter Moshi supplies for that element type. Both keys
 * are required: an explicit null throws unexpectedNull inside the loop, and an absent key throws
 * missingProperty after it.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.ticket2.WorkInfo2

class WorkInfoPageJsonAdapter(moshi: Moshi) : JsonAdapter<WorkInfoPage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total", "data")

    private val totalAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "total")

    /**
     * A parameterized List<WorkInfo2> type is needed because List::class alone loses the element
     * type at runtime.
     */
    private val dataAdapter: JsonAdapter<List<WorkInfo2>> = moshi.adapter<List<WorkInfo2>>(
            Types.newParameterizedType(List::class.java, WorkInfo2::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): WorkInfoPage {
        reader.beginObject()
        var total: Int? = null
        var data_: List<WorkInfo2>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> { total = this.totalAdapter.fromJson(reader) ?: throw unexpectedNull("total", "total",
                        reader) }
                // An empty array is accepted and gives an empty list; only null is rejected.
                1 -> { data_ = this.dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data",
                        reader) }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WorkInfoPage(total ?: throw missingProperty("total", "total", reader),
                data_ ?: throw missingProperty("data_", "data", reader))
    }
    /**
     * Requires a non-null page; it writes total first, then the full list.
     */
    override fun toJson(writer: JsonWriter, value_: WorkInfoPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        this.totalAdapter.toJson(writer, value_.total)
        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("WorkInfoPage").append(')')
        }
    }
}
