/*
 * Converts a SelectionFilterList to and from a JSON array of filter objects with Moshi. Reading
 * walks each object's keys by their index in options, takes the value kind from the JSON token
 * type, and recurses when the value is an array. A JSON array value therefore always becomes child
 * filters and never listValue, and an object value is rejected. Writing emits the first non-null
 * value in the order children, string, int, list, map, then the property, then the operator unless
 * it is NONE.
 */
package ticket.query

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class SelectionFilterAdapter : JsonAdapter<SelectionFilterList>() {

    override fun fromJson(reader: JsonReader): SelectionFilterList {
        val filters = readFilters(reader)
        return SelectionFilterList(filters)
    }

    private fun readFilters(reader: JsonReader): List<SelectionFilter> {
        val list = mutableListOf<SelectionFilter>()
        reader.beginArray()
        while (reader.hasNext()) {
            var property: String? = null
            var stringSelection: String? = null
            var intSelection: Int? = null
            var listSelection: List<SelectionFilter>? = null
            // Defaults to NONE when the key is absent, which mirrors the writer omitting the
            // operator for NONE.
            var selectionOperator: SelectionOperator = SelectionOperator.NONE
            reader.beginObject()
            while (reader.hasNext()) {
                // selectName returns the key's index in options (0 property, 1 value, 2 operator),
                // or -1 for an unknown key, which falls to skipValue.
                when (reader.selectName(options)) {
                    0 -> property = reader.nextString()
                    1 -> {
                        when (reader.peek()) {
                            JsonReader.Token.STRING -> stringSelection = reader.nextString()
                            JsonReader.Token.NUMBER -> intSelection = reader.nextInt()
                            JsonReader.Token.BEGIN_ARRAY -> listSelection = readFilters(reader)
                            else -> throw IllegalArgumentException("SelectionFilter value type is not recognized")
                        }
                    }
                    // Unrecognised operator text becomes NONE rather than failing.
                    2 -> selectionOperator =
                        SelectionOperator.fromOperator(reader.nextString())
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // property!! throws if an object has no property key.
            val selectionFilter = SelectionFilter(property!!, selectionOperator)

            // Only one value is kept. If "value" appears twice, once as a string and once as a
            // number, both locals are set and the string wins because its branch is checked first.
            when {
                stringSelection != null -> selectionFilter.stringValue = stringSelection
                intSelection != null -> selectionFilter.intValue = intSelection
                listSelection != null -> selectionFilter.children = listSelection
            }
            list.add(selectionFilter)
        }
        reader.endArray()
        return list
    }

    override fun toJson(writer: JsonWriter, value: SelectionFilterList?) {
        // A null list is written as JSON null instead of an array.
        value?.let {
            writer.beginArray()
            it.list.forEach {
                writeFilter(writer, it)
            }
            writer.endArray()
        } ?: writer.nullValue()
    }

    private fun writeFilter(writer: JsonWriter, value: SelectionFilter) {
        writer.beginObject()
        with(value) {
            // Copying the mutable properties into locals allows the null checks below to
            // smart-cast them.
            val children = children
            val stringValue = stringValue
            val intValue = intValue
            val listValue = listValue
            val mapValue = mapValue

            when {
                children != null -> {
                    writer.name("value").beginArray()
                    children.forEach {
                        writeFilter(writer, it)
                    }
                    writer.endArray()
                }
                stringValue != null -> writer.name("value").value(stringValue)
                intValue != null -> writer.name("value").value(intValue)
                listValue != null -> writer.name("value").beginArray().let {
                    listValue.forEach { writer.value(it) }
                    writer.endArray()
                }
                mapValue != null -> writer.name("value").beginObject().let {
                    mapValue.forEach {
                        writer.name(it.key).value(it.value)
                    }
                    writer.endObject()
                }
            }

            writer.name("property").value(property)
            // Leaving out the operator for NONE means a reader falls back to NONE again.
            if (value.operator != SelectionOperator.NONE) {
                writer.name("operator").value(value.operator.operator)
            }
        }
        writer.endObject()
    }

    private companion object {
        /**
         * The key order here fixes the indices that readFilters matches on.
         */
        val options: JsonReader.Options by lazy {
            JsonReader.Options.of("property", "value", "operator")
        }
    }
}
