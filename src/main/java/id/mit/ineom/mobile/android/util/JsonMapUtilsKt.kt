/*
 * Gson helpers that parse a JSON object string into a string-keyed map and fetch a member as an
 * array or object, but only when both the receiver and that member are present and not JSON null.
 */
package id.mit.ineom.mobile.android.util

import com.google.gson.JsonArray
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

fun parseJsObject(jsObjStr: String, gson: Gson = Gson()): Map<String, Any>? {
    // Blank or whitespace-only input returns null without reaching Gson.
    return if (!jsObjStr.isBlank()) {
        gson.fromJson(jsObjStr, object : TypeToken<HashMap<String, Any>>() {}.type) as Map<String, Any>?
    } else {
        null
    }
}

fun JsonObject.getMemberOrNull(memberName: String): JsonArray? {
    return if (!this.isJsonNull() && this.has(memberName) && !this.get(memberName).isJsonNull()) {
        // If the member is present but is not an array, getAsJsonArray still throws.
        this.getAsJsonArray(memberName)
    } else {
        null
    }
}

fun JsonObject.getMemberObjectOrNull(memberName: String): JsonObject? {
    return if (!this.isJsonNull() && this.has(memberName) && !this.get(memberName).isJsonNull()) {
        this.getAsJsonObject(memberName)
    } else {
        null
    }
}
