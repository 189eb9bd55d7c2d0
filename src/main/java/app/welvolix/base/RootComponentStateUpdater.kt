/*
 * Sets the view model's component data state to loading and then to the given result, so each
 * result is preceded by a loading value.
 */
package app.welvolix.base

import app.component.CallbackComponent
import app.events.Result

internal class RootComponentStateUpdater(
    val viewModel: ResourceManagementFormPageBaseViewModel,
) {
    suspend fun invokeSuspend(
        result: Result<List<CallbackComponent>>,
    ) {
        with(viewModel.getComponentDataState()) {
            value = Result.loading()
            value = result
        }
    }

}
