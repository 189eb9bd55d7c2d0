/*
 * Collects the active-asset results from the fragment's view model: loading is ignored, a failure
 * is logged and passed to the shared error handler, and a success hands its data to the hierarchy
 * view model.
 */
package id.mit.ineom.android.cymelio

import extensions.handleError
import kotlinx.coroutines.flow.collectLatest
import logging.ErrorLogger
import app.result.Result

internal class AssetStateLoader(
    private val fragment: AssetHierarchyListFragment
) {
    suspend fun invoke() {
        fragment.fragmentHierarchyViewModel.currentActiveAssetFlow.collectLatest { newState ->
            when (newState) {
                Result.Loading -> {}

                is Result.Failure -> {
                    ErrorLogger.instance.tag("ERROR_ACTIVE_ASSET").apply {
                        log("Error because: ${newState.throwable?.message}")
                    }

                    // A failure without a throwable is only logged, so nothing reaches the shared
                    // view model.
                    newState.throwable?.let { throwable ->
                        throwable.handleError(fragment.requireSharedViewModel)
                    }
                }

                is Result.Success -> {
                    fragment.hierarchyViewModel.onLocationLoaded(newState.data)
                }
            }
        }
    }
}
