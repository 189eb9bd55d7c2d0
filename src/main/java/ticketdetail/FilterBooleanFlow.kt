/*
 * Yields only the false values of the source by collecting it through a new
 * FilterBooleanCollector.
 */
package ticketdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterBooleanFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) =
      source.collect(FilterBooleanCollector(collector))
}
