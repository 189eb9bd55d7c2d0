package api.json

import android.content.Context
import id.mit.ineom.android.obj.UserProfile2

/**
 * The signed-in session: the server's session value and the user profile. Both are restored
 * from preferences (saved by PrefsHelper.saveSession) when the process starts again.
 */
object SessionHolder {
    private var sessionValue: String? = null
    private var user: UserProfile2? = null

    val currentUser: UserProfile2?
        @JvmName("currentUserValue") get() = user

    val currentUserId: String?
        @JvmStatic get() = user?.userIdMd5

    @JvmStatic
    fun getCurrentUser(): UserProfile2? = user

    @JvmStatic
    fun getInstance(): UserProfile2? = user

    @JvmStatic
    fun setCurrentUser(profile: UserProfile2?) {
        user = profile
    }

    @JvmStatic
    fun setSessionValue(value: String?) {
        sessionValue = value
    }

    @JvmStatic
    fun getDecryptedSession(): String? = sessionValue

    @JvmStatic
    fun isLoggedIn(): Boolean = user != null && !sessionValue.isNullOrEmpty()

    /** Restores a stored session when none is held yet. */
    @JvmStatic
    fun restore(context: Context) {
        if (isLoggedIn()) return
        val session = PrefsHelper.loadSessionValue(context) ?: return
        val saved = PrefsHelper.getString(context, "logged.user.data", null) ?: return
        sessionValue = session
        user = UserProfile2(saved).takeIf { it.userIdMd5 != null }
    }

    /** True when a signed-in user has passed the OTP step, i.e. the app can go straight on. */
    @JvmStatic
    fun isOtpRequired(context: Context): Boolean {
        restore(context)
        return isLoggedIn() && user!!.otpValidated
    }

    @JvmStatic
    fun logout(context: Context) {
        sessionValue = null
        user = null
        PrefsHelper.remove(context, "basic.user.session.value")
        PrefsHelper.remove(context, "basic.user.session.value.dev")
        PrefsHelper.remove(context, "logged.user.data")
    }
}
