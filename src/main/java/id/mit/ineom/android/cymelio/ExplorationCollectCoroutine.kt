/*
 * Starts exploration data collection as a child coroutine of the given scope, so this call returns
 * at once and cancelling the scope stops collection.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal object ExplorationCollectCoroutine {

    /**
     * Launches the exploration data collection in [scope].
     */
    fun invokeSuspend(fragment: AssetHierarchyListFragment, scope: CoroutineScope) {
        scope.launch {
            ExplorationDataCoroutine.invokeSuspend(fragment)
        }
    }
}
