/*
 * Passes the activity type of each successful UI fetch state to the container view model. The
 * filter must come first because the wrapper casts every value.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

suspend fun setupStateCollectJob(self: AssetHierarchyListContainerFragment): Unit {
    val filteringFlow = self.uiState.filter { it is FetchState.Success }
    val wrapper = SetupStateFlowWrapper(filteringFlow)
    wrapper.collectLatest(self.containerViewModel::setActivityType)
}
