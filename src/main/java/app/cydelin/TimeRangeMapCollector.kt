/*
 * Rewrites each map of time-range lists into per-key "valid / total" strings using WelvoLixUtil's
 * counts, then forwards it downstream. A null map is forwarded as null.
 */
package app.cydelin

import app.maintenance.WelvoLixUtil
import kotlinx.coroutines.flow.FlowCollector

class TimeRangeMapCollector(
    private val collector: FlowCollector<Map<Int, String>?>
) : FlowCollector<Map<Int, List<TimeRange2>>?> {

    override suspend fun emit(value: Map<Int, List<TimeRange2>>?) {
        val transformedMap = value?.mapValues { (_, ranges) ->
            val (valid, total) = WelvoLixUtil.countValidResults(ranges)
            "${valid} / ${total}" ?: "Unavailable"
        }
        collector.emit(transformedMap)
    }
}
