/*
 * Collects the container view model's activity type state and logs a fixed message for each value
 * it handles.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest
import logging.ErrorLogger

suspend fun logUiStateJob(self: AssetHierarchyListContainerFragment): Unit {
    val viewModel = self.containerViewModel

    viewModel.activityTypeState.collectLatest {
        ErrorLogger.log("Collected Ui State")
    }
}
