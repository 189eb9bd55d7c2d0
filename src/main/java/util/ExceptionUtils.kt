package util

import android.util.Log

/**
 * Turns a caught error into text for the app's log lines ("error message: ...").
 */
object ExceptionUtils {
    /** "ClassName: message" of the error, or "" when there is none. */
    @JvmStatic
    fun getMessage(error: Throwable?): String {
        if (error == null) return ""
        return error.javaClass.simpleName + ": " + (error.message ?: "")
    }

    /** The full stack trace of the error, or "" when there is none. */
    @JvmStatic
    fun getStackTrace(error: Throwable?): String {
        if (error == null) return ""
        return Log.getStackTraceString(error)
    }
}

/** The full stack trace of this error, as ExceptionUtils.getStackTrace gives it. */
fun Throwable?.stackTraceString(): String = ExceptionUtils.getStackTrace(this)
