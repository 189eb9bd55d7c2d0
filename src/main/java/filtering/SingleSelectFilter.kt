package filtering

import app.parcel.ItemGroup
import org.json.JSONObject

/**
 * The structure_filter the asset hierarchy lists send: one key per group id holding that group's
 * selected item id (the first, as the filter is single-select). Groups with nothing selected are
 * left out, so an empty list gives "{}".
 */
fun List<ItemGroup>.toSingleSelectFilter(): JSONObject {
    val filter = JSONObject()
    forEach { group ->
        group.itemIdList.firstOrNull()?.let { filter.put(group.groupId, it) }
    }
    return filter
}
