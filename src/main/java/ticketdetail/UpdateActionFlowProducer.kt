package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction.Exit

/**
 * Handles Exit actions by returning at once, so Exit changes no state here.
 */
internal class UpdateActionFlowProducer : suspend (Exit) -> Unit {

  // The action is consumed without any side effect.
  override suspend fun invoke(action: Exit) {

  }
}
