package logging

import android.util.Log

/**
 * The app's error and diagnostic logger. The API key set at start-up tags what it reports; every
 * entry goes to the Android log under [tag].
 */
object ErrorLogger {
    @JvmStatic
    val instance: ErrorLogger
        get() = this

    val tag: String = "ErrorLogger"

    @Volatile
    var apiKey: String? = null
        private set

    @JvmStatic
    fun setApiKey(key: String?) {
        apiKey = key
    }

    @JvmStatic
    fun log(message: Any?) {
        if (message is Throwable) logError(message) else Log.i(tag, message.toString())
    }

    @JvmStatic
    fun logMessage(message: String?) {
        Log.i(tag, message.toString())
    }

    @JvmStatic
    fun debug(message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun logError(error: Throwable?, message: String? = null) {
        Log.e(tag, message ?: error?.message, error)
    }

    @JvmStatic
    fun error(error: Throwable?) = logError(error)

    @JvmStatic
    @JvmOverloads
    fun logException(error: Throwable?, message: String? = null) {
        Log.e(tag, message ?: error?.message, error)
    }

    @JvmStatic
    fun logNonFatal(error: Throwable?, message: String?) = logException(error, message)
}
