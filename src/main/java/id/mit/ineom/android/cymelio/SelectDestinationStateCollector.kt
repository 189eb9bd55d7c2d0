package id.mit.ineom.android.cymelio

import app.imagedownload.ActionModeUiState
import kotlinx.coroutines.flow.FlowCollector

// Emits true while destination selection is active and something has been selected.
class SelectDestinationStateCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ActionModeUiState> {
    override suspend fun emit(value: ActionModeUiState) {
        val enabled = value as? ActionModeUiState.Enabled<*>
        // Any inactive state, another selection id or an empty selection yields false. Every state
        // still emits.
        val isState = enabled?.item?.id == "select_destination" && enabled.data.isNotEmpty()
        collector.emit(isState)
    }
}
