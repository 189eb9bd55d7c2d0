/*
 * Wraps each collector in BooleanToUnitCollector, so every Boolean, true or false, becomes one
 * Unit.
 */
package ticketdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanToUnitFlow(
    private val source: Flow<Boolean>
) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) =
      source.collect(BooleanToUnitCollector(collector))
}
