/*
 * Lets Retrofit turn a SelectionFilterList argument into a string by encoding it with Moshi, with
 * one layer of surrounding quotes removed. Every other type gets null, so Retrofit moves on to its
 * other converters.
 */
package adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import ticket.query.SelectionFilterList
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class MoshiStringConverterFactory(@Transient private val moshi: Moshi) : Converter.Factory() {
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        if (type != SelectionFilterList::class.java) return null
        val adapter = moshi.adapter<Any>(type)
        return JsonStringConverter(adapter)
    }

    private class JsonStringConverter<T>(private val adapter: JsonAdapter<T>) : Converter<T, String> {
        override fun convert(value: T): String {
            val json = adapter.toJson(value)
            // Remove enclosing quotes if present
            return if (json.startsWith("\"") && json.endsWith("\"")) {
                json.substring(1, json.length - 1)
            } else {
                json
            }
        }
    }
}
