package analytics

import android.app.Activity
import logging.ErrorLogger

/** Usage events of the app's screens, recorded through the app's logger. */
object Analytics {
    /** A screen was left with back. */
    @JvmStatic
    fun onBack(activity: Activity) {
        ErrorLogger.logMessage("back: " + activity.javaClass.simpleName)
    }
}
