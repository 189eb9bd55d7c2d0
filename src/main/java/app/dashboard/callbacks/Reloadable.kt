/*
 * Anything that can reload its content on request.
 */
package app.dashboard.callbacks

interface Reloadable {
    fun  reload()
}
