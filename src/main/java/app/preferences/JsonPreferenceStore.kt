package app.preferences

import android.content.SharedPreferences
import app.repository3.KeyValueStore
import kotlin.reflect.KClass as p_2
import tz.w_2
import com.squareup.moshi.Moshi as v_2

class JsonPreferenceStore(
    private val preferences: SharedPreferences,
    private val moshi: v_2
) : KeyValueStore {
    /**
     * Values are kept as JSON strings; an absent key returns defaultValue without running the
     * adapter.
     */
    override fun <T> get(key: String, clazz: p_2, defaultValue: T): T {
        val type = w_2.f(clazz)
        val adapter = moshi.d<T>(type)
        val currentValue = preferences.getString(key, null)
        return if (currentValue != null) {
            adapter.c(currentValue) as T
        } else {
            defaultValue
        }
    }

    override fun <T> put(key: String, clazz: p_2, value: T) {
        val type = w_2.f(clazz)
        val adapter = moshi.d<T>(type)
        val jsonValue = adapter.j(value)
        with(preferences.edit()) {
            putString(key, jsonValue)
            // apply writes to disk in the background, but later reads from these preferences see
            // the value at once.
            apply()
        }
    }

}
