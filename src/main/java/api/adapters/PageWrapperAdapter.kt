/*
 * Decodes a page object with a "data" array and a "total" count into a PageWrapperImpl, for
 * element types that are not Items.
 */
package api.adapters

import app.ticket2.PagedResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PageWrapperAdapter<T : Any>(
        private val valueAdapter: JsonAdapter<T>
) : JsonAdapter<PagedResult<T>>() {

    override fun fromJson(reader: JsonReader): PagedResult<T>? {
        val values = mutableListOf<T>()
        var total = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // Uses the factory's shared OPTIONS, so index 0 is "data" and 1 is "total"; other
            // names are skipped.
            when (reader.selectName(PageWrapperAdapterFactory.OPTIONS)) {
                0 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Elements decoded to null are left out, so data may hold fewer entries
                        // than the array.
                        values.add(valueAdapter.fromJson(reader) ?: continue)
                    }
                    reader.endArray()
                }
                1 -> total = reader.nextInt()

                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return PageWrapperImpl(total, values)
    }

    override fun toJson(writer: JsonWriter, value: PagedResult<T>?) {
        TODO("Not yet implemented")
    }
}
