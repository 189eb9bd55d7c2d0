package api.json

import org.json.JSONException
import org.json.JSONObject

/** Parses this text as a JSON object; null when it is not one. */
fun String.toJsonObject(): JSONObject? = try {
    JSONObject(this)
} catch (e: JSONException) {
    null
}
