/*
 * Starts two concurrent coroutines in the receiver scope: one collects location state, the other
 * edit-mode changes.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.CollectorLauncher(fragment: AssetHierarchyEditLocationFragment) {
    launch {
        LocationStateCollector(fragment = fragment)
    }
    launch {
        LocationFlowCollector(fragment = fragment)
    }
}
