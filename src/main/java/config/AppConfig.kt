package config

import android.util.Log

/** Start-up settings of the application: the error logger's key and TooLargeTool's log output. */
object AppConfig {
    private const val API_KEY = "ineom-mobile"

    fun getApiKey(): String = API_KEY

    /** Log priority TooLargeTool writes its bundle-size reports with. */
    fun getLogRecipient(): Int = Log.DEBUG

    /** Log tag of TooLargeTool's reports. */
    fun getLogSubject(): String = "TooLargeTool"
}
