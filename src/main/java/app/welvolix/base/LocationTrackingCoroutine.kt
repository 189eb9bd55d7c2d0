/*
 * Launches a coroutine in the given scope that feeds the view model's location status into a
 * LocationUpdateCollector; if there is no view model, nothing is launched.
 */
package app.welvolix.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LocationTrackingCoroutine(
    private val fragment: ResourceManagementFormPageBaseFragment,
) {
    fun start(scope: CoroutineScope) {
        fragment.viewModel?.apply {
            scope.launch {
                locationStatusState.collect(LocationUpdateCollector(fragment))
            }
        }
    }
}
