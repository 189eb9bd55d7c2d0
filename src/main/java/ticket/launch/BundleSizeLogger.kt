/*
 * Sends bundle-size logging to Timber under the BundleSizeWatcher tag: errors at error level,
 * messages at debug level.
 */
package ticket.launch

import bundlesize.Logger
import timber.log.Timber

object BundleSizeLogger : Logger {
    override fun logError(e: Exception) {
        Timber.tag("BundleSizeWatcher").e(e)
    }

    override fun logMessage(msg: String) {
        Timber.tag("BundleSizeWatcher").d(msg)
    }

}
