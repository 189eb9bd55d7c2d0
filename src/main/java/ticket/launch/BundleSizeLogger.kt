package ticket.launch

import bundlesize.Logger

/**
 * Errors and messages both go under the BundleSizeWatcher tag, through different calls.
 */
object BundleSizeLogger : Logger {
    override fun logError(e: Exception) {
        i70.a_2.a.r("BundleSizeWatcher").c(e)
    }

    override fun logMessage(msg: String) {
        i70.a_2.a.r("BundleSizeWatcher").a(msg)
    }

}
