/*
 * Collects a flow of nullable exploration data and hands each value to a
 * NavigateRecursiveCollector, which navigates only on non-null values.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class ExplorationDataCollector(private val explorationFlow: Flow<ExplorationData?>, private val fragment: AssetHierarchyListFragment) {

    suspend operator fun invoke() {
        explorationFlow.collectLatest(NavigateRecursiveCollector(fragment)::emit)
    }
}
