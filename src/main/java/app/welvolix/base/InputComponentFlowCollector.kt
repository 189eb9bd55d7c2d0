/*
 * Stores a component result in the view model's field component state, first setting a loading
 * result and then at once replacing it.
 */
package app.welvolix.base

import app.component.CallbackComponent
import app.events.Result

class InputComponentFlowCollector(
    private val viewModel: ResourceManagementFormPageBaseViewModel,
) {

    suspend fun invokeSuspend(dataPairs: Result<List<CallbackComponent>>) {
        viewModel.fieldComponentState.apply {
            value = Result.loading()
            value = dataPairs
        }
    }
}
