package id.mit.ineom.mobile.android.util

import org.json.JSONException
import org.json.JSONObject

/**
 * This text read as a JSON object into a map of its top-level values (nulls left out); an empty
 * map when the text is not a JSON object.
 */
fun String.jsonToMapDefault(): Map<String?, Any> = try {
    val json = JSONObject(this)
    json.keys().asSequence().filter { !json.isNull(it) }.associateWith { json.get(it) }
} catch (e: JSONException) {
    emptyMap()
}
