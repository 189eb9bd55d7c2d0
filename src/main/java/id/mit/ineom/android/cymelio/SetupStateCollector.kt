/*
 * Starts one child coroutine in the receiver scope for each part of the hierarchy list container's
 * UI: refresh, breadcrumb visibility, state logging, navigation, actions, button enabling, rails,
 * switches, filter groups and navigation results. All of them run alongside each other and end
 * when the scope is cancelled.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.SavedStateHandle
import app.binding.AssetHierarchyListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * CoroutineScope extension function to collect setup state
 */
fun CoroutineScope.collectSetupState(
    refreshFlow: Flow<Unit>?,
    fragment: AssetHierarchyListContainerFragment,
    savedStateHandle: SavedStateHandle,
    breadcrumbVisibleFlow: Flow<Boolean>,
    binding: AssetHierarchyListBinding,
    enabledFlow: Flow<Boolean>
) {
    // Only launched when a refresh flow is given
    refreshFlow?.let {
        launch { it.refreshCoroutine(fragment, savedStateHandle) }
    }
    
    launch { ObserveBreadcrumbVisibilityCoroutine(breadcrumbVisibleFlow, binding) }
    
    // Each job is launched separately, so a job that keeps suspending does not hold back the ones
    // launched after it.
    launch { setupStateCollectJob(fragment) }
    launch { logUiStateJob(fragment) }
    launch { navigateToHierarchyJob(fragment) }
    launch { selectDestinationJob(fragment) }
    launch { processHierarchyActionJob(fragment, binding) }
    launch { processHierarchyStateJob(fragment, binding) }
    launch { toggleButtonEnabledJob(enabledFlow, binding) }
    launch { RailsFlowCollector(fragment, binding)() }
    launch { SwitchStateCombiner(fragment, binding)() }
    launch { FilterGroupsCollector(fragment, binding)() }
    
    val viewModel = fragment.containerViewModel
    // Navigation results are collected only when the view model exposes an action state getter.
    viewModel.actionStateGetter?.let {
        launch { CollectNavigationResultsCoroutine(it, fragment) }
    }
}
