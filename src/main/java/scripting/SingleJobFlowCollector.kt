/*
 * Collects a flow in a job launched in the given scope. listen cancels any earlier job before
 * launching a new one, and stop cancels the current job. The collector receives this instance, so
 * it can stop or restart collection itself.
 */
package scripting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

open class SingleJobFlowCollector<T>(
    protected val flow: Flow<T>,
    private val scope: CoroutineScope,
    protected val collector: (SingleJobFlowCollector<T>, T) -> Unit,
) {
    private var job: Job? = null

    fun stop() {
        job?.cancel()
    }

    // Cancels any running collection so that only one job collects the flow.
    fun listen() {
        job?.cancel()
        job = scope.launch {
            flow.collectLatest { collector(this@SingleJobFlowCollector, it) }
        }
    }
}
