package id.mit.ineom.android.cymelio

import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController

internal object SetupStateCoroutine {

    /**
     * Coroutine body started by [AssetHierarchyListFragment.setupState]: launches the reload collector and,
     * when present, the collectors of the recursive navigation flag and of the origin rail data.
     */
    fun invokeSuspend(fragment: AssetHierarchyListFragment, scope: CoroutineScope) {
        // Each collector gets its own child coroutine, so a suspended collect never blocks the
        // launches that follow.
        scope.launch {
            ReloadFlowCollector(fragment)()
        }

        // This collector starts only when the container holds a value under this key. A null value
        // launches nothing.
        fragment.containerViewModel.getNavSavedState<ExplorationData?>(
            "list.navigate_recursive", null
        )?.let { isNavigateRecursive ->
            scope.launch {
                ExplorationDataCollector(isNavigateRecursive, fragment)()
            }
        }

        // With no back stack entry or saved state handle, no rail collector is launched.
        fragment.findNavController().currentBackStackEntry
            ?.savedStateHandle?.getStateFlow<HierarchyRail?>("originNextRailData", null)?.let { originRailDataFlow ->
                scope.launch {
                    RailFlowCollector(originRailDataFlow, fragment)()
                }
            }
    }
}
