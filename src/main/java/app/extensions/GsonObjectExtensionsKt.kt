/*
 * Reads typed members from a Gson JsonObject; the nullable getters go through getValidMember, so a
 * missing member and a JSON null both give null, while the plain getters throw on either.
 */
package app.extensions

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

fun JsonObject.getBooleanOrNull(name: String): Boolean? {
    return getValidMember(name)?.asBoolean
}

fun JsonObject.getBoolean(name: String): Boolean {
    return get(name).asBoolean
}

fun JsonObject.getIntOrNull(name: String): Int? {
    return getValidMember(name)?.asInt
}

fun JsonObject.getInt(name: String): Int {
    return get(name).asInt
}

fun JsonObject.getJsonElement(name: String): JsonArray? {
    return getValidMember(name)?.asJsonArray
}

fun JsonObject.getJsonObject(name: String): JsonObject? {
    return getValidMember(name)?.asJsonObject
}

fun JsonObject.getStringOrNull(name: String): String? {
    return getStringOrDefault(name, null)
}

/**
 * defaultValue is returned only when the member is absent or JSON null.
 */
fun JsonObject.getStringOrDefault(name: String, defaultValue: String?): String? {
    return getValidMember(name)?.asString ?: defaultValue
}

fun JsonObject.getString(name: String): String {
    return get(name).asString
}

fun JsonObject.getValidMember(name: String): JsonElement? {
    // get returns null for a missing name and JsonNull for an explicit null; both become null
    // here.
    return get(name).takeUnless { it == null || it.isJsonNull }
}
