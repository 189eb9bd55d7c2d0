package app.security

import android.content.Context
import android.content.SharedPreferences

/**
 * The modules' session with the host: set up on start and login (HostEventReceiver), dropped on
 * logout and when the server ends it (ErrorActivity).
 */
object SessionManager {
    private const val KEY_LOGIN = "session.login"

    private var preferences: SharedPreferences? = null

    val isActive: Boolean
        get() = preferences != null

    fun initialize(context: Context, preferences: SharedPreferences) {
        this.preferences = preferences
    }

    /** A fresh login ([isLogin]) marks the session as started by the user. */
    fun initSession(context: Context, preferences: SharedPreferences, isLogin: Boolean = false) {
        initialize(context, preferences)
        if (isLogin) preferences.edit().putBoolean(KEY_LOGIN, true).apply()
    }

    fun clearSession() {
        preferences?.edit()?.remove(KEY_LOGIN)?.apply()
        preferences = null
    }

    fun endSession() = clearSession()
}
