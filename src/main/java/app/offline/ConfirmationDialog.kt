/*
 * Drives a ticket's follow-up and offline-mode actions from a dialog host. It keeps the ticket, a
 * resolved work scope and the JSON payloads the server returns, and chains network calls whose
 * results are written back into its own fields. Requests go either through ApiClient.getRequest
 * with a LoadingResponseHandler, or through startRequest, which collects a flow from the
 * ServiceLocator requester inside a keyed job on a JobManagerImpl. Results reach the surrounding
 * screen through the callback lambda, using string action keys. The context is expected to be an
 * activity: getHostActivity yields null otherwise, and requireAppCompatActivity throws.
 */
package app.offline

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import api.json.ApiClient
import api.json.PrefsHelper
import api.json.ResponseParser
import app.base2.BaseActivity
import app.dialog.AlertOption
import app.dialog.showSuccessMessage
import app.maintenance.JobManagerImpl
import app.maintenance.launchJob
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import id.mit.ineom.m.android.db.TicketDetail
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.RelatedSiteModel
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.android.obj.MaintenanceFormSync
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.json.ServiceLocator
import app.extensions2.normalizeText
import app.repository2.HttpResponse2
import app.res3.StringIds
import app.ui4.MobileBackupPowerAdapter2
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.adapter.gson.TicketDetailListTypeAdapterFactory
import id.mit.ineom.m.android.db.BarcodeAllocation
import id.mit.ineom.m.android.model.MobileBackupPower
import id.mit.ineom.android.obj.GsonProvider
import io.realm.x0_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.catch
import lb.DialogBuilder

/**
 * The coroutine scope passed in backs every launchJob call made here, and initWorkscope is only
 * consulted while resolving workScope.
 */
class ConfirmationDialog(mContext: Context, ticket: Ticket, isCollaborationMode: Boolean, coroutineScope: CoroutineScope, initWorkscope: String?) {
    private val context: Context = mContext
    private val ticket: Ticket = ticket
    private var isCollaboration: Boolean = isCollaborationMode
    /**
     * The RealmHelper is built on first access, so no helper exists until a query such as the one
     * in removeOfflineFlag reads scope.value.
     */
    private val scope: Lazy<RealmHelper> = lazy { createRealmHelper(this)
    }
    /**
     * All keyed jobs launched by this object are registered here, including the loading-dialog
     * jobs and those started by startRequest.
     */
    private val dialogHost: JobManagerImpl = JobManagerImpl(coroutineScope)
    public var ready: Boolean = true
    /**
     * The priority is configGroupCode, then a non-blank initWorkscope, then ticket.workScope. For
     * example, a null configGroupCode with initWorkscope "  " falls through to ticket.workScope.
     */
    private var workScope: String? = if (ticket.configGroupCode != null) ticket.configGroupCode else if (initWorkscope != null && !initWorkscope.isBlank()) initWorkscope else ticket.workScope
    /**
     * clearCollaborationState, exitCollaborationMode and openCameraForDeparture each append the
     * current ticket id, and JSONArray.put appends without checking for duplicates.
     */
    public val ticketIds: JSONArray = JSONArray()
    public var forms: JSONArray = JSONArray()
    /**
     * Stays null until returnBarcodes gets a true result, then holds the server's "removed" array.
     */
    private var barcodeNumbers: JSONArray? = null
    /**
     * Both arrays have eight entries and are aligned by index with optionalKeys, which lists the
     * same four side names twice in the same order.
     */
    private val keysArray: Array<String> = arrayOf("b", "b", "b", "b", "a", "a", "a", "a")
    private val optionalKeys: Array<String> = arrayOf("front", "back", "right", "left", "front", "back", "right", "left")
    private var checkinJson: String? = null
    private var dataJson: String? = null
    private var btsListJson: String? = null
    private var findingCategoryJson: String? = null
    /**
     * fetchAssetListOffline stores the whole asset-list response here as a JSON string, before
     * saveOfflineData runs.
     */
    private var statusText: String? = null
    private var companyListJson: String? = null
    private var assetPositionJson: String? = null
    private var assetOwnershipJson: String? = null
    public var pendingNote: String? = null
    private val density: Float = -99.0f
    private var dataRefreshNeeded: Boolean = false
    private var ticketOfflineData: TicketOfflineData? = null
    private var siteMaintenanceData: SiteMaintenanceOfflineData? = null
    private var physicalItemData: PhysicalItemOfflineData? = null
    private var dataLoaded: Boolean = false
    private var collaboration: Boolean = false
    public var relatedSite: RelatedSiteModel? = null
    /**
     * Receives an action key and optional arguments. The keys sent here are
     * "callback_action_start_tracking", "callback_action_open_camera_fragment",
     * "callback_action_change_mode" and "refresh_data".
     */
    public var callback: ((String, Map<String, Any?>?) -> kotlin.Unit)? = null
    public var completionAction: (() -> Unit)? = null
    public var resultListener: ((String, android.os.Bundle) -> Unit)? = null
    /**
     * fetchAssetListOffline dismisses this on the main dispatcher once the asset list has been
     * saved.
     */
    private var progressDialog: android.app.ProgressDialog? = null

    companion object {


        /**
         * This runs from the show listener because an AlertDialog returns its buttons only after
         * it is shown. Listeners set directly on the buttons replace the null handlers given to
         * the builder. The positive button stays disabled until the adapter reports a selection,
         * and the selection listener re-evaluates it through updateButtonState.
         */
        @JvmStatic
        private fun setupMbpDialogButtons(
            alertDialog: AlertDialog,
            mbpAdapter: MobileBackupPowerAdapter2,
            confirmationDialog: ConfirmationDialog,
            dialogInterface: DialogInterface?
        ) {
            val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            positiveButton.setOnClickListener(
                PowerBackupClickListener(
                    mbpAdapter,
                    alertDialog,
                    confirmationDialog
                )
            )
            negativeButton.setOnClickListener(
                DismissClickListener(alertDialog)
            )
            // With nothing selected, getSelectedPower returns null, this is false, and the
            // positive button starts disabled.
            val selectedPower =
                mbpAdapter.getSelectedPower() != null
            positiveButton.setEnabled(selectedPower)
            mbpAdapter.setSelectionListener({
                updateButtonState(
                    positiveButton,
                    mbpAdapter
                )
            })
        }

        private fun createRealmHelper(dialog: ConfirmationDialog): RealmHelper {
            return RealmHelper(dialog.context)
        }

        /**
         * Prints the trace, then throws FormParseException carrying only the original message. The
         * Nothing return type lets callers use the call as an expression.
         */
        private fun rethrowAsAppException(originalException: Throwable): Nothing {
            originalException.printStackTrace()
            throw MaintenanceFormSync.FormParseException(originalException.message)
        }

        /**
         * The ticket id is appended before sendFollowUp runs, so it is already in ticketIds when
         * the follow-up reads them.
         */
        private fun clearCollaborationState(dialog: ConfirmationDialog) {
            dialog.isCollaboration = false
            dialog.ticketIds.put(dialog.ticket.id)
            dialog.sendFollowUp()
        }

        private fun dismissDialog(dialog: ConfirmationDialog) {
            dialog.cancelPending()
        }

        /**
         * Used as the follow-up action of the tracking success message in markTicketOffline, and
         * it sends no arguments.
         */
        private fun notifyStartTracking(dialog: ConfirmationDialog) {
            dialog.callback?.invoke("callback_action_start_tracking", null)
        }

        /**
         * These helpers serve as receivers for AlertOption lambdas. Both confirmation variants set
         * the same string resource.
         */
        private fun showFollowUpConfirmation(dialog: ConfirmationDialog, option: AlertOption) {
            option.setMessage(dialog.context.getString(StringResourceIds.message_ticket_follow_up_confirmation_dialog))
        }

        private fun showTrackingSuccessMessage(dialog: ConfirmationDialog, option: AlertOption) {
            option.setMessage(dialog.context.getString(StringResourceIds.text_ticket_successfully_followed_up_tracking))
        }

        private fun showFollowUpSuccessMessage(dialog: ConfirmationDialog, option: AlertOption) {
            option.setMessage(dialog.context.getString(StringResourceIds.text_ticket_successfully_followed_up))
        }

        private fun showTrackingConfirmation(dialog: ConfirmationDialog, option: AlertOption) {
            option.setMessage(dialog.context.getString(StringResourceIds.message_ticket_follow_up_confirmation_dialog))
        }

        private fun refreshView(dialog: ConfirmationDialog) {
            dialog.cancelPending()
        }

        private fun dismissAndReturn(dialog: ConfirmationDialog) {
            dialog.cancelPending()
        }

        private fun exitCollaborationMode(dialog: ConfirmationDialog) {
            dialog.isCollaboration = false
            dialog.ticketIds.put(dialog.ticket.id)
            dialog.sendFollowUp()
        }

        /**
         * Unlike the two follow-up helpers, this one hands the ticket to the camera screen with
         * the action "departure" instead of calling sendFollowUp.
         */
        private fun openCameraForDeparture(dialog: ConfirmationDialog) {
            dialog.isCollaboration = false
            dialog.ticketIds.put(dialog.ticket.id)
            dialog.callback?.invoke("callback_action_open_camera_fragment", mapOf("arg_ticket" to dialog.ticket, "arg_action" to "departure"))
        }

        /**
         * Flags the ticket as offline, tells the host to switch mode or refresh, and then shows
         * the success message that matches the subtype.
         */
        private fun markTicketOffline(dialog: ConfirmationDialog) {
            val ticket = dialog.ticket
            ticket.ticketOffline = true
            // Only the SITEOPERATORPOWERTOKEN scope resets the per-ticket flag. For example,
            // ticket id 42 writes false under "prepaid_form_prepared_42".
            if (dialog.workScope == "SITEOPERATORPOWERTOKEN") {
                PrefsHelper.putBoolean(dialog.context, "prepaid_form_prepared_" + ticket.id, false)
            }
            // A PM ticket outside collaboration asks the host to change mode. A PM ticket in
            // collaboration, or any other type, sends "refresh_data" instead.
            if (ticket.type == "PM" && !dialog.isCollaboration) {
                dialog.callback?.invoke("callback_action_change_mode", null)
            } else {
                dialog.callback?.invoke("refresh_data", null)
            }
            if (ticket.subType == "7-TECHNICALSUPPORT") {
                dialog.setTechSupportReminder()
            }
            // The three tracking subtypes get the tracking message, with start-tracking as its
            // follow-up action, and 7-TECHNICALSUPPORT has already set its reminder above.
            // cancelPending runs in both branches, whether or not a host activity exists.
            if (ticket.subType == "4-MBP" || ticket.subType == "9-MAINTENANCEREQUEST" || ticket.subType == "7-TECHNICALSUPPORT") {
                val host = dialog.getHostActivity()
                if (host != null) {
                    showSuccessMessage(host, { showTrackingSuccessMessage(dialog, this) }, null, { notifyStartTracking(dialog) })
                }
                dialog.cancelPending()
            } else {
                val host = dialog.getHostActivity()
                if (host != null) {
                    showSuccessMessage(host, { showFollowUpSuccessMessage(dialog, this) })
                }
                dialog.cancelPending()
            }
        }
    }

    /**
     * Sends ticket_id to remove_offline_flag.json. On a true result it reloads the ticket's
     * PhysicalItemOfflineData and calls refresh.
     */
    private fun removeOfflineFlag() {
        val params = ApiClient.buildCommonParams(this.context)
        params.put("ticket_id", this.ticket.id)
        val hostActivity = this.getHostActivity()
        ApiClient.getRequest("remove_offline_flag.json", params, object : LoadingResponseHandler(hostActivity) {
            public override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                this@ConfirmationDialog.showMessage("Can't process data from server.")
                this@ConfirmationDialog.cancelPending()
            }

            public override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray) {
                val json = ResponseParser.parseResponse(this@ConfirmationDialog.context, String(responseBody, Charsets.UTF_8))
                if (json != null && json.has("result")) {
                    try {
                        if (json.getBoolean("result")) {
                            val dialog = this@ConfirmationDialog
                            val query = dialog.scope.value.getRealm().where(PhysicalItemOfflineData::class.java)
                            // A null ticket id is replaced with "-1", so the query always gets a
                            // string value.
                            val id = this@ConfirmationDialog.ticket.id ?: "-1"
                            dialog.physicalItemData = query.equalTo("ticketId", id).findFirst() as PhysicalItemOfflineData?
                            if (this@ConfirmationDialog.physicalItemData == null) {
                                this@ConfirmationDialog.dataLoaded = true
                            }
                            this@ConfirmationDialog.refresh()
                        } else {
                            this@ConfirmationDialog.showMessage("Can't remove offline mode.")
                            this@ConfirmationDialog.cancelPending()
                        }
                    } catch (e: JSONException) {
                        this@ConfirmationDialog.showMessage("Can't process data from server.")
                        this@ConfirmationDialog.cancelPending()
                    }
                } else {
                    this@ConfirmationDialog.showMessage("Can't remove offline mode.")
                    this@ConfirmationDialog.cancelPending()
                }
            }
        })
    }

    /**
     * Fails fast with the actual context in the message rather than returning null, unlike
     * getHostActivity.
     */
    private fun requireAppCompatActivity(): AppCompatActivity {
        val baseActivity = this.context as? AppCompatActivity
        if (baseActivity == null) {
            throw IllegalStateException("Context is not `AppCompatActivity`. Current context = '" + this.context + "'")
        } else {
            return baseActivity
        }
    }

    private fun fetchAssetListOffline() {
        // The progress dialog is launched as its own main-thread job, separate from the request
        // job started below.
        launchJob(this.dialogHost, "getAssetListOfflineDataAM.onStartDialog", Dispatchers.Main) {
            val string = context.getString(StringResourceIds.msg_updating_asset_list)
            showProgressDialog(string)
        }
        val params = ApiClient.buildCommonParams(this.context)
        // Assumes a numeric id string: "123" becomes 123, a non-numeric id throws
        // NumberFormatException, and a null id stays null.
        val integer: Int? = this.ticket.id?.toInt()
        params.put("ticket_id", integer)
        // ticket_subtype is sent only when the ticket has a subtype.
        if (this.ticket.subType != null) {
            params.put("ticket_subtype", this.ticket.subType)
        }
        requestOfflineData("asset_physical_get_list.json", params, "getAssetListOfflineDataAM") { response ->
            val json = ResponseParser.parseResponse(context, String(response.body, Charsets.UTF_8))
            // A response that fails to parse, or lacks "result", goes to handleInvalidResponse and
            // ends this callback.
            if (json == null) {
                handleInvalidResponse()
                return@requestOfflineData
            }
            if (!json.has("result")) {
                handleInvalidResponse()
                return@requestOfflineData
            }
            statusText = json.toString()
            saveOfflineData()
            withContext(Dispatchers.Main) {
                progressDialog?.dismiss()
            }
            // onOfflineDataReady runs only when checkOfflineDataReady reports true.
            checkOfflineDataReady { isReady ->
                if (isReady) {
                    onOfflineDataReady()
                }
            }
        }
    }

    private fun getContext(): Context {
        return this.context
    }

    /**
     * A safe cast, so callers get null for non-BaseActivity contexts and skip their success
     * messages.
     */
    private fun getHostActivity(): BaseActivity? {
        return this.context as? BaseActivity
    }

    /**
     * Sends the ticket's unused barcodes, as a JSON array string, to return_barcode.json. The
     * server's "removed" list is stored before onBarcodesReturned runs.
     */
    private fun returnBarcodes() {
        val params = ApiClient.buildCommonParams(this.context)
        params.put("ticket_id", this.ticket.id)
        params.put("barcodes", getUnusedBarcodesJson())
        val hostActivity = this.getHostActivity()
        ApiClient.getRequest("return_barcode.json", params, object : LoadingResponseHandler(hostActivity) {
            public override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                this@ConfirmationDialog.showMessage("Error when parsing data from server.")
                this@ConfirmationDialog.cancelPending()
            }

            public override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray) {
                val json = ResponseParser.parseResponse(this@ConfirmationDialog.context, String(responseBody, Charsets.UTF_8))
                if (json != null && json.has("result")) {
                    try {
                        if (json.getBoolean("result")) {
                            // getJSONArray throws when "removed" is absent, and the catch below
                            // reports that as a parsing error.
                            this@ConfirmationDialog.barcodeNumbers = json.getJSONArray("removed")
                            this@ConfirmationDialog.onBarcodesReturned()
                        } else {
                            this@ConfirmationDialog.showMessage("Failed when process your request, please try again.")
                            this@ConfirmationDialog.cancelPending()
                        }
                    } catch (es: JSONException) {
                        es.printStackTrace()
                        this@ConfirmationDialog.showMessage("Error when parsing data from server.")
                        this@ConfirmationDialog.cancelPending()
                    }
                } else {
                    this@ConfirmationDialog.showMessage("Error when parsing data from server.")
                    this@ConfirmationDialog.cancelPending()
                }
            }
        })
    }

    /**
     * Unlike the asset list, no "result" key is required here: any response that parses is stored
     * and onBtsTypeLoaded runs.
     */
    private fun fetchBtsTypeOffline() {
        val params = ApiClient.buildCommonParams(this.context)
        params.put("ticket_id", this.ticket.id)
        requestOfflineData("get_bts_list.json", params, "getBtsTypeOfflineDataAm") { response ->
            val json = ResponseParser.parseResponse(context, String(response.body, Charsets.UTF_8))
            if (json != null) {
                btsListJson = json.toString()
                onBtsTypeLoaded()
            } else {
                handleInvalidResponse()
            }
        }
    }

    /**
     * Runs on IO with its own default Realm, which use closes after the transaction.
     * insertOrUpdate replaces rows that share a primary key.
     */
    private suspend fun saveTicketDetails(ticketDetailList: RealmList<TicketDetail>) {
        withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { it.insertOrUpdate(ticketDetailList) }
            }
        }
    }

    /**
     * Formats today as year-month-day using the device's default locale.
     */
    private fun getCurrentDateString(): String {
        val calendar = java.util.Calendar.getInstance()
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
    }


    /**
     * The flow is built before the job starts. onLoading runs first, then each emitted response
     * goes to onSuccess. Flow.catch only sees upstream failures, so an exception thrown inside
     * onSuccess does not reach onError.
     */
    private fun startRequest(
        url: String,
        params: RequestParams,
        jobKey: String? = null,
        coroutineContext: CoroutineContext? = null,
        onLoading: (suspend () -> Unit)? = null,
        onError: (suspend (Throwable) -> Unit)? = null,
        onSuccess: suspend (HttpResponse2<ByteArray>) -> Unit
    ) {
        val flow =
            ServiceLocator.provideHttpRequester().a(context, normalizeText(url), params)
        // The job is keyed by the URL unless an explicit key is given
        val key = if (jobKey == null || jobKey.isBlank()) url else jobKey
        // With no context given, the job runs on Dispatchers.IO, so onSuccess, onError and any
        // callbacks they call run off the main thread.
        launchJob(dialogHost, key, coroutineContext ?: Dispatchers.IO) {
            onLoading?.invoke()
            flow.catch { onError?.invoke(it) }
                .collect { response -> onSuccess(response) }
        }
    }

    /**
     * Downloads the ticket's task detail using taskType and taskKey. loadingCallback receives true
     * only when the response parses and loadTicketDetails has run, and that callback is invoked
     * from the IO job.
     */
    private fun loadTicketListDetail(loadingCallback: (Boolean) -> Unit) {
        launchJob(dialogHost, "getTicketListDetail.onStartDialog", Dispatchers.Main) {
            showLoadingDialog(context.getString(StringResourceIds.msg_donwloading_ticket_details))
        }

        val params = ApiClient.buildCommonParams(getDialogContext())
        params.add("taskType", this.ticket.type)
        params.add("taskKey", this.ticket.id)
        startRequest(
            url = "get_my_task_detail.json",
            params = params,
            jobKey = "getTicketListDetail",
            onError = {
                loadTicketDetails2(null)
                loadingCallback(false)
            },
            onSuccess = { response ->
                val bodyStr = String(response.getResponseBody(), Charsets.UTF_8)
                val jsonResponse = ResponseParser.parseResponseWithHandler(getDialogContext(), bodyStr)
                jsonResponse?.let {
                    // The parsed JSON is turned back into a string and, together with a TypeToken
                    // for x0_2<TicketOfflineData>, passed through the GsonProvider chain
                    // configured with a TicketDetailListTypeAdapterFactory bound to this ticket.
                    this.loadTicketDetails(GsonProvider.createDefaultGson()
                        .g(
                            TicketDetailListTypeAdapterFactory(
                                this@ConfirmationDialog.ticket,
                            )
                        )
                        .d()
                        .j(it.toString(), object : TypeToken<x0_2<TicketOfflineData>>() {}.type) as x0_2<TicketOfflineData>)

                    // The request runs on IO, so the loading dialog must be dismissed on the main
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        dismissLoadingDialog()
                    }
                    loadingCallback(true)
                } ?: run {
                    withContext(Dispatchers.Main) {
                        dismissLoadingDialog()
                    }
                    loadingCallback(false)
                }
            })
    }

    private fun showLocationSharingError2() {
        showErrorMessage(
            context.getString(
                StringResourceIds.location_sharing_failed_update_mbp_list
            )
        )
    }

    /**
     * Requests photo labels for the ticket id and subtype. A parsed response is stored before
     * onTicketPhotoCategoryLoaded runs, and a null parse result calls awaitResult instead.
     */
    private fun loadTicketPhotoCategory() {
        startRequest(
            "get_ticket_photo_label.json",
            ApiClient.buildCommonParams(context).apply {
                put("ticket_id", ticket?.id)
                put("ticket_subtype", ticket?.subType)
            },
            "getTicketPhotoCategory",
            onSuccess = { response ->
                val bodyStr = String(response.getResponseBody(), Charsets.UTF_8)
                val jsonResponse = ResponseParser.parseResponseWithHandler(context, bodyStr)
                jsonResponse?.let {
                    setTicketPhotoCategoryJson(it.toString())
                    onTicketPhotoCategoryLoaded()
                } ?: this.awaitResult()
            })

    }

    /**
     * Nothing is shown if the inflated layout lacks rv_list. The list is fixed-size and vertical,
     * and the dialog is built non-cancelable with follow-up and cancel buttons.
     */
    private fun showMbpListDialog(mbpList: List<MobileBackupPower>) {
        val dialogView =
            LayoutInflater.from(context).inflate(LayoutIds.layout_dialog_list, null)
        val recyclerView = dialogView?.findViewById<RecyclerView>(ViewIds.rv_list)
        if (recyclerView != null) {
            val mbpAdapter = MobileBackupPowerAdapter2(mbpList)
            recyclerView.adapter = mbpAdapter
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(context)
            val alertDialog = DialogBuilder(context).x(dialogView)
                .v(StringResourceIds.text_select_mbp).d(false)
                .r(StringResourceIds.text_follow_up, null)
                .l(StringIds.text_cancel, null)
                .a()
            // Button wiring has to wait until the dialog is showing, because the buttons do not
            // exist before then.
            alertDialog.setOnShowListener { dialogInterface: DialogInterface? ->
                setupMbpDialogButtons(
                    alertDialog, mbpAdapter, this, dialogInterface
                )
            }
            alertDialog.show()
        }
    }

    /**
     * Asks the server whether the ticket may go offline. The default empty action takes the
     * catalog-date branch, while "TAKE OVER" skips it.
     */
    private fun checkTicketReadyOffline(action: String = "") {
        launchJob(dialogHost, "checkTicketReadyOffline.onStartDialog", Dispatchers.Main) {
            showLoadingDialog(context.getString(StringResourceIds.text_please_wait))
        }

        this.startRequest(
            url = "check_ticket_ready_for_offline.json",
            params = ApiClient.buildCommonParams(this.context).apply {
                this.put("ticket_id", this@ConfirmationDialog.ticket?.id)
            },
            jobKey = "checkTicketReadyOffline"
        ) { response ->
            val bodyStr = String(response.getResponseBody(), Charsets.UTF_8)
                val responseJson = ResponseParser.parseResponseWithHandler(this.context, bodyStr)
                // A response that is missing or has no "valid" key is treated the same as an
                // invalid ticket.
                if(responseJson != null && responseJson.has("valid")){
                try {
                    // The ticket proceeds only when the server reports it as valid
                    if (!responseJson.getBoolean("valid")) {
                        withContext(Dispatchers.Main) {
                            showTicketAlreadyRequested()
                        }
                        return@startRequest
                    }
                    // The reminder dialog is shown on the main dispatcher first, and
                    // onTakeOverReady then continues on the request's IO job.
                    if (action == "TAKE OVER") {

                        withContext(Dispatchers.Main) {
                            this@ConfirmationDialog.startReminderDialog()
                        }
                        onTakeOverReady()
                        return@startRequest
                    }

                    // The saved catalog timestamp may be null and is passed to checkDateRange
                    // unchanged, along with the allocation text.
                    val p1: String? = PrefsHelper.getString(
                        this.context,
                        "basic.saved.last.part.catalog.updated",
                        null
                    )
                    if (checkDateRange(
                            p1,
                            this.getAllocationText()
                        )
                    ) {
                        handleCatalogInRange()
                    } else {
                        handleCatalogOutOfRange()
                    }
                } catch (e: JSONException) {
                    withContext(Dispatchers.Main) {
                        showJsonError(e)
                    }

                }

                }else{
                    withContext(Dispatchers.Main) {
                        showTicketAlreadyRequested()
                    }

            }

        }

    }

    /**
     * The Realm chain receives BarcodeAllocation, the "ticketId" key with the id as an integer (or
     * -1 when absent), and the "used" key with false. Its result is read as a list of
     * BarcodeAllocation.
     */
    private fun getUnusedBarcodesJson(): String {
        val barcodeList = getRealmHelper().getRealm()
            .h1(BarcodeAllocation::class.java)
            .w("ticketId",
                ticket?.id?.toInt() ?: -1
            )
            .u("used", false)
            .B()
        // An empty result returns the literal "[]", which is the same text an empty JSONArray
        // would serialise to.
        if (barcodeList.size == 0) {
            return "[]"
        }
        val jsonArray = JSONArray()
        // Numbers are appended in list order. For example, allocations numbered 10 and 11 produce
        // "[10,11]" when the numbers are numeric.
        for (i in 0 until barcodeList.size) {
            jsonArray.put((barcodeList[i] as BarcodeAllocation).number)
        }
        return jsonArray.toString()
    }
}
