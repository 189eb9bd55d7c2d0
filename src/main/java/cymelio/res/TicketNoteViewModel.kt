/*
 * A ViewModel that forwards ticket notes to a TicketRepository, with instances created by the
 * private factory that createFactory returns.
 */
package cymelio.res

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.AppModule
import app.asset3.TicketRepository

class TicketNoteViewModel(private val ticketRepository: TicketRepository, private val savedStateHandle: SavedStateHandle) :
    ViewModel() {
    companion object {
        fun createFactory(): ViewModelProvider.Factory = TicketNoteViewModelFactory()
    }

    /**
     * Returns whatever submitTicket returns, passing ticketId and note through unchanged.
     */
    fun addTicketNote(ticketId: Int, note: String) =
        ticketRepository.submitTicket(ticketId, note)

    private class TicketNoteViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The repository comes from AppModule and the SavedStateHandle from the creation
            // extras, and the unchecked cast to T assumes modelClass is TicketNoteViewModel.
            return TicketNoteViewModel(AppModule.provideValidationRepository(), extras.createSavedStateHandle()) as T
        }
    }
}
