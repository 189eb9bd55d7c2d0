/*
 * Collects saved 360 navigation results and hands each to NavigateHierarchyResultCoroutine, which
 * skips null and clears this key after use.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest
import app.asset.Navigation360Result

internal suspend fun FetchLocationItemDataCoroutine(fragment: AssetHierarchyListContainerFragment) {
    fragment.containerViewModel.getNavSavedState<Navigation360Result?>("key.location.360.item.data", null)?.collectLatest { result ->
        NavigateHierarchyResultCoroutine(fragment, result)
    }
}
