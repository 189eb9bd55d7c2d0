/*
 * Keeps a bounded, insertion-ordered set of per-ID image downloads and streams each one's state to
 * a caller-supplied collector. collectImage gets or replaces the DownloadJob for an ID, launches a
 * collection in the collect scope, records it in terminationJobs and then starts loading. Creating
 * a job first evicts the oldest entries, so the map never grows past parallelLimit. Each
 * DownloadJob merges its latest repository flow with a termination signal, so terminating it
 * yields a failure and stops its loading. Both maps are plain collections with no locking of their
 * own.
 */
package app.imagedownload

import android.net.Uri
import app.asset3.FileRepository
import app.result.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * Limits parallel image downloads to [parallelLimit] and keeps one download job per ID.
 *
 * A download job for an ID is terminated when a different file is requested for that ID.
 */
class ImageDownloadManager(
    downloadCoroutineScope: CoroutineScope,
    private val collectCoroutineScope: CoroutineScope,
    private val cacheDir: String,
    private val folder: String?,
    private val repository: FileRepository,
    private val isLowResolution: Boolean
) {

    /**
     * Only read here. With 20, a new job first trims the map to 19 entries, so at most 20 jobs
     * exist.
     */
    private var parallelLimit = 20

    private val downloadScope = CoroutineScope(downloadCoroutineScope.coroutineContext)
    /**
     * Insertion order decides eviction: the first entries are the oldest and are terminated first.
     */
    private val downloadJobs = LinkedHashMap<Int, DownloadJob>()

    /**
     * Holds the collection coroutine for each ID, so removing a job also stops delivery to its
     * collector.
     */
    private val terminationJobs = HashMap<Int, Job>()

    /**
     * Does nothing for an ID with no stored job or collection.
     */
    private fun cancelDownload(id: Int, terminationException: DownloadTerminationException) {
        downloadJobs.remove(id)?.terminate(terminationException)
        terminationJobs.remove(id)?.cancel()
    }

    private fun createDownloadJob(id: Int, fileName: String): DownloadJob {
        return DownloadJob(downloadScope, fileName, getImageDirectory(), repository, isLowResolution)
            .also {
                // Older jobs are trimmed before the new job is inserted, so the new job is never
                // among those dropped.
                // Any job still stored under this ID is terminated along with its collection
                // before the new one takes its place.
                cancelDownload(id, createLimitExceededException())
                terminateDownloadUntil(parallelLimit - 1, createLimitExceededException())
                downloadJobs[id] = it
            }
    }

    private fun getImageDirectory(): String {
        // A null folder falls back to a fixed subfolder of the cache directory.
        return cacheDir + "/" + (folder ?: "cymelio/asset_explorer")
    }

    // Code 1 marks a termination caused by the parallel limit
    private fun createLimitExceededException() = DownloadTerminationException(
        1, "parallel limit exceeded ($parallelLimit)"
    )

    /**
     * Drops jobs from the front until at most size remain. For example, with 22 jobs and size 19,
     * excess is 3 and the three oldest are terminated. With size at or above the count, nothing is
     * removed or logged.
     */
    private fun terminateDownloadUntil(
        size: Int, terminationException: DownloadTerminationException
    ) {
        val iterator = downloadJobs.iterator()
        var excess = downloadJobs.size - size
        val overLimit = excess > 0

        if (overLimit) {
            Timber.tag("ImageDownloadManager")
                .d("terminateDownloadUntil() size=${downloadJobs.size} parallelLimit=$size terminationException=$terminationException")
            Timber.tag("ImageDownloadManager")
                .d("terminateDownloadUntil() === BEFORE ==== downloadJobs(${downloadJobs.size})=$downloadJobs")
        }

        while (excess > 0 && iterator.hasNext()) {
            val (id, job) = iterator.next()
            job.terminate(terminationException)
            // Removal goes through the iterator because the map is being iterated.
            iterator.remove()
            terminationJobs.remove(id)?.cancel()
            excess--
        }

        if (overLimit) {
            Timber.tag("ImageDownloadManager")
                .d("terminateDownloadUntil() === AFTER ==== downloadJobs(${downloadJobs.size})=$downloadJobs")
        }
    }

    /**
     * @param collector called with a reloader and every state of the image
     */
    fun collectImage(
        id: Int,
        fileName: String,
        forceDownload: Boolean,
        collector: suspend (Reloader, Result<Uri>) -> Unit
    ) {
        val downloadJob = obtainJob(id, fileName)

        // Stored under the ID so that eviction or replacement can cancel this collection.
        terminationJobs[id] = collectCoroutineScope.launch {
            downloadJob.imageState.collect {
                // Skips states that arrive after the collection was cancelled.
                if (isActive) {
                    // A fresh reloader is passed with each state. Calling it re-enters
                    // collectImage for the same ID and file.
                    collector(createReloader(id, fileName, collector), it)
                }
            }
        }

        // Loading starts after the collection is launched. imageState is a state flow, so the
        // collector sees the latest state whenever it attaches.
        downloadJob.load(forceDownload)
    }

    fun createReloader(
        id: Int,
        fileName: String,
        collector: suspend (Reloader, Result<Uri>) -> Unit
    ): Reloader = Reloader { forceDownload -> collectImage(id, fileName, forceDownload, collector) }

    /**
     * Returns the download job for the ID, replacing it when the file name has changed
     */
    private fun obtainJob(id: Int, fileName: String): DownloadJob {
        val job: DownloadJob? = downloadJobs[id]
        return when {
            job == null -> createDownloadJob(id, fileName)
            // A changed file name ends the old job with code 0. That failure is not filtered like
            // a parallel-limit termination.
            job.fileName != fileName -> {
                job.terminate()
                createDownloadJob(id, fileName)
            }
            else -> job
        }
    }

    fun interface Reloader {
        fun reload(forceDownload: Boolean)
    }

    /**
     * Extends CancellationException. Code 0 is the default; code 1 means eviction by the parallel
     * limit.
     */
    class DownloadTerminationException(
        val code: Int = 0,
        override val message: String? = null
    ) : CancellationException(message) {

        companion object
    }

    /**
     * Holds the download of one file and exposes its state as [imageState]
     */
    private class DownloadJob(
        private val scope: CoroutineScope,
        internal val fileName: String,
        private val imgDir: String,
        private val repository: FileRepository,
        private val isLowResolution: Boolean
    ) {
        private var loadJob: Job? = null
        /**
         * Replay of 1 keeps the latest request flow for combine. Each load emits a new inner flow.
         */
        private val requestChannel = MutableSharedFlow<Flow<Result<Uri>>>(replay = 1)
        private val terminationState = MutableStateFlow<DownloadTerminationException?>(null)
        /**
         * Once a termination exception is set, combine switches to a one-item failure flow in
         * place of the request flow.
         */
        private val imageFlow: Flow<Result<Uri>> =
            combine(requestChannel, terminationState) { flow, exception ->
                exception?.let { flowOf(Result.Failure(it)) } ?: flow
            }.flattenConcat()

        internal val imageState = MutableStateFlow<Result<Uri>>(Result.Loading)

        /**
         * Cancels any running load as soon as a termination exception is published.
         */
        private val terminationCollectorJob = scope.launch {
            terminationState.collect {
                if (it != null) {
                    loadJob?.cancel()
                }
            }
        }

        private val flowCollectorJob = scope.launch {
            imageFlow.collect {
                // A loaded image stays when the job was only dropped because of the parallel limit
                if (it is Result.Failure && imageState.value is Result.Success) {
                    // For example, a Success followed by a code-1 failure keeps the Success. A
                    // code-0 failure replaces it.
                    val exception = it.throwable as? DownloadTerminationException
                    if (exception?.code == 1) {
                        return@collect
                    }
                }
                imageState.value = it
            }
        }

        internal fun terminate(
            terminationException: DownloadTerminationException = DownloadTerminationException()
        ) {
            terminationState.value = terminationException

            loadJob?.cancel()
            flowCollectorJob.cancel()
            terminationCollectorJob.cancel()
        }

        internal fun load(forceDownload: Boolean) {
            // Only one load runs at a time. A new call cancels any unfinished one.
            loadJob?.cancel()

            loadJob = scope.launch {
                if (forceDownload) {
                    // A forced download finishes before the observe flow is emitted, so observers
                    // start after it.
                    repository.downloadFile(fileName, imgDir, isLowResolution)
                }

                requestChannel.emit(
                    repository.observeFileDownload(fileName, imgDir, isLowResolution)
                )
            }
        }
    }
}
