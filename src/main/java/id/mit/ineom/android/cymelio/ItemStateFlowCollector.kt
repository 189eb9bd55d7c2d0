/*
 * Forwards each action-mode UI state downstream as exactly one Boolean from isEnabled(), in
 * upstream order.
 */
package id.mit.ineom.android.cymelio

import app.imagedownload.ActionModeUiState
import app.imagedownload.isEnabled
import kotlinx.coroutines.flow.FlowCollector

class ItemStateFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ActionModeUiState> {
    override suspend fun emit(value: ActionModeUiState) {
        collector.emit(value.isEnabled())
    }
}
