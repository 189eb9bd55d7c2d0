/*
 * FlowCollector that writes each emitted value into a MutableStateFlow, which then holds the
 * latest value.
 */
package app.maintenance

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class FlowStateCollector<T>(
    private val stateFlow: MutableStateFlow<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        stateFlow.value = value
    }
}
