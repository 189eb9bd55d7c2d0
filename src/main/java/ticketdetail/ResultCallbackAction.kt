package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction

// Hands the current ticket value to the action's callback.
internal suspend fun SharedTicketDetailViewModel.handleEditField(action: TicketDetailAction.EditField) {
    // Passes the ticket value read now; later changes are not passed.
    action.action(ticketFields.value)
}
