/*
 * Builds a SharedTicketListViewModel for every request from the given ticket type context and
 * three ServiceLocator sources.
 */
package viewmodels

import android.content.Context
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.res2.ServiceLocator
import id.mit.cts.data.TicketTypeContext
import id.mit.cts.ticketlist.SharedTicketListViewModel

class TicketListViewModelFactory(
    private val context: Context,
    private val ticketTypeContext: TicketTypeContext,
    savedStateRegistryOwner: SavedStateRegistryOwner,
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        @Suppress("UNCHECKED_CAST")
        return SharedTicketListViewModel(
            ticketTypeContext,
            appConfigRepository = ServiceLocator.getTicketRepository(context),
            ticketRepository = ServiceLocator.createCoordinator(),
            ticketFilterRepository = ServiceLocator.createRepository(context),
            savedStateHandle = handle
        ) as T
    }
}
