/*
 * Turns back stack lists into booleans, true while the hierarchy search screen sits on top of the
 * stack.
 */
package id.mit.ineom.android.cymelio

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchStateFlow(private val flow: Flow<List<NavBackStackEntry>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SearchStateCollector(collector))
    }
}
