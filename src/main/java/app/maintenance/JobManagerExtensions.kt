package app.maintenance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Launches a new job with the specified key and coroutine context.
 * @param key The key to associate the job with.
 * @param context The [CoroutineContext] for the job.
 * @param block The coroutine code to be launched.
 * @return The launched job.
 */
fun JobManager.launchJobWithContext(key: String, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job =
    launchJob(key, context, block)

/**
 * Launches a new job with the specified key in the given scope.
 * @param key The key to associate the job with.
 * @param scope The CoroutineScope for the job.
 * @param block The coroutine code to be launched.
 * @return The launched job.
 */
fun JobManager.launchJobInScope(key: String, scope: CoroutineScope? = null, block: suspend CoroutineScope.() -> Unit): Job =
    getJob(key, scope, block)

/**
 * Launches a new job with the specified key in the manager's own scope.
 * @param key The key to associate the job with.
 * @param block The coroutine code to be launched.
 * @return The launched job.
 */
fun JobManager.launchJobWithoutScope(key: String, block: suspend CoroutineScope.() -> Unit): Job? = getJob(key, null, block)
