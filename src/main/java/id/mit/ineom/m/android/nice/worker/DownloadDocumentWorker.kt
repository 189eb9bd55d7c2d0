/*
 * Downloads one document from the API in the background and saves it to public storage while
 * showing a foreground notification with an indeterminate progress bar and a Cancel action.
 * startWork hands its future's completer to requestDownload, and the HTTP callbacks either pass
 * the bytes to saveFile or call reportFailure. From Android Q on, saveFile writes through a
 * MediaStore uri; on older versions it writes to a public file. Success is set only inside the
 * media scanner's callback, after the completion notification is posted. buildRequest packs the
 * four input keys that startWork reads back.
 */
package id.mit.ineom.m.android.nice.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.discuss.createPublicFile
import app.discuss.createViewIntent
import app.discuss.createViewIntentForFile
import app.discuss.getFilePath
import app.discuss.getLowerCaseExtension
import app.discuss.insertMediaStoreFile
import app.discuss.writeBytesToUri
import app.discuss.NotificationIdProvider
import com.google.common.util.concurrent.ListenableFuture
import cz.msebera.android.httpclient.Header
import util.ExceptionUtils
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.DeviceUtils
import java.io.File
import api.json.ApiClient

class DownloadDocumentWorker(
    context: Context, params: WorkerParameters
) : ListenableWorker(context, params) {
    /**
     * The future does not complete when this lambda returns; it stays pending until reportFailure
     * or saveFile's scanner callback sets a result on the completer.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture {
            // This id is used only for the foreground notification; the failure and completion
            // notifications each draw their own id.
            val iid = NotificationIdProvider.nextId()
            // A missing doc_id reads as 0, which is still sent as document_id.
            val docId = inputData.getInt("doc_id", 0)
            val docName = inputData.getString("doc_name") ?: "Unknown"
            // docExt may be null or blank, in which case saveFile takes the extension from docFile
            // instead.
            val docExt = inputData.getString("doc_ext")
            val docFile = inputData.getString("doc_file") ?: "Unknown"
            val notificationBuilder = createProgressNotification(docName)
            // The worker asks to be promoted to foreground before the request starts; the returned
            // future is not awaited.
            setForegroundAsync(ForegroundInfo(iid, notificationBuilder.build()))
            requestDownload(docId, docName, docExt, docFile, it)
        }
    }

    private fun createProgressNotification(fileName: String): NotificationCompat.Builder {
        val contentTitle =
            applicationContext.getString(StringResourceIds.downloading_file, fileName)
        // Tapping Cancel fires WorkManager's cancel intent for this work's id.
        val intent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)
        // Notification channels exist only from Oreo on, so the channel is created there only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "download_channel"
            val channelName = "Download"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                enableLights(false)
                enableVibration(false)
            }
            val notificationManager = NotificationManagerCompat.from(applicationContext)
            notificationManager.createNotificationChannel(channel)
        }
        // Every builder in this class uses the "download_channel" id, which must match the channel
        // created above; setProgress(100, 0, true) shows an indeterminate bar, and setOngoing
        // keeps it from being swiped away.
        return NotificationCompat.Builder(applicationContext, "download_channel")
            .setContentTitle(contentTitle).setSubText(contentTitle)
            .setSmallIcon(DrawableResources.ic_nice_logo_v2).setProgress(100, 0, true)
            .setOngoing(true)
            .addAction(
                0, applicationContext.getString(StringResourceIds.alert_button_cancel), intent
            )
    }

    /**
     * Arguments arrive in the order startWork passes them: d gets docName, e docExt, f docFile and
     * g the completer.
     */
    private fun requestDownload(
        docId: Int,
        d: String,
        e: String?,
        f: String,
        g: CallbackToFutureAdapter.Completer<Result>
    ) {
        val params = ApiClient.createParams(applicationContext).apply {
            put("document_id", docId)
        }
        ApiClient.request("app_download_document.json", params,
            object : LoadingResponseHandler(null) {
                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                    super.onSuccess(statusCode, headers, responseBody)
                    // A null or empty body counts as a failure, and no file is written.
                    if (responseBody == null || responseBody.isEmpty()) reportFailure(d, g)
                    else try {
                        // An exception thrown while saving is caught below, so the completer still
                        // receives a failure result.
                        saveFile(d, e, f, responseBody, g)
                    } catch (e: Exception) {
                        Log.d(
                            "DOWNLOAD_WORKER", "failed download: ${ExceptionUtils.getStackTrace(e)}"
                        )
                        reportFailure(d, g)
                    }
                }

                override fun onFailure(
                    statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    Log.d("DOWNLOAD_WORKER", "error: ${ExceptionUtils.getStackTrace(error)}")
                    reportFailure(d, g)
                }
            })
    }

    /**
     * Posts a dismissable failure notification under a new id and then completes the work as
     * failed.
     */
    private fun reportFailure(fileName: String, completer: CallbackToFutureAdapter.Completer<Result>) {
        val iid = NotificationIdProvider.nextId()
        val notification = NotificationCompat.Builder(applicationContext, "download_channel")
                .setContentTitle(applicationContext.getString(StringResourceIds.download_failed))
                .setContentText(fileName).setSubText(fileName)
                .setSmallIcon(DrawableResources.ic_nice_logo_v2).setColor(-0x1)
                .setOnlyAlertOnce(true).setAutoCancel(true).build()
        NotificationManagerCompat.from(applicationContext).notify(iid, notification)
        completer.set(Result.failure())
    }

    private fun saveFile(
        displayName: String,
        docExt: String?,
        fileName: String,
        data: ByteArray,
        completer: CallbackToFutureAdapter.Completer<Result>
    ) {
        // realFileName holds an extension, not a name: docExt when it is non-blank, otherwise
        // whatever getLowerCaseExtension derives from fileName.
        val realFileName = if (docExt == null || docExt.isBlank()) {
            fileName.getLowerCaseExtension()
        } else docExt
        // mimeType is null when the extension is unknown, and it is passed on unchanged to the
        // MediaStore insert and the view intents.
        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(realFileName)
        // If the Q-path lookup returns null, the elvis below turns filePath into an empty string,
        // and the scanner receives that string.
        val filePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uri = insertMediaStoreFile(
                applicationContext,
                null,
                fileName,
                null,
                mimeType
            )
            uri.writeBytesToUri(applicationContext, data)
            uri.getFilePath(applicationContext)
        } else {
            val downloadedFile =
                createPublicFile(null, fileName, null)
            downloadedFile.writeBytes(data)
            downloadedFile.absolutePath
        } ?: ""
        // This intent opens the system document picker for any type; it does not point at the
        // saved file.
        val openFileIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = "*/*"
        }
        // Request code 0 here and 1 for the view intent keep the two PendingIntents distinct;
        // FLAG_IMMUTABLE is added only from API M on.
        val openFileIntentPendingIntent = PendingIntent.getActivity(
            applicationContext, 0, openFileIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Completion is deferred until the scanner reports back, so the work stays running until
        // the scan finishes.
        MediaScannerConnection.scanFile(
            applicationContext, arrayOf(filePath), null
        ) { path, uri ->
            // The scanner may not return a uri, so fall back to one built from the scanned path
            val fileUri = uri ?: DeviceUtils.getUriForFile(applicationContext, File(path))
            // From Q on, the file is viewed through its content uri; earlier versions build the
            // view intent from the File at filePath.
            val viewFileIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                createViewIntent(fileUri, mimeType)
            } else {
                createViewIntentForFile(applicationContext, File(filePath), mimeType)
            }
            val viewFilePendingIntent = PendingIntent.getActivity(
                applicationContext, 1, viewFileIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notification = NotificationCompat.Builder(applicationContext, "download_channel")
                    .setContentTitle(applicationContext.getString(StringResourceIds.download_completed))
                    .setContentText(displayName).setSubText(displayName)
                    .setSmallIcon(DrawableResources.ic_nice_logo_v2)
                    .setColor(-0x1).setAutoCancel(true).setOnlyAlertOnce(true)
                    .setContentIntent(viewFilePendingIntent)
                    .addAction(
                        0, "Open File", viewFilePendingIntent
                    )
                    .addAction(
                        0, applicationContext.getString(StringResourceIds.locate_file), openFileIntentPendingIntent
                    )
            val completedNotification = notification.build()
            NotificationManagerCompat.from(applicationContext).notify(
                NotificationIdProvider.nextId(), completedNotification
            )
            // Success is set only after the completion notification has been posted.
            completer.set(Result.success())
        }
    }

    companion object {
        /**
         * Null arguments are stored as nulls and are read back with startWork's defaults: 0 for
         * the id, "Unknown" for the name and file, and null for the extension.
         */
        fun buildRequest(
            docId: Int?,
            docName: String?,
            documentExt: String?,
            docFile: String?
        ): OneTimeWorkRequest {
            val inputData = workDataOf(
                "doc_id" to docId,
                "doc_name" to docName,
                "doc_ext" to documentExt,
                "doc_file" to docFile
            )
            return OneTimeWorkRequest.Builder(DownloadDocumentWorker::class.java)
                .setInputData(inputData).build()
        }
    }
}
