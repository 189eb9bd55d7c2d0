/*
 * Maps an EditMode action to its isEdit flag, with no side effects.
 */
package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
private suspend fun handleEditMode(mode: TicketDetailAction.EditMode): Boolean = mode.isEdit
