/*
 * Listens to the LiTr MediaTransformer run started by UploadAttachmentWorker.startWork and hands
 * the compressed video on to the upload step. ref is shared between calls: onStarted stores the
 * start time in it, and onCompleted replaces that with the elapsed milliseconds for logging. When
 * compression completes, the output file is read as Base64. Inside a Realm transaction on helper,
 * the message's label is set to the output file's URI and uploadChatData is called, after which
 * ChatResponseHandler completes the worker. If the output can't be read, or compression reports an
 * error, the message is deleted, the helper closed and failure set.
 */
package id.mit.ineom.m.android.nice.worker

import android.net.Uri
import android.text.format.DateUtils
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import com.linkedin.android.litr.TransformationListener
import app.discuss.uriToBase64
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.m.android.db.helper.RealmHelper
import io.realm.Realm
import java.io.File
import kotlin.jvm.internal.Ref
import app.model4.OfflineMapEntry
import com.linkedin.android.litr.analytics.TrackTransformationInfo as TransformationInfo

class CompressCallback(
    private val ref: Ref.LongRef,
    private val filePath: String,
    private val worker: UploadAttachmentWorker,
    private val helper: RealmHelper,
    private val message: OfflineMapEntry,
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
) : TransformationListener {
    override fun onProgress(id: String, progress: Float) {}

    override fun onStarted(id: String) {
        ref.element = System.currentTimeMillis()
        Log.d("UPLOAD_ATTACHMENT", "start compress")
    }

    override fun onCompleted(id: String, trackTransformationInfos: List<TransformationInfo>) {
        // ref held the start time so far; from here on it holds the elapsed time
        val finishedAt = System.currentTimeMillis()
        ref.element = finishedAt - ref.element
        // formatElapsedTime expects seconds, hence the division by 1000: 83000 ms elapsed becomes
        // 83 s and is shown as 01:23.
        Log.d(
            "UPLOAD_ATTACHMENT",
            "finish compress in " + DateUtils.formatElapsedTime(ref.element / 1000) + ", size: " + FileUtils.getSize(
                File(filePath)
            ) / 1024
        )
        val outputFileUri = Uri.fromFile(File(filePath))
        // A null result from uriToBase64 is treated as an unreadable compressed file.
        val fileData = outputFileUri.uriToBase64(worker.applicationContext)
        if (fileData != null) {
            // writeLabel changes a managed Realm object, so it has to run inside the transaction;
            // uploadChatData is called from within the same transaction, after the label is
            // written.
            helper.realm.executeTransaction { realm: Realm ->
                message.writeLabel(outputFileUri.toString())
                worker.uploadChatData(
                    message, fileData, filePath, completer, helper
                )
            }
        } else {
            Log.d("UPLOAD_ATTACHMENT", "failed read compressed file")
            worker.deleteMessageAndClose(helper, message)
            completer.set(ListenableWorker.Result.failure())
        }
    }

    override fun onCancelled(id: String, trackTransformationInfos: List<TransformationInfo>) {}

    /**
     * Compression errors are not retried: the entry is removed and the work ends as failed.
     */
    override fun onError(id: String, cause: Throwable, trackTransformationInfos: List<TransformationInfo>) {
        Log.d("UPLOAD_ATTACHMENT", "failed compress")
        worker.deleteMessageAndClose(helper, message)
        completer.set(ListenableWorker.Result.failure())
    }
}
