/*
 * Narrows any flow to its LoadWorkInfo elements by collecting the source through a fresh
 * FilterWorkInfoCollector.
 */
package ticketdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterWorkInfoFlow(
    private val source: Flow<*>
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) =
      source.collect(FilterWorkInfoCollector(collector))
}
