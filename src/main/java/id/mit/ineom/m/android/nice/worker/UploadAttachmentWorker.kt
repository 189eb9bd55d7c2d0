/*
 * Compresses a queued video attachment in the background and uploads it as chat data. startWork
 * looks up the OfflineMapEntry by the discuss_data_id input and enters foreground mode. It then
 * passes the entry, one RealmHelper and the future's completer to CompressCallback; a successful
 * compression leads to uploadChatData, whose ChatResponseHandler sets the final Result. Each
 * failure path calls deleteMessageAndClose and sets Result.failure(). The completer is therefore
 * set by whichever step ends the chain, and startWork returns as soon as compression has been
 * started.
 */
package id.mit.ineom.m.android.nice.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import api.json.ApiClient
import com.google.common.util.concurrent.ListenableFuture
import com.linkedin.android.litr.MediaTransformer
import app.discuss.MediaFormats
import util.ExceptionUtils
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.helper.RealmHelper
import java.util.UUID
import kotlin.jvm.internal.Ref
import app.model4.OfflineMapEntry

class UploadAttachmentWorker(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * On Android O and later a notification can only be posted to an existing channel, so the
     * channel is created first; creating it again on a later run has no effect.
     */
    private fun createForegroundInfo(): ForegroundInfo {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "sending_attachment_channel", "Sending Attachment", NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.enableLights(false)
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(applicationContext, "sending_attachment_channel")
            .setContentTitle("Sending attachment").setSubText("Sending attachment").setSmallIcon(R.drawable.ic_nice_logo_v2).setProgress(100, 0, true)
            .setOngoing(true).build()
        // The fixed id 1 means every run of this worker posts to the same notification slot.
        return ForegroundInfo(1, notification)
    }

    /**
     * A null messageData is allowed: the transaction then deletes nothing, but the helper is still
     * closed.
     */
    internal fun deleteMessageAndClose(realmHelper: RealmHelper, messageData: OfflineMapEntry?) {
        realmHelper.realm.executeTransaction { messageData?.deleteFromRealm() }
        realmHelper.close()
    }

    internal fun uploadChatData(
        message: OfflineMapEntry,
        fileData: String,
        filePath: String,
        completer: CallbackToFutureAdapter.Completer<Result>,
        realmHelper: RealmHelper
    ) {
        // Fields read from the entry are sent under the discuss_* keys, and the Base64 content of
        // the compressed file goes in discuss_data_file.
        val params = ApiClient.buildCommonParams(applicationContext)
        params.put("key", "new_chat_data2")
        params.put("discuss_id", message.readOrderNumber())
        params.put("discuss_title", message.readPreviewUrl())
        params.put("discusseventtype_code", message.readTitle())
        params.put("discussdatatype_code", message.readSubtitle())
        params.put("discuss_data_key", message.id)
        params.put("discuss_data_encryptiontype", message.readDescription())
        params.put("discussdatatag_id", message.readPageCount())
        params.put("discussdatatag_name", message.readCoverPath())
        params.put("discuss_data_file", fileData)
        params.put("discuss_data_filename", message.fileName)
        params.put("discuss_data", message.readAuthor())
        // The handler receives the same helper, completer, file path and entry so that it can
        // clean up and end the work once the response arrives.
        ApiClient.getRequest(
            "app_discuss2.json",
            params, ChatResponseHandler(realmHelper, completer, filePath, this, message)
        )
    }

    override fun startWork(): ListenableFuture<Result> {
        Log.d("UPLOAD_ATTACHMENT", "upload attachment worker start")
        // The future completes only when completer.set is called, either inside this block or in a
        // later callback.
        return CallbackToFutureAdapter.getFuture { completer ->
            val realmHelper = RealmHelper(applicationContext)
            val dataId = inputData.getString("discuss_data_id")
            // findFirst gives null when no entry matches, which leads to the failure branch below.
            val message =
                realmHelper.realm.where(OfflineMapEntry::class.java).equalTo("id", dataId).findFirst()
            try {
                if (message != null) {
                    // Foreground mode is requested before the transcode starts.
                    setForegroundAsync(createForegroundInfo())
                    val width = message.readRank()
                    val height = message.readVersion()
                    val localMediaUriPath = message.readLabel()
                    val contentUri = localMediaUriPath?.let { Uri.parse(it) }
                    val outputPath = message.filePath
                    val fileMime = message.readSubtitle()
                    // Only videos with a known source and size are compressed and uploaded
                    if (contentUri != null && outputPath != null && width != null && height != null && fileMime == "VIDEO") {
                        // LongRef is a mutable box that CompressCallback uses across its onStarted
                        // and onCompleted calls.
                        val ref = Ref.LongRef()
                        val videoId = UUID.randomUUID().toString()
                        val clipConfig = MediaFormats.createClipConfig(width, height)
                        val outputFormat = MediaFormats.createTranscodeFormat(applicationContext, contentUri)
                        MediaTransformer(applicationContext).transform(
                            videoId, contentUri, outputPath, outputFormat, null,
                            CompressCallback(ref, outputPath, this, realmHelper, message, completer), clipConfig
                        )
                        // Returning here leaves the helper open and the completer unset;
                        // CompressCallback takes over both.
                        return@getFuture Unit
                    }
                    // Entries that are not videos, or that lack a field, are deleted and the work
                    // fails without a retry.
                    deleteMessageAndClose(realmHelper, message)
                    completer.set(Result.failure())
                } else {
                    deleteMessageAndClose(realmHelper, message)
                    completer.set(Result.failure())
                }
            } catch (ex: Exception) {
                // Any exception while setting up compression ends in the same cleanup as the other
                // failure paths.
                Log.d("UPLOAD_ATTACHMENT", "error message: " + ExceptionUtils.getMessage(ex))
                deleteMessageAndClose(realmHelper, message)
                completer.set(Result.failure())
            }
        }
    }
}
