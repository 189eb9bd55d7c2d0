package selectiondialog

import kotlinx.coroutines.flow.FlowCollector

/** Passes only search actions on to the wrapped collector. */
class FilteredCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Anything else, including null, is dropped silently while upstream keeps emitting.
        if (value is RemoteListSelectionViewModel.RemoteListAction.Search)
            collector.emit(value)
    }
}
