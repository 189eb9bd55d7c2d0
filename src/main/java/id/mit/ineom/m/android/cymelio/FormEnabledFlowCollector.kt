package id.mit.ineom.m.android.cymelio

import kotlinx.coroutines.flow.collectLatest

internal suspend fun FormEnabledFlowCollector(fragment: AssetFormFragment) {
    // Passes every value through, even for create forms that a successful result forces enabled.
    fragment.getFormViewModelAccessor()
        .enabled()
        .collectLatest { enabled ->
            fragment.getAssetViewModelAccessor()
                .setFormEnabled(
                    enabled = enabled
                )
        }
}
