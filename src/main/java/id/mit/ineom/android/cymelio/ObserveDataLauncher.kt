/*
 * Starts four sibling coroutines in the given scope to observe type, parts state, config state and
 * location. Each runs on its own, so one slow collector does not hold up the others.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ObserveDataLauncher(private val `$receiver`: AssetHierarchyEditLocationFragment) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        // launch returns at once, so invokeSuspend finishes without waiting; the collectors live
        // as long as the scope does.
        scope.launch {
            ObserveTypeCoroutine(`$receiver`).invoke(this)
        }
        scope.launch {
            CollectPartsStateFlow(`$receiver`).invokeSuspend()
        }
        scope.launch {
            CollectConfigStateFlow(`$receiver`).invokeSuspend()
        }
        scope.launch {
            CollectLocationFlow(`$receiver`).invokeSuspend()
        }
    }
}
