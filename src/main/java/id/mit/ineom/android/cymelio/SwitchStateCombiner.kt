/*
 * Merges view mode state, shown mode and enabled flag into one Triple for SwitchStateUpdater.
 * combine waits until all three flows have emitted once, then emits on any change.
 */
package id.mit.ineom.android.cymelio

import app.binding.AssetHierarchyListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class SwitchStateCombiner(
    private val fragment: AssetHierarchyListContainerFragment,
    private val binding: AssetHierarchyListBinding,
) {
    suspend operator fun invoke() {
        fragment.run {
            containerViewModel.run {
                combine(viewModeState, viewModeShownOnView, viewModeEnabledState, ::Triple)
                    .collectLatest { SwitchStateUpdater(fragment, binding)(it) }
            }
        }
    }
}
