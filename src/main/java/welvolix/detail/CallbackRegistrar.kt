/*
 * Declares a single hook for handing a nullable BooleanResultCallback to an implementer.
 */
package welvolix.detail

import app.maintenance.BooleanResultCallback

interface CallbackRegistrar {
    fun registerCallback(callback: BooleanResultCallback?)
}
