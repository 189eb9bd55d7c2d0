package app.extensions

import org.json.JSONException
import org.json.JSONObject

/**
 * Gets the string member by the specified [name] or `null` if not found.
 */
@Throws(JSONException::class)
fun JSONObject.optString(name: String): String? {
    // has() runs first, so a missing key gives null instead of a JSONException.
    return if (has(name)) {
        getString(name)
    } else {
        null
    }
}
