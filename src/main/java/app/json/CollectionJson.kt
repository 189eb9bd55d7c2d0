/*
 * Serializes a BoundedList to a JSON string holding its maxSize and a data array of index/value
 * pairs in iteration order.
 */
package app.json

import app.collections.BoundedList
import org.json.JSONArray
import org.json.JSONObject

fun <E> BoundedList<out E>.toJson():String{
    return JSONObject().apply {
        // Inside apply, this is the JSONObject, so the list is named explicitly.
        put("maxSize", this@toJson.maxSize)
        put("data", JSONArray().apply {
            forEachIndexed { index, e ->
                put(JSONObject().apply {
                    put("index", index)
                    put("value", e)
                })
            }
        })
    }.toString()
}
