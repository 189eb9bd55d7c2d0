/*
 * FlowCollector that overwrites the MutableStateFlow's value with each emitted value, just as
 * FlowStateCollector does.
 */
package app.maintenance

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class StateFlowValueCollector<T>(
    private val stateFlow: MutableStateFlow<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        stateFlow.value = value
    }
}
