/*
 * Static logging facade whose info, debug and error calls each funnel into log with a priority,
 * but log has an empty body, so no message reaches any output.
 */
package id.mit.ineom.mobile.android.util

import android.util.Log

object Logger {
    @JvmStatic
    fun info(tag: String, message: String) {
        log(Log.DEBUG, tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        log(Log.DEBUG, tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        log(Log.ERROR, tag, message)
    }

    @JvmStatic
    fun log(priority: Int, tag: String, message: String) {
        // Output is disabled; messages are discarded.
    }
}
