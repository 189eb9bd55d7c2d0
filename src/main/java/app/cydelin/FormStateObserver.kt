/*
 * On a successful component-list result, reloads the view model's data with the fragment's context
 * and then starts all of the view model's collectors against the fragment's lifecycle; other
 * results are ignored.
 */
package app.cydelin

import app.component.CallbackComponent
import app.events.Result
import kotlinx.coroutines.flow.FlowCollector

class FormStateObserver(
    private val viewModel: ResourceManagementFormPageViewModel,
    private val fragment: ResourceManagementFormPageFragment
) : FlowCollector<Result<List<CallbackComponent>>> {

    override suspend fun emit(result: Result<List<CallbackComponent>>): Unit {
        handleFormState(result)
    }

    suspend fun handleFormState(result: Result<List<CallbackComponent>>): Unit {
        if (result is Result.Success) {
            // requireContext throws if the fragment is not attached when a success arrives.
            val context = fragment.requireContext()
            viewModel.reloadData(context, false)

            val collectorContext = fragment.requireContext()
            viewModel.startAllCollectors(collectorContext, fragment.lifecycle)
        }
    }
}
