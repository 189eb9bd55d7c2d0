/*
 * Anything that can be dismissed with a single call.
 */
package app.dashboard.callbacks

interface Dismissible {
    fun dismiss()
}
