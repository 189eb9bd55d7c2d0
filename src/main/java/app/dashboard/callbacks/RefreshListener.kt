/*
 * Requests a refresh for an action code, either in general or for specific int ids or string
 * codes.
 */
package app.dashboard.callbacks

interface RefreshListener {
    fun onRefresh(actionCode: String)
    fun onRefreshIds(refreshedId: ArrayList<Int>,actionCode: String)
    fun onRefreshCodes(refreshedId: ArrayList<String>,actionCode: String)
}
