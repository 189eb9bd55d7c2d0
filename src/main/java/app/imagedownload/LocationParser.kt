/*
 * Turns JSON text into two-dimensional location view data and checks whether picker results hold
 * anything usable. parseLocationList walks a JSON array, reads each element as a string and hands
 * it to parseTwoDimensionLocation. That function reads coordinates, room and asset ids into one
 * view object. Missing required keys throw JSONException, and one bad element aborts the whole
 * list.
 */
package app.imagedownload

import app.extensions.optString as optStringOrNull
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.LocationViewData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The keys data_x, data_y, room_id, room_name and asset_ids are required. For example, a missing
 * data_y throws before any asset ids are read.
 */
fun parseTwoDimensionLocation(jsonObjStr: String): LocationViewData.TwoDimensionLocationViewData {
    val jsonObject = JSONObject(jsonObjStr)
    val dataX = jsonObject.getInt("data_x")
    val dataY = jsonObject.getInt("data_y")
    val roomId = jsonObject.getInt("room_id")
    val roomName = jsonObject.getString("room_name")

    val jsonArrayIds = jsonObject.getJSONArray("asset_ids")
    var jsonArrayStructures: JSONArray? = null
    // getJSONArray also throws when the key holds something other than an array, which leaves
    // structures null as well.
    try {
        jsonArrayStructures = jsonObject.getJSONArray("location_structures")
    } catch (error: JSONException) {
        // location_structures is optional
    }

    val assetIds = mutableListOf<Int>()
    for (i in 0 until jsonArrayIds.length()) {
        val adjAssetId = jsonArrayIds.getInt(i)
        assetIds.add(adjAssetId)
    }

    // location structures are parsed but not part of the result
    val structures = mutableListOf<HierarchyRail.LocationHierarchyRail>()
    // Each structure entry still needs an id and a name. A malformed entry throws and fails the
    // whole parse, even though the result never uses it.
    if (jsonArrayStructures != null && jsonArrayStructures.length() > 0) {
        val indexRange = 0 until jsonArrayStructures.length()
        for (i in indexRange) {
            val jsonObjStruct = jsonArrayStructures.getJSONObject(i)
            val idStruct = jsonObjStruct.getInt("id")
            val nameStruct = jsonObjStruct.getString("name")
            val structTwoDim = HierarchyRail.LocationHierarchyRail(locationId = idStruct, locationName = nameStruct)
            structures += structTwoDim
        }
    }

    return LocationViewData.TwoDimensionLocationViewData(
        x = dataX,
        y = dataY,
        assetIdList = assetIds,
        roomId = roomId,
        roomName = roomName
    )
}

fun parseLocationList(jsonArrStr: String): List<LocationViewData.TwoDimensionLocationViewData> {
    return mutableListOf<LocationViewData.TwoDimensionLocationViewData>().apply {
        val jsonArr = JSONArray(jsonArrStr)
        for (i in 0 until jsonArr.length()) {
            // Each array element is expected to be a JSON string holding an object, not an inline
            // object, and it is parsed again on its own.
            val jsonStr = jsonArr.getString(i)
            add(parseTwoDimensionLocation(jsonStr))
        }
    }
}

fun hasValidPickerData(pickerAction: Int, jsonArrStr: String): Boolean {
    val jsonArray = JSONArray(jsonArrStr)
    // An empty array yields false whatever the action is.
    if (jsonArray.length() <= 0) {
        return false
    }
    // Action 1 succeeds as soon as any entry has a non-empty asset_ids. An entry without that key
    // throws rather than being skipped.
    if (pickerAction == 1) {
        for (i in 0 until jsonArray.length()) {
            if (jsonArray.getJSONObject(i).getJSONArray("asset_ids").length() > 0) {
                return true
            }
        }
    }
    else if (pickerAction == 2) {
        for (i in 0 until jsonArray.length()) {
            // run makes the entry the receiver for optStringOrNull. The return inside it exits
            // hasValidPickerData directly, so the first entry with a non-blank room_id ends the
            // search.
            jsonArray.getJSONObject(i).run {
                val it_roomId = optStringOrNull("room_id")
                if (it_roomId != null && !it_roomId.isBlank()) {
                    return true
                }
            }
        }
    }
    // Any action other than 1 or 2 always ends here. So does action 2 with [{"room_id":""}],
    // because the blank room_id is rejected.
    return false
}
