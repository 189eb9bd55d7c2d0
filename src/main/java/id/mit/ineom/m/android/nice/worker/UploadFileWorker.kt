/*
 * Copies a file given by URI into a temporary file and uploads it as multipart form data, running
 * as foreground work with a cancellable progress notification. startWork reads file_name and
 * file_uri from the input data, posts the progress notification and calls uploadFile, whose
 * response handler decides the outcome. Completed and failed uploads each get a new notification
 * with an id from NotificationIdProvider. The method that posts that notification also sets the
 * completer, so showing the result and ending the work happen together.
 */
package id.mit.ineom.m.android.nice.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import api.json.ApiClient
import com.google.common.util.concurrent.ListenableFuture
import cz.msebera.android.httpclient.Header
import app.discuss.copyUriToTempFile
import app.discuss.NotificationIdProvider
import id.mit.ineom.m.android.R
import id.mit.ineom.mobile.android.nice.ui.document.DocumentCenterActivity
import id.mit.ineom.android.obj.LoadingResponseHandler
import java.io.File

class UploadFileWorker(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {
    /**
     * The cancel action uses WorkManager's cancel PendingIntent for this worker's id, so tapping
     * it cancels this work request.
     */
    private fun createProgressNotification(fileName: String): NotificationCompat.Builder {
        val message = applicationContext.getString(R.string.uploading_file, fileName)
        val cancelIntent = WorkManager.getInstance(
            applicationContext
        ).createCancelPendingIntent(getId())
        // The channel must exist on Android O and later before anything is posted to
        // upload_channel; creating it again on a later run has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "upload_channel", "Upload File", NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.enableLights(false)
            channel.enableVibration(false)
            NotificationManagerCompat.from(applicationContext).createNotificationChannel(channel)
        }
        // Indeterminate progress with ongoing set keeps the notification in place until the
        // foreground work ends.
        return NotificationCompat.Builder(applicationContext, "upload_channel").setContentTitle(message).setSubText(message).setSmallIcon(R.drawable.ic_nice_logo_v2).setProgress(100, 0, true)
            .setOnlyAlertOnce(true).setColor(-1).setOngoing(true)
            .addAction(
                android.R.drawable.ic_delete, applicationContext.getString(R.string.alert_button_cancel), cancelIntent
            )
    }

    /**
     * Auto-cancel removes the failure notice when it is tapped; it has no content intent.
     */
    private fun showFailureNotification(fileName: String, completer: CallbackToFutureAdapter.Completer<Result>) {
        val notificationId = NotificationIdProvider.provide()
        val message = applicationContext.getString(R.string.upload_failed)
        val notification = NotificationCompat.Builder(
            applicationContext, "upload_channel"
        ).setContentTitle(message).setSubText(message).setContentText(fileName).setSmallIcon(
            R.drawable.ic_nice_logo_v2
        ).setColor(-1).setOnlyAlertOnce(true).setAutoCancel(true).build()
        NotificationManagerCompat.from(applicationContext).notify(notificationId, notification)
        // Setting failure here ends the work, so this must be the last step on every failure path.
        completer.set(Result.failure())
    }

    private fun showCompletedNotification(fileName: String, completer: CallbackToFutureAdapter.Completer<Result>) {
        val notificationId = NotificationIdProvider.provide()
        val message = applicationContext.getString(R.string.upload_completed)
        // CLEAR_TOP reuses an existing DocumentCenterActivity in the task instead of stacking a
        // new one on top of it.
        val notificationIntent = Intent(applicationContext, DocumentCenterActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Request code 0 with FLAG_UPDATE_CURRENT makes all completion notifications share one
        // PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            notificationIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(
            applicationContext, "upload_channel"
        ).setContentTitle(message).setSubText(message).setContentText(fileName).setSmallIcon(
            R.drawable.ic_nice_logo_v2
        ).setColor(-1).setOnlyAlertOnce(true).setAutoCancel(true).setContentIntent(
            pendingIntent
        ).build()
        NotificationManagerCompat.from(applicationContext).notify(notificationId, notification)
        completer.set(Result.success())
    }

    private fun uploadFile(fileName: String, file: File, completer: CallbackToFutureAdapter.Completer<Result>) {
        val params = ApiClient.buildCommonParams(applicationContext)
        params.put("file_name", fileName)
        // The temporary copy is attached as a file part rather than as a text field.
        params.put("file_data", file, "multipart/form-data")
        ApiClient.getRequest(
            "", params, object : LoadingResponseHandler(null) {
                override fun onFailure(
                    statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    showFailureNotification(fileName, completer)
                }

                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                    super.onSuccess(statusCode, headers, responseBody)
                    // A success callback with an empty or missing body still counts as a failed
                    // upload.
                    if (responseBody != null && responseBody.isNotEmpty()) {
                        showCompletedNotification(fileName, completer)
                    } else {
                        showFailureNotification(fileName, completer)
                    }
                }
            })
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            val fileName = inputData.getString("file_name") ?: "Unknown"
            val urlPath = inputData.getString("file_uri")
            val url = Uri.parse(urlPath) ?: throw IllegalStateException("Uri is not specified")
            // The content behind the URI is copied to a temporary file so that it can be sent as a
            // File part.
            val file = url.copyUriToTempFile(applicationContext)
            // This id is separate from the ids used later for the completed and failed notices, so
            // the progress notification is never reused for the result.
            val notificationId = NotificationIdProvider.provide()
            val builder = createProgressNotification(fileName)
            // The worker enters foreground mode before the upload request is made.
            setForegroundAsync(ForegroundInfo(notificationId, builder.build()))
            // startWork returns here without setting the completer; the response handler in
            // uploadFile sets it.
            uploadFile(fileName, file, completer)
        }
    }

    companion object
}
