/*
 * Each invoke emits exactly one scroll action carrying the stored query to the given collector.
 */
package selectiondialog

import kotlinx.coroutines.flow.FlowCollector

class QueriesScrolledFlow(private val query: String) {
    suspend fun invoke(
        emitter: FlowCollector<RemoteListSelectionViewModel.RemoteListAction.Scroll>
    ) {
        emitter.emit(RemoteListSelectionViewModel.RemoteListAction.Scroll(query))
    }
}
