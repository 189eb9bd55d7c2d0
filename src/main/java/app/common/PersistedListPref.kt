/*
 * Reads a list preference stored as JSON, rebuilding each element from its stored string with the
 * creator.
 */
package app.common

import android.content.SharedPreferences
import app.collections.BoundedList
import org.json.JSONObject

/**
 * [getter-mechanism]
 * 1. override [readFromPrefs] to read data from SharedPref by mapping using the [creator] (map data + index managements using JSONObject)
 */

internal class PersistedListPref<E>(
    prefs: SharedPreferences?,
    key: String?,
    defValue: List<E>,
    private val creator: (String) -> E
) : PreferenceLiveData<List<E>>(prefs, key, defValue) {
    override fun readValue(key: String?, defValue: List<E>): List<E> {
        // A missing key yields defValue. Stored text must be an object with a data array of
        // index/value entries, or JSONException is thrown.
        val jsonStr = prefs.getString(key, null) ?: return defValue

        val jsonObj = JSONObject(jsonStr)
        // For example, {"maxLength":3,"data":[{"index":0,"value":"a"}]} gives a bound of 3 and
        // puts creator("a") at index 0; without maxLength the bound is -1.
        val maxLength = if (jsonObj.has("maxLength")) jsonObj.getInt("maxLength") else -1
        val list = BoundedList<E>(maxLength)
        val arr = jsonObj.getJSONArray("data")
        for (i in 0 until arr.length()) {
            val item = arr.getJSONObject(i)
            val index = item.getInt("index")
            val value = item.getString("value")
            list.add(index, creator.invoke(value))
        }

        return list.toList()
    }
}
