/*
 * Maps action mode states to booleans, true only while select_destination mode is enabled with a
 * non-empty selection.
 */
package id.mit.ineom.android.cymelio

import app.imagedownload.ActionModeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectDestinationStateFlow(private val flow: Flow<ActionModeUiState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SelectDestinationStateCollector(collector))
    }
}
