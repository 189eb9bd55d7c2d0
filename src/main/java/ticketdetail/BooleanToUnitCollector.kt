/*
 * Forwards one Unit downstream for each received value, discarding the value itself.
 */
package ticketdetail

import kotlinx.coroutines.flow.FlowCollector

class BooleanToUnitCollector<T>(
    private val collector: FlowCollector<Unit>
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    collector.emit(Unit)
  }
}
