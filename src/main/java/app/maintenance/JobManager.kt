package app.maintenance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Interface for coroutine job manager.
 */
interface JobManager : Closeable {
    /**
     * Launches a new job for the specified key, cancelling the job previously associated with it.
     * @param key The key to associate the job with.
     * @param scope The CoroutineScope for the job.
     * @param block The coroutine code to be launched.
     * @return The launched job.
     */
    fun getJob(key: String, scope: CoroutineScope? = null, block: suspend CoroutineScope.() -> Unit): Job

    /**
     * Launches a new job with the specified key and coroutine context.
     * @param key The key to associate the job with.
     * @param context The [CoroutineContext] for the job.
     * @param block The coroutine code to be launched.
     * @return The launched job.
     */
    fun launchJob(key: String, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job

    /**
     * Cancels the job associated with the specified key.
     * @param key The key of the job to cancel.
     * @param cause The optional [CancellationException] to cancel the job with.
     */
    fun cancelJob(key: String, cause: CancellationException? = null)

    /**
     * Determines whether there is an active job for the specified key.
     * @param key The key of the job to check.
     * @return `true` if there is an active job with the specified key, otherwise `false`.
     */
    fun isJobActive(key: String): Boolean
}
