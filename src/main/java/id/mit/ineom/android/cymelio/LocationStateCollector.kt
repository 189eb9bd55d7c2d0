/*
 * Passes each FetchState.Success's activityType to ViewStateHandler.emit, skipping other states;
 * newer values cancel unfinished emits.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

internal suspend fun LocationStateCollector(fragment: AssetHierarchyEditLocationFragment) {
    // One handler instance serves every value.
    fragment.locationState().filterIsInstance<FetchState.Success>().map { result ->
        result.activityType
    }.collectLatest(ViewStateHandler(fragment)::emit)
}
