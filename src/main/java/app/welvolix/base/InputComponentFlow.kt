/*
 * Wraps an upstream flow of component results so each emission goes through a
 * MappedComponentCollector, which merges it with the view model's field data before it reaches the
 * caller's collector.
 */
package app.welvolix.base

import app.component.CallbackComponent
import app.events.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InputComponentFlow(
        private val upstream: Flow<Result<List<CallbackComponent>>>,
        private val viewModel: ResourceManagementFormPageBaseViewModel
) : Flow<Result<List<CallbackComponent>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<CallbackComponent>>>) {
        val mapped = MappedComponentCollector(collector, viewModel)
        upstream.collect(mapped)
    }

}
