package id.mit.ineom.android.cymelio

import cymelio.res.ViewIds
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

// Emits whether the top of the back stack is the hierarchy search screen.
class SearchStateCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<List<NavBackStackEntry>> {
    override suspend fun emit(value: List<NavBackStackEntry>) {
        // An empty back stack, or a top entry without a destination, counts as not searching.
        val isState = value.lastOrNull()?.destination?.id == ViewIds.fragment_hierarchy_search
        collector.emit(isState)
    }
}
