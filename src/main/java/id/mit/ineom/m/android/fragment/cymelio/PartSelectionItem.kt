package id.mit.ineom.m.android.fragment.cymelio

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.model.PhysicalAsset

/**
 * A part offered by the part selection: an item of the part search backed by its catalogue Part.
 */
class PartSelectionItem(val part: Part) : PhysicalAsset.Item() {

    init {
        id = part.id
        name = part.name
    }

    override fun getListId(): String = part.id.toString()

    override fun getTitle(): String? = part.name

    override fun getCode(): String? = part.code

    override fun getSubtitle(): String? = part.brandName

    override fun getAdditionalContent(): String? = null

    /** The chosen part, as the part browser hands it back to its caller. */
    fun toResult(): Part = part

    /**
     * Reads each list element as a Part and wraps it; writes the wrapped Part.
     */
    class PartSelectionItemTypeAdapterFactory : TypeAdapterFactory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            if (type.rawType != PartSelectionItem::class.java) {
                return null
            }
            val partAdapter = gson.getAdapter(Part::class.java)
            return object : TypeAdapter<PartSelectionItem>() {
                override fun write(out: JsonWriter, value: PartSelectionItem?) {
                    partAdapter.write(out, value?.part)
                }

                override fun read(reader: JsonReader): PartSelectionItem? =
                    partAdapter.read(reader)?.let(::PartSelectionItem)
            } as TypeAdapter<T>
        }
    }
}
