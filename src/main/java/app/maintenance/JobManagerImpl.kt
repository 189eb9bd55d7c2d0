package app.maintenance

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Manages and provides a way to create and control coroutine jobs.
 */
open class JobManagerImpl(
    scope: CoroutineScope? = null
) : JobManager {

    class JobCancelledException(message: String? = null) : CancellationException(message)

    /**
     * Scope for the jobs.
     */
    private val scope by lazy { createScope(scope) }

    /**
     * Dictionary of jobs associated with keys.
     */
    private val jobs: MutableMap<String, Job> = mutableMapOf()
    private var errorCallback: ((Throwable) -> Unit)? = null
    private val exceptionHandler = JobExceptionHandler()

    /**
     * Creates a new coroutine scope.
     * @param scope Parent [CoroutineScope].
     * @return New created [CoroutineScope].
     */
    private fun createScope(scope: CoroutineScope?): CoroutineScope {
        // With a parent scope the jobs inherit its whole context, Job included. Without one they
        // run on Dispatchers.Default.
        val context = scope?.coroutineContext ?: Dispatchers.Default
        // Added last, so it overrides any exception handler from the parent context.
        // CoroutineScope uses a Job from the context as is, so with a parent scope this is the
        // parent's Job.
        return CoroutineScope(context + exceptionHandler)
    }

    /**
     * Launches a new job for the specified key, cancelling the job previously associated with it.
     * @param key The key to associate the job with.
     * @param scope The CoroutineScope for the job.
     * @param block The coroutine code to be launched.
     * @return The launched job.
     */
    override fun getJob(key: String, scope: CoroutineScope?, block: suspend CoroutineScope.() -> Unit): Job {
        val current: Job? = jobs[key]
        // Replacing an active job cancels it with JobCancelledException, so its cause marks it as
        // replaced. The old job is not awaited and may still be finishing while the new one
        // starts.
        current?.cancel(if (current.isActive) JobCancelledException() else null)
        // A caller-supplied scope is used unchanged, so it does not carry this manager's exception
        // handler.
        val job = (scope ?: this.scope).launch(block = block)
        // Entries are never removed. Finished jobs stay in the map until the key is reused.
        jobs[key] = job
        return job
    }

    /**
     * Launches a new job with the specified key and coroutine context.
     * @param key The key to associate the job with.
     * @param context The [CoroutineContext] for the job.
     * @param block The coroutine code to be launched.
     * @return The launched job.
     */
    override fun launchJob(key: String, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job {
        // The context is added onto the manager scope, so its elements override the scope's while
        // the handler is kept. A null context uses the manager scope.
        return getJob(key, context?.let { scope + it }, block)
    }

    /**
     * Cancels the job associated with the specified key.
     * @param key The key of the job to cancel.
     * @param cause [CancellationException] to cancel the job with.
     */
    override fun cancelJob(key: String, cause: CancellationException?) {
        // An unknown key does nothing.
        jobs[key]?.cancel(cause)
    }

    /**
     * Closes the entire scope associated with JobManager objects.
     */
    override fun close() {
        // This also cancels a parent scope's Job taken over in createScope. Jobs launched in
        // caller-supplied scopes are not cancelled.
        scope.cancel()
    }

    override fun isJobActive(key: String): Boolean {
        return jobs[key]?.isActive ?: false
    }

    /**
     * Coroutine exception handler.
     */
    private inner class JobExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Runs only for uncaught failures in coroutines whose context holds this handler. The same
         * timestamp marks BEGIN and END so the blocks can be matched in interleaved logs.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val timeStamp = System.currentTimeMillis()
            Log.w("COROUTINE_JOB_MGR", "===== Something throws in coroutine - BEGIN ===== @$timeStamp")
            Log.w("COROUTINE_JOB_MGR", "--- In coroutine context: $context")
            exception.printStackTrace()
            Log.w("COROUTINE_JOB_MGR", "===== Something throws in coroutine - END ===== @$timeStamp")
            errorCallback?.invoke(exception)
        }
    }
}
