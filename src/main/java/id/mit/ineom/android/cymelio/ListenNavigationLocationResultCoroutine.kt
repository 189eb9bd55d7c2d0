/*
 * Starts the two saved-state listeners only for one specific key; any other key, null included,
 * does nothing.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun ListenNavigationLocationResultCoroutine(
    scope: CoroutineScope,
    fragment: AssetHierarchyListContainerFragment,
    key: String?,
) {
    // Both listeners run in the passed scope, so they keep running after this function returns.
    if (key == "container.listen_navigation_location_result") {
        (scope.launch { FetchLocationItemCoroutine(fragment) })
        (scope.launch { FetchLocationItemDataCoroutine(fragment) })
    }
}
