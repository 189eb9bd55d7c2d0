/*
 * Downloads one document in the background under WorkManager, saves it to storage and posts a
 * notification from which the file can be opened. createWorkRequest packs the document and ticket
 * identifiers into input data under string keys, and doWork reads the same keys back, shows a
 * foreground progress notification and hands them to downloadFile. downloadFile sends the
 * identifiers to the server. On success, onDownloadSuccess resolves a MIME type, writes the bytes
 * and posts a completion notification; any exception posts a failure notification instead. All
 * three notifications use the "download_channel" channel, which buildProgressNotification creates
 * on API 26 and above before the others post to it.
 */
package id.mit.ineom.m.android.util.etsa

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.discuss.getLowerCaseExtension
import app.discuss.NotificationIdProvider
import app.extensions2.createViewIntent
import app.extensions2.normalizeText
import app.extensions2.writeBytesToStorage
import api.json.ApiClient
import api.json.ServiceLocator
import id.mit.ineom.m.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ETSADownloadDocumentWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {
        @JvmStatic
        fun createWorkRequest(
            docId: String?,
            docName: String?,
            documentExt: String?,
            docFile: String?,
            ticketNumber: String?,
            osRequestId: String?,
            requestName: String
        ): OneTimeWorkRequest {
            // These keys must match the ones doWork reads. requestName is stored under
            // etsa_document_name while docName goes under doc_name, so the two names travel
            // separately, and null arguments are stored as missing values.
            val intputData = workDataOf(
                "etsa_document_id" to docId,
                "etsa_document_name" to requestName,

                "osrequest_id" to osRequestId,

                "doc_ext" to documentExt,
                "doc_name" to docName,
                "doc_file" to docFile,

                "ticket_number" to ticketNumber

            )

            return OneTimeWorkRequest.Builder(ETSADownloadDocumentWorker::class.java)
                .setInputData(intputData)
                .build()
        }
    }

    /**
     * Runs on the IO dispatcher and returns whatever downloadFile returns. Only an exception
     * thrown before downloadFile, such as while building the notification, reaches this catch,
     * because downloadFile catches its own exceptions.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {

            // A missing ID becomes an empty string and the other strings become "Unknown". docExt
            // stays nullable so that onDownloadSuccess can fall back to the extension of the file
            // name.
            val docId = inputData.getString("etsa_document_id") ?: ""
            val docName = inputData.getString("doc_name") ?: "Unknown"
            val docExt = inputData.getString("doc_ext")
            val docFile = inputData.getString("doc_file") ?: "Unknown"

            val ticketNo = inputData.getString("ticket_number") ?: "Unknown"
            val requestName = inputData.getString("etsa_document_name") ?: "Unknown"
            val osRequestId = inputData.getString("osrequest_id") ?: "Unknown"

            val notificationId = NotificationIdProvider.nextId()
            // The foreground request is made before the download starts, so the worker runs as a
            // foreground task with a visible notification while the request is in flight.
            val initialNotificationBuilder = buildProgressNotification(docName)
            // initialize foreground service
            setForegroundAsync(ForegroundInfo(notificationId, initialNotificationBuilder.build()))

            // Build document request and begin downloading
            // buat request dan download filenya terus triger onDownloadSuccess lgsg~
            downloadFile(docId, docName, docExt, docFile, ticketNo, osRequestId, requestName)

        } catch (t: Exception) {
            Result.failure()
        }
    }

    private fun buildProgressNotification(fileName: String): NotificationCompat.Builder {
        // The title fills the downloading_file string with the display name.
        val progressTextTitle = applicationContext.getString(R.string.downloading_file, fileName)

        // This PendingIntent cancels the work with this worker's id, so the Cancel action stops
        // only this download.
        val intent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)

        // Notification channels exist only from API 26 (O). Creating a channel again with the same
        // id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "download_channel"
            val channel = NotificationChannel(
                channelId,
                "Download",
                NotificationManager.IMPORTANCE_DEFAULT,
            ) .apply {
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                enableLights(false)
                this.enableVibration(false)
            }

            NotificationManagerCompat.from(
                applicationContext
            ).createNotificationChannel(
                channel
            )
        }

        val notificationBuilder = NotificationCompat.Builder(applicationContext, "download_channel")
            .setContentTitle(progressTextTitle)
            .setTicker(progressTextTitle)
            .setSmallIcon(R.mipmap.ic_apps_launcher)
            .setProgress(100 /* max */, 0 /* progress */, true /* indeterminate */)
            .setOngoing(true)
            // Add the cancel action to the notification which can be used to cancel the worker
            .addAction(0, applicationContext.getString(R.string.alert_button_cancel), intent)
        return notificationBuilder
    }

    /**
     * Returns success only if both the request and onDownloadSuccess finish without throwing. A
     * failure while saving or notifying therefore also shows the failure notification and returns
     * failure.
     */
    private suspend fun downloadFile(
        docId: String,
        displayName: String,
        ext: String?,
        fileName: String,
        ticketNo: String,
        osRequestId: String,
        requestName: String
    ): Result {
        // Shared parameters are built first, and then the ticket and document identifiers are
        // added for the server.
        val params = ApiClient.buildCommonParams(applicationContext)
        params.put("ticket_number", ticketNo)
        params.put("etsa_document_id", docId)
        params.put("etsa_document_name", requestName)
        params.put("osrequest_id", osRequestId)
        val requester = ServiceLocator.provideHttpRequester()
        try {
            val url = "app_download_document.json".normalizeText()
            val bytesResp = requester.requestBytes(url, params)
            // The whole response body is held in memory as one byte array before it is written
            // out.
            val bytes = bytesResp.responseBody
            onDownloadSuccess(displayName, ext, fileName, bytes)
        } catch (e: Exception) {
            showFailureNotification(displayName)
            return Result.failure()
        }
        return Result.success()
    }

    /**
     * The failure notification is low priority, silent and auto-cancelled, and it shows the
     * display name as its text.
     */
    private fun showFailureNotification(fileName: String) {
        val notificationId = NotificationIdProvider.nextId()
        val title = applicationContext.getString(R.string.download_failed)

        val notification = NotificationCompat.Builder(applicationContext, "download_channel")
            .setContentTitle(title)
            .setContentText(fileName)
            .setTicker(fileName)
            .setSmallIcon(R.drawable.ic_nice_logo_v2)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)
            .setSilent(true)
            .build()
        val nm = NotificationManagerCompat.from(applicationContext);
        nm.notify(notificationId, notification)
    }

    @Suppress("RestrictedApi")
    private suspend fun onDownloadSuccess(displayName: String, docExt: String?, fileName: String, data: ByteArray) {
        // A null or blank extension from the server falls back to getLowerCaseExtension on
        // fileName. Otherwise the server's value is used as it is.
        val ext = if (docExt == null || docExt.isBlank()) {
            // Coba cari extension otomatis kalau mime dari server kosong
            fileName.getLowerCaseExtension()
        } else {
            docExt
        }

        // For an extension such as "pdf" this gives "application/pdf". An unknown extension gives
        // null, which is passed as is to createViewIntent.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        val uri = data.writeBytesToStorage(applicationContext, fileName)

        // The Locate action opens the system document picker for any file type. It does not select
        // the saved file.
        val browseIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType("*/*")

        // FLAG_IMMUTABLE is added only from API 23 (M), where it exists. Request codes 0 and 1
        // keep the browse and open PendingIntents separate.
        val browsePendingIntent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            PendingIntent.getActivity(applicationContext, 0, browseIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(applicationContext, 0, browseIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE )
        }

        // Tapping the notification body and pressing the Open action both fire this same view
        // intent for the saved uri.
        val openPdfIntent = createViewIntent(uri, mime)
        val openPdfPendingIntent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            PendingIntent.getActivity(applicationContext,1,openPdfIntent,PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(applicationContext,1,openPdfIntent,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // The completion notification gets its own id, with download_completed as its title and
        // the display name as its text.
        val notifyId = NotificationIdProvider.nextId()
        val notificationTitle = applicationContext.getString(R.string.download_completed)
        val builder = NotificationCompat.Builder(applicationContext, "download_channel")
            .setContentTitle(notificationTitle)
            .setContentText(displayName)
            .setTicker(displayName)
            .setSmallIcon(R.mipmap.ic_apps_launcher)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSilent(true)
            .setAutoCancel(true)
            .setContentIntent(openPdfPendingIntent)
            .addAction(0, applicationContext.getString(R.string.open_file), openPdfPendingIntent)
            .addAction(0, applicationContext.getString(R.string.locate_file), browsePendingIntent)
            .build()
        val manager = NotificationManagerCompat.from(applicationContext);
        manager.notify(notifyId, builder)
    }
}
