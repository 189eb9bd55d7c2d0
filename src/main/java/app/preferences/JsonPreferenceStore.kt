/*
 * KeyValueStore that saves values as JSON strings in SharedPreferences. On each get and put it
 * looks up a Moshi adapter from the given class.
 */
package app.preferences

import android.content.SharedPreferences
import app.repository3.KeyValueStore
import kotlin.reflect.KClass as p_2
import com.squareup.moshi.Moshi as v_2

class JsonPreferenceStore(
    private val preferences: SharedPreferences,
    private val moshi: v_2
) : KeyValueStore {
    override fun <T> get(key: String, clazz: p_2<*>, defaultValue: T): T {
        val type = clazz.java
        val adapter = moshi.adapter<T>(type)
        val currentValue = preferences.getString(key, null)
        // A missing key returns defaultValue, while a stored string is parsed by Moshi, and a
        // stored JSON null comes back as null cast to T.
        return if (currentValue != null) {
            adapter.fromJson(currentValue) as T
        } else {
            defaultValue
        }
    }

    override fun <T> put(key: String, clazz: p_2<*>, value: T) {
        val type = clazz.java
        val adapter = moshi.adapter<T>(type)
        val jsonValue = adapter.toJson(value)
        with(preferences.edit()) {
            putString(key, jsonValue)
            // apply queues the write to disk asynchronously.
            apply()
        }
    }

}
