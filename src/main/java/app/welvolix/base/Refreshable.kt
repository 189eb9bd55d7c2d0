/*
 * A contract for components that refresh and may report a boolean result through a callback.
 */
package app.welvolix.base

import app.maintenance.BooleanResultCallback

interface Refreshable {

    fun refresh(callback: BooleanResultCallback? = null)

}
