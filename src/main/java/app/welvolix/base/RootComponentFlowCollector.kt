/*
 * Before passing each result downstream, a Success list is replaced by the first list emitted by
 * the view model's root field pairer, and emit suspends until that flow emits; other results pass
 * through unchanged.
 */
package app.welvolix.base

import app.component.CallbackComponent
import app.components.ComponentPairing
import app.events.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class RootComponentFlowCollector(
    val downstream: FlowCollector<Result<List<CallbackComponent>>>,
    val viewModel: ResourceManagementFormPageBaseViewModel,
) : FlowCollector<Result<List<CallbackComponent>>> {
    override suspend fun emit(value: Result<List<CallbackComponent>>) {
        var input = value

        if (input is Result.Success) {
            input = Result.Success<List<CallbackComponent>>(
                viewModel.getRootFieldPairer()(
                    input.data
                ).first()
            )
        }
        downstream.emit(input)
    }

}
