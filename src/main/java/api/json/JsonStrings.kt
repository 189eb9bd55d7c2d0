package api.json

import org.json.JSONException
import org.json.JSONObject

/** Parses this text as a JSON object; null when it is not one. */
fun String.toJsonObject(): JSONObject? = try {
    JSONObject(this)
} catch (e: JSONException) {
    null
}

/** Whether this parsed answer is a good one: present, with no non-zero resultCode and no error flag. */
fun JSONObject?.isSuccess(): Boolean =
    this != null && optInt("resultCode", 0) == 0 && !optBoolean("error", false)
