/*
 * Receives the two button actions of the out-of-site warning screen.
 */
package app.capture

interface OutOfSiteListener {
    fun onConfirm()
    fun onDismiss()
}
