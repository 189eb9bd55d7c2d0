/*
 * Turns the response to the chat-data upload request from UploadAttachmentWorker.uploadChatData
 * into the worker's final Result through the shared completer. On failure it deletes the
 * compressed file at filePath, removes the message from Realm, closes the helper and reports
 * failure. On success it closes the helper and reports success only when the parsed response has a
 * "success" key.
 */
package id.mit.ineom.m.android.nice.worker

import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import api.json.ResponseParser
import cz.msebera.android.httpclient.Header
import util.ExceptionUtils
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.FileUtils
import app.model4.OfflineMapEntry

class ChatResponseHandler(
    private val helper: RealmHelper, 
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>, 
    private val filePath: String, 
    private val worker: UploadAttachmentWorker,
    private val message: OfflineMapEntry
) : LoadingResponseHandler(null) {
    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
        super.onFailure(statusCode, headers, responseBody, error)
        Log.d("API_SEND_CHAT", "error message: " + ExceptionUtils.getMessage(error))
        FileUtils.deleteFile(filePath)
        // deleteMessageAndClose deletes the entry inside a transaction and then closes helper, so
        // the helper must not be touched after this call.
        worker.deleteMessageAndClose(helper, message)
        completer.set(ListenableWorker.Result.failure())
    }

    override fun onStart() {
        super.onStart()
        Log.d("API_SEND_CHAT", "Request to API")
    }

    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
        super.onSuccess(statusCode, headers, responseBody)
        // No more database work happens on the success path, so the helper is closed before the
        // body is parsed.
        helper.close()
        val parser = ResponseParser.parseWithCallback(String(responseBody!!))
        Log.d("API_SEND_CHAT", "Retrieve process")
        if (parser != null) {
            Log.d("API_SEND_CHAT", parser.toString())
            // Only whether the key is present decides the result; a null parse result or a missing
            // key both give Result.failure().
            if (parser.has("success")) completer.set(ListenableWorker.Result.success()) else completer.set(ListenableWorker.Result.failure())
        } else {
            completer.set(ListenableWorker.Result.failure())
        }
    }
}
