/*
 * Narrows ResultCallback to Boolean results and redeclares its single onResult method.
 */
package app.maintenance

interface BooleanResultCallback : ResultCallback<Boolean> {
    override fun onResult(result: Boolean, error: Throwable?)
}
