/*
 * Base class that lazily builds a coroutine scope and a job manager, then lets subclasses collect
 * flows as keyed jobs. Neither object exists until first use. collectFlow and collectStateFlow
 * hand each collection to the manager under a key. close shuts the manager before cancelling the
 * scope, and calling it creates both objects if they were never used.
 */
package app.maintenance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.Closeable
import java.io.IOException

open class CoroutineJobHolder(
    scope: CoroutineScope?,
    jobManager: JobManager?
) : Closeable {
    companion object {
        private fun createScope(scope: CoroutineScope?): CoroutineScope {
            val context = scope?.coroutineContext ?: Dispatchers.Default
            return CoroutineScope(context)
        }

        private fun resolveJobManager(
            jobManager: JobManager?,
            holder: CoroutineJobHolder
        ): JobManager {
            return jobManager ?: JobManagerImpl(holder.getScope())
        }
    }

    /**
     * CoroutineScope(context) keeps any Job already in the given scope's context, so close also
     * cancels the caller's scope. With no scope given, the Default dispatcher gets a fresh Job.
     */
    private val scope: Lazy<CoroutineScope> = lazy { createScope(scope) }
    private val jobManager: Lazy<JobManager> = lazy { resolveJobManager(jobManager, this) }

    protected fun <T : Any?, F: Flow<T>> F.collectFlow(
        jobKey: String,
        collector: FlowCollector<T>
    ): F = also {
        getJobManager().getJob(jobKey) {
            it.collect(collector)
        }
    }

    protected fun <T : Any?, F: Flow<T>> F.collectStateFlow(
        jobKey: String,
        stateFlow: MutableStateFlow<T>
    ) = collectFlow(jobKey, FlowStateCollector(stateFlow))

    protected fun getJobManager() = jobManager.value

    protected fun getScope() = scope.value

    @Throws(IOException::class)
    override fun close() {
        getJobManager().close()
        getScope().cancel()
    }
}
