/*
 * Delivers an int result id, whether more data follows, and the id of the callback.
 */
package app.dashboard.callbacks

interface ResultCallback {
    fun onResult(id: Int, isMoreData: Boolean, callbackId : String)
}
