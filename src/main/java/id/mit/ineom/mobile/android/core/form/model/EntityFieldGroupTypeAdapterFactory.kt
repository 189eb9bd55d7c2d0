/*
 * Supplies Gson with a reader for FieldGroup values and declines every other type. Each read
 * consumes one name and its array from an enclosing object: the name becomes the group name, and
 * each array element is parsed by the adapter Gson resolves for TypedEntityField, giving a
 * ReadOnlyEntityFieldGroup. The caller must already have opened the enclosing object, as the read
 * loop in EntityFieldGroupResponseTypeAdapterFactory does.
 */
package id.mit.ineom.mobile.android.core.form.model

import app.entity.FieldGroup
import app.entity.ReadOnlyEntityFieldGroup
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads a [FieldGroup] given in json with the format {"name": [EntityField]...}
 * into a [ReadOnlyEntityFieldGroup].*/
class EntityFieldGroupTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {

        // Returning null lets Gson move on to other factories for unrelated types.
        if (!FieldGroup::class.java.isAssignableFrom(type.rawType)) {
            return null
        }

        return gson
            .getAdapter(TypedEntityField::class.java)!!
            .let {
                @Suppress("UNCHECKED_CAST")
                EntityFieldGroupTypeAdapter(it) as TypeAdapter<T>
            }

    }

    /**
     * A [TypeAdapter] of [FieldGroup].
     * */
    class EntityFieldGroupTypeAdapter(
        private val entityFieldAdapter: TypeAdapter<TypedEntityField<*>>
    ) : TypeAdapter<FieldGroup>() {
        override fun write(out: JsonWriter?, value: FieldGroup?) {
            TODO("Not yet implemented")
        }

        /**
         * Example: inside {"general": [{...}, {...}]}, one call yields a group named general
         * holding two parsed fields.
         */
        override fun read(reader: JsonReader): FieldGroup {
            return reader.nextName().let { name ->
                val entityFieldList = mutableListOf<TypedEntityField<*>>()
                reader.beginArray()
                while (reader.hasNext()) {
                    entityFieldAdapter.read(reader)!!.run { entityFieldList.add(this) }
                }
                // Consuming the closing bracket leaves the reader at the next name, so the
                // enclosing loop can read the following group.
                reader.endArray()

                // now we can define the FieldGroup
                ReadOnlyEntityFieldGroup(
                    name = name!!,
                    entityFields = entityFieldList
                )
            }
        }

    }
}
