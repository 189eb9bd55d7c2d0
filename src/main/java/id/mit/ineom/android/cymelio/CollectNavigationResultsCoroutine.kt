/*
 * Watches navigation keys and hands each one to ListenNavigationLocationResultCoroutine, which may
 * launch listeners into this receiver scope.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.CollectNavigationResultsCoroutine(
    navigationKeys: StateFlow<String?>,
    fragment: AssetHierarchyListContainerFragment,
) {
    // A new key does not cancel listeners that earlier keys launched.
    navigationKeys.collectLatest { key ->
        ListenNavigationLocationResultCoroutine(this, fragment, key)
    }
}
