/*
 * Builds one of two ticket view models for a fixed Ticket2, sharing one coordinator from
 * ServiceLocator that is created anew on each create call.
 */
package viewmodels

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.res2.ServiceLocator
import app.ticket2.Ticket2
import ticket.update.TicketUpdateViewModel
import ticketdetail.SharedTicketDetailViewModel

class TicketDetailViewModelFactory(
    private val ticket: Ticket2,
    savedStateRegistryOwner: SavedStateRegistryOwner,
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        val ticketApi = ServiceLocator.createCoordinator()
        // True when modelClass is SharedTicketDetailViewModel or one of its supertypes, so
        // requesting ViewModel::class also yields the shared model, and any other class yields
        // TicketUpdateViewModel.
        val selectedTicketDetailViewModel = if (
            modelClass.isAssignableFrom(SharedTicketDetailViewModel::class.java)
        ) {
            SharedTicketDetailViewModel(
                ticket = ticket,
                ticketRepository = ticketApi,
                savedStateHandle = handle,
            )
        } else {
            TicketUpdateViewModel(
                ticket,
                ticketApi
            )
        }
        return selectedTicketDetailViewModel as T
    }
}
