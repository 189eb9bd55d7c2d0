/*
 * Feeds each valid NE id result to the hint collector. A new emission cancels handling of the
 * previous one.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AssetFormFragment.SelectionHintLauncher() {
    assetViewModel()
        .getValidNeIdsFlow()
        .collectLatest {
            SelectionHintCollector(it)
        }
}
