/*
 * Copies each exploration data value from the fragment's hierarchy view model into its container
 * view model, sending every value through SetActiveExplorationDataRef to setExplorationData.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest

internal object ExplorationDataCoroutine {

    /** Forwards the hierarchy view model's exploration data to the container view model. */
    suspend fun invokeSuspend(fragment: AssetHierarchyListFragment) {
        // collectLatest cancels a handler still running when a newer value arrives, and null
        // values are passed on.
        fragment.fragmentHierarchyViewModel.activeExplorationDataState
            .collectLatest(SetActiveExplorationDataRef(fragment.containerViewModel))
    }

    fun applyExplorationData(explorationDataVm: AssetHierarchyListContainerViewModel, data: ExplorationData?) {
        applyExplorationDataInternal(explorationDataVm, data)
    }

    private fun applyExplorationDataInternal(explorationDataVm: AssetHierarchyListContainerViewModel, data: ExplorationData?) {
        explorationDataVm.setExplorationData(data)
    }
}
