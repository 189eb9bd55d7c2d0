/*
 * Adds a "please wait" dialog to a JSON response handler: onStart may check connectivity and then
 * shows the dialog, and onFinish hides it. Both steps run in coroutines launched on the main
 * dispatcher, so they happen after the callback returns. The flag progressVisible links them,
 * because hiding acts once the dialog has been shown.
 */
package id.mit.ineom.android.obj

import android.content.Context
import android.util.Log
import app.callbacks3.ViewContextCallbacks
import id.mit.ineom.m.android.StringResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.maintenance.JsonHelper
import id.mit.ineom.mobile.android.util.DeviceUtils

open class HttpResponseHandlerV2 : JsonResponseHandler {
    var requestState: Int = 0
    private var finished: Boolean = false
    var requestData: RequestData? = null

    class ProgressBarData()

    /**
     * This is captured at construction and used only to tag log lines, so the show and hide
     * entries of one handler can be matched.
     */
    val startTime = System.currentTimeMillis()
    val progressBarData: ProgressBarData?
        get() = null

    protected fun isRequestDone(): Boolean = (requestState == TYPE_REQ_DONE || finished || progressVisible)

    // True when done, or when still to do and the owner is not active
    protected fun canShowProgress(): Boolean = requestState == TYPE_REQ_DONE ||
            (requestState == TYPE_REQ_TODO && (owner?.isActive() != true))

    protected open fun hideProgressBar() {
        CoroutineScope(Dispatchers.Main).launch {
            if (isRequestDone()) {
                owner?.also { JsonHelper.hideProgress(it) }
                progressVisible = false
                Log.d("HTTP_RESPONSE_HANDLER_V2",
                    "HttpResponseHandlerV2.onFinish().launch: API: ${requestData?.api}; timestamp = ${startTime}"
                )
            }
        }
    }

    protected open fun showProgressBar(data: ProgressBarData? = null) {
        CoroutineScope(Dispatchers.Main).launch {
            if (canShowProgress() && owner != null) {
                var message: String? = null
                // If the owner has no context or the string is missing, no dialog appears and
                // progressVisible stays false.
                val infoProgressText: String? = owner?.context?.getText(StringResourceIds.info_please_wait)?.toString()

                if (infoProgressText != null) {
                    message = infoProgressText

                    JsonHelper.showProgressDialog(owner!!, message, null, null, true)
                    progressVisible = true
                    Log.d("HTTP_RESPONSE_HANDLER_V2",
                        "HttpResponseHandlerV2.showProgressBar().launch: API: ${requestData?.api}; timestamp = ${startTime}"
                    )
                }
            }
        }
    }

    private var progressVisible = false

    override fun getUseSynchronousMode(): Boolean = false

    data class RequestData(
        val api: String
    )

    constructor(
        callback: ViewContextCallbacks?,
        reqData: RequestData?,
        progressBarData: ProgressBarData?
    ) : super(callback) {
        requestData = reqData
        requestState = TYPE_REQ_TODO
        finished = false
    }

    /**
     * The context is passed on only if it implements ViewContextCallbacks; otherwise null is
     * passed.
     */
    constructor(
        context: Context?,
        reqData: RequestData? = null,
        progressBarData: ProgressBarData? = null
    ) : this(context as? ViewContextCallbacks, reqData, progressBarData)

    override fun onFinish() {
        hideProgressBar()
    }

    override fun onStart() {
        if (owner != null) {
            // When offline with the check on, the no-internet dialog is shown and the finish
            // message is sent, so onFinish still runs, and no progress dialog appears.
            if (checkNetworkOnStart && !DeviceUtils.isNetworkAvailable(owner!!.context)) {
                showNoInternetDialog()
                sendFinishMessage()
                return
            }
            else {
                showProgressBar()
            }
        }
    }

    companion object {
        const val TYPE_REQ_TODO = 1
        const val TYPE_REQ_DONE = 2
    }
}
