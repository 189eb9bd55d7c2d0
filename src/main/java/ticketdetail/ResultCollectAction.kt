/*
 * Runs handleEditField for each EditField action; collectLatest cancels an unfinished callback
 * when a newer action arrives.
 */
package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

private suspend fun SharedTicketDetailViewModel.collectEditField(editFields: Flow<TicketDetailAction.EditField>) {
    editFields.collectLatest { action ->
        handleEditField(action)
    }
}
