/*
 * Maps each resultState emission onto the fragment: Loading sets loading on, Failure sets it off
 * and shows any error, and Success sets it off, stores the data as asset location, sets
 * editability and refreshes the form.
 */
package id.mit.ineom.m.android.cymelio

import id.mit.ineom.m.android.cymelio.model.AssetHierarchyFormType
import kotlinx.coroutines.flow.collectLatest
import app.result.Result

internal suspend fun ResultStateFlowCollector(fragment: AssetFormFragment) {
    fragment.getAssetViewModelAccessor()
        .resultState()
        .collectLatest { state ->
            when (state) {
                is Result.Failure -> {
                    fragment.setLoading(false)

                    // A failure without a throwable only ends loading and shows no error.
                    state.throwable?.let { throwable ->
                        fragment.showError(throwable)
                    }
                }

                is Result.Loading -> fragment.setLoading(true)

                is Result.Success -> {
                    fragment.setLoading(false)
                    fragment.getAssetViewModelAccessor().setAssetLocation(state.data)

                    // Create forms are always editable
                    fragment.getAssetViewModelAccessor().setFormEnabled(
                        if (fragment.getFormViewModelAccessor().formType() is AssetHierarchyFormType.FormTypeCreate) {
                            true
                        } else {
                            // Other form types take a one-time read of the current enabled value.
                            fragment.getFormViewModelAccessor().enabled().value
                        }
                    )

                    fragment.refreshAssetForm()
                }
            }
        }
}
