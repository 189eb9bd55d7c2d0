/*
 * Passes only false values downstream; true values are dropped without emitting anything.
 */
package ticketdetail

import kotlinx.coroutines.flow.FlowCollector

class FilterBooleanCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

  override suspend fun emit(value: Boolean) {
    if (!value) {
      collector.emit(value)
    }
  }
}
