/*
 * Per flag: true first calls callObserveData, then every flag goes to setEditModeFrom.
 */
package id.mit.ineom.android.cymelio

internal fun LocationFlagHandler(fragment: AssetHierarchyEditLocationFragment): suspend (Boolean) -> Unit = { flag: Boolean ->
    if (flag) {
        fragment.callObserveData()
    }

    fragment.setEditModeFrom(flag)
}
