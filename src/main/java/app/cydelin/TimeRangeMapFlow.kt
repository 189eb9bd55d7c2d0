/*
 * Wraps an upstream flow so each collector receives its maps only after TimeRangeMapCollector has
 * rewritten them as count strings.
 */
package app.cydelin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimeRangeMapFlow(
    private val upstream: Flow<Map<Int, List<TimeRange2>>?>
) : Flow<Map<Int, String>?> {

    override suspend fun collect(collector: FlowCollector<Map<Int, String>?>) {
        upstream.collect(TimeRangeMapCollector(collector))
    }
}
