/*
 * A cold Flow: each collection collects upstream through a RootComponentFlowCollector, so every
 * successful component list is re-paired by the view model's root field pairer before it reaches
 * the collector.
 */
package app.welvolix.base

import app.component.CallbackComponent
import app.events.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RootComponentFlow(
    val upstream: Flow<Result<List<CallbackComponent>>>,
    val viewModel: ResourceManagementFormPageBaseViewModel,
) : Flow<Result<List<CallbackComponent>>> {
    override suspend fun collect(
        collector: FlowCollector<Result<List<CallbackComponent>>>,
    ) {
        upstream.collect(
            RootComponentFlowCollector(
                collector,
                viewModel
            )
        )
    }
}
