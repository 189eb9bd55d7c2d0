/*
 * Drives the offline-mode actions for one ticket. handleAction takes an action string and starts a
 * chain of HTTP requests, dialogs and Realm writes. That chain downloads the ticket's data for
 * offline use, removes it again, takes the ticket over, opens its form or follows it up. Most
 * requests go through startRequest, which runs a keyed job on owner; each success handler keeps
 * its response in a string field and then calls the next step, so the chain order decides which
 * fields are filled when saveOfflineData or writeOfflineRecords copies them into Realm. The shared
 * progressDialog is created or reused by showProgressMessage and dismissed by the step that ends a
 * flow. Results leave through resultListener (mostly under "refresh_data_OfflineModeUtils"),
 * through callback with action keys, and through completionAction, which cancelPending runs at the
 * end of most flows, whether they succeed or fail.
 */
package app.offline

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.maintenance.JobManagerImpl
import app.result.Result
import app.maintenance.handleWelvoLixOfflineMode
import app.extensions2.registerDynamicPropsAdapter
import api.json.ApiClient
import api.json.ResponseParser
import com.google.gson.GsonBuilder
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.adapter.gson.AssetOwnershipSelectionTypeAdapterFactory
import id.mit.ineom.m.android.db.AssetPosition
import id.mit.ineom.m.android.db.MaintenanceConfig
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.TicketDetail
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.model.MobileBackupPower
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.GsonProvider
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.BpsPicHelper
import io.realm.RealmList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.dialog.showErrorMessage
import timber.log.Timber
import android.app.ProgressDialog
import android.widget.Button
import app.callbacks3.ObserverCallbacks
import app.dialog.AlertOption
import app.dialog.showConfirmationMessage
import app.dialog.showErrorActivityMessage
import api.json.PrefsHelper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import id.mit.ineom.m.android.db.TripEvidence
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.RelatedSiteModel
import id.mit.ineom.android.obj.JsonResponseHandler
import id.mit.ineom.android.obj.MaintenanceFormSync
import id.mit.ineom.mobile.android.util.UiUtils
import logging.ErrorLogger
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.dialog.showSuccessMessage
import app.extensions2.registerTicketAdapters
import app.ticket.TicketActions
import id.mit.ineom.m.android.StringRes
import id.mit.ineom.m.android.db.AssetOfflineData
import id.mit.ineom.m.android.db.TicketGlobalProperties
import io.realm.Realm
import io.realm.RealmResults
import app.technicalsupport.ActionTechnicalSupportTicket
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.mobile.android.util.parseAdditionalData
import id.mit.ineom.m.android.db.AssetAdditionalData
import id.mit.ineom.m.android.db.WorkInfoStatus
import app.ticket4.BarcodeAllocationFragment
import id.mit.ineom.m.android.util.AlertUtils
import kotlinx.coroutines.CoroutineScope
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import app.dialog.showInformation
import id.mit.ineom.m.android.AssetWarehouseTransit
import id.mit.ineom.m.android.CheckIn
import id.mit.ineom.m.android.WHTask
import id.mit.ineom.m.android.db.BarcodeAllocation
import id.mit.ineom.mobile.android.util.TicketDetailHelper
import androidx.appcompat.app.AppCompatActivity
import app.base2.BaseActivity
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.json.ServiceLocator
import app.extensions2.normalizeText
import app.repository2.HttpResponse2
import app.res3.StringIds
import app.ui4.MobileBackupPowerAdapter2
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.adapter.gson.TicketDetailListTypeAdapterFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.catch
import id.mit.ineom.m.android.db.SiteMaintenanceAlarm
import id.mit.ineom.mobile.android.util.AlarmScheduler
import android.widget.LinearLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import id.mit.ineom.m.android.ResourceManagementTaskForm
import id.mit.ineom.m.android.db.CheckinHistory
import id.mit.ineom.mobile.android.util.DeviceUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit
import dates.DateChecker

/**
 * Holds one ticket for its whole lifetime. The context must be a BaseActivity for any dialog to
 * appear and an AppCompatActivity wherever a FragmentManager is needed. coroutineScope is handed
 * to JobManagerImpl, which launches every keyed job of this class. initWorkscope is only consulted
 * when the ticket has no configGroupCode (see workScope).
 */
class OfflineModeUtils(mContext: Context, ticket: Ticket, isCollaborationMode: Boolean, coroutineScope: CoroutineScope, initWorkscope: String?) {
    internal val context: Context = mContext
    internal val ticket: Ticket = ticket
    /**
     * Every asynchronous step is launched through owner with a string key; startRequest uses the
     * given job key, or the URL when none is given.
     */
    private val owner: JobManagerImpl = JobManagerImpl(coroutineScope)

    /**
     * Physical-item record looked up in onBarcodesReturned and deleted by routeTicket for AM
     * tickets; removeOfflineFlag resets it to null before each removal.
     */
    private var physicalItemData: PhysicalItemOfflineData? = null
    /**
     * Set to true when a lookup finds no local record for the ticket; routeTicket then shows the
     * "local empty" information and returns without deleting anything.
     */
    private var dataLoaded: Boolean = false
    private var mapResultListener: ((String, Map<String, Any>) -> Unit)? = null
    /**
     * Receives results keyed by request key. It is set by setResultListener and called from
     * onFragmentResult, dispatchFragmentResult and the bottom-sheet listener in
     * showBarcodeAllocationDialog; while null, those results are dropped.
     */
    private var resultListener: ((String, Bundle) -> Unit)? = null
    /**
     * Barcode numbers that returnBarcodes got back in the server's "removed" array; routeTicket
     * deletes their BarcodeAllocation rows and then sets this back to null.
     */
    private var barcodeNumbers: JSONArray? = null
    /**
     * Whole check-in response, filled by getOfflineData or fetchCheckinInfo. writeOfflineRecords
     * saves it on SiteMaintenanceOfflineData, and showBarcodeAllocationDialog reads its "scope"
     * array.
     */
    private var checkinJson: String? = null
    /**
     * Whole site photo response from loadSiteLocationData, stored by saveOfflineData as
     * jsonSiteLocation.
     */
    private var dataJson: String? = null
    /**
     * Whole BTS list response from fetchBtsTypeOffline, stored by saveOfflineData as jsonBtsType.
     */
    private var btsListJson: String? = null
    /**
     * Whole finding category response from loadTicketFindingCategory, stored as
     * jsonFindingCategory.
     */
    private var findingCategoryJson: String? = null
    /**
     * Whole asset list response from fetchAssetListOffline, including its "result" key;
     * saveOfflineData stores it as jsonAsset.
     */
    private var statusText: String? = null
    /**
     * "result" array of getVendorList; saveOfflineData parses it back into the company list.
     */
    private var companyListJson: String? = null
    /**
     * "result" array of getInstallationPositionList; parsed back into the asset position list by
     * saveOfflineData.
     */
    private var assetPositionJson: String? = null
    /**
     * "result" object of fetchOwnershipStatusList; parsed into the ownership selections by
     * saveOfflineData.
     */
    private var assetOwnershipJson: String? = null
    /**
     * Whole photo label response from loadTicketPhotoCategory, stored by saveOfflineData as
     * jsonTicketPhotoCategory.
     */
    private var pendingNote: String? = null
    private var offlineReady: Boolean = false
    /**
     * Found by routeTicket's lookup and deleted there; removeOfflineFlag clears it before each
     * removal starts.
     */
    private var ticketOfflineData: TicketOfflineData? = null
    /**
     * Sent as is_collaboration 1 or 0 with the check-in requests and stored on TicketOfflineData.
     * The follow-up helpers set it to false; the collaboration branch for PM tickets in
     * showFollowUpDialog sets it to true.
     */
    internal var isCollaboration: Boolean = isCollaborationMode
    private var isDownloading: Boolean = false
    private var lastMessage: String? = null

    /**
     * Copies the strings gathered by the asset download chain into a new PhysicalItemOfflineData
     * for this ticket and writes it on Dispatchers.IO. The company, position and ownership strings
     * are parsed into lists with a Gson that has the dynamic-props, ownership-selection and
     * asset-position adapters; the other strings are stored as they are. It is called from
     * fetchAssetListOffline, so any string whose step has not run yet is still null here.
     */
    private suspend fun saveOfflineData() {
        val physicalItemData = PhysicalItemOfflineData()
        val gson = GsonProvider.createDefaultGson().registerDynamicPropsAdapter()
            .registerTypeAdapterFactory(AssetOwnershipSelectionTypeAdapterFactory())
            .registerTypeAdapterFactory(AssetPosition.deserializer)
            .create()
        physicalItemData.ticketId = ticket.id
        physicalItemData.jsonSiteLocation = dataJson
        physicalItemData.jsonBtsType = btsListJson
        physicalItemData.jsonAsset = statusText
        physicalItemData.jsonCheckin = checkinJson
        physicalItemData.jsonFindingCategory = findingCategoryJson
        physicalItemData.jsonTicketPhotoCategory = pendingNote
        physicalItemData.companyList = gson.fromJson(companyListJson, CompanyListType().getType())
        physicalItemData.assetPositionList = gson.fromJson(assetPositionJson, BarcodeAllocationFragment.AssetPositionListType().getType())
        physicalItemData.assetOwnershipSelections = gson.fromJson(assetOwnershipJson, BarcodeAllocationFragment.AssetOwnershipListType().getType())
        physicalItemData.siteLocation = -1
        physicalItemData.btsType = -1

        // The caller's coroutine waits for this Realm write before it dismisses the progress
        // dialog and loads the ticket details.
        withContext(Dispatchers.IO) {
            SavePhysicalItemOfflineCoroutine(physicalItemData)()
        }
    }

    /**
     * Gson set up with the yyyy-MM-dd date pattern, shared by parseCommonOfflineAssetDataJson and
     * parseOfflineAssetData.
     */
    private fun createDateGsonBuilder(): GsonBuilder {
        return GsonProvider.createGson("yyyy-MM-dd")
    }

    /**
     * Ticket-detail save used by loadTicketListDetail; the write itself is done by
     * SaveTicketOfflineCoroutine on IO.
     */
    private suspend fun saveTicketDetails2(ticketDetailList: RealmList<TicketDetail>) {
        withContext(Dispatchers.IO) {
            SaveTicketOfflineCoroutine(this@OfflineModeUtils, ticketDetailList)()
        }
    }

    /**
     * Follows getVendorList in the asset chain. It reads the "result" array of positions into
     * assetPositionJson and then calls fetchOwnershipStatusList. It sends only the common
     * parameters, without a ticket id.
     */
    private fun getInstallationPositionList() {
        val params = ApiClient.buildCommonParams(context)
        startRequest("asset_position_list.json", params, "getInstallationPositionList") { httpResponse ->
            val jsonResult: JSONObject? = ResponseParser.validateResponse(context, String(httpResponse.responseBody))
            // A missing response or a missing "result" key stops the chain here, so
            // fetchOwnershipStatusList is not called.
            if (jsonResult == null || !jsonResult.has("result")) {
                showErrorDialog()
                return@startRequest
            }

            try {
                assetPositionJson = jsonResult.getJSONArray("result").toString()
            } catch (e: JSONException) {
                Timber.e(e)
                showErrorDialog()
            }

            // The download goes on even when the position list could not be read
            fetchOwnershipStatusList()
        }
    }

    // Passes a fragment result to the own handler and then to the listener
    private fun onFragmentResult(requestKey: String, bundle: Bundle) {
        onRefreshResult(requestKey, bundle)
        resultListener?.invoke(requestKey, bundle)
    }

    companion object {


        /**
         * Runs from the dialog's show listener, because the dialog's buttons can only be fetched
         * once it is shown. The listeners set directly on the buttons replace the dialog's default
         * ones, so a click does not close the dialog by itself; PowerBackupClickListener and
         * DismissClickListener handle that. The positive button starts enabled only when the
         * adapter already has a selection and is re-evaluated by updateSubmitButton on every
         * selection change.
         */
        @JvmStatic
        private fun setupMbpDialogButtons(
            alertDialog: AlertDialog,
            mbpAdapter: MobileBackupPowerAdapter2,
            confirmationDialog: OfflineModeUtils,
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
            val selectedPower =
                mbpAdapter.getSelectedPower() != null
            positiveButton.setEnabled(selectedPower)
            mbpAdapter.setSelectionListener({
                confirmationDialog.updateSubmitButton(
                    positiveButton,
                    mbpAdapter
                )
            })
        }

        /**
         * Backs the lazy scope property, so getRealmHelper works with a RealmHelper of its own,
         * separate from the realmHelper property.
         */
        private fun createRealmHelper(dialog: OfflineModeUtils): RealmHelper {
            return RealmHelper(dialog.context)
        }

        /**
         * Error callback of the async Realm write in saveOfflineTicket. It prints the trace and
         * throws FormParseException carrying only the message; the Nothing return type records
         * that it never returns normally.
         */
        private fun rethrowAsAppException(originalException: Throwable): Nothing {
            originalException.printStackTrace()
            throw MaintenanceFormSync.FormParseException(originalException.message)
        }

        /**
         * Confirm action of the generic follow-up prompt. It leaves collaboration, appends this
         * ticket's id to ticketIds without emptying it first, and posts the follow-up; a
         * successful follow-up starts getOfflineData.
         */
        private fun clearCollaborationState(dialog: OfflineModeUtils) {
            dialog.isCollaboration = false
            dialog.ticketIds.put(dialog.ticket.id)
            dialog.sendFollowUp()
        }

        /**
         * Cancel action of the tracking prompt; it only ends the flow through cancelPending.
         */
        private fun dismissDialog(dialog: OfflineModeUtils) {
            dialog.cancelPending()
        }

        /**
         * Runs when the tracking success message is acknowledged; asks the caller to start
         * tracking, with no map attached.
         */
        private fun notifyStartTracking(dialog: OfflineModeUtils) {
            dialog.callback?.invoke("callback_action_start_tracking", null)
        }

        /**
         * Message for the generic follow-up prompt; showTrackingConfirmation sets the same text.
         */
        private fun showFollowUpConfirmation(dialog: OfflineModeUtils, option: AlertOption) {
            option.message = dialog.context.getString(StringResourceIds.message_ticket_follow_up_confirmation_dialog)
        }

        /**
         * Success text for the MBP, maintenance request and technical support subtypes, which go
         * on to tracking.
         */
        private fun showTrackingSuccessMessage(dialog: OfflineModeUtils, option: AlertOption) {
            option.message = dialog.context.getString(StringResourceIds.text_ticket_successfully_followed_up_tracking)
        }

        /**
         * Success text for every other subtype once the ticket is marked offline.
         */
        private fun showFollowUpSuccessMessage(dialog: OfflineModeUtils, option: AlertOption) {
            option.message = dialog.context.getString(StringResourceIds.text_ticket_successfully_followed_up)
        }

        private fun showTrackingConfirmation(dialog: OfflineModeUtils, option: AlertOption) {
            option.message = dialog.context.getString(StringResourceIds.message_ticket_follow_up_confirmation_dialog)
        }

        /**
         * Cancel action of the generic follow-up prompt; like dismissDialog, it only calls
         * cancelPending.
         */
        private fun refreshView(dialog: OfflineModeUtils) {
            dialog.cancelPending()
        }

        /**
         * Cancel action of the departure-evidence prompt.
         */
        private fun dismissAndReturn(dialog: OfflineModeUtils) {
            dialog.cancelPending()
        }

        /**
         * Same steps as clearCollaborationState. It is used by the tracking prompt and by the
         * offline button of the mode dialog for PM tickets.
         */
        private fun exitCollaborationMode(dialog: OfflineModeUtils) {
            dialog.isCollaboration = false
            dialog.ticketIds.put(dialog.ticket.id)
            dialog.sendFollowUp()
        }

        /**
         * Departure-evidence path. Instead of posting the follow-up here, it asks the caller to
         * open the camera with arg_action "departure". The ticket id is still appended to
         * ticketIds, and collaboration is switched off first.
         */
        private fun openCameraForDeparture(dialog: OfflineModeUtils) {
            dialog.isCollaboration = false
            dialog.ticketIds.put(dialog.ticket.id)
            dialog.callback?.invoke("callback_action_open_camera_fragment", mapOf("arg_ticket" to dialog.ticket, "arg_action" to "departure"))
        }

        /**
         * Success callback of the async write in saveOfflineTicket. It sets the ticket's offline
         * flag and resets the prepaid-form flag for the SITEOPERATORPOWERTOKEN work scope. It then
         * asks the caller to change mode or refresh, schedules the technical support reminder,
         * shows the matching success message and ends with cancelPending.
         */
        private fun markTicketOffline(dialog: OfflineModeUtils) {
            val ticket = dialog.ticket
            ticket.isTicketOffline = true
            // The work scope decides this reset, not the sub type. The key includes the ticket id,
            // so each ticket keeps its own flag.
            if (dialog.workScope == "SITEOPERATORPOWERTOKEN") {
                PrefsHelper.putBoolean(dialog.context, "prepaid_form_prepared_" + ticket.id, false)
            }
            // Only PM tickets outside collaboration switch mode; PM in collaboration and every
            // other type just refresh.
            if (ticket.type == "PM" && !dialog.isCollaboration) {
                dialog.callback?.invoke("callback_action_change_mode", null)
            } else {
                dialog.callback?.invoke("refresh_data", null)
            }
            if (ticket.subType == "7-TECHNICALSUPPORT") {
                // setTechSupportReminder starts its own request; the success message below does
                // not wait for it.
                dialog.setTechSupportReminder()
            }
            // Only these three subtypes get the tracking text and pass notifyStartTracking as the
            // follow-on action.
            if (ticket.subType == "4-MBP" || ticket.subType == "9-MAINTENANCEREQUEST" || ticket.subType == "7-TECHNICALSUPPORT") {
                val host = dialog.getHostActivity()
                if (host != null) {
                    host.showSuccessMessage({ showTrackingSuccessMessage(dialog, this) }, { notifyStartTracking(dialog) })
                }
                dialog.cancelPending()
            } else {
                val host = dialog.getHostActivity()
                if (host != null) {
                    host.showSuccessMessage({ showFollowUpSuccessMessage(dialog, this) })
                }
                dialog.cancelPending()
            }
        }


        // Dismisses the progress dialog and asks the caller to refresh its data
        fun dispatchFragmentResult(instance: OfflineModeUtils) {
            instance.owner.launchJob("getOfflineData.dispatchFragmentResult", Dispatchers.Main) {
                instance.progressDialog?.dismiss()

                val backResult = instance.resultListener
                if (backResult != null) {
                    val ticket = instance.ticket
                    // The ticket id goes as an Int, and a null id gives a null extra.
                    // onRefreshResult is not called on this path, so dataRefreshNeeded keeps its
                    // value.
                    val bundle = bundleOf(
                        "result_success" to true,
                        "extra_ticket_id" to ticket.id?.toInt(),
                        "extra_action" to "action_ts_download_offline_data"
                    )
                    backResult("refresh_data_OfflineModeUtils", bundle)
                }
            }
        }

        // Runs the prepare step of the resource management flow on the main thread
        private fun launchPrepareData(instance: OfflineModeUtils) {
            instance.owner.launchJob("getOfflineData.handleWelvoLixOfflineMode.onPrepareData", Dispatchers.Main) {
                showDownloadingMessageCoroutine(instance)
            }
        }

        // Runs the success step of the resource management flow on the main thread
        private fun launchOnSuccess(instance: OfflineModeUtils) {
            instance.owner.launchJob("getOfflineData.handleWelvoLixOfflineMode.onSuccess", Dispatchers.Main) {
                followUpSuccessCoroutine(instance)
            }
        }
    }

    // Loads the mobile backup power list
    private fun loadMbpList() {
        val params = ApiClient.buildCommonParams(context)
        val client = getHostActivity()

        // Uses the callback-style ApiClient request instead of startRequest, so this request is
        // not a keyed job of owner.
        ApiClient.getRequest("get_mbplist_fmc.json", params, object : LoadingResponseHandler(client) {
            override fun onFailure(statusCode: Int, headers: Array<out Header>?, errorResponse: ByteArray?, throwable: Throwable) {
                showLocationSharingError()
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                val jsonResponse = ResponseParser.validateResponse(context, String(responseBody))
                if (jsonResponse == null) {
                    showLocationSharingError()
                    return
                }

                // A missing or null "result" ends silently: no picker, no error, and cancelPending
                // is not called.
                if (!jsonResponse.has("result") || jsonResponse.isNull("result")) {
                    return
                }

                try {
                    val jsonArray = jsonResponse.getJSONArray("result")
                    val listMbp = mutableListOf<MobileBackupPower>()
                    val jsonArrayCount = jsonArray.length()
                    for (i in 0 until jsonArrayCount) {
                        val tempJsonObject = jsonArray.getJSONObject(i)
                        if (tempJsonObject != null) {
                            listMbp.add(MobileBackupPower(tempJsonObject))
                        }
                    }

                    // An empty list opens BpsPicHelper's no-MBP dialog instead of the picker.
                    if (listMbp.size > 0) {
                        showMbpListDialog(listMbp)
                    } else {
                        BpsPicHelper.showNoMbpDialog(context)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    showLocationSharingError()
                }
            }
        })
    }

    // Fetch offline data process
    private fun getOfflineData() {
        // This is the first step of REQUEST OFFLINE and of a successful sendFollowUp. The ticket
        // type and subtype pick the endpoint. On success the method saves the config and keeps the
        // check-in JSON, then branches: AM data goes into Realm here, while PM, RM and the
        // remaining types go through submitOfflineRequest.
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", ticket.id?.toInt())
        params.put("is_collaboration", if (isCollaboration) 1 else 0)

        var fileName = "get_checkin_info.json"

        // Non-AM tickets keep get_checkin_info.json. For AM, "6-REPLACE" goes to
        // asset_data_preparation.json together with ticket_subtype. "21-ASSETVALIDATIONOQ" is not
        // in this list, so it uses asset_get_checkin_info.json.
        if(ticket.type == "AM") {
            // Asset tickets of these subtypes take their data from the preparation endpoint
            val subType = ticket.subType
            if (subType != null && listOf("14-TROUBLESHOOT", "19-ASSETTRADEIN", "11-ASSETTAKE", "10-ASSETSTORE", "9-CONFIGCHANGE", "4-PCHECK", "6-REPLACE", "1-NEW", "3-DISMANTLE", "17-DISPOSAL", "18-ASSETVALIDATION", "8-INSTALLATION", "5-SURVEY", "12-ASSETLOST", "15-DISMANTLETENANT").contains(subType)) {
                params.put("ticket_subtype", ticket.subType)
                fileName = "asset_data_preparation.json"
            } else {
                fileName = "asset_get_checkin_info.json"
            }
        }

        // onLoading runs before the flow is collected and switches to Main for the please-wait
        // dialog; the success block below runs in the job's IO context.
        startRequest(fileName, params, "getOfflineData", onLoading = {
            withContext(Dispatchers.Main) {
                showPleaseWaitCoroutine(this@OfflineModeUtils)
            }
        }) { httpResponse ->
            val jsonOfflineData: JSONObject? = ResponseParser.validateResponse(context, String(httpResponse.responseBody))
            // An unreadable response shows the retry text, closes the dialog and ends the flow.
            if (jsonOfflineData == null) {
                val errorMessage = getFormattedString(StringResourceIds.text_failed_getting_data_try_again)
                showErrorMessage(errorMessage)
                progressDialog?.dismiss()
                cancelPending()
                return@startRequest
            }

            // Config values from the check-in data are read later through realmHelper, for example
            // TS_ENGINEER_COMMENT_REQUIRED below, so they are extracted before any branch. A null
            // ticket id is stored as -1.
            MaintenanceConfig.extractConfigFromCheckinData(realmHelper, jsonOfflineData, if (ticket.id == null) { -1 } else { ticket.id!!.toInt() })
            checkinJson = jsonOfflineData.toString()

            // A ticket without a type stops here: the check-in JSON is kept, but the dialog stays
            // open and nothing is saved.
            val ticketType = ticket.type ?: return@startRequest
            when (ticketType) {
                "AM" -> {
                    parseCommonOfflineAssetDataJson(jsonOfflineData)
                    val subType = ticket.subType
                    // This list also contains "21-ASSETVALIDATIONOQ". Subtypes in it go through
                    // parseOfflineAssetDataWithCatch, and all others keep the ticket details (loadTicketListDetail).
                    if (subType != null && listOf("14-TROUBLESHOOT", "19-ASSETTRADEIN", "21-ASSETVALIDATIONOQ", "11-ASSETTAKE", "10-ASSETSTORE", "9-CONFIGCHANGE", "4-PCHECK", "6-REPLACE", "1-NEW", "3-DISMANTLE", "17-DISPOSAL", "18-ASSETVALIDATION", "8-INSTALLATION", "5-SURVEY", "12-ASSETLOST", "15-DISMANTLETENANT").contains(subType)) {
                        parseOfflineAssetDataWithCatch(jsonOfflineData)
                    } else {
                        loadTicketListDetail { if (it) dispatchFragmentResult(this) }
                    }
                    // AM tickets return here; every other type (WM, IM, ...) goes on, like PM and RM,
                    // to the dialog dismissal and submitOfflineRequest below.
                    return@startRequest
                }
                "PM", "RM" -> {
                    ticket.subType?.let {
                        // Technical support tickets whose engineer-comment config is "1" leave
                        // this chain. handleWelvoLixOfflineMode runs its own steps and reports
                        // back through launchPrepareData and launchOnSuccess.
                        if (it == "7-TECHNICALSUPPORT" && MaintenanceConfig.getValue(realmHelper, "TS_ENGINEER_COMMENT_REQUIRED", ticket.idAsInt) == "1") {
                            handleWelvoLixOfflineMode(context, ticket, onPrepareData = { launchPrepareData(this) }, onSuccess = { launchOnSuccess(this) })
                            return@startRequest
                        }
                    }

                    // The incident flag is always written to preferences; the resolution
                    // categories are stored only when the ticket comes from an incident.
                    if (storeIncidentFlag(jsonOfflineData)) {
                        saveResolutionCategory(jsonOfflineData)
                    }
                }
            }

            // The download dialog closes before the save starts, so the form sync in
            // submitOfflineRequest runs without it.
            withContext(Dispatchers.Main) {
                dismissDownloadDialogCoroutine(this@OfflineModeUtils)
            }

            submitOfflineRequest()
        }
    }

    /**
     * Set by REQUEST OFFLINE. While it is true, the survey and part catalog requests add
     * mode=OFFLINE. onRefreshResult clears it on a successful refresh result.
     */
    private var dataRefreshNeeded: Boolean = false
    /**
     * Exposed only through setReady and getReady.
     */
    private var ready: Boolean = false
    /**
     * Takes the ticket's configGroupCode first, then a non-blank initWorkscope, then
     * ticket.workScope. With no configGroupCode and initWorkscope " ", the blank value is skipped
     * and ticket.workScope is used.
     */
    private var workScope: String? = if (ticket.configGroupCode != null) ticket.configGroupCode else if (initWorkscope != null && !initWorkscope.isBlank()) initWorkscope else ticket.workScope


    /**
     * Last step of the AM asset chain, after fetchCheckinInfo. With a "scope" array in the
     * check-in JSON it shows BarcodeAllocationBottomSheet and forwards its results. Without one it
     * reports success at once. The sheet is given owner, so its jobs run under the same manager.
     */
    private fun showBarcodeAllocationDialog() {
        // A null checkinJson and a parse failure both end in showErrorDialog on Main.
        if (checkinJson != null) {
            try {
                val json = JSONObject(checkinJson!!)
                val scopeArray = if (json.has("scope")) json.getJSONArray("scope") else null
                if (scopeArray != null) {
                    val sheet = BarcodeAllocationBottomSheet.create(scopeArray, ticket)
                    sheet.setCoroutineRunner(owner)
                    // cancelPending runs before the sheet opens, so the caller's completion action
                    // does not wait for the allocation to finish.
                    cancelPending()
                    val fm = requireAppCompatActivity().supportFragmentManager
                    sheet.show(fm, sheet.tag)
                    // The listener stays registered across results until one of them carries
                    // result_remove_listener=true.
                    fm.setFragmentResultListener("refresh_data_OfflineModeUtils", requireAppCompatActivity()) { requestKey, result ->
                        when (requestKey) {
                            "refresh_data_OfflineModeUtils" -> {
                                resultListener?.invoke(requestKey, result)
                                if (result.getBoolean("result_remove_listener", false)) {
                                    fm.clearFragmentResultListener("refresh_data_OfflineModeUtils")
                                }
                            }
                        }
                    }
                } else {
                    // Without a scope array there is nothing to allocate. The caller gets success
                    // with the remove flag, and a listener left over from an earlier sheet is
                    // cleared.
                    val fm = requireAppCompatActivity().supportFragmentManager
                    resultListener?.invoke(
                        "refresh_data_OfflineModeUtils",
                        bundleOf("result_success" to true, "result_remove_listener" to true)
                    )
                    fm.clearFragmentResultListener("refresh_data_OfflineModeUtils")
                    owner.launchJob(key = "showDialogRequestBarcodeAllocation.dismissDialog1", context = Dispatchers.Main) {
                        progressDialog?.dismiss()
                        cancelPending()
                    }
                }
            } catch (e: JSONException) {
                Timber.e(e)
                owner.launchJob(key = "showDialogRequestBarcodeAllocation.onFail1", context = Dispatchers.Main) { showErrorDialog() }
            }
        } else {
            owner.launchJob(key = "showDialogRequestBarcodeAllocation.onFail2", context = Dispatchers.Main) { showErrorDialog() }
        }
    }

    /**
     * Downloads the site photo data into dataJson. It is reached from checkTicketReadyOffline when
     * the part catalog is recent, and from processData2 after the catalog is processed. It only
     * keeps the string; it neither writes to Realm nor calls a further step.
     */
    private fun loadSiteLocationData() {
        owner.launchJob(key = "getSiteLocationOfflineDataAM.onStartDialog", context = Dispatchers.Main) {
            showProgressMessage(context.getString(StringResourceIds.msg_downloading_site_data))
        }
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", ticket?.id)
        // The callback is a suspend block and the dialog is touched only on Main. A null body
        // leaves the progress dialog showing for showErrorDialog.
        startRequest("asset_physical_get_sitephoto_data.json", params, "getSiteLocationOfflineDataAM") { res ->
            val body = ResponseParser.parseResponse(context, String(res.responseBody))
            if (body != null) {
                dataJson = body.toString()
                withContext(Dispatchers.Main) { progressDialog?.dismiss() }
            } else {
                showErrorDialog()
            }
        }
    }

    /**
     * Common failure end of the download chains. It dismisses the progress dialog, shows the
     * request-offline failure text and calls cancelPending, all on Main, so callbacks running on
     * IO can call it directly.
     */
    internal suspend fun showErrorDialog() { withContext(Dispatchers.Main) {
        progressDialog?.dismiss()
        showErrorMessage(context.getString(StringResourceIds.alert_message_request_offline_fail))
        cancelPending()
    } }

    /**
     * With no args the plain getString overload is used, so a resource with format markers comes
     * back unformatted.
     */
    private fun getFormattedString(resId: Int, vararg args: String): String {
        return if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args)
    }

    /**
     * Does nothing when context is not a BaseActivity.
     */
    private fun showErrorMessage(msg: String) {
        val dlg = getHostActivity()
        if (dlg != null) dlg.showErrorMessage({ message = msg })
    }

    /**
     * Downloads the additional-data questions and hands the "result" array to onLoaded;
     * loadPartCatalog uses that to start the part catalog download. onLoaded runs inside the
     * request job. A missing "result", or one that is not an array, ends in showErrorDialog.
     */
    private fun loadSurveyQuestions(onLoaded: (JSONArray) -> Unit) {
        owner.launchJob(key = "getSurveyQuestions.onStartDialog", context = Dispatchers.Main) {
            showProgressMessage(context.getString(StringResourceIds.msg_donwloading_survey_questions))
        }
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", ticket?.id)
        if (dataRefreshNeeded) params.put("mode", "OFFLINE")
        startRequest("get_asset_additional_data.json", params, "getPartCatalog") { res ->
            val body = ResponseParser.parseResponse(context, String(res.responseBody))
            if (body != null && body.has("result")) {
                try {
                    val json = body.getJSONArray("result")
                    onLoaded(json)
                } catch (e: JSONException) {
                    Timber.e(e)
                    showErrorDialog()
                }
            } else {
                showErrorDialog()
            }
        }
    }

    /**
     * Follows fetchBtsTypeOffline in the asset chain. It keeps the whole response, not only
     * "result".
     */
    private fun loadTicketFindingCategory() {
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", ticket?.id)
        startRequest("get_ticket_finding_category.json", params, "getTicketFindingCategory") { res ->
            val body = ResponseParser.parseResponse(context, String(res.responseBody))
            if (body != null) {
                // The data is stored before the callback so loadTicketPhotoCategory can read
                // it.
                findingCategoryJson = body.toString()
                loadTicketPhotoCategory()
            } else {
                showErrorDialog()
            }
        }
    }

    /**
     * Failure text used when the MBP list cannot be loaded.
     */
    private fun showLocationSharingError() {
        showErrorMessage(context.getString(StringResourceIds.location_sharing_failed_get_mbp_list))
    }

    /**
     * Downloads the vendors for this ticket's subtype into companyListJson. It is called from
     * loadTicketPhotoCategory, and a missing "result" stops the chain.
     */
    private fun getVendorList() {
        val requestParams = ApiClient.buildCommonParams(context).apply {
            put("ticket_subtype", ticket?.subType)
            put("ticket_id",ticket?.id)
        }
        startRequest("vendor_list.json", requestParams, "getVendorList") {
            val response = ResponseParser.parseResponse(context, String(it.responseBody))

            if (response != null && response.has("result")){
                try {
                    companyListJson = response.getJSONArray("result").toString()
                } catch (e1: JSONException) {
                    ErrorLogger.logError(e1)
                    showErrorDialog()
                }
                // The installation positions load even after an unreadable "result" array, once the failure has
                // been handled.
                dismissAssetDialogCoroutine(this)
                getInstallationPositionList()
            } else {
                showErrorDialog()
            }
        }
    }

    /**
     * Entry for REMOVE OFFLINE. Removal starts only after the user confirms; declining calls
     * cancelPending.
     */
    private fun showRemoveOfflineDialog() {
        getHostActivity()?.showConfirmationMessage(
            { message = context.getString(R.string.alert_message_confirmation_remove_offline) },
            { removeOfflineFlag() },
            { cancelPending() }
        )
    }

    /**
     * Clears the cached records first. PM and RM tickets then go straight to routeTicket with
     * their site maintenance record. AM tickets need a second confirmation and the barcode return;
     * routeTicket then runs from onBarcodesReturned. Other types do nothing here, and
     * cancelPending is not called.
     */
    private fun removeOfflineFlag() {
        // Drop the cached offline data, then look up what is still stored for this ticket
        dataLoaded = false
        ticketOfflineData = null
        siteMaintenanceData = null
        physicalItemData = null
        when (ticket?.type) {
            "PM", "RM" -> {
                // A missing ticket id is queried as -1.
                siteMaintenanceData = realmHelper.realm.where(SiteMaintenanceOfflineData::class.java)
                    .equalTo("ticketId", ticket?.id?.toInt() ?: -1).findFirst()
                // Without a site maintenance record there is nothing to remove, and routeTicket
                // only reports that local data is empty.
                if (siteMaintenanceData == null) {
                    dataLoaded = true
                }
                routeTicket()
            }
            "AM" -> {
                getHostActivity()?.showConfirmationMessage(
                    { message = context.getString(R.string.activity_asset_remove_offline_warning) },
                    { returnBarcodes() },
                    { cancelPending() }
                )
            }
        }
    }

    /**
     * Reuses the current dialog and only changes its text, so the steps of one chain share a
     * single dialog. When there is none, UiUtils creates one and it is kept in progressDialog.
     */
    internal fun showProgressMessage(message: String) {
        progressDialog?.apply { setMessage(message) } ?: UiUtils.createProgressDialog(context, message).also {
            progressDialog = it
        }
    }

    /**
     * Suspend wrapper that shows an error message from a background coroutine on Main.
     */
    private suspend fun showMessageDialogOnMainThread(msg: String) {
        withContext(Dispatchers.Main) {
            showErrorMessage(msg)
        }
    }

    /**
     * Wraps the lightning-claim picklist request in a Task. CatalogUploadResponseHandler gets the
     * completion source and this instance, and handleAction attaches the success and failure
     * listeners.
     */
    private fun fetchInterferencePicklist(): Task<Void?> {
        val completionSource = TaskCompletionSource<Void?>()
        val requestParams = ApiClient.buildCommonParams(context).apply {
            put("module","custom")
            put("fn", "getInterferenceLightningClaimPicklist")
        }
        val handler = CatalogUploadResponseHandler(completionSource, this, getHostActivity())
        ApiClient.getRequest("form_get_picklist.json", requestParams, handler)
        return completionSource.task
    }

    /**
     * Picklist loaded: continue with the normal follow-up dialog; the Void result carries nothing.
     */
    private fun onTaskSuccess(result: Void?) {
        showFollowUpDialog()
    }

    /**
     * Shows the exception's message, or the generic request-failed text when it has none.
     */
    private fun onTaskFailure(e: Exception) {
        getHostActivity()?.showErrorActivityMessage(e.message ?: context.getString(R.string.text_request_failed_1))
    }

    /**
     * Posts the chosen MBP for this ticket. Any parsed response then opens the follow-up dialog, a
     * null parse does nothing, and an HTTP failure shows the update error. mbp_id is left out when
     * the MBP has no id.
     */
    internal fun updateMobileBackupUser(mbp: MobileBackupPower) {
        val requestParams = ApiClient.buildCommonParams(context).apply {
            mbp.mbpId?.let { put("mbp_id", it) }
            ticket?.let { put("ticket_id", it.id) }
        }
        ApiClient.getRequest("update_mbpuser.json", requestParams, object : JsonResponseHandler(getHostActivity()) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                val jsonObject = ResponseParser.parseResponse(context, String(responseBody))
                jsonObject?.apply { showFollowUpDialog() }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable) {
                showLocationSharingError2()
            }
        })
    }

    /**
     * Confirmation text shown before REQUEST OFFLINE on PM tickets with the V3 maintenance
     * structure.
     */
    private fun applyRequestOfflineMessage(option: AlertOption) {
        option.message = context.getString(R.string.alert_message_confirmation_request_offline)
    }

    /**
     * Confirm action of that prompt; starts the download.
     */
    private fun onRequestOfflineConfirmed() {
        getOfflineData()
    }

    /**
     * Keeps the Follow up button disabled until an MBP is selected.
     */
    private fun updateSubmitButton(button: Button, picker: MobileBackupPowerAdapter2) {
        button.isEnabled = picker.getSelectedPower() != null
    }

    /**
     * True only when no departure TripEvidence is stored for the ticket and the working-permit
     * config sets the subtype's trip-evidence key to "1". For example, a 4-MBP ticket with
     * {"BPS_TRIP_EVIDENCE_LOGS":"1"} and no stored departure gives true, and false once a
     * departure is stored. Other subtypes, a blank config or unreadable JSON give false.
     */
    private fun needsDepartureEvidence(ticketSubType: String?): Boolean {
        var departureEvidence = false
        val workingPermitConfig = ticket?.workingPermitConfig

        val localTripEvidence = realmHelper.realm.where(
            TripEvidence::class.java).equalTo("ticketId", ticket?.idAsInt).equalTo("action", "departure").findFirst()

        if (localTripEvidence != null) {
            departureEvidence = false
        } else if (workingPermitConfig != null && !workingPermitConfig.isBlank()) {
            try {
                val config = JSONObject(workingPermitConfig)

                when (ticketSubType) {
                    "7-TECHNICALSUPPORT" -> {
                        if (!config.isNull("TS_TRIP_EVIDENCE_LOGS")) {
                            // For the TECHNICALSUPPORTTSEL config group the TS key is ignored and
                            // the result stays false; needsArrivalEvidence has no such exception.
                            departureEvidence = ((if ("TECHNICALSUPPORTTSEL" != ticket?.configGroupCode)
                                "1" == config.getString("TS_TRIP_EVIDENCE_LOGS") else departureEvidence))
                        }
                    }
                    "9-MAINTENANCEREQUEST" -> {
                        departureEvidence = if (!config.isNull("MR_TRIP_EVIDENCE_LOGS")) {
                            "1" == config.getString("MR_TRIP_EVIDENCE_LOGS")
                        } else {
                            departureEvidence
                        }
                    }
                    "4-MBP" -> {
                        departureEvidence = if (!config.isNull("BPS_TRIP_EVIDENCE_LOGS")) {
                            "1" == config.getString("BPS_TRIP_EVIDENCE_LOGS")
                        } else {
                            departureEvidence
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        return departureEvidence
    }

    /**
     * Arrival counterpart, used by startTicketActivity before it opens a form. It reads the same
     * config keys but checks for a stored "arrival" TripEvidence; a missing ticket id is queried
     * as -1.
     */
    private fun needsArrivalEvidence(ticketSubType: String): Boolean {
        var arrivalEvidence = false
        val workingPermitConfig = ticket?.workingPermitConfig

        val localTripEvidence = realmHelper.realm.where(
            TripEvidence::class.java).equalTo("ticketId", ticket?.idAsInt ?: -1).equalTo("action", "arrival").findFirst()

        if (localTripEvidence != null) {
            arrivalEvidence = false
        } else if (workingPermitConfig != null && !workingPermitConfig.isBlank()) {
            try {
                val config = JSONObject(workingPermitConfig)

                when (ticketSubType) {
                    "7-TECHNICALSUPPORT" -> {
                        if (!config.isNull("TS_TRIP_EVIDENCE_LOGS")) {
                            arrivalEvidence = "1" == config.getString("TS_TRIP_EVIDENCE_LOGS")
                        }
                    }
                    "9-MAINTENANCEREQUEST" -> {
                        if (!config.isNull("MR_TRIP_EVIDENCE_LOGS")) {
                            arrivalEvidence = "1" == config.getString("MR_TRIP_EVIDENCE_LOGS")
                        }
                    }
                    "4-MBP" -> {
                        if (!config.isNull("BPS_TRIP_EVIDENCE_LOGS")) {
                            arrivalEvidence = "1" == config.getString("BPS_TRIP_EVIDENCE_LOGS")
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        return arrivalEvidence
    }

    /**
     * Only a successful refresh result clears dataRefreshNeeded; other keys and failed results
     * leave it as it is.
     */
    private fun onRefreshResult(key: String, data: Bundle) {
        if (key == "refresh_data_OfflineModeUtils" && data.getBoolean("result_success", false)) {
            dataRefreshNeeded = false
        }
    }

    /**
     * Reads additional_info.isfrom_incidentticket, and any missing key or wrong type counts as
     * false. The finally block writes the value every time, so a false result also overwrites an
     * earlier true.
     */
    private fun storeIncidentFlag(mainObj: JSONObject): Boolean {
        var isIncidentJson = false
        try {
            isIncidentJson = "1" == mainObj.getJSONObject("additional_info").getString("isfrom_incidentticket")
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }
        finally {
            PrefsHelper.putBoolean2(context, "isfrom_incidentticket", isIncidentJson )
        }
        return isIncidentJson
    }

    /**
     * Non-PM tickets are saved at once, except the SITEOPERATORPOWERTOKEN and LIGHTNINGCLAIM
     * subtypes. Those two and every PM ticket first fetch their forms through MaintenanceFormSync.
     * For example, RM "5-MAINTENANCE" goes to saveOfflineTicket(null), while RM
     * "11-LIGHTNINGCLAIM" goes through the form sync.
     */
    private fun submitOfflineRequest() {
        if (ticket?.type != "PM" && ticket?.subType != "9-SITEOPERATORPOWERTOKEN" && ticket?.subType != "11-LIGHTNINGCLAIM")
        {
           saveOfflineTicket(null)
        }
        else {
            MaintenanceFormSync(context, realmHelper).apply {
                ticketId = ticket?.id?.toInt() ?: -1
                // The sync gets a work scope only when it is non-blank.
                if (workScope != null && !workScope!!.isBlank()) {
                    setWorkscope(workScope)
                }

                // In this callback onNext is handled as failure, and the forms arrive through
                // onError. A non-empty JSONArray is saved with the ticket; an empty array or any
                // other value is reported as failure. A null value returns without dismissing the
                // dialog or calling cancelPending.
                setCallback(object : ObserverCallbacks {
                    override fun onNext(obj: Any) {
                        progressDialog?.run { dismiss() }
                        showErrorMessage(context.getString(R.string.alert_message_request_offline_fail))
                        cancelPending()
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe() {
                    }

                    override fun onError(obj: Any?) {
                        if (obj == null) {
                            return
                        }

                        val formsArray = when (obj) {
                            is JSONArray -> { obj }
                            else -> null
                        }

                        if (formsArray != null && formsArray.length() > 0) {
                            saveOfflineTicket(formsArray)
                        } else {
                            progressDialog?.run { dismiss() }
                            showErrorMessage(context.getString(R.string.alert_message_request_offline_fail))
                            cancelPending()
                        }
                    }

                    override fun onValue(obj: Any?) {
                    }

                    override fun onRetry() {
                    }
                })

                // Starts the sync; its outcome arrives only through the callback set above.
                retry()
            }
        }
    }

    /**
     * Stores the raw resolutioncategory array string in preferences. A missing key is logged, and
     * the earlier stored value stays.
     */
    private suspend fun saveResolutionCategory(obj: JSONObject) {
        try {
            val categories = obj.getJSONArray("resolutioncategory").toString()
            PrefsHelper.putString(context, "resolutioncategory", categories)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    /**
     * When set, it is copied to ticket.selectedRelatedSite before the departure-evidence prompt.
     */
    private var relatedSite: RelatedSiteModel? = null
    private var pendingAction: (() -> Unit)? = null
    private var msgStr: String? = null
    /**
     * Site maintenance record for PM and RM tickets, looked up by removeOfflineFlag and deleted by
     * routeTicket.
     */
    private var siteMaintenanceData: SiteMaintenanceOfflineData? = null

    /**
     * Created on first use and shared by the config, trip-evidence, offline-data and deletion
     * queries.
     */
    private val realmHelper: RealmHelper by lazy { RealmHelper(context) }
    private var isProcessing: Boolean = false

    /**
     * Parses both dates as yyyy-MM-dd and is true when the end is at most 14 whole days after the
     * start. A start 14 days before the end gives 14 and true; 15 days gives false. An end before
     * the start gives a negative count and true. A null or unparsable date gives false.
     */
    private fun isWithinTwoWeeks(dateStartStr: String?, dateEndStr: String?): Boolean {
        if (dateStartStr != null && dateEndStr != null) {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dateStart: Date?
            val dateEnd: Date?

            try {
                dateStart = dateFormat.parse(dateStartStr)
                dateEnd = dateFormat.parse(dateEndStr)
            } catch (e: ParseException) {
                ErrorLogger.logError(e)
                return false
            }

            val diffInMillis = dateEnd!!.time - dateStart!!.time
            // Integer division drops part days, so a gap of 14 days and 23 hours still counts as
            // 14.
            val diffInDays = diffInMillis / (1000 * 60 * 60 * 24)
            return diffInDays <= 14
        } else {
            return false
        }
    }

    private var completedFlag = false
    private var collaboration = false
    private var selectedText: String? = null
    private var offlineFlag = false
    private var activeFlag = false
    private var currentText: String? = null

    /**
     * Stores the "work_info" records of an AM check-in response as WorkInfoStatus rows on a
     * default Realm instance; a response without the key writes nothing. Only JSONException is
     * caught here, and any other exception reaches the caller.
     */
    private suspend fun parseCommonOfflineAssetDataJson(jsonObject: JSONObject) {
        val builder = createDateGsonBuilder()
        val gson = builder.create()
        val typeToken = object : com.google.gson.reflect.TypeToken<MutableList<WorkInfoStatus>>() {
        }
        try {
            if (jsonObject.has("work_info")) {
                val jsonArrayWorkInfoStatus = jsonObject.getJSONArray("work_info")
                val list: List<WorkInfoStatus> = gson.fromJson<MutableList<WorkInfoStatus>>(
                    jsonArrayWorkInfoStatus.toString(), typeToken.type
                )
                withContext(Dispatchers.IO) {
                    // Store the parsed work info records
                    Realm.getDefaultInstance().use { realm ->
                        realm.executeTransaction { it.insertOrUpdate(list) }
                    }
                }
            }
        } catch (e: JSONException) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Saves the AM preparation response as TicketOfflineData and AssetOfflineData, marks the
     * ticket offline and reports the result. Asset validation OQ and disposal tickets only send
     * the result through dispatchFragmentResult. Every other subtype closes the dialog, refreshes,
     * shows the follow-up success message and calls cancelPending.
     */
    private suspend fun parseOfflineAssetData(resultObj: JSONObject?) {
        // Build the ticket JSON when the ticket does not carry one yet
        if (ticket.jsonTicket.isNullOrBlank()) {
            val data = if (resultObj == null) {
                TicketActions.buildTicketJson(ticket)
            } else {
                TicketActions.buildTicketJson(ticket)
            }
            ticket.jsonTicket = data.toString()
        }
        var builder = createDateGsonBuilder()
        builder = builder.registerTicketAdapters(ticket)
        builder.registerTypeAdapterFactory(AssetOfflineData.AssetOfflineDataTypeAdapterFactory(ticket))
        builder.registerTypeAdapterFactory(
            TicketOfflineData.TicketOfflineDataTypeAdapterFactory(
                ticket,
                isCollaboration
            )
        )
        builder.registerTypeAdapterFactory(TicketGlobalProperties.ticketGlobalPropertiesTypeAdapterFactory)
        val gson = builder.create()
        // The same response is parsed twice, once as ticket data and once as asset data; each type
        // has its own adapter factory built with this ticket.
        val ticketOfflineData = gson.fromJson<TicketOfflineData>(
            resultObj.toString(), TicketOfflineData::class.java
        )
        val assetOfflineData = gson.fromJson<AssetOfflineData>(
            resultObj.toString(), AssetOfflineData::class.java
        )
        val assets = assetOfflineData.getAssetList()
        // Assets without a flag category get "NONE", so every stored asset carries a flag.
        if (assets != null) for (asset in assets) {
            if (asset.getFlagCategory() != null) {
                asset.setFlag(asset.getFlagCategory())
            } else {
                asset.setFlag("NONE")
            }
        }
        // The hierarchy flag is kept in collaboration, and openTaskTicket passes it on as
        // USING_HIERARCHY.
        collaboration = assetOfflineData.isUseHierarchyStructure()
        // Both records are written, and the ticket's offline flag is set, in one transaction on a
        // default Realm instance that use closes afterwards.
        withContext(Dispatchers.IO) {
            // Store the parsed offline data
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    it.insertOrUpdate(ticketOfflineData)
                    it.insertOrUpdate(assetOfflineData)
                    ticket.isTicketOffline = true
                }
            }
        }
        // Asset-validation and disposal tickets skip the dismiss, refresh and success message and
        // only report the result (dispatchFragmentResult).
        if ((ticket.getSubType() != "21-ASSETVALIDATIONOQ") && (ticket.getSubType() != "17-DISPOSAL")) {
            withContext(Dispatchers.Main) {
                progressDialog?.dismiss()
                onFragmentResult(
                    "refresh_data_OfflineModeUtils",
                    bundleOf("result_success" to true)
                )
                getHostActivity()?.showSuccessMessage({
                    message = context.getString(StringRes.text_ticket_successfully_followed_up)
                })
                cancelPending()
            }
        } else {
            dispatchFragmentResult(this)
        }
    }

    /**
     * Any exception from parsing or storing is logged and ends in the failure dialog.
     */
    private suspend fun parseOfflineAssetDataWithCatch(resultObj: JSONObject) {
        try {
            parseOfflineAssetData(resultObj)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            showErrorDialog()
        }
    }

    private fun removeListenerAndCloseRealm(results: RealmResults<*>, realm: Realm) {
        results.e()
    }

    private fun AlertOption.removeLocalSuccessMessage() {
        // Success text for removing local data.
        message = context.getString(StringRes.alert_message_success_remove_local)
    }

    /**
     * Clears the offline flag and sends a successful refresh; going through onFragmentResult also
     * clears dataRefreshNeeded.
     */
    private fun markTicketOnlineAndRefresh() {
        ticket?.isTicketOffline = false
        onFragmentResult("refresh_data_OfflineModeUtils", bundleOf("result_success" to true))
    }

    private var text: String? = null
    private var savedArray: JSONArray? = null

    /**
     * Action callback to the caller. The keys used here are callback_action_start_tracking,
     * callback_action_change_mode, refresh_data and callback_action_open_camera_fragment; the last
     * carries arg_ticket and arg_action.
     */
    private var callback: ((String, Map<String, Any?>?) -> Unit)? = null







    /**
     * Turns the part catalog rows into Part records, one Realm write per row on IO, while the
     * progress dialog shows the processing step. It then runs ProcessDataCoroutine, records
     * today's date as the catalog update date and continues with loadSiteLocationData. With null
     * results only the processing message is shown.
     */
    internal suspend fun processData2(results: JSONArray?, questionJsonArray: JSONArray?) {
        withContext(Dispatchers.Main) {
            showProgressMessage(context.getString(StringResourceIds.msg_processing_part_data))
        }

        var realmList: RealmList<AssetAdditionalData>? = null
        // The survey questions are parsed once and used for every part whose own row has no
        // additional data.
        questionJsonArray?.apply {

            val gson = Gson()
            realmList = gson.fromJson(this.toString(), object : TypeToken<RealmList<AssetAdditionalData>>() {}.type)
        }

        results?.apply {

            ErrorLogger.debug("processData() START!")

            var failedCount = 0

            for (index in 0 until length()) {

                try {

                    // The progress text is updated on Main before each row, using the row index
                    // and the whole array.
                    withContext(Dispatchers.Main) {

                        showProcessingProgressCoroutine(this@OfflineModeUtils, index, this@apply)
                    }

                    val json = getJSONObject(index)

                    val part = Part().apply {
                        // getInt throws for a missing id, so that row is skipped and counted in
                        // failedCount. Null string fields become "", and a null brand becomes "-".
                        id = json.getInt("part_id")
                        code = if (!json.isNull("part_code")) json.getString("part_code") else ""
                        name = if (!json.isNull("part_name")) json.getString("part_name") else ""
                        detail = if (!json.isNull("part_detail")) json.getString("part_detail") else ""
                        brandName = if (!json.isNull("brand_name")) json.getString("brand_name") else "-"

                        partCategory1Id = json.getInt("assetcategory1_id")
                        partCategory1Code = if (!json.isNull("assetcategory1_code")) json.getString("assetcategory1_code") else ""
                        partCategory1Name = if (!json.isNull("assetcategory1_name")) json.getString("assetcategory1_name") else ""

                        partCategory2Id = json.getInt("assetcategory2_id")
                        partCategory2Code = if (!json.isNull("assetcategory2_code")) json.getString("assetcategory2_code") else ""
                        partCategory2Name = if (!json.isNull("assetcategory2_name")) json.getString("assetcategory2_name") else ""

                        partCategory3Id = json.getInt("assetcategory3_id")
                        partCategory3Code = if (!json.isNull("assetcategory3_code")) json.getString("assetcategory3_code") else ""
                        partCategory3Name = if (!json.isNull("assetcategory3_name")) json.getString("assetcategory3_name") else ""

                        partCategory4Id = json.getInt("assetcategory4_id")
                        partCategory4Code = if (!json.isNull("assetcategory4_code")) json.getString("assetcategory4_code") else ""
                        partCategory4Name = if (!json.isNull("assetcategory4_name")) json.getString("assetcategory4_name") else ""

                        partCategory5Id = json.getInt("assetcategory5_id")
                        partCategory5Code = if (!json.isNull("assetcategory5_code")) json.getString("assetcategory5_code") else ""
                        partCategory5Name = if (!json.isNull("assetcategory5_name")) json.getString("assetcategory5_name") else ""

                        assetGroupId = json.getInt("assetphysicalgroup_id")
                        assetGroupCode = if (!json.isNull("assetphysicalgroup_code")) json.getString("assetphysicalgroup_code") else ""
                        assetGroupName = if (!json.isNull("assetphysicalgroup_name")) json.getString("assetphysicalgroup_name") else ""

                        // properties is left untouched when "props" is absent and set to null when
                        // the key is present but null.
                        if (json.has("props")) {

                            properties = if (!json.isNull("props")) {

                                json.getJSONArray("props").toString()

                            } else null
                        }

                        // Row-specific additional data wins; otherwise the shared question list is
                        // used.
                        surveyQuestions = parseAdditionalData(json) ?: realmList
                    }

                    // Each part is written on IO through processPartTransaction as soon as it is
                    // built.
                    withContext(Dispatchers.IO) { processPartTransaction(part) }

                } catch (e: JSONException) {

                    ErrorLogger.error(e)
                    failedCount++
                }
            }

            withContext(Dispatchers.Main) {

                // Runs once after all rows, including when some rows failed.
                ProcessDataCoroutine(this@OfflineModeUtils, this@apply)()
            }

            ErrorLogger.debug("processData() FINISH!")

            val s = getCurrentDateString()

            // Stored in yyyy-MM-dd, the form isWithinTwoWeeks parses when checkTicketReadyOffline
            // decides whether the catalog needs downloading again.
            PrefsHelper.putString2(context, "basic.saved.last.part.catalog.updated", s)

            loadSiteLocationData()

            return
        }
    }

    /**
     * Final save of the download for PM, RM and other non-AM tickets. Technical support tickets
     * only send results; all others write their offline records in an async transaction and
     * continue in markTicketOffline.
     */
    private fun saveOfflineTicket(forms: JSONArray?) {

        // Technical support tickets write nothing to Realm here. They send an action result under
        // request_key_to_dialog and then a refresh result, both through onFragmentResult.
        if ("7-TECHNICALSUPPORT" == ticket!!.subType) { // technical support

            val bundle: Bundle = Bundle().apply {

                putParcelable("action_ticket", ActionTechnicalSupportTicket(null, "action_success_follow_up"))
            }

            onFragmentResult("request_key_to_dialog", bundle)
            onFragmentResult("refresh_data_OfflineModeUtils", bundleOf("result_success" to true))

            return
        }

        owner.launchJob("saveOfflineTicket", Dispatchers.Main) {
            val reference = getRealmHelper().realm

            // writeOfflineRecords runs inside the async transaction; markTicketOffline runs on
            // success and rethrowAsAppException on error.
            reference.executeTransactionAsync(
                { realm: Realm -> writeOfflineRecords(forms, realm) },
                { markTicketOffline(this@OfflineModeUtils) },
                { e: Throwable -> rethrowAsAppException(e) }
            )
        }
    }

    // Sets the follow-up confirmation text on the dialog options.
    private fun showFollowUpDialog(option: AlertOption) {

        option.message = context.getString(StringResourceIds.message_ticket_follow_up_with_evidence_confirmation_dialog)
    }

    /**
     * Writes a TicketOfflineData and a SiteMaintenanceOfflineData for this ticket inside the
     * caller's transaction. The ticket JSON is built first when missing, so the stored record
     * always has one. jsonForm is set only when forms were fetched; jsonCheckin is the response
     * kept by getOfflineData.
     */
    private fun writeOfflineRecords(jsonArray: JSONArray?, realm: Realm) {

        ticket?.apply current@{

            if (jsonTicket.isNullOrBlank()) {

                jsonTicket = TicketActions.buildTicketJson(this).toString()
            }

            val offlineTicket = TicketOfflineData().apply {

                setTicketId(this@current.id.toInt())
                ticketType = this@current.type
                jsonTicket = this@current.jsonTicket
                roleId = this@current.ticketRole
                setCollaboration(this@OfflineModeUtils.isCollaboration)
            }

            realm.insertOrUpdate(offlineTicket)

            val siteMaintenance = SiteMaintenanceOfflineData().apply {

                ticketId = this@current.id.toInt()
                jsonCheckin = checkinJson

                jsonArray?.apply {

                    jsonForm = this.toString()
                }
            }

            realm.insertOrUpdate(siteMaintenance)
        }
    }

    /**
     * Only one listener is kept; a new call replaces the previous one, and null removes it.
     */
    fun setResultListener(listener: ((requestKey: String, result: Bundle) -> Unit)?) {

        resultListener = listener
    }

    fun setReady(ready: Boolean) {

        this.ready = ready
    }

    fun getReady(): Boolean {
        return ready
    }

    /**
     * Entry point for the ticket screen's actions; any action string not listed here does nothing.
     */
    fun handleAction(action: String) {

        when (action) {

            "REQUEST OFFLINE" -> {

                // Set before any request, so the catalog and survey downloads of this session run
                // with mode=OFFLINE.
                dataRefreshNeeded = true

                // PM tickets with the V3 maintenance structure need a confirmation before the
                // download starts.
                if (("PM" == ticket?.type) && AlertUtils.isMaintenanceStructureV3(ticket)) {

                    getHostActivity()?.apply {

                        showConfirmationMessage(
                            {

                                applyRequestOfflineMessage(this)
                            }

                        ) { onRequestOfflineConfirmed() }
                    }

                } else {

                    getOfflineData()
                }
            }

            "REMOVE OFFLINE" -> showRemoveOfflineDialog()

            "TAKE OVER" -> {

                // AM tickets are checked by the server before the take-over dialog opens; other
                // types open it directly.
                if ("AM" == ticket?.type) {

                    checkTicketReadyOffline("TAKE OVER")

                } else openTicketFragment()
            }

            "OPEN FORM" -> startTicketActivity()

            "FOLLOW UP" -> {

                // MBP tickets pick an MBP first and lightning claims load their picklist first;
                // all others go straight to the follow-up dialog.
                if (ticket?.subType == "4-MBP") {

                    loadMbpList()

                } else if (ticket?.subType == "11-LIGHTNINGCLAIM") {

                    fetchInterferencePicklist().apply {

                        addOnSuccessListener { onTaskSuccess(it) }
                        addOnFailureListener { e: Exception -> onTaskFailure(e) }
                    }

                } else showFollowUpDialog()
            }
        }
    }

    /**
     * Last hierarchy flag read from AssetOfflineData by startTicketActivity. Branches that do not
     * read it reuse the previous value, which is false at first.
     */
    private var usingHierarchy = false
    /**
     * Shared by all steps; showProgressMessage fills it and the step that ends a flow dismisses
     * it.
     */
    internal var progressDialog: ProgressDialog? = null


    // Opens the screen that handles the ticket, chosen by its sub type
    private fun startTicketActivity() {
        val ticket = this.ticket ?: return
        // Routing is by sub type; an unknown or null sub type opens nothing.
        when (ticket.subType) {
            "3-WHTRANSFER", "1-WHMR", "2-WHSTORING", "5-STOCKTAKING" -> {
                val intent = Intent(context, WHTask::class.java)
                intent.putExtra("ticket", ticket)
                intent.putExtra("USING_HIERARCHY", usingHierarchy)
                context.startActivity(intent)
            }
            "11-ASSETTAKE", "10-ASSETSTORE" -> {
                val intent = Intent(context, AssetWarehouseTransit::class.java)
                intent.putExtra("taskticketId", ticket.id)
                intent.putExtra("taskticketSubType", ticket.subType)
                intent.putExtra("taskticketType", "AM")
                intent.putExtra("taskticketNumber", ticket.number)
                intent.putExtra("siteId", ticket.siteOperator)
                intent.putExtra("siteoperator_code", ticket.siteCodeFromSiteOperator)
                intent.putExtra("ticket_is_ttc", ticket.isTTC)
                intent.putExtra("USING_HIERARCHY", usingHierarchy)
                if (ticket.ticketConfig != null) {
                    intent.putExtra("config", ticket.ticketConfig)
                }
                context.startActivity(intent)
            }
            "14-TROUBLESHOOT", "19-ASSETTRADEIN", "6-REPLACE", "3-DISMANTLE", "17-DISPOSAL",
            "8-INSTALLATION", "12-ASSETLOST", "15-DISMANTLETENANT" -> {
                val intent: Intent
                // Tickets at a transit warehouse open AssetWarehouseTransit instead of the
                // check-in screen.
                if (ticket.siteTypeCode != "TRANSITWAREHOUSE") {
                    // Both flags default to true when the config is missing or unreadable
                    var propsEditable = true
                    var continueAfterSearch = true
                    if (ticket.ticketConfig != null) {
                        try {
                            val config = JSONObject(ticket.ticketConfig)
                            if (config.has("PROPS_EDITABLE")) {
                                propsEditable = config.getString("PROPS_EDITABLE").equals("1", ignoreCase = true)
                            }
                            if (config.has("CONTINUE_ADD_AFTER_SEARCH")) {
                                continueAfterSearch = config.getString("CONTINUE_ADD_AFTER_SEARCH").equals("1", ignoreCase = true)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The hierarchy flag comes from the stored asset data when there is one;
                    // otherwise the last value stays.
                    val data = realmHelper.realm.where(AssetOfflineData::class.java).equalTo("ticketId", ticket.id.toInt()).findFirst()
                    if (data != null) {
                        usingHierarchy = data.isUseHierarchyStructure
                    }
                    intent = Intent(context, CheckIn::class.java)
                    intent.putExtra("ticket_id", ticket.id)
                    intent.putExtra("USING_HIERARCHY", usingHierarchy)
                    intent.putExtra("ticket_subtype", ticket.subType)
                    intent.putExtra("ticket_type", "AM")
                    intent.putExtra("sitetype_code", ticket.siteTypeCode)
                    intent.putExtra("ticket_ticketstatus", ticket.status)
                    intent.putExtra("ticket_continue_after_search", continueAfterSearch)
                    if (ticket.ticketConfig != null) {
                        intent.putExtra("config", ticket.ticketConfig)
                    }
                    intent.putExtra("ticket_props_is_editable", propsEditable)
                    intent.putParcelableArrayListExtra("siteoperator_flags", ticket.siteOperatorFlags as ArrayList<out Parcelable?>)
                    intent.putExtra("isTicketOnline", true)
                    intent.putExtra("ticket_is_ttc", ticket.isTTC)
                    intent.putExtra("siteoperator_id", ticket.siteId)
                    if (!TextUtils.isEmpty(ticket.sik)) {
                        intent.putExtra("TASK_TICKET_SIK", ticket.sik)
                    }
                    if (ticket.isWorkingPermitRequired) {
                        intent.putExtra("workingpermit_id", ticket.workingPermitId.toInt())
                        intent.putExtra("workingpermit_isrequired", ticket.isWorkingPermitRequired)
                        intent.putExtra("workingpermit_config", ticket.workingPermitConfig)
                    }
                } else {
                    intent = Intent(context, AssetWarehouseTransit::class.java)
                    intent.putExtra("taskticketId", ticket.id)
                    intent.putExtra("taskticketSubType", ticket.subType)
                    intent.putExtra("taskticketType", "AM")
                    intent.putExtra("taskticketNumber", ticket.number)
                    intent.putExtra("siteId", ticket.siteOperator)
                    if (ticket.ticketConfig != null) {
                        intent.putExtra("config", ticket.ticketConfig)
                    }
                }
                intent.putExtra("siteoperator_code", ticket.siteCodeFromSiteOperator)
                context.startActivity(intent)
            }
            "7-TECHNICALSUPPORT", "4-MBP", "1-CORRECTIVE", "9-MAINTENANCEREQUEST", "6-FUEL" -> {
                // When arrival evidence is still missing, the user confirms and the caller opens
                // the camera with arg_action "arrival"; otherwise the task form opens directly.
                if (needsArrivalEvidence(ticket.subType)) {
                    getHostActivity()?.showConfirmationMessage({
                        message = context.getString(StringResourceIds.message_ticket_open_form_with_evidence_confirmation_dialog)
                    }, {
                        callback?.invoke(
                            "callback_action_open_camera_fragment",
                            mapOf("arg_ticket" to ticket, "arg_action" to "arrival"),
                        )
                    })
                } else {
                    openTaskTicket()
                }
            }
            "16-NEWTENANT", "9-CONFIGCHANGE", "7-VALIDATION", "4-PCHECK", "1-NEW", "18-ASSETVALIDATION",
            "2-PMOV", "5-SURVEY", "13-PCHECKTENANT" -> {
                val intent = Intent(context, CheckIn::class.java)
                intent.putExtra("ticket_id", ticket.id)
                intent.putExtra("ticket_subtype", ticket.subType)
                intent.putExtra("ticket_type", "AM")
                intent.putExtra("sitetype_code", ticket.siteTypeCode)
                intent.putExtra("siteoperator_code", ticket.siteCodeFromSiteOperator)
                intent.putParcelableArrayListExtra("siteoperator_flags", ticket.siteOperatorFlags as ArrayList<out Parcelable?>)
                // This branch passes the inverse of the offline flag, while the branch for
                // troubleshoot and similar subtypes always passes true.
                intent.putExtra("isTicketOnline", !ticket.isTicketOffline)
                if (ticket.ticketConfig != null) {
                    intent.putExtra("config", ticket.ticketConfig)
                }
                if (ticket.sik.isNotEmpty()) {
                    intent.putExtra("TASK_TICKET_SIK", ticket.sik)
                }
                if (ticket.isWorkingPermitRequired) {
                    intent.putExtra("workingpermit_id", ticket.workingPermitId.toInt())
                    intent.putExtra("workingpermit_isrequired", ticket.isWorkingPermitRequired)
                    intent.putExtra("workingpermit_config", ticket.workingPermitConfig)
                }
                val data = realmHelper.realm.where(AssetOfflineData::class.java).equalTo("ticketId", ticket.id.toInt()).findFirst()
                if (data != null) {
                    usingHierarchy = data.isUseHierarchyStructure
                }
                intent.putExtra("USING_HIERARCHY", usingHierarchy)
                context.startActivity(intent)
            }
            "PM" -> {
                val intent = Intent(context, CheckIn::class.java)
                intent.putExtra("ticket_id", ticket.id)
                intent.putExtra("ticket_subtype", ticket.subType)
                intent.putExtra("ticket_type", "PM")
                // For this branch isTicketOnline takes the distance-restriction result as well.
                val restrictDistance = TicketDetailHelper.isDistanceRestricted(realmHelper, ticket.idAsInt)
                intent.putExtra("restrict_distance", restrictDistance)
                intent.putExtra("isTicketOnline", restrictDistance)
                intent.putExtra("ticket_iscollaboration", ticket.isCollaboration)
                intent.putExtra("USING_HIERARCHY", usingHierarchy)
                if (ticket.sik.isNotEmpty()) {
                    intent.putExtra("TASK_TICKET_SIK", ticket.sik)
                }
                // A working permit id is sent only when present; the required flag is sent in
                // every case.
                if (ticket.workingPermitId != null) {
                    intent.putExtra("workingpermit_id", ticket.workingPermitId.toInt())
                }
                intent.putExtra("workingpermit_isrequired", ticket.isWorkingPermitRequired)
                if (!workScope.isNullOrBlank()) {
                    intent.putExtra("workscope", workScope)
                }
                intent.putExtra("siteoperator_code", ticket.siteCodeFromSiteOperator)
                context.startActivity(intent)
            }
            "11-LIGHTNINGCLAIM" -> {
                val intent = Intent(context, CheckIn::class.java)
                intent.putExtra("ticket_id", ticket.id)
                intent.putExtra("ticket_subtype", ticket.subType)
                intent.putExtra("ticket_type", "RM")
                intent.putExtra("siteId", ticket.siteOperator)
                intent.putExtra("isTicketOnline", false)
                intent.putExtra("workscope", "LIGHTNINGCLAIM")
                intent.putExtra("USING_HIERARCHY", usingHierarchy)
                if (!TextUtils.isEmpty(ticket.sik)) {
                    intent.putExtra("TASK_TICKET_SIK", ticket.sik)
                }
                intent.putExtra("restrict_distance", TicketDetailHelper.isDistanceRestricted(realmHelper, ticket.idAsInt))
                context.startActivity(intent)
            }
            "9-SITEOPERATORPOWERTOKEN" -> {
                val intent = Intent(context, CheckIn::class.java)
                intent.putExtra("ticket_id", ticket.id)
                intent.putExtra("ticket_subtype", ticket.subType)
                intent.putExtra("ticket_type", "RM")
                intent.putExtra("siteId", ticket.siteOperator)
                intent.putExtra("siteoperator_code", ticket.siteCodeFromSiteOperator)
                intent.putExtra("isTicketOnline", false)
                intent.putExtra("workscope", "SITEOPERATORPOWERTOKEN")
                intent.putExtra("USING_HIERARCHY", usingHierarchy)
                if (ticket.sik.isNotEmpty()) {
                    intent.putExtra("TASK_TICKET_SIK", ticket.sik)
                }
                context.startActivity(intent)
            }
            "5-MAINTENANCE" -> {
                val intent = Intent(context, CheckIn::class.java)
                intent.putExtra("ticket_id", ticket.id)
                intent.putExtra("ticket_subtype", ticket.subType)
                intent.putExtra("ticket_type", "RM")
                intent.putExtra("isTicketOnline", false)
                intent.putExtra("siteoperator_code", ticket.siteCodeFromSiteOperator)
                intent.putExtra("USING_HIERARCHY", usingHierarchy)
                if (ticket.sik.isNotEmpty()) {
                    intent.putExtra("TASK_TICKET_SIK", ticket.sik)
                }
                if (!workScope.isNullOrBlank()) {
                    intent.putExtra("workscope", workScope)
                }
                if (ticket.workingPermitId != null) {
                    intent.putExtra("workingpermit_id", ticket.workingPermitId.toInt())
                }
                intent.putExtra("workingpermit_isrequired", ticket.isWorkingPermitRequired)
                context.startActivity(intent)
            }
            else -> {}
        }
    }

    // Removes the locally stored data of the ticket
    private fun routeTicket() {
        // The TicketOfflineData record is needed as well. Without it, or when the caller already
        // set dataLoaded, nothing is deleted and the "local empty" information is shown.
        ticketOfflineData = realmHelper.realm.where(TicketOfflineData::class.java).equalTo("ticketId", ticket?.getId()?.toInt() ?: -1).findFirst()
        if (ticketOfflineData == null) {
            dataLoaded = true
        }
        if (dataLoaded) {
            getHostActivity()?.showInformation(context.getString(StringResourceIds.alert_title_information), context.getString(StringResourceIds.alert_message_information_local_empty))
            return
        }

        // PM and RM tickets lose their site maintenance and ticket records. Barcode rows are
        // removed only for PM tickets with the V3 structure, and barcodeNumbers is cleared only
        // then.
        when (ticket?.type) {
            "PM", "RM" -> {
                realmHelper.realm.executeTransaction { realm ->
                    siteMaintenanceData?.deleteFromRealm()
                    ticketOfflineData?.deleteFromRealm()
                    barcodeNumbers?.let { numbers ->
                        if ("PM" == ticket!!.type && AlertUtils.isMaintenanceStructureV3(ticket)) {
                            val length = numbers.length()
                            var i = 0
                            while (i < length) {
                                try {
                                    // Each barcode number's BarcodeAllocation rows are deleted; a
                                    // JSONException on one entry is printed and the loop goes on.
                                    val barcode = numbers.getString(i)
                                    val results = realmHelper.realm.where(BarcodeAllocation::class.java).equalTo("number", barcode).findAll()
                                    realmHelper.realm.executeTransaction { realm ->
                                        results.deleteAllFromRealm()
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                i++
                            }
                            barcodeNumbers = null
                        }
                    }
                }
            }
            "AM" -> {
                // AM tickets lose their physical-item and ticket records, then the rows of every
                // returned barcode.
                realmHelper.realm.executeTransaction { realm ->
                    physicalItemData?.deleteFromRealm()
                    ticketOfflineData?.deleteFromRealm()
                }
                barcodeNumbers?.let { numbers ->
                    var i = 0
                    while (i < numbers.length()) {
                        try {
                            val string = numbers.getString(i)
                            val results = realmHelper.realm.where(BarcodeAllocation::class.java).equalTo("number", string).findAll()
                            realmHelper.realm.executeTransaction { realm ->
                                results.deleteAllFromRealm()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        i++
                    }
                    barcodeNumbers = null
                }
            }
        }
        // realmHelper is closed once the deletions are done.
        realmHelper.close()
        getHostActivity()?.showSuccessMessage(
            {
                message = context.getString(StringResourceIds.message_success_remove_local_ticket)
            },
            {
                // The second action of the success message clears the ticket's offline flag.
                ticketOfflineData?.let { data ->
                    ticket.isTicketOffline = false
                }
            }
        )
        cancelPending()
    }

    /**
     * Lazily created second RealmHelper behind getRealmHelper. It is used by saveOfflineTicket,
     * getUnusedBarcodesJson, scheduleSiteAlarm, openTaskTicket and onBarcodesReturned.
     */
    private val scope: Lazy<RealmHelper> = lazy { createRealmHelper(this)
    }
    /**
     * Ids sent as ticket_ids with every follow-up. The follow-up helpers append to it, and only
     * the collaboration branch for PM tickets empties it first.
     */
    public val ticketIds: JSONArray = JSONArray()
    public var forms: JSONArray = JSONArray()
    private val keysArray: Array<String> = arrayOf("b", "b", "b", "b", "a", "a", "a", "a")
    private val optionalKeys: Array<String> = arrayOf("front", "back", "right", "left", "front", "back", "right", "left")
    private val density: Float = -99.0f
    /**
     * Run by cancelPending at the end of most flows, after success or failure alike; when null,
     * nothing happens.
     */
    public var completionAction: (() -> Unit)? = null


    /**
     * After the barcodes are returned, asks the server to remove the offline flag. A "result" of
     * true leads to the AM deletion in routeTicket. False, missing or unreadable responses show an
     * error and end the flow.
     */
    private fun onBarcodesReturned() {
        val params = ApiClient.buildCommonParams(this.context)
        params.put("ticket_id", this.ticket.id)
        val hostActivity = this.getHostActivity()
        ApiClient.getRequest("remove_offline_flag.json", params, object : LoadingResponseHandler(hostActivity) {
            public override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                this@OfflineModeUtils.showErrorMessage("Can't process data from server.")
                this@OfflineModeUtils.cancelPending()
            }

            public override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray) {
                val json = ResponseParser.parseResponse(this@OfflineModeUtils.context, String(responseBody, Charsets.UTF_8))
                if (json != null && json.has("result")) {
                    try {
                        if (json.getBoolean("result")) {
                            val dialog = this@OfflineModeUtils
                            val query = dialog.scope.value.getRealm().where(PhysicalItemOfflineData::class.java)
                            // A null id is queried as the string "-1".
                            val id = this@OfflineModeUtils.ticket.id ?: "-1"
                            // A missing physical-item record sets dataLoaded, so routeTicket
                            // deletes nothing and only reports that local data is empty.
                            dialog.physicalItemData = query.equalTo("ticketId", id).findFirst() as PhysicalItemOfflineData?
                            if (this@OfflineModeUtils.physicalItemData == null) {
                                this@OfflineModeUtils.dataLoaded = true
                            }
                            this@OfflineModeUtils.routeTicket()
                        } else {
                            this@OfflineModeUtils.showErrorMessage("Can't remove offline mode.")
                            this@OfflineModeUtils.cancelPending()
                        }
                    } catch (e: JSONException) {
                        this@OfflineModeUtils.showErrorMessage("Can't process data from server.")
                        this@OfflineModeUtils.cancelPending()
                    }
                } else {
                    this@OfflineModeUtils.showErrorMessage("Can't remove offline mode.")
                    this@OfflineModeUtils.cancelPending()
                }
            }
        })
    }

    /**
     * Throws IllegalStateException naming the context when it is not an AppCompatActivity; used
     * wherever a FragmentManager is needed.
     */
    private fun requireAppCompatActivity(): AppCompatActivity {
        val baseActivity = this.context as? AppCompatActivity
        if (baseActivity == null) {
            throw IllegalStateException("Context is not `AppCompatActivity`. Current context = '" + this.context + "'")
        } else {
            return baseActivity
        }
    }

    /**
     * Follows fetchOwnershipStatusList in the asset chain, and is also the error path of
     * setTechSupportReminder. It keeps the asset list, saves all gathered strings, closes the
     * dialog and loads the ticket details. Only a successful detail load goes on to
     * fetchCheckinInfo.
     */
    private fun fetchAssetListOffline() {
        this.owner.launchJob("getAssetListOfflineDataAM.onStartDialog", Dispatchers.Main) {
            val string = context.getString(StringResourceIds.msg_updating_asset_list)
            showProgressMessage(string)
        }
        val params = ApiClient.buildCommonParams(this.context)
        val integer: Int? = this.ticket.id?.toInt()
        params.put("ticket_id", integer)
        // ticket_subtype is sent only when the ticket has one.
        if (this.ticket.subType != null) {
            params.put("ticket_subtype", this.ticket.subType)
        }
        startRequest("asset_physical_get_list.json", params, "getAssetListOfflineDataAM") { response ->
            val json = ResponseParser.parseResponse(context, String(response.responseBody, Charsets.UTF_8))
            if (json == null) {
                showErrorDialog()
                return@startRequest
            }
            if (!json.has("result")) {
                showErrorDialog()
                return@startRequest
            }
            statusText = json.toString()
            // Saved before the dialog closes, once the earlier strings of the chain are in place.
            saveOfflineData()
            withContext(Dispatchers.Main) {
                progressDialog?.dismiss()
            }
            // fetchCheckinInfo runs only when the check reports true. Otherwise nothing further
            // happens here.
            loadTicketListDetail { isReady ->
                if (isReady) {
                    fetchCheckinInfo()
                }
            }
        }
    }

    private fun getDialogContext(): Context {
        return this.context
    }

    /**
     * Null when context is not a BaseActivity; every dialog shown through it is then skipped.
     */
    internal fun getHostActivity(): BaseActivity? {
        return this.context as? BaseActivity
    }

    /**
     * Returns the ticket's unused barcodes to the server before local removal. The "removed" array
     * is kept in barcodeNumbers for routeTicket, and onBarcodesReturned follows. Any other outcome
     * shows an error and calls cancelPending.
     */
    private fun returnBarcodes() {
        val params = ApiClient.buildCommonParams(this.context)
        params.put("ticket_id", this.ticket.id)
        params.put("barcodes", getUnusedBarcodesJson())
        val hostActivity = this.getHostActivity()
        ApiClient.getRequest("return_barcode.json", params, object : LoadingResponseHandler(hostActivity) {
            public override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                this@OfflineModeUtils.showErrorMessage("Error when parsing data from server.")
                this@OfflineModeUtils.cancelPending()
            }

            public override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray) {
                val json = ResponseParser.parseResponse(this@OfflineModeUtils.context, String(responseBody, Charsets.UTF_8))
                if (json != null && json.has("result")) {
                    try {
                        if (json.getBoolean("result")) {
                            this@OfflineModeUtils.barcodeNumbers = json.getJSONArray("removed")
                            this@OfflineModeUtils.onBarcodesReturned()
                        } else {
                            this@OfflineModeUtils.showErrorMessage("Failed when process your request, please try again.")
                            this@OfflineModeUtils.cancelPending()
                        }
                    } catch (es: JSONException) {
                        es.printStackTrace()
                        this@OfflineModeUtils.showErrorMessage("Error when parsing data from server.")
                        this@OfflineModeUtils.cancelPending()
                    }
                } else {
                    this@OfflineModeUtils.showErrorMessage("Error when parsing data from server.")
                    this@OfflineModeUtils.cancelPending()
                }
            }
        })
    }

    /**
     * First step of the asset chain: fetchBtsTypeOffline, loadTicketFindingCategory,
     * loadTicketPhotoCategory, getVendorList, getInstallationPositionList,
     * fetchOwnershipStatusList, fetchAssetListOffline, loadTicketListDetail, fetchCheckinInfo,
     * then showBarcodeAllocationDialog. Each step keeps its response and calls the next, and a
     * null response stops the chain at that step.
     */
    private fun fetchBtsTypeOffline() {
        val params = ApiClient.buildCommonParams(this.context)
        params.put("ticket_id", this.ticket.id)
        startRequest("get_bts_list.json", params, "getBtsTypeOfflineDataAm") { response ->
            val json = ResponseParser.parseResponse(context, String(response.responseBody, Charsets.UTF_8))
            if (json != null) {
                btsListJson = json.toString()
                loadTicketFindingCategory()
            } else {
                showErrorDialog()
            }
        }
    }

    /**
     * Writes the details in one transaction on a default Realm instance that use closes
     * afterwards.
     */
    private suspend fun saveTicketDetails(ticketDetailList: RealmList<TicketDetail>) {
        withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { it.insertOrUpdate(ticketDetailList) }
            }
        }
    }

    /**
     * Today in yyyy-MM-dd with the default locale, the same pattern isWithinTwoWeeks parses.
     */
    private fun getCurrentDateString(): String {
        val calendar = java.util.Calendar.getInstance()
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
    }


    /**
     * Runs one request as a keyed job of owner, by default on Dispatchers.IO, so every callback
     * runs in that context and must switch to Main for UI work. onLoading runs first, then the
     * flow is collected: a Result.Success goes to onSuccess, and a Result.Failure or an upstream
     * exception goes to onError.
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
            ServiceLocator.provideHttpRequester().requestBytesFlow(context, url.normalizeText(), params)
        // The job is keyed by the URL unless an explicit key is given
        val key = if (jobKey == null || jobKey.isBlank()) url else jobKey
        owner.launchJob(key, coroutineContext ?: Dispatchers.IO) {
            onLoading?.invoke()
            // Other Result kinds are ignored. Without onError, failures are silent: no dialog and
            // no cancelPending.
            flow.catch { onError?.invoke(it) }
                .collect { response -> when (response) { is Result.Success -> onSuccess(response.data); is Result.Failure -> onError?.invoke(response.throwable); else -> {} } }
        }
    }

    /**
     * Downloads the ticket details and stores them through saveTicketDetails2. It then closes the
     * detail dialog and reports true. A request failure reports false without closing the dialog;
     * an unreadable response closes the dialog and reports false. The callback runs inside the
     * request job.
     */
    private fun loadTicketListDetail(loadingCallback: (Boolean) -> Unit) {
        owner.launchJob("getTicketListDetail.onStartDialog", Dispatchers.Main) {
            showProgressMessage(context.getString(StringResourceIds.msg_donwloading_ticket_details))
        }

        val params = ApiClient.buildCommonParams(getDialogContext())
        params.add("taskType", this.ticket.type)
        params.add("taskKey", this.ticket.id)
        startRequest(
            url = "get_my_task_detail.json",
            params = params,
            jobKey = "getTicketListDetail",
            onError = {
                loadingCallback(false)
            },
            onSuccess = { response ->
                val bodyStr = String(response.responseBody, Charsets.UTF_8)
                val jsonResponse = ResponseParser.parseResponseWithHandler(getDialogContext(), bodyStr)
                jsonResponse?.let {
                    // The response is parsed as a RealmList of TicketDetail through an adapter
                    // factory built with this ticket, then saved before the dialog closes.
                    this.saveTicketDetails2(GsonProvider.createDefaultGson()
                        .registerTypeAdapterFactory(
                            TicketDetailListTypeAdapterFactory(
                                this@OfflineModeUtils.ticket,
                            )
                        )
                        .create()
                        .fromJson<Any>(it.toString(), object : TypeToken<RealmList<TicketDetail>>() {}.type) as RealmList<TicketDetail>)

                    withContext(Dispatchers.Main) {
                        DismissTicketDetailDialogCoroutine(this@OfflineModeUtils)()
                    }
                    loadingCallback(true)
                } ?: run {
                    withContext(Dispatchers.Main) {
                        DismissTicketDetailDialogCoroutine(this@OfflineModeUtils)()
                    }
                    loadingCallback(false)
                }
            })
    }

    /**
     * Failure text when posting the chosen MBP fails.
     */
    private fun showLocationSharingError2() {
        showErrorMessage(
            context.getString(
                StringResourceIds.location_sharing_failed_update_mbp_list
            )
        )
    }

    /**
     * Follows loadTicketFindingCategory in the asset chain. It keeps the whole photo label
     * response and calls getVendorList; an unreadable response ends in showErrorDialog.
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
                val bodyStr = String(response.responseBody, Charsets.UTF_8)
                val jsonResponse = ResponseParser.parseResponseWithHandler(context, bodyStr)
                jsonResponse?.let {
                    pendingNote = it.toString()
                    getVendorList()
                } ?: this.showErrorDialog()
            })

    }

    /**
     * Builds a non-cancelable MBP picker. Both buttons get null listeners here and real ones in
     * setupMbpDialogButtons once the dialog is shown. A layout without rv_list shows nothing.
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
            val alertDialog = MaterialAlertDialogBuilder(context).setView(dialogView)
                .setTitle(StringResourceIds.text_select_mbp).setCancelable(false)
                .setPositiveButton(StringResourceIds.text_follow_up, null)
                .setNegativeButton(StringIds.text_cancel, null)
                .create()
            alertDialog.setOnShowListener { dialogInterface: DialogInterface? ->
                setupMbpDialogButtons(
                    alertDialog, mbpAdapter, this, dialogInterface
                )
            }
            alertDialog.show()
        }
    }

    /**
     * Asks the server whether the ticket can be taken offline. A "valid" of false, or a response
     * without it, ends in showErrorDialog. For TAKE OVER it opens the take-over dialog. Otherwise
     * it continues with the site location data or a fresh part catalog, depending on the catalog's
     * age.
     */
    private fun checkTicketReadyOffline(action: String = "") {
        owner.launchJob("checkTicketReadyOffline.onStartDialog", Dispatchers.Main) {
            showProgressMessage(context.getString(StringResourceIds.text_please_wait))
        }

        this.startRequest(
            url = "check_ticket_ready_for_offline.json",
            params = ApiClient.buildCommonParams(this.context).apply {
                this.put("ticket_id", this@OfflineModeUtils.ticket?.id)
            },
            jobKey = "checkTicketReadyOffline"
        ) { response ->
            val bodyStr = String(response.responseBody, Charsets.UTF_8)
                val responseJson = ResponseParser.parseResponseWithHandler(this.context, bodyStr)
                if(responseJson != null && responseJson.has("valid")){
                try {
                    // The ticket proceeds only when the server reports it as valid
                    if (!responseJson.getBoolean("valid")) {
                        withContext(Dispatchers.Main) {
                            showErrorDialog()
                        }
                        return@startRequest
                    }
                    if (action == "TAKE OVER") {

                        withContext(Dispatchers.Main) {
                            progressDialog?.dismiss()
                            openTicketFragment()
                        }
                        return@startRequest
                    }

                    val lastCatalogUpdate: String? = PrefsHelper.getString(
                        this.context,
                        "basic.saved.last.part.catalog.updated",
                        null
                    )
                    // A catalog saved within 14 days skips the catalog download. A missing date
                    // counts as stale, so the catalog is downloaded again.
                    if (isWithinTwoWeeks(
                            lastCatalogUpdate,
                            getCurrentDateString()
                        )
                    ) {
                        loadSiteLocationData()
                    } else {
                        loadPartCatalog()
                    }
                } catch (e: JSONException) {
                    withContext(Dispatchers.Main) {
                        // A JSON error shows its own message, or an empty one, and cancelPending
                        // is not called.
                        showErrorMessage(e.message ?: "")
                    }

                }

                }else{
                    withContext(Dispatchers.Main) {
                        showErrorDialog()
                    }

            }

        }

    }

    /**
     * Returns a JSON array string holding the number of each BarcodeAllocation row from the query
     * built with "ticketId" and "used" = false. An empty result gives "[]", and a missing ticket
     * id is queried as -1.
     */
    private fun getUnusedBarcodesJson(): String {
        val barcodeList = getRealmHelper().getRealm()
            .h1(BarcodeAllocation::class.java)
            .w("ticketId",
                ticket?.id?.toInt() ?: -1
            )
            .u("used", false)
            .B()
        if (barcodeList.size == 0) {
            return "[]"
        }
        val jsonArray = JSONArray()
        for (i in 0 until barcodeList.size) {
            jsonArray.put((barcodeList[i] as BarcodeAllocation).number)
        }
        return jsonArray.toString()
    }

    /**
     * Follows loadTicketListDetail in the asset chain. It fetches the asset check-in data into
     * checkinJson and opens the barcode allocation step. A failure or an empty result shows an
     * error and calls cancelPending.
     */
    private fun fetchCheckinInfo() {
        var params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", ticket!!.id.toInt())
        params.put("is_collaboration", if (isCollaboration) 1 else 0)
        ApiClient.getRequest(
            "asset_get_checkin_info.json",
            params,
            object : JsonResponseHandler(null) {
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseBody: ByteArray?,
                    error: Throwable
                ) {
                    progressDialog?.dismiss()
                    showErrorMessage(getFormattedString(R.string.text_request_failed_1))
                    cancelPending()
                }

                // The please-wait text is shown, or updated on the shared dialog, as the request
                // starts.
                public override fun onStart() {
                    showProgressMessage(context.getString(R.string.text_please_wait))
                }

                override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                    var result = ResponseParser.parseResponse(context, String(responseBody))
                    if (result == null) {
                        showErrorMessage(getFormattedString(R.string.text_empty_result))
                        cancelPending()
                        return
                    }

                    checkinJson = result.toString()
                    showBarcodeAllocationDialog()
                }
            })
    }

    /**
     * Creates or refreshes the reminder alarm for a ticket within the reminder window. It returns
     * early when the window is over, when the first reminder would fall after the end, or when an
     * active alarm (status 1) already exists. On success it shows a toast.
     */
    private fun scheduleSiteAlarm(
        startTimeInMillis: Long,
        endTimeInMillis: Long,
        intervalInMillis: Long,
        ticketId: Int,
        siteOperator: String
    ) {
        val currentTime = System.currentTimeMillis();
        if (currentTime >= endTimeInMillis) {
            return
        }

        // Delay to the first reminder, for example: now 1000, start 5000, interval 3000 gives 4000
        // + 3000 = 7000. Since 1000 + 7000 = 8000 is not past an end of 20000, the alarm is set.
        var delay = if (currentTime < startTimeInMillis) startTimeInMillis - currentTime else 0L;
        delay += intervalInMillis
        if (currentTime + delay > endTimeInMillis) {
            return
        }

        val obj = getRealmHelper().realm
            .where(SiteMaintenanceAlarm::class.java)
            .equalTo("ticketId", ticketId)
            .findFirst()

        // An active alarm for this ticket is left as it is.
        if (obj?.status?.toInt() == 1) {
            return
        }

        // siteOperator holds the site code and the site name joined by "_"
        var siteInfo = siteOperator.split("_".toRegex()).toTypedArray()
        if (obj == null) {
            var maxAlarmId = getRealmHelper().realm
                .where(SiteMaintenanceAlarm::class.java)
                .max("alarmId")

            // New alarm ids continue after the highest stored one, starting at 1 when the table is
            // empty.
            var id = (maxAlarmId?.toInt() ?: 0) + 1


            getRealmHelper().realm.executeTransaction { realm ->
                createSiteAlarm(
                    id,
                    currentTime,
                    delay,
                    endTimeInMillis,
                    intervalInMillis,
                    ticketId,
                    siteInfo,
                    realm
                )
            }
        } else if (obj.status.toInt() != 1) {
            getRealmHelper().realm.executeTransaction { realm ->
                updateSiteAlarm(
                    obj,
                    currentTime,
                    delay,
                    endTimeInMillis,
                    intervalInMillis,
                    ticketId,
                    siteInfo,
                    realm
                )
            }
        }

        UiUtils.showToast(context, context.getString(R.string.message_reminder_set_successfull)
            .uppercase(Locale.ROOT))
    }

    /**
     * Downloads the part catalog and hands the response, together with the survey questions from
     * loadSurveyQuestions, to getOnlyPartCatalogCoroutine on IO.
     */
    private fun handlePartCatalog(array: JSONArray) {
        owner.launchJob("getPartCatalog.onStartDialog", Dispatchers.Main) {
            showProgressMessage(context.getString(R.string.msg_updating_part_catalog))
        }


        var params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", ticket?.id)
        // mode=OFFLINE is added only during a REQUEST OFFLINE session.
        if (dataRefreshNeeded) {
            params.put("mode", "OFFLINE")
        }

        startRequest(
            "get_part_catalog_taxo.json",
            params,
            "getPartCatalog"
        ) { response ->
            withContext(Dispatchers.IO) {
                getOnlyPartCatalogCoroutine(this@OfflineModeUtils, response, array)
            }
        }
    }

    /**
     * Creates the alarm row with alarmId as its primary key inside the caller's transaction, marks
     * it active (status 1) and schedules it to fire after duration ms. siteInfo must have at least
     * two parts.
     */
    private fun createSiteAlarm(
        alarmId: Int,
        startTime: Long,
        duration: Long,
        targetTime: Long,
        interval: Long,
        ticketId: Int,
        siteInfo: Array<String>,
        realm: Realm
    ) {
        var alarm = realm.createObject(SiteMaintenanceAlarm::class.java, alarmId)
        alarm.startTime = startTime
        alarm.duration = duration
        alarm.targetTime = targetTime
        alarm.interval = interval
        alarm.status = 1.toByte()
        alarm.ticketId = ticketId
        alarm.alertType = 4
        alarm.siteCode = siteInfo[0]
        alarm.siteName = siteInfo[1]

        AlarmScheduler.startSiteMaintenanceAlarm(context, duration, alarmId)
    }

    /**
     * Same fields as createSiteAlarm on an existing row, scheduled again under its stored alarm
     * id.
     */
    private fun updateSiteAlarm(
        alarm: SiteMaintenanceAlarm,
        startTime: Long,
        duration: Long,
        targetTime: Long,
        interval: Long,
        ticketId: Int,
        siteInfo: Array<String>,
        realm: Realm
    ) {
        alarm.startTime = startTime
        alarm.duration = duration
        alarm.targetTime = targetTime
        alarm.interval = interval
        alarm.status = 1.toByte()
        alarm.ticketId = ticketId
        alarm.alertType = 4
        alarm.siteCode = siteInfo[0]
        alarm.siteName = siteInfo[1]

        AlarmScheduler.startSiteMaintenanceAlarm(context, duration, alarm.alarmId)
    }

    /**
     * Survey questions are loaded first, because the catalog step needs them as the fallback
     * questions.
     */
    private fun loadPartCatalog() {
        loadSurveyQuestions { array -> processPartCatalog(array) }
    }

    /**
     * Reads the technical support reminder config for this ticket. The reminder alarm is scheduled
     * only when all three reminder times are present; the clear-check alarm only when its interval
     * is positive. A request failure falls back to fetchAssetListOffline on Main.
     */
    private fun setTechSupportReminder() {
        var params = ApiClient.buildCommonParams(context)
        var num = ticket?.id?.toInt()
        params.put("ticket_id", num)

        startRequest(
            "get_technicalsupport_config.json",
            params,
            "setTSReminder",
            onError = { withContext(Dispatchers.Main) {
                fetchAssetListOffline()
            } },
            onSuccess = { response ->
                val obj = ResponseParser.parseResponse(context, String(response.responseBody))
                if (obj != null && !obj.isNull("result")) {
                    try {
                        var jsonObject = obj.getJSONObject("result")
                        if (!jsonObject.isNull("reminder_interval") && !jsonObject.isNull("reminder_endtime") && !jsonObject.isNull("reminder_starttime")) {
                            val startTime = jsonObject.getLong("reminder_starttime")
                            // the server sends seconds
                            val millis = 1000L
                            val endTime = jsonObject.getLong("reminder_endtime") * millis
                            val interval = jsonObject.getLong("reminder_interval") * millis
                            scheduleSiteAlarm(startTime * millis, endTime, interval, ticket!!.id.toInt(), ticket!!.siteOperator)
                        }
                        // The interval also comes in seconds and is turned into milliseconds here.
                        if (!jsonObject.isNull("alarmcheck_interval") && jsonObject.getInt("alarmcheck_interval") > 0) {
                            AlarmScheduler.startClearCheckAlarm(
                                context.applicationContext,
                                ticket!!.id.toInt(),
                                ticket!!.siteOperator,
                                jsonObject.getInt("alarmcheck_interval") * 1000L
                            )
                        }
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                }
            }
        )
    }

    /**
     * Shows TakeTicketDialog on the activity's FragmentManager and then ends the flow with
     * cancelPending.
     */
    private fun openTicketFragment() {
        TakeTicketDialog.newInstance(context, ticket)
            .also { dialog -> dialog.show(requireAppCompatActivity().supportFragmentManager, dialog.tag) }
        cancelPending()
    }

    /**
     * Follows getInstallationPositionList in the asset chain. A null response or one without
     * "result" stops it. An unreadable "result" object shows the error dialog, and the chain still
     * goes on to fetchAssetListOffline.
     */
    private fun fetchOwnershipStatusList() {
        var params = ApiClient.buildCommonParams(context)
        startRequest(
            "asset_ownershipstatus_list_all.json",
            params,
            "getOwnershipStatusList"
        ) { response ->
            var result = ResponseParser.parseResponse(context, String(response.responseBody))

            if (result == null || !result.has("result")) {
                showErrorDialog()
            } else {
                try {
                    val resultObject = result.getJSONObject("result")

                    assetOwnershipJson = resultObject.toString()
                } catch (e: JSONException) {
                    ErrorLogger.log(e)
                    showErrorDialog()
                }
                fetchAssetListOffline()
            }
        }
    }

    private fun processPartCatalog(array: JSONArray){
        handlePartCatalog(array)
    }

    @JvmName("getScopeRealmHelper")
    private fun getRealmHelper() = scope.value





    /**
     * Opens the task ticket form, or the check-in screen when there is no recent check-in
     */
    fun openTaskTicket() {
        ticket?.let { safeTicket ->
            var intent = Intent(context, ResourceManagementTaskForm::class.java).apply {
                putExtra("taskticketId", safeTicket.getId())
                putExtra("taskticketNumber", safeTicket.number)
                putExtra("taskticketSubType", safeTicket.subType)
                putExtra("taskticketType", safeTicket.type)
                putExtra("siteId", safeTicket.siteOperator)
                putExtra("siteoperator_code", safeTicket.siteCodeFromSiteOperator)
                putExtra("USING_HIERARCHY", collaboration)
            }

            // Check if already checked in
            val checkinHistory = getRealmHelper().realm
                .where(CheckinHistory::class.java)
                .equalTo("ticketId", safeTicket.getId())
                .findFirst()

            var minuteDiff: Long = 0

            // A history record without a sub type leaves minuteDiff at 0, so it counts as a recent
            // check-in.
            if (checkinHistory?.ticketSubType != null) {
                val currentDate = DateChecker(Calendar.getInstance(Locale.getDefault()))
                val checkinDate = DateChecker(checkinHistory.timeStamp)
                minuteDiff = DeviceUtils.getTimeDifference(checkinDate, currentDate, TimeUnit.MINUTES)
            }

            // A check-in 45 minutes ago gives 45, which is at least 30, so CheckIn opens again;
            // one 10 minutes ago keeps the task form.
            if (checkinHistory == null || minuteDiff >= 30) {
                intent = Intent(context, CheckIn::class.java).apply {
                    putExtra("ticket_id", safeTicket.getId())
                    putExtra("ticket_subtype", safeTicket.subType)
                    putExtra("ticket_type", "RM")
                    putExtra("siteId", safeTicket.siteOperator)
                    if (safeTicket.sik.isNotEmpty()) {
                        putExtra("TASK_TICKET_SIK", safeTicket.sik)
                    }
                }
            }

            val preChecklistData = getRealmHelper().realm
                .where(SiteMaintenanceOfflineData::class.java)
                .equalTo("ticketId", safeTicket.getId().toInt())
                .findFirst()

            preChecklistData?.jsonCheckin?.let { json ->
                try {
                    val preCheckin = JSONObject(json)
                    // The additional info from the stored check-in goes with whichever screen was
                    // chosen above.
                    if (preCheckin.has("additional_info") && !preCheckin.isNull("additional_info")) {
                        intent.putExtra("taskticketAdditionalInfo",
                            preCheckin.getJSONObject("additional_info").toString())
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Add technical support specific params
            if ("7-TECHNICALSUPPORT" == safeTicket.subType) {
                if (!TextUtils.isEmpty(safeTicket.technicalSupportCategoryCode)) {
                    intent.putExtra("technicalsupportcategory_code",
                        safeTicket.technicalSupportCategoryCode)
                }
                intent.putExtra("technicalsupport_onsiterequired",
                    safeTicket.isTechnicalSupportOnSiteRequired)
            }

            // The extras below are added to the chosen intent, whether it is the task form or
            // CheckIn.
            workScope?.let { intent.putExtra("workscope", it) }
            intent.putExtra("workingpermit_id", safeTicket.workingPermitId ?: 0)
            intent.putExtra("workingpermit_isrequired", safeTicket.isWorkingPermitRequired)
            intent.putExtra("isTicketOnline", false)
            intent.putExtra("USING_HIERARCHY", collaboration)

            context.startActivity(intent)
        }
    }

    /**
     * Runs the caller's completion action, if any.
     */
    fun cancelPending() {
        completionAction?.invoke()
    }

    /**
     * Posts the follow-up for this ticket together with every id in ticketIds. On success it
     * writes the returned status and assignee into the ticket JSON and restarts the download
     * through getOfflineData. Any other outcome ends silently, without cancelPending.
     */
    fun sendFollowUp() {
        val params = ApiClient.buildCommonParams(context)

        params.put("taskType", ticket?.type)
        params.put("taskKey", ticket?.getId())
        // The same array is sent on every call.
        params.put("ticket_ids", ticketIds)

        val handler = object : LoadingResponseHandler(getHostActivity()) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray) {
                var success = false
                val response = ResponseParser.parse(context, String(responseBody))

                if (response != null) {
                    try {
                        if (response.has("data")) {
                            val data = response.getJSONObject("data")
                            if (data.has("ticketstatus_name")) {
                                val updatedStatus = data.getString("ticketstatus_name")
                                val assignee = data.getString("ticket_assignee")

                                // Status and assignee go into the stored ticket JSON; a "data"
                                // object without ticketstatus_name leaves it as it is.
                                val currentTicketData = ticket!!.jsonTicket
                                val ticketObject = JSONObject(currentTicketData)
                                ticketObject.remove("ticket_ticketstatus")
                                ticketObject.remove("ticket_assignee")
                                ticketObject.put("ticket_ticketstatus", updatedStatus)
                                ticketObject.put("ticket_assignee", assignee)

                                ticket!!.jsonTicket = ticketObject.toString()
                            }
                        }
                        // "result" must read as the string "true"; a JSON boolean true passes as
                        // well, because getString converts it.
                        success = response.getString("result") == "true"
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                if (success) {
                    getOfflineData()
                }
            }
        }

        ApiClient.getRequest("ticket_followup.json", params, handler)
    }

    /**
     * Decides how the follow-up goes. When collaboration is not allowed, the user either takes
     * departure evidence or confirms tracking. PM tickets in collaboration post at once, and other
     * PM tickets choose offline or collaboration mode in a dialog. All remaining tickets get a
     * plain confirmation.
     */
    fun showFollowUpDialog() {
        val dialogLayout = LayoutInflater.from(context).inflate(
            R.layout.dialog_select_follow_up_mode,
            null
        )

        val btnGoOffline = dialogLayout.findViewById<LinearLayout>(R.id.offline_mode)
        val btnGoCollaboration = dialogLayout.findViewById<LinearLayout>(R.id.collaboration_mode)

        if (ticket != null && !ticket.isCollaborationAllowed) {
            // The departure prompt opens the camera instead of posting; the selected related site
            // is copied to the ticket first when one is set.
            if (needsDepartureEvidence(ticket?.subType)) {
                relatedSite?.let {
                    ticket?.let { t -> t.selectedRelatedSite = it }
                }

                getHostActivity()?.showConfirmationMessage(
                    { showFollowUpDialog(this) },
                    { openCameraForDeparture(this@OfflineModeUtils) },
                    { dismissAndReturn(this@OfflineModeUtils) }
                )
            } else {
                getHostActivity()?.showConfirmationMessage(
                    { showTrackingConfirmation(this@OfflineModeUtils, this) },
                    { exitCollaborationMode(this@OfflineModeUtils) },
                    { dismissDialog(this@OfflineModeUtils) }
                )
            }
        } else if (ticket?.type == "PM") {
            // Collaboration tickets skip the mode dialog and post the follow-up with only this
            // ticket's id.
            if (ticket?.isCollaboration == true) {
                isCollaboration = true
                // The array is emptied first, so repeated calls send the id only once.
                while (ticketIds.length() > 0) ticketIds.remove(0)
                ticketIds.put(ticket?.getId())
                sendFollowUp()
            } else {
                val dialog = MaterialAlertDialogBuilder(context)
                    .setView(dialogLayout)
                    .setCancelable(true)
                    .show()

                // The offline button closes the dialog and follows up outside collaboration; the
                // collaboration button is handled by FollowUpClickListener.
                btnGoOffline.setOnClickListener { dialog.dismiss(); exitCollaborationMode(this) }
                btnGoCollaboration.setOnClickListener(FollowUpClickListener(dialog, this))
            }
        } else {
            getHostActivity()?.showConfirmationMessage(
                { showFollowUpConfirmation(this@OfflineModeUtils, this) },
                { clearCollaborationState(this@OfflineModeUtils) },
                { refreshView(this@OfflineModeUtils) }
            )
        }

    }
}
