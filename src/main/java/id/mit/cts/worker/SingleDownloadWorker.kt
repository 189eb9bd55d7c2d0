/*
 * Downloads one file from a URL as a foreground WorkManager job, saves it to the public Downloads
 * area and reports through notifications. doWork reads the url and title that newRequest stored,
 * posts an ongoing progress notification as foreground info, fetches the file through the API
 * client, and wraps the body in a downloader whose state flow a child coroutine mirrors into that
 * same notification. The save target depends on the Android version: before Q it is a File in
 * Downloads, from Q on it is a MediaStore uri plus its resolved path. A failed download posts a
 * separate failure notification and returns failure; success turns the progress notification into
 * a completed one and posts a notification with open and locate actions.
 */
package id.mit.cts.worker

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.DocumentsContract
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.common.IdGenerator
import app.common.LoadState
import app.common.addFileToDownloadsApi21
import app.common.addFileToDownloadsApi29
import app.common.createOpenFileIntent
import app.common.createViewIntent
import app.common.getMediaStoreEntryPathApi29
import app.common.getMimeType
import app.common.insertDownloadUri
import app.common.isAtLeastMarshmallow
import app.common.isAtLeastOreo
import app.common.isAtLeastQ
import app.common.logMessage
import app.common.scanFileForUri
import app.common.wrapSource
import core.R.drawable.ic_app
import core.R.string.cts_cancel
import core.R.string.cts_channel_description_download
import core.R.string.cts_channel_name_download
import core.R.string.cts_download_complete
import core.R.string.cts_download_failed
import core.R.string.cts_download_failed_desc
import core.R.string.cts_downloading
import core.R.string.cts_locate_file
import core.R.string.cts_open_file
import app.res2.ServiceLocator
import app.download.DownloadResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository3.TicketApi

class SingleDownloadWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    /**
     * A new client is created for each worker instance.
     */
    private val client: TicketApi = ServiceLocator.createApiClient()

    /**
     * The child launched below belongs to this withContext scope, so withContext returns only
     * after that collector ends, which happens when it sees Idle and cancels itself.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        logMessage("DownloadWorker", "Starting worker: $id")
        // 1. Get input data
        val url = inputData.getString("data_url") ?: error("URL is not defined")
        val title = inputData.getString("data_title") ?: error("Title is not defined")
        // 2. Initialize progress notification
        val foregroundId = IdGenerator.nextId()
        // The title is passed as both the title and the filename argument, so the "downloading"
        // text names the title rather than the file.
        val builder = createProgressNotification(title, title)
        setForeground(ForegroundInfo(foregroundId, builder.build()))

        // The filename is taken from Content-Disposition and cut to its last path segment, e.g.
        // "attachment; filename=../x/report.pdf" becomes "report.pdf"; without the header the name
        // is "Unknown".
        val response = client.downloadFile(url)
        // 3. Create downloader & generate file name
        val fileName = response.headers()["Content-Disposition"]
            ?.replace("attachment; filename=", "")
            ?.let { toDownloadFileName(it) }
            ?: "Unknown"
        val notificationMgr = NotificationManagerCompat.from(applicationContext)
        val responseBody = response.body()
            ?: return@withContext createFailureResult("Null responseBody", title)
        val downloader = responseBody.wrapSource()

        // 4. Collect download state
        launch {
            // collectLatest drops the handling of an older state when a newer one arrives, so only
            // the latest progress value is pushed to the notification.
            downloader.state.collectLatest { state ->
                when (state) {
                    // Stops the collector once the downloader is idle
                    is LoadState.Idle -> cancel()

                    is LoadState.Progress -> {
                        logMessage("DownloadWorker", "Download $fileName progress: ${state.progress}%")
                        // Progress is a percentage drawn on a determinate bar with a maximum of
                        // 100.
                        builder.setProgress(100, state.progress, false)
                        notificationMgr.notify(foregroundId, builder.build())
                    }

                    is LoadState.Failed -> {} // Errors come back through the download result below
                }
            }
        }

        // 5. Launch download
        val fileToSave: String
        // Both branches set fileToSave to a filesystem path, which onSuccess later scans and
        // opens; any exception thrown here escapes doWork without a failure notification.
        val result = if (!isAtLeastQ()) {
            val file = addFileToDownloadsApi21(fileName, true)
                ?: throw Exception("Couldn't create $fileName in Downloads")
            fileToSave = file.path
            downloader.downloadForApi21(file)
        } else {
            val uri = addFileToDownloadsApi29(applicationContext, name = fileName, mimeType = null)
                ?: throw Exception("ContentResolver couldn't create $fileName")
            // From Q on, the MediaStore entry is written through its uri, and its path is looked
            // up only for the later scan and open steps.
            fileToSave = getMediaStoreEntryPathApi29(applicationContext, uri)
                ?: throw Exception("ContentResolver couldn't find $uri")
            downloader.downloadForApi29(applicationContext, uri)
        }

        if (result is DownloadResult.Failed) {
            // The throwable's message may be null; it is logged and shown as-is.
            return@withContext createFailureResult(result.throwable.message, title)
        }

        // 6. Show download complete notification
        builder.setContentText(applicationContext.getString(cts_download_complete))
            .setProgress(0, 0, false)
        // setProgress(0, 0, false) removes the bar so the notification shows the completed text.
        setForeground(ForegroundInfo(foregroundId, builder.build())) // Change progress to complete
        onSuccess(fileToSave, responseBody.contentType().toString(), fileName)
    }

    /**
     * Keeps only the text after the last '/' and then after the last '\\', e.g. "a/b\\c.txt" gives
     * "c.txt"; empty, "." and ".." names become "Unknown".
     */
    private fun toDownloadFileName(raw: String): String {
        val name = raw.substringAfterLast('/').substringAfterLast('\\').trim()
        return if (name.isEmpty() || name == "." || name == "..") "Unknown" else name
    }

    /**
     * Builds the ongoing, silent progress notification, starting as an indeterminate bar, with a
     * cancel action that asks WorkManager to cancel this worker's id.
     */
    private fun createProgressNotification(
        title: String,
        filename: String
    ): NotificationCompat.Builder {
        val cancelBtnTitle = applicationContext.getString(cts_cancel)
        val contentText = applicationContext.getString(cts_downloading, filename)
        val cancelAction = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(id)

        // From Oreo on, notifications need a channel, so it is created before any builder uses
        // "channel_cts_download".
        if (isAtLeastOreo()) {
            createNotificationChannel()
        }

        return NotificationCompat.Builder(applicationContext, "channel_cts_download")
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(contentText)
            .setOngoing(true)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSmallIcon(ic_app)
            .setProgress(100, 0, true)
            .addAction(android.R.drawable.ic_delete, cancelBtnTitle, cancelAction)
    }

    /**
     * Registers the "channel_cts_download" channel used by the progress, failure and completion
     * builders; creating it again on a later run reuses the existing channel.
     */
    @SuppressLint("InlinedApi")
    private fun createNotificationChannel() {
        val channelName = applicationContext.getString(cts_channel_name_download)
        val description = applicationContext.getString(cts_channel_description_download)
        val builder = NotificationChannelCompat.Builder(
            "channel_cts_download",
            NotificationManagerCompat.IMPORTANCE_DEFAULT
        ).setName(channelName).setDescription(description).build()
        NotificationManagerCompat.from(applicationContext).createNotificationChannel(builder)
    }

    /**
     * Posts the failure notice under a fresh id so it stays separate from the foreground progress
     * notification, then returns Result.failure.
     */
    private fun createFailureResult(errorMsg: String?, title: String): Result {
        logMessage("DownloadWorker", "Download failed: $errorMsg")
        val id = IdGenerator.nextId()
        val contentTitle = applicationContext.getString(cts_download_failed)
        val contentText = applicationContext.getString(cts_download_failed_desc, title)
        val builder = NotificationCompat.Builder(applicationContext, "channel_cts_download")
            .setContentTitle(contentTitle)
            .setTicker(contentTitle)
            .setContentText(contentText)
            .setSmallIcon(ic_app)
            .setSilent(true)
        val notificationMgr = NotificationManagerCompat.from(applicationContext)
        notificationMgr.notify(id, builder.build())
        return Result.failure()
    }

    /**
     * Scans the saved file, builds open and locate PendingIntents, and posts a dismissible
     * completion notification under a fresh id.
     */
    private suspend fun onSuccess(filePath: String, mimeType: String, filename: String): Result {
        logMessage("DownloadWorker", "Download success")
        val id = IdGenerator.nextId()
        val contentTitle = applicationContext.getString(cts_download_complete)

        // The scanned uri may be null, in which case the open action falls back to a File-based
        // intent.
        val scannedUri = applicationContext.scanFileForUri(filePath, mimeType)
        logMessage("DownloadWorker", "Scanned Uri: $scannedUri")
        // Notification action: show file in file browsers
        val browseIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = "*/*"
            if (isAtLeastQ()) {
                putExtra(DocumentsContract.EXTRA_INITIAL_URI, applicationContext.insertDownloadUri(filename, null))
            }
        }
        // FLAG_IMMUTABLE is only added from Marshmallow on.
        val pendingFlags = when {
            isAtLeastMarshmallow() -> PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request codes 0 and 1 keep the browse and view PendingIntents apart under
        // FLAG_UPDATE_CURRENT.
        val browsePending = PendingIntent.getActivity(
            applicationContext, 0, browseIntent, pendingFlags
        )
        // Notification action: open the file
        val mime = getMimeType(filename)
        // A scanned content uri is used only from Q on; otherwise, including when the scan
        // returned null, the intent is built from the file path.
        val viewIntent = when {
            isAtLeastQ() && scannedUri != null -> createViewIntent(scannedUri, mime)
            else -> createOpenFileIntent(applicationContext, File(filePath), mime)
        }
        val viewPending = PendingIntent.getActivity(
            applicationContext, 1, viewIntent, pendingFlags
        )

        // Tapping the body fires the same view intent as the "open" action, and auto-cancel
        // dismisses the notification.
        val builder = NotificationCompat.Builder(applicationContext, "channel_cts_download")
            .setContentTitle(contentTitle)
            .setTicker(contentTitle)
            .setContentText(filename)
            .setSmallIcon(ic_app)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)
            .setContentIntent(viewPending)
            .addAction(
                android.R.drawable.ic_menu_search,
                applicationContext.getString(cts_locate_file),
                browsePending
            )
            .addAction(
                android.R.drawable.ic_media_play,
                applicationContext.getString(cts_open_file),
                viewPending
            )
            .build()

        NotificationManagerCompat.from(applicationContext).notify(id, builder)
        return Result.success()
    }

    companion object {
        /**
         * The keys written here are the ones doWork reads; the request carries no constraints.
         */
        fun newRequest(url: String, title: String): OneTimeWorkRequest {
            val data = workDataOf("data_url" to url, "data_title" to title)
            return OneTimeWorkRequest.Builder(SingleDownloadWorker::class.java).setInputData(data).build()
        }
    }
}
