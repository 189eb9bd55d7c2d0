/*
 * Flow that emits one empty map and completes, standing for no cached entries.
 */
package app.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object EmptyCacheFlow : Flow<Map<Int, Any?>> {

    override suspend fun collect(collector: FlowCollector<Map<Int, Any?>>) {
        collector.emit(emptyMap())
    }
}
