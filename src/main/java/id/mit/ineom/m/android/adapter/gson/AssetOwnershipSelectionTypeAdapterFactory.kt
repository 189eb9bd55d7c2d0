/*
 * Gson factory that reads a JSON object keyed by numeric ids into a RealmList of
 * AssetOwnershipSelection, pairing each key with its parsed list of AssetOwnership. It serves only
 * list types whose element class is AssetOwnershipSelection or a subclass. For any other type it
 * returns null, so Gson moves on to other factories.
 */
package id.mit.ineom.m.android.adapter.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import id.mit.ineom.m.android.db.AssetOwnership
import id.mit.ineom.m.android.db.AssetOwnershipSelection
import id.mit.ineom.mobile.android.util.GsonListUtil

import io.realm.RealmList

import java.lang.reflect.ParameterizedType

class AssetOwnershipSelectionTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>?
    {
        if (!GsonListUtil.isListType(type)) {
            return null
        }

        // The first type argument must be a plain class; a parameterized element type would fail
        // this cast.
        val listTypeClass = (type?.type as ParameterizedType).actualTypeArguments[0] as Class<*>
        if (!AssetOwnershipSelection::class.java.isAssignableFrom(listTypeClass)) {
            return null
        }

        val adapter = AssetOwnershipSelectionTypeAdapter(gson!!)
        return adapter as TypeAdapter<T>
    }

    private class AssetOwnershipSelectionTypeAdapter(gson: Gson) : TypeAdapter<RealmList<AssetOwnershipSelection>>() {
        private val jsonElementAdapter: TypeAdapter<JsonElement>
                = gson.getAdapter(JsonElement::class.java)
        private val ownershipListAdapter: TypeAdapter<RealmList<AssetOwnership>>
                = gson.getAdapter(TypeToken.get(object : TypeToken<RealmList<AssetOwnership>>() {}.type) as TypeToken<RealmList<AssetOwnership>>)

        override fun write(jsonWriter: JsonWriter?, item: RealmList<AssetOwnershipSelection>?) {

        }

        override fun read(jsonReader: JsonReader?): RealmList<AssetOwnershipSelection> {
            val result = RealmList<AssetOwnershipSelection>()
            // The input must be a JSON object. For example, {"3": [...], "7": [...]} gives two
            // selections with ids 3 and 7, in entry order.
            val element = jsonElementAdapter.read(jsonReader).asJsonObject

            for ((key, value) in element.entrySet()) {
                // Keys must be integer strings; any other key throws NumberFormatException.
                val id = key.toInt()
                // Each value is re-serialized and parsed as a RealmList of AssetOwnership. A JSON
                // null value parses to null, which the following !! rejects.
                val ownershipList = ownershipListAdapter.fromJson(value.toString())

                result.add(AssetOwnershipSelection(id, ownershipList!!))
            }

            return result
        }
    }
}
