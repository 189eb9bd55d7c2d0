package id.mit.ineom.android.cymelio

import app.imagedownload.CymelioActionModeUiSate
import kotlinx.coroutines.flow.FlowCollector

// Emits true while destination selection is active and something has been selected.
class SelectDestinationStateCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<CymelioActionModeUiSate<*>> {
    override suspend fun emit(value: CymelioActionModeUiSate<*>) {
        val enabled = value as? CymelioActionModeUiSate.Active<*>
        // Any inactive state, another selection id or an empty selection yields false. Every state
        // still emits.
        val isState = enabled?.item?.id == "select_destination" && enabled.selectedItems.isNotEmpty()
        collector.emit(isState)
    }
}
