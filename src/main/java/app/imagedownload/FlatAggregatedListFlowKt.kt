/*
 * Flattens each successful emission of the aggregated list flow into one list, passing loading and
 * failure results through unchanged.
 */
package app.imagedownload

import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun <I, O> ParallelFlowManager<I, Iterable<O>>.flatAggregatedListFlow(): Flow<Result<List<O>>> {
    val source = aggregatedListFlow
    return source.map {
        when (it) {
            is Result.Success -> Result.Success(it.data.flatten())
            is Result.Loading -> it
            is Result.Failure -> it
        }
    }
}
