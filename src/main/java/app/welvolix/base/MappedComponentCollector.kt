/*
 * Merges each incoming component result with the view model's current field data before passing it
 * downstream. When both are successes, the view model's field filter builds a flow and its first
 * emission is sent; otherwise the two results are merged by Result.combine, with loading used when
 * that gives null.
 */
package app.welvolix.base

import app.component.CallbackComponent
import app.events.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class MappedComponentCollector(
    private val downstream: FlowCollector<Result<List<CallbackComponent>>>,
    private val viewModel: ResourceManagementFormPageBaseViewModel
) : FlowCollector<Result<List<CallbackComponent>>> {

    override suspend fun emit(value: Result<List<CallbackComponent>>) {
        val data = value
        val filtered = viewModel.fieldDataFlow.value

        // The input components are kept only when both results are successes.
        val result = if (data is Result.Success && filtered is Result.Success) {

            val f = viewModel.fieldFilter
            val d = data.data
            val fd = filtered.data
            val instance = f.filter(d, fd)

            // first() suspends until the filter flow emits and throws if the flow completes empty.
            instance.first() as Result<List<CallbackComponent>>
        } else {

            Result.combine(arrayOf(data, filtered)) ?: Result.loading()

        }

        downstream.emit(result)
    }
}
