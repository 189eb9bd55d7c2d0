/*
 * Decodes a page object with a "data" array and a "total" count into a PagedItems view for Item
 * types.
 */
package api.adapters

import app.ticket2.Item
import app.ticket2.PagedItems
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ListWrapperAdapter<T : Item>(
        private val valueAdapter: JsonAdapter<T>
) : JsonAdapter<PagedItems<T>>() {

    override fun fromJson(reader: JsonReader): PagedItems<T>? {
        val values = mutableListOf<T>()
        var total = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the shared OPTIONS list: 0 is "data", 1 is "total"; any other name is
            // skipped.
            when (reader.selectName(PageWrapperAdapterFactory.OPTIONS)) {
                0 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Elements the value adapter decodes to null are dropped, so [a, null, b]
                        // gives two items.
                        values.add(valueAdapter.fromJson(reader) ?: continue)
                    }
                    reader.endArray()
                }
                // A missing "total" leaves 0; the count is kept as sent and is not checked against
                // the number of items read.
                1 -> total = reader.nextInt()

                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return object : PagedItems<T> {
            override val totalCount: Int get() = total
            override val data: List<T> get() = values
        }
    }

    override fun toJson(writer: JsonWriter, value: PagedItems<T>?) {
        TODO("Not yet implemented")
    }
}
