/*
 * Suspends while collecting the view model's query-data form state into a PageNumberObserver for
 * the fragment.
 */
package app.cydelin

class PageNumberCollector(
    private val viewModel: ResourceManagementFormPageViewModel,
    private val fragment: ResourceManagementFormPageFragment
) {

    suspend fun invokeSuspend(): Unit {
        viewModel.queryDataState.collect(PageNumberObserver(fragment))
    }
}
