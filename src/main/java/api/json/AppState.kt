package api.json

/**
 * Process-wide state: the server address ([appVersion], set by ServerConfig from the setting
 * basic.server.ip), the API base URL built from it, and the role picker's names and values.
 */
object AppState {
    @JvmStatic
    var appVersion: String? = null

    @JvmStatic
    var baseUrl: String = ""

    @JvmStatic
    val SERVER_BASE_URL: String get() = baseUrl

    @JvmField
    var names: Array<String?> = arrayOf()

    @JvmField
    var values: Array<String?> = arrayOf()

    @JvmStatic
    fun resetArrays() {
        names = arrayOf()
        values = arrayOf()
    }

    /** Raised while the app restarts from scratch; open screens close themselves on resume. */
    @JvmStatic
    var isInitialized: Boolean = false
}
