package id.mit.ineom.m.android.arch.data.gson

import app.repository2.UpdateCenterSelectionItem
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import id.mit.ineom.m.android.model.CommonSelectionItem

/**
 * Reads the column choices of get_value_column.json: either a bare array of {id, code, name}
 * items, or an object holding that array under "items". Anything else gives no choices.
 */
class UpdateCenterSelectionItemAdapter : TypeAdapter<UpdateCenterSelectionItem>() {

    private val gson = Gson()

    override fun write(out: JsonWriter, value: UpdateCenterSelectionItem?) {
        gson.toJson(value?.itemList, List::class.java, out)
    }

    override fun read(reader: JsonReader): UpdateCenterSelectionItem {
        val json: JsonElement = gson.fromJson(reader, JsonElement::class.java)
        val array: JsonArray? = when {
            json.isJsonArray -> json.asJsonArray
            json.isJsonObject && json.asJsonObject.get("items")?.isJsonArray == true ->
                json.asJsonObject.getAsJsonArray("items")
            else -> null
        }
        val items = array?.map { gson.fromJson(it, CommonSelectionItem::class.java) }.orEmpty()
        return UpdateCenterSelectionItem(items)
    }
}
