/*
 * Emits the activityType of each success state; any other value makes the cast throw, so upstream
 * must filter first.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector(
    private val collector: FlowCollector<AssetNavigationTarget>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as FetchState.Success).activityType)
    }
}
