/*
 * Passes a Notification2 to a listener through its single onWebPage callback.
 */
package app.dashboard.callbacks

import app.model4.Notification2

interface WebPageListener {
    fun onWebPage(webPage: Notification2)
}
