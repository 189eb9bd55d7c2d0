/*
 * Suspends while collecting the view model's activity-type state into an observer that updates the
 * fragment's popup.
 */
package app.cydelin

class ActivityListCollector(
    private val viewModel: ResourceManagementFormPageViewModel,
    private val fragment: ResourceManagementFormPageFragment
) {

    suspend fun invokeSuspend(): Unit {
        viewModel.actTypesState.collect(ActivityListObserver(fragment))
    }
}
