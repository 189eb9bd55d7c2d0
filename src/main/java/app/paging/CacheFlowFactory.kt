/*
 * Supplies the map flow used when no selection cache exists.
 */
package app.paging

import kotlinx.coroutines.flow.Flow

object CacheFlowFactory {

    fun getEmptyFlow(): Flow<Map<Int, Any?>> = EmptyCacheFlow
}
