package api.json

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import org.json.JSONArray
import org.json.JSONException

/**
 * The app's preferences. Keys starting with "basic." hold the server setting and the session and
 * survive [clearAllExceptBasic]; "m.*" keys are the app flags read by [getFlagAsOne].
 * The putX2 forms apply in the background, the putX forms commit at once.
 */
object PrefsHelper {
    private var preferences: SharedPreferences? = null

    @JvmStatic
    fun setPreferences(prefs: SharedPreferences) {
        preferences = prefs
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getPreferences(context: Context?): SharedPreferences =
        preferences ?: PreferenceManager.getDefaultSharedPreferences(context!!.applicationContext ?: context)

    @JvmStatic
    fun getCurrentPreferences(context: Context?): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun getString(context: Context?, key: String, def: String?): String? = getPreferences(context).getString(key, def)

    @JvmStatic
    fun getPreferencesString(context: Context?, key: String, def: String): String = getString(context, key, def) ?: def

    @JvmStatic
    fun loadString(context: Context?, key: String, def: String?): String? = getString(context, key, def)

    @JvmStatic
    fun getBoolean(context: Context?, key: String, def: Boolean): Boolean = getPreferences(context).getBoolean(key, def)

    @JvmStatic
    fun loadBoolean(context: Context?, key: String, def: Boolean): Boolean = getBoolean(context, key, def)

    @JvmStatic
    fun getInt(context: Context?, key: String, def: Int): Int = getPreferences(context).getInt(key, def)

    /** True when the server turned the flag on (stored as 1). */
    @JvmStatic
    fun getFlagAsOne(context: Context?, key: String): Boolean = getInt(context, key, 0) == 1

    @JvmStatic
    fun getStringSet(context: Context?, key: String, def: Set<String>?): Set<String>? = getPreferences(context).getStringSet(key, def)

    @JvmStatic
    fun getJSONArray(context: Context?, key: String): JSONArray = getJsonArray(context, key) ?: JSONArray()

    @JvmStatic
    fun getJsonArray(context: Context?, key: String): JSONArray? = getString(context, key, null)?.let {
        try { JSONArray(it) } catch (e: JSONException) { null }
    }

    @JvmStatic
    fun contains(context: Context?, key: String): Boolean = getPreferences(context).contains(key)

    private fun edit(context: Context?, commit: Boolean, block: SharedPreferences.Editor.() -> Unit) {
        val editor = getPreferences(context).edit()
        editor.block()
        if (commit) editor.commit() else editor.apply()
    }

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) = edit(context, true) { putString(key, value) }

    @JvmStatic
    fun putString2(context: Context?, key: String, value: String?) = edit(context, false) { putString(key, value) }

    @JvmStatic
    fun saveString(context: Context?, key: String, value: String?) = putString2(context, key, value)

    @JvmStatic
    fun saveData(context: Context?, key: String, value: String?) = putString2(context, key, value)

    @JvmStatic
    fun putBoolean(context: Context?, key: String, value: Boolean) = edit(context, true) { putBoolean(key, value) }

    @JvmStatic
    fun putBoolean2(context: Context?, key: String, value: Boolean) = edit(context, false) { putBoolean(key, value) }

    @JvmStatic
    fun saveBoolean(context: Context?, key: String, value: Boolean) = putBoolean2(context, key, value)

    @JvmStatic
    fun putInt(context: Context?, key: String, value: Int) = edit(context, true) { putInt(key, value) }

    @JvmStatic
    fun putInt2(context: Context?, key: String, value: Int) = edit(context, false) { putInt(key, value) }

    @JvmStatic
    fun putStringSet(context: Context?, key: String, value: Set<String>?) = edit(context, true) { putStringSet(key, value) }

    @JvmStatic
    fun putStringSet2(context: Context?, key: String, value: Set<String>?) = edit(context, false) { putStringSet(key, value) }

    @JvmStatic
    fun remove(context: Context?, key: String) = edit(context, true) { remove(key) }

    @JvmStatic
    fun remove2(context: Context?, key: String) = edit(context, false) { remove(key) }

    @JvmStatic
    fun removeData(context: Context?, key: String) = remove2(context, key)

    @JvmStatic
    fun clearByPrefix(context: Context?, prefix: String) = edit(context, true) {
        getPreferences(context).all.keys.filter { it.startsWith(prefix) }.forEach { remove(it) }
    }

    @JvmStatic
    fun clearAllExceptBasic(context: Context?) = edit(context, true) {
        getPreferences(context).all.keys.filterNot { it.startsWith("basic.") }.forEach { remove(it) }
    }

    /** Recomputes the server base URL from the server address and the Production/Development mode. */
    @JvmStatic
    fun checkDeveloperOption(context: Context?) = ServerConfig.initServerConfig(getPreferences(context))

    private fun sessionKey(context: Context?): String =
        if (getString(context, "basic.saved.developer.options", "Production").equals("Development", true))
            "basic.user.session.value.dev" else "basic.user.session.value"

    /** Stores the session value (encrypted, per mode) and the signed-in user. */
    @JvmStatic
    fun saveSession(context: Context?) {
        val session = SessionHolder.getDecryptedSession()
        putString(context, sessionKey(context), session?.let { CipherHelper.encrypt(it) })
        SessionHolder.getCurrentUser()?.saveToPreferences(context)
    }

    /** The stored session value of the current mode, decrypted; null when none is stored. */
    @JvmStatic
    fun loadSessionValue(context: Context?): String? = getString(context, sessionKey(context), null)?.let {
        try { CipherHelper.decrypt(it) } catch (e: Exception) { null }
    }
}
