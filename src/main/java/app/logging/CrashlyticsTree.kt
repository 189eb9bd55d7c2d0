package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * A tree that reports to Firebase Crashlytics.
 */
class CrashlyticsTree: Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Skip VERBOSE and DEBUG messages
        if (priority == android.util.Log.VERBOSE || priority == android.util.Log.DEBUG) {
            return
        }

        val crashlytics = FirebaseCrashlytics.getInstance()
        // The tag is ignored, and the message is logged even when a throwable is present.
        crashlytics.log(message)
        t?.let { crashlytics.recordException(it) }
    }
}
