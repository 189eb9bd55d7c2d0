/*
 * Turns an action-mode UI state flow into a Boolean flow, wrapping each collector so it receives
 * isEnabled() per state.
 */
package id.mit.ineom.android.cymelio

import app.imagedownload.ActionModeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemStateFlow(private val flow: Flow<ActionModeUiState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ItemStateFlowCollector(collector))
    }
}
