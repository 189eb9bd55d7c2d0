/*
 * Emits the activityType of each value; anything other than FetchState.Success throws
 * ClassCastException, so upstream must already be filtered.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.FlowCollector

internal class MappedStateCollector(private val `$collector`: FlowCollector<AssetNavigationTarget>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        `$collector`.emit((value as FetchState.Success).activityType)
    }
}
