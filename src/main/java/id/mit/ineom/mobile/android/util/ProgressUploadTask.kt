/*
 * Sends a batch of GET requests one item at a time behind a modal progress dialog, and reports
 * failure or cancellation with warning alerts. onStart shows the dialog. requestItem then writes
 * the 1-based position into the message before delegating to the base class. sendRequest's success
 * handler chains the next index, either directly or after delayMillis on the main looper. Failures
 * and responses the parser rejects go to handleError, and callbacks arriving after cancellation
 * are dropped. cancelUpload cancels the context's ApiClient requests, marks the batch cancelled
 * and closes the dialog.
 */
package id.mit.ineom.mobile.android.util

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import api.json.ApiClient
import api.json.ResponseParser
import com.loopj.android.http.RequestHandle
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.android.obj.LoadingResponseHandler
import app.res3.StringIds

abstract class ProgressUploadTask<T>(private val context: Context, url: String, items: List<T>) : BatchRequestManager<T>(url, items) {

    /**
     * Created on the first delayed step and reused for later ones, so every delayed request is
     * posted to the main looper.
     */
    private var handler: Handler? = null
    /**
     * When set, replaces text_upload_of as the format string and receives the same (position,
     * count) arguments.
     */
    private var messageResId: Int? = null
    private val progressDialog: ProgressDialog
    private var showCancelButton: Boolean = false
    private var showProgressBar: Boolean = true

    /**
     * Reacts only to the negative button, which onStart adds when showCancelButton is true.
     */
    private val cancelListener = DialogInterface.OnClickListener { dialog, which ->
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            cancelUpload()
        }
    }

    init {
        this.progressDialog = ProgressDialog(context)
        // Not cancelable, so the dialog can only close through dismissProgressDialog.
        this.progressDialog.setCancelable(false)
    }

    fun cancelUpload() {
        // Pending success callbacks check isCancelled and return, so a late response cannot start
        // the next item.
        ApiClient.cancelRequests(context)
        cancel()
        dismissProgressDialog()
    }

    protected fun dismissProgressDialog() {
        // The guard lets the cancel, failure and cancelled paths each call this without checking
        // whether another path already closed the dialog.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun onStart() {
        // With the bar turned off no dialog is shown, though requestItem still updates the hidden
        // dialog's message.
        if (!showProgressBar) {
            return
        }
        progressDialog.setMessage(context.getString(StringResourceIds.info_please_wait))
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(false)
        if (showCancelButton) {
            progressDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(StringIds.text_cancel),cancelListener)
        }
        progressDialog.show()
    }

    override fun onItemFailure(throwable: Throwable) {
        super.onItemFailure(throwable)
        // The progress dialog is closed before the warning alert is shown.
        this.dismissProgressDialog()

        androidx.appcompat.app.AlertDialog.Builder(this.context).setTitle(StringResourceIds.alert_title_warning).setMessage(StringResourceIds.text_upload_fail_1).setPositiveButton(StringResourceIds.alert_button_ok) { dialog, which -> dialog.dismiss() }.show()
    }

    override fun onCancelled() {
        super.onCancelled()

        dismissProgressDialog()
        androidx.appcompat.app.AlertDialog.Builder(context).apply {
            setTitle(StringResourceIds.alert_title_warning)
            setMessage(StringResourceIds.text_upload_terminated)
            setPositiveButton(StringResourceIds.alert_button_ok) { dialogInterface, i -> dialogInterface.dismiss() }
            show()
        }

    }

    fun setShowProgressBar(showProgressBar: Boolean) {
        this.showProgressBar = showProgressBar
    }

    fun setProgressMessageRes(stringResourceInt: Int) {
        messageResId = stringResourceInt
    }

    override fun requestItem(index: Int) {
        progressDialog.apply {
            messageResId?.let {
                // The position is 1-based: index 0 in a batch whose count is 5 reads as 1 of 5.
                setMessage(this@ProgressUploadTask.context.getString(messageResId!!, index + 1, count))
            } ?: setMessage(this@ProgressUploadTask.context.getString(StringResourceIds.text_upload_of, index + 1, count))
        }
        super.requestItem(index)
    }

    fun getContext(): Context {
        return context
    }

    override fun createParams(): RequestParams = ApiClient.getDefaultRequestParams(context)

    override fun sendRequest(index: Int, requestParams: RequestParams): RequestHandle {
        return ApiClient.getWithDeveloperCheck(context, tag, requestParams, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                // A response that arrives after cancellation is ignored and does not advance the
                // batch.
                if (isCancelled) {
                    return
                }
                val responseString = String(responseBody)
                val jo = ResponseParser.parseResponse(getContext(), responseString)
                if (jo != null) {
                    onItemSuccess(index, statusCode, headers, jo)
                    // E.g. with delayMillis 500, success on index 2 requests index 3 half a second
                    // later. With 0 or less, index 3 is requested at once.
                    if (delayMillis > 0) {
                        var handler = this@ProgressUploadTask.handler
                        if (handler == null) {
                            handler = Handler(Looper.getMainLooper())
                            this@ProgressUploadTask.handler = handler
                        }
                        handler.postDelayed({ requestItem(index + 1) }, delayMillis)
                    } else {
                        requestItem(index + 1)
                    }
                } else {
                    // A body the parser cannot turn into a JSON object counts as a failure of this
                    // item.
                    handleError(BatchRequestManager.NullResultException())
                }

            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                // Failures reported after cancellation are ignored.
                if (!this@ProgressUploadTask.isCancelled) {
                    this@ProgressUploadTask.handleError(error)
                }
            }
        })!!
    }
}
