package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true.
class SelectDestinationFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws unless each value is a Boolean at runtime. False values are dropped.
        if (value as Boolean) {
            collector.emit(value)
        }
    }
}
