/*
 * Forwards only values that are LoadWorkInfo instances and drops everything else, including null
 * and other actions.
 */
package ticketdetail

import kotlinx.coroutines.flow.FlowCollector
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction.LoadWorkInfo

class FilterWorkInfoCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is LoadWorkInfo) {
      collector.emit(value)
    }
  }
}
