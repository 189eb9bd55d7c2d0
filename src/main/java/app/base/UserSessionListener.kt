/*
 * Callbacks that the application receives when the user's session changes.
 */
package app.base

interface UserSessionListener {
    fun onRoleChanged()

    fun onLogout()

    fun onLoggedIn()

    fun onLogin()
}
