/*
 * Ignores modelClass and returns a ReopenTicketViewModel for the given Ticket2 with a fresh
 * coordinator from ServiceLocator on every request.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.res2.ServiceLocator
import app.ticket2.Ticket2
import reopen.ReopenTicketViewModel

class TicketViewModelFactory(
    private val ticket: Ticket2,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ReopenTicketViewModel(
            ticket = ticket,
            ServiceLocator.createCoordinator()
        ) as T
    }
}
