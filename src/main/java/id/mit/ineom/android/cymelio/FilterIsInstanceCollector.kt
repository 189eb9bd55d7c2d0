/*
 * Acts as the downstream side of FilterIsInstanceFlow: any value that is not a FetchState.Success,
 * including null, is dropped without error.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceCollector(private val `$collector`: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only successful fetch states are passed downstream
        if (value is FetchState.Success) {
            `$collector`.emit(value)
        }
    }
}
