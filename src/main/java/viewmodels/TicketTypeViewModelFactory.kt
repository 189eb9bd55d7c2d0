/*
 * Builds ticket-type view models that share one coordinator from ServiceLocator per create call,
 * choosing the class from the requested modelClass.
 */
package viewmodels

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.res2.ServiceLocator
import id.mit.cts.data.TicketTypeContext
import ticketmenu.RedispatchBottomSheetViewModel
import ticketmenu.TicketActionViewModel
import ticketmenu.TicketTimelineViewModelImpl

class TicketTypeViewModelFactory(
    private val ticketTypeContext: TicketTypeContext,
    savedStateRegistryOwner: SavedStateRegistryOwner,
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        val ticketApi = ServiceLocator.createCoordinator()
        // Checked in order: a class assignable from TicketTimelineViewModelImpl (ViewModel::class
        // included) gets the timeline, then one assignable from RedispatchBottomSheetViewModel
        // gets the redispatch model, and any other class falls through to TicketActionViewModel.
        val selectedTicketTypeViewModel = if (
            modelClass.isAssignableFrom(TicketTimelineViewModelImpl::class.java)
        ) {
            TicketTimelineViewModelImpl(ticketApi)
        } else if (modelClass.isAssignableFrom(RedispatchBottomSheetViewModel::class.java)) {
            // Only this branch also uses the remote feed, for field selection.
            RedispatchBottomSheetViewModel(
                ticketTypeContext,
                ticketFieldSelectionRepository = ServiceLocator.createFeedRemote(),
                ticketRepository = ticketApi,
            )
        } else {
            TicketActionViewModel(ticketTypeContext, ticketApi)
        }
        return selectedTicketTypeViewModel as T
    }
}
