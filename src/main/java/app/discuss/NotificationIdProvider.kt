package app.discuss

import java.util.concurrent.atomic.AtomicInteger

/**
 * Ids for the workers' notifications (upload and download progress, done, failed), a new one on
 * each call so notifications posted one after another don't replace each other. Declared nowhere
 * in the tree; written from its callers.
 */
object NotificationIdProvider {
    private val lastId = AtomicInteger((System.currentTimeMillis() / 1000 % 100_000).toInt())

    fun provide(): Int = lastId.incrementAndGet()

    /** ETSADownloadDocumentWorker's name for provide. */
    fun nextId(): Int = provide()
}
