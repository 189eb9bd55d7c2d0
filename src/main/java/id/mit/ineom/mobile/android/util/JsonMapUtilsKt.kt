package id.mit.ineom.mobile.android.util

import com.google.gson.g_2
import com.google.gson.Gson
import com.google.gson.m_2
import com.google.gson.reflect.TypeToken

/**
 * Blank or whitespace-only input returns null without calling Gson.
 */
fun parseJsObject(jsObjStr: String, gson: Gson = Gson()): Map<String, Any>? {
    return if (!jsObjStr.isBlank()) {
        // Gson parses the JSON literal null to null, so the result can be null even for non-blank
        // input.
        gson.fromJson(jsObjStr, object : TypeToken<HashMap<String, Any>>() {}.type) as Map<String, Any>?
    } else {
        null
    }
}

fun m_2.getMemberOrNull(memberName: String): g_2? {
    // Returns null unless all three checks on the receiver and member pass.
    return if (!this.x() && this.R(memberName) && !this.M(memberName).x()) {
        this.N(memberName)
    } else {
        null
    }
}

fun m_2.getMemberObjectOrNull(memberName: String): m_2? {
    return if (!this.x() && this.R(memberName) && !this.M(memberName).x()) {
        this.P(memberName)
    } else {
        null
    }
}
