/*
 * Each invoke emits exactly one search action with the stored query; search actions are what
 * FilteredCollector lets through.
 */
package selectiondialog

import kotlinx.coroutines.flow.FlowCollector

class SearchesFlow(private val query: String) {
    suspend fun invoke(
        emitter: FlowCollector<RemoteListSelectionViewModel.RemoteListAction.Search>
    ) {
        emitter.emit(RemoteListSelectionViewModel.RemoteListAction.Search(query))
    }
}
