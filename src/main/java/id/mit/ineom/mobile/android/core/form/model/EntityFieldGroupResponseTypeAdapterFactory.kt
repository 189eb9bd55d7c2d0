package id.mit.ineom.mobile.android.core.form.model

import app.entity.EntityFieldGroupResponse
import app.entity.FieldGroup
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads an [EntityFieldGroupResponse] from a json object whose entries are
 * parsed one by one as [FieldGroup], with the help of another [TypeAdapterFactory].
 * */
class EntityFieldGroupResponseTypeAdapterFactory: TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null lets Gson try other factories for every other type.
        if (!EntityFieldGroupResponse::class.java.isAssignableFrom(type.rawType)) {
            return null
        }

        @Suppress("UNCHECKED_CAST")
        return gson.getAdapter(object : TypeToken<FieldGroup>() {}).let { typeAdapter ->
            object : TypeAdapter<EntityFieldGroupResponse>() {
                override fun write(out: JsonWriter?, value: EntityFieldGroupResponse?) {
                    TODO("Not yet implemented")
                }

                override fun read(reader: JsonReader): EntityFieldGroupResponse {
                    // parse the [FieldGroup] entries manually, by iterating the json object one by one
                    val result = mutableListOf<FieldGroup>()
                    // Each entry of the object is read by the FieldGroup adapter, which consumes
                    // the entry's name itself, so this loop never calls nextName. For example,
                    // {"A":[...],"B":[...]} gives two groups in that order, and {} gives an empty
                    // list.
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val item = typeAdapter.read(reader)
                        // A null group throws here and stops the whole response.
                        result.add(item!!)
                    }
                    reader.endObject()

                    return EntityFieldGroupResponse(result)
                }
            }
        } as TypeAdapter<T>
    }
}
