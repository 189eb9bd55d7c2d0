/*
 * Receives a user's string flag for a selected user id, and a title string.
 */
package app.dashboard.callbacks

interface UserFlagListener {
    fun onUserFlag(selectedUserId: Int, flag: String)
    fun onTitle(title: String)
}
