/*
 * Suspends while feeding the view model's component state to a FormStateObserver for the same
 * fragment.
 */
package app.cydelin

class FormStateCollector(
    private val viewModel: ResourceManagementFormPageViewModel,
    private val fragment: ResourceManagementFormPageFragment
) {

    suspend fun invokeSuspend(): Unit {
        viewModel.componentsState.collect(FormStateObserver(viewModel, fragment))
    }
}
