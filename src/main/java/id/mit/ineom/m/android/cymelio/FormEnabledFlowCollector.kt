/*
 * Mirrors the form view model's edit mode into the asset view model, turning each editModeState
 * emission into a setFormEnabled call.
 */
package id.mit.ineom.m.android.cymelio

import id.mit.ineom.android.cymelio.AssetFormFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FormEnabledFlowCollector(fragment: AssetFormFragment) {
    fragment.formViewModel
        .editModeState
        .collectLatest { enabled ->
            fragment.assetViewModel
                .setFormEnabled(
                    enabled = enabled
                )
        }
}
