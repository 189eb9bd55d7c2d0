/*
 * Forwards a result and its cause to the ownership-insert callback.
 */
package app.maintenance

internal fun invokeOnCallback(
    cb: AssetOwnershipInserter.ResultCallback,
    result: Boolean?,
    cause: Throwable?
) {
    cb(result, cause)
}
