/*
 * Builds a RemoteListSelectionViewModel for every request, combining the selection option and
 * ticket type context given at construction with a remote feed from ServiceLocator and the base
 * class's SavedStateHandle.
 */
package viewmodels

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.res2.ServiceLocator
import app.sheet.RemoteSelectionOption
import id.mit.cts.data.TicketTypeContext
import selectiondialog.RemoteListSelectionViewModel

class SelectionViewModelFactory(
    private val selectionOption: RemoteSelectionOption,
    private val ticketTypeContext: TicketTypeContext?,
    savedStateRegistryOwner: SavedStateRegistryOwner,
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        @Suppress("UNCHECKED_CAST")
        return RemoteListSelectionViewModel(
            option = selectionOption,
            ticketTypeContext = ticketTypeContext,
            repository = ServiceLocator.createFeedRemote(),
            savedStateHandle = handle
        ) as T
    }
}
