/*
 * Builds a TicketSelectionListViewModel with a coordinator from ServiceLocator and the
 * SavedStateHandle that the base class supplies, whatever key or class is requested.
 */
package viewmodels

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.res2.ServiceLocator
import ixsavel.TicketSelectionListViewModel

class SavedStateViewModelFactory(
    savedStateRegistryOwner: SavedStateRegistryOwner,
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        @Suppress("UNCHECKED_CAST")
        val selectedTicketSelectionListViewModel = TicketSelectionListViewModel(
            ServiceLocator.createCoordinator(),
            handle
        )
        return selectedTicketSelectionListViewModel as T
    }
}
