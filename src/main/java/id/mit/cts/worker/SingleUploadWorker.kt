/*
 * Uploads one file, read from a content Uri, as a multipart form part to a given URL inside a
 * WorkManager foreground job, and reports percentage progress both as work progress data and in an
 * ongoing notification. buildRequest packs the inputs into input Data under the keys that doWork
 * reads back. doWork moves the work to the foreground, starts a child coroutine that collects
 * progress from the request body, runs the upload call, stops that collector, and then turns the
 * ApiResult into a final notification and a success or failure Result. Every notification uses the
 * "channel_cts_upload" channel, which getProgressNotification creates on Oreo and later before the
 * first notification is built.
 */
package id.mit.cts.worker

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import id.mit.cts.data.ApiResult
import app.common.IdGenerator
import app.common.isAtLeastOreo
import app.common.logMessage
import core.R
import app.res2.ServiceLocator
import app.repository3.TicketApi
import upload.ProgressFileRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class SingleUploadWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    /**
     * A new API client is created for each worker instance; doWork makes the single upload call
     * through it.
     */
    private val uploader: TicketApi = ServiceLocator.createApiClient()

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            logMessage("UploadWorker", "Starting worker: $id")

            // A missing required key throws out of doWork instead of returning a Result, so no
            // final notification is shown in that case.
            val uri = Uri.parse(inputData.getString("data_uri") ?: throw IllegalStateException("Uri is not defined"))
            val title = inputData.getString("data_title") ?: throw IllegalStateException("Title is not defined")
            val filename = inputData.getString("data_filename") ?: throw IllegalStateException("Filename is not defined")
            val paramName = inputData.getString("data_param_name") ?: throw IllegalStateException("Param name is not defined")
            val url = inputData.getString("data_url") ?: throw IllegalStateException("URL is not defined")
            // buildRequest may store null for this key, and getInt then returns the default, so
            // the upload falls back to a freshly generated id.
            val ongoingID = inputData.getInt("data_ongoing_notification_id", IdGenerator.nextId())

            val notificationBuilder = getProgressNotification(title, filename)
            // This id is reused by the notify call inside the collector, so progress updates
            // replace this same foreground notification instead of adding new ones.
            setForeground(ForegroundInfo(ongoingID, notificationBuilder.build()))

            val notificationManager = NotificationManagerCompat.from(applicationContext)
            val requestBody = ProgressFileRequestBody(applicationContext, uri)
            // Reports upload progress until the upload call returns
            val progressListener: Job = launch {
                // Each emitted percentage, for example 42, becomes progress data
                // {data_progress=42, data_uri=...} and a determinate bar at 42 of 100.
                requestBody.progress.collect { percentage: Long ->
                    logMessage("UploadWorker", "Upload $filename progress: $percentage%")

                    val data = workDataOf(
                        "data_progress" to percentage.toInt(),
                        "data_uri" to uri.toString()
                    )
                    // The Uri is sent with the progress so an observer can tell which file the
                    // percentage belongs to.
                    setProgress(data)

                    notificationBuilder.setProgress(100, percentage.toInt(), false)
                    notificationManager.notify(ongoingID, notificationBuilder.build())
                }
            }
            // The part wraps requestBody itself, so the bytes read during the upload call are what
            // drive the progress flow.
            val part = MultipartBody.Part.createFormData(paramName, filename, requestBody)
            val result = uploader.uploadAttachment(url, part)
            // withContext waits for its child coroutines, so without this cancel the worker would
            // not finish while the collector keeps waiting on the flow.
            progressListener.cancel()
            val data = workDataOf(
                "data_progress" to 100
            )
            // The final 100 is published whatever the outcome, and it carries no Uri, unlike the
            // updates inside the collector.
            setProgress(data)

            val successNotificationId = inputData.getInt("data_success_notification_id", IdGenerator.nextId())
            val failedNotificationId = inputData.getInt("data_failed_notification_id", IdGenerator.nextId())
            // Only ApiResult.Success leads to success; the else branch sends any other result type
            // to failure with a null message.
            when (result) {
                is ApiResult.GenericError -> buildFailureResult(failedNotificationId, title, filename, result.exception.message)
                is ApiResult.Error.UnknownError -> buildFailureResult(failedNotificationId, title, filename, result.error?.message)
                is ApiResult.ServerError -> buildFailureResult(failedNotificationId, title, filename, result.response?.message)
                is ApiResult.Success -> buildSuccessResult(successNotificationId, title, uri, filename)
                else -> buildFailureResult(failedNotificationId, title, filename, null)
            }
        }
    }

    /**
     * The bar starts indeterminate (100, 0, true) until the first percentage arrives. The builder
     * is returned unbuilt so doWork can change its progress and build it again, and the Cancel
     * action cancels this worker by its id.
     */
    private fun getProgressNotification(title: String, filename: String): NotificationCompat.Builder {
        val cancel = applicationContext.getString(R.string.cts_cancel)
        val text = applicationContext.getString(R.string.cts_uploading, filename)

        val intent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)

        // Notification channels exist only from API 26, and on those versions the channel must
        // exist before anything is posted to it.
        if (isAtLeastOreo()) {
            createNotificationChannel()
        }

        return NotificationCompat
            .Builder(applicationContext, "channel_cts_upload")
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(text)
            .setOngoing(true)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSmallIcon(R.drawable.ic_app)
            .setProgress(100, 0, true)
            .addAction(android.R.drawable.ic_delete, cancel, intent)
    }

    @SuppressLint("InlinedApi")
    private fun createNotificationChannel() {
        val name = applicationContext.getString(R.string.cts_channel_name_upload)
        val description = applicationContext.getString(R.string.cts_channel_description_upload)
        val importance = NotificationManagerCompat.IMPORTANCE_DEFAULT
        // This channel id must match the id passed to every NotificationCompat.Builder in this
        // class.
        val channel = NotificationChannelCompat.Builder("channel_cts_upload", importance)
            .setName(name)
            .setDescription(description)
            .build()
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Posts the failure notification with the title as its tag, so it is distinct from any
     * untagged notification that uses the same id. It is not auto-cancelled and returns failure
     * without output data.
     */
    private fun buildFailureResult(notificationId: Int, title: String, filename: String, message: String?): Result {
        logMessage("UploadWorker", "Upload $filename failed: $message")

        val lastNotificationBody: String = applicationContext.getString(R.string.cts_upload_failed)
        val lastNotificationText = applicationContext.getString(R.string.cts_upload_failed_desc, title)
        val lastNotification = NotificationCompat
            .Builder(applicationContext, "channel_cts_upload")
            .setContentTitle(lastNotificationBody)
            .setTicker(lastNotificationBody)
            .setContentText(lastNotificationText)
            .setSmallIcon(R.drawable.ic_app)
            .setSilent(true)

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        notificationManager.notify(title, notificationId, lastNotification.build())
        return Result.failure()
    }

    /**
     * Posts an auto-cancelling completion notification and returns the uploaded Uri as output
     * under "data_result_uri".
     */
    private fun buildSuccessResult(notificationId: Int, title: String, uri: Uri, filename: String): Result {
        logMessage("UploadWorker", "Upload $filename success")

        val lastNotificationBody: String = applicationContext.getString(R.string.cts_upload_complete)
        val lastNotificationText = applicationContext.getString(R.string.cts_upload_complete_desc, title, filename)
        val lastNotification = NotificationCompat
            .Builder(applicationContext, "channel_cts_upload")
            .setContentTitle(lastNotificationBody)
            .setTicker(lastNotificationBody)
            .setContentText(lastNotificationText)
            .setSmallIcon(R.drawable.ic_app)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        notificationManager.notify(notificationId, lastNotification.build())

        val outputData = workDataOf("data_result_uri" to uri.toString())
        return Result.success(outputData)
    }

    companion object {
        /**
         * The keys written here must match those read in doWork. A null notification id is stored
         * as null, which makes doWork generate one, and the request sets no constraints or
         * backoff.
         */
        fun buildRequest(
            title: String,
            filename: String,
            uri: Uri,
            param: String,
            url: String,
            onGoingNotificationId: Int?,
            successNotificationId: Int?,
            failedNotificationId: Int?
        ): OneTimeWorkRequest {
            val data = workDataOf(
                "data_title" to title,
                "data_filename" to filename,
                "data_uri" to uri.toString(),
                "data_param_name" to param,
                "data_url" to url,
                "data_ongoing_notification_id" to onGoingNotificationId,
                "data_success_notification_id" to successNotificationId,
                "data_failed_notification_id" to failedNotificationId
            )

            return OneTimeWorkRequest
                .Builder(SingleUploadWorker::class.java)
                .setInputData(data)
                .build()
        }
    }
}
