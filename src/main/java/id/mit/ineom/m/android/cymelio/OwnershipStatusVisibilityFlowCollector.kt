/*
 * Shows the ownership status field when the visibility flow emits true and removes it from layout
 * (GONE) on false, calling resetState before each change.
 */
package id.mit.ineom.m.android.cymelio

import android.view.View
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OwnershipStatusVisibilityFlowCollector(fragment: AssetFormFragment) {
    fragment
        .getAssetViewModelAccessor()
        .visibility()
        .collectLatest { visible ->
            fragment.getBindingAccessor().ownershipStatusEditText.resetState()

            fragment.getBindingAccessor().ownershipStatusEditText.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
}
