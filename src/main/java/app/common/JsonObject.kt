package app.common

import org.json.JSONObject

/**
 * Return type [String] if json is not null. So ignore all nullable json fields
 */
fun JSONObject.optNullableString(name: String): String? {
    // isNull covers both a missing key and an explicit JSON null.
    return if (isNull(name)) null else getString(name)
}
