/*
 * Moshi adapter that discards any incoming JSON value and returns the EmptyObject singleton, and
 * writes every value, even non-null, as JSON null.
 */
package app.ticket2

import com.squareup.moshi.JsonAdapter as h_2
import com.squareup.moshi.JsonReader as m_2
import com.squareup.moshi.JsonWriter as s_2

class EmptyObjectAdapter : h_2<EmptyObject>() {
    override fun fromJson(reader: m_2): EmptyObject? {
        reader.skipValue()
        return EmptyObject
    }

    override fun toJson(writer: s_2, value: EmptyObject?) {
        writer.nullValue()
    }
}
