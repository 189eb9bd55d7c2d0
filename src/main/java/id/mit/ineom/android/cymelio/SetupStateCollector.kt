package id.mit.ineom.android.cymelio

import androidx.lifecycle.u0_2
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
    savedStateHandle: u0_2,
    breadcrumbVisibleFlow: Flow<Boolean>,
    binding: AssetHierarchyListBinding,
    enabledFlow: Flow<Boolean>
) {
    // Only launched when a refresh flow is given
    refreshFlow?.let {
        launch { RefreshCoroutine(it, fragment, savedStateHandle) }
    }
    
    launch { ObserveBreadcrumbVisibilityCoroutine(breadcrumbVisibleFlow, binding) }
    
    // Each launch is a separate child of this scope, so one collector suspending does not delay
    // the others, and cancelling the scope stops them all.
    launch { SetupStateCollectJob(fragment) }
    launch { LogUiStateJob(fragment) }
    launch { NavigateToHierarchyJob(fragment) }
    launch { SelectDestinationJob(fragment) }
    launch { ProcessHierarchyActionJob(fragment, binding) }
    launch { ProcessHierarchyStateJob(fragment, binding) }
    launch { ToggleButtonEnabledJob(enabledFlow, binding) }
    launch { RailsFlowCollector(fragment, binding) }
    launch { SwitchStateCombiner(fragment, binding) }
    launch { FilterGroupsCollector(fragment, binding) }
    
    val viewModel = fragment.viewModel
    // Navigation results are only collected when the view model exposes a flow for them.
    viewModel.navigationResults?.let {
        launch { CollectNavigationResultsCoroutine(it, fragment) }
    }
}
