package app.offline

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.widget.Button

import app.callbacks3.ObserverCallbacks
import app.dialog.AlertOption
import app.dialog.showConfirmationMessage
import app.dialog.showErrorActivityMessage

import api.json.ApiClient
import api.json.PrefsHelper
import api.json.ResponseParser

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import cz.msebera.android.httpclient.Header

import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.db.TripEvidence
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.MobileBackupPower
import id.mit.ineom.m.android.model.RelatedSiteModel
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.JsonResponseHandler
import id.mit.ineom.android.obj.MaintenanceFormSync
import id.mit.ineom.mobile.android.util.UiUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import logging.ErrorLogger

import picker.ItemPicker

import services.AppService

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OfflineModeUtils(private val context: Context, private val ticket: Ticket?) {

    companion object

    private fun getVendorList() {
        val requestParams = ApiClient.buildCommonParams(context).apply {
            put("ticket_subtype", ticket?.subType)
            put("ticket_id",ticket?.id)
        }
        sendRequest("vendor_list.json", requestParams, "getVendorList") {
            val response = ResponseParser.parseResponse(context, String(it.responseBody))

            // A response that cannot be parsed, or has no "result", is treated as a failed
            // request.
            if (response != null && response.has("result")){
                try {
                    companyListJson = response.getJSONArray("result").toString()
                } catch (e1: JSONException) {
                    ErrorLogger.logError(e1)
                    handleRequestFailure()
                }
                // hideDialogs runs even after an unreadable "result" array, once the failure has
                // been handled.
                hideDialogs()
            } else {
                handleRequestFailure()
            }
        }
    }

    private fun showRemoveOfflineDialog() {
        findActivity()?.showConfirmationMessage(
            { message = context.getString(R.string.alert_message_confirmation_remove_offline) },
            { removeOfflineFlag() },
            { cancelPending() }
        )
    }

    private fun removeOfflineFlag() {
        // Drop the cached offline data, then look up what is still stored for this ticket
        isDataLoaded = false
        ticketOfflineData = null
        siteMaintenanceData = null
        physicalItemOfflineData = null
        when (ticket?.type) {
            "PM", "RM" -> {
                // -1 stands in for an absent ticket id in the lookup.
                siteMaintenanceData = realmHelper.realm.where(SiteMaintenanceOfflineData::class.java)
                    .equalTo("ticketId", ticket?.id?.toInt() ?: -1).findFirst()
                // If nothing is stored for this ticket, there is nothing to remove, so the data
                // counts as loaded.
                if (siteMaintenanceData == null) {
                    isDataLoaded = true
                }
                updateOfflineState()
            }
            "AM" -> {
                findActivity()?.showConfirmationMessage(
                    { message = context.getString(R.string.activity_asset_remove_offline_warning) },
                    { removePhysicalItemOffline() },
                    { cancelPending() }
                )
            }
        }
    }

    private fun showProgressMessage(message: String) {
        // An existing progress dialog is reused with the new text. A new one is created and kept
        // only when none exists.
        progressDialog2?.apply { setMessage(message) } ?: UiUtils.createProgressDialog(context, message).also {
            progressDialog2 = it
        }
    }

    private suspend fun showMessageDialogOnMainThread(msg: String) {
        withContext(Dispatchers.Main) {
            showMessageDialog(msg)
        }
    }

    private fun fetchInterferencePicklist(): Task<Void> {
        val completionSource = TaskCompletionSource<Void>()
        val requestParams = ApiClient.buildCommonParams(context).apply {
            put("module","custom")
            put("fn", "getInterferenceLightningClaimPicklist")
        }
        // The returned task completes only through this handler.
        val handler = CatalogUploadResponseHandler(completionSource, this, findActivity())
        ApiClient.getRequest("form_get_picklist.json", requestParams, handler)
        return completionSource.task
    }

    private fun onTaskSuccess(result: Void?) {
        showFollowUpDialog()
    }

    private fun onTaskFailure(e: Exception) {
        findActivity()?.showErrorActivityMessage(e.message ?: getString(R.string.text_request_failed_1))
    }

    private fun updateMobileBackupUser(mbp: MobileBackupPower) {
        val requestParams = ApiClient.buildCommonParams(context).apply {
            // "mbp_id" is sent only when the id is present, and "ticket_id" only when there is a
            // ticket.
            mbp.mbpId?.let { put("mbp_id", it) }
            ticket?.let { put("ticket_id", it.id) }
        }
        ApiClient.getRequest("update_mbpuser.json", requestParams, object : JsonResponseHandler(findActivity()) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                val jsonObject = ResponseParser.parseResponse(context, String(responseBody))
                // The follow-up dialog is shown only when the response parses.
                jsonObject?.apply { showFollowUpDialog() }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray, error: Throwable) {
                resetProgress()
            }
        })
    }

    private fun applyRequestOfflineMessage(option: AlertOption) {
        option.message = getString(R.string.alert_message_confirmation_request_offline)
    }

    private fun onRequestOfflineConfirmed() {
        requestOffline()
    }

    private fun updateSubmitButton(button: Button, picker: ItemPicker) {
        // Submitting is possible only while the picker has a selection.
        button.isEnabled = picker.selectedItem != null
    }

    private fun needsDepartureEvidence(ticketSubType: String?): Boolean {
        var departureEvidence = false
        val workingPermitConfig = ticket?.workingPermitConfig

        val localTripEvidence = realmHelper.realm.where(
            TripEvidence::class.java).equalTo("ticketId", ticket?.idAsInt).equalTo("action", "departure").findFirst()

        // A stored departure record means the evidence was already captured, so it is never asked
        // for again.
        if (localTripEvidence != null) {
            departureEvidence = false
        } else if (workingPermitConfig != null && !workingPermitConfig.isBlank()) {
            try {
                val config = JSONObject(workingPermitConfig)

                when (ticketSubType) {
                    "7-TECHNICALSUPPORT" -> {
                        if (!config.isNull("TS_TRIP_EVIDENCE_LOGS")) {
                            // For the group "TECHNICALSUPPORTTSEL" the config flag is ignored, so
                            // departure evidence stays false for that group.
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

    private fun needsArrivalEvidence(ticketSubType: String): Boolean {
        var arrivalEvidence = false
        val workingPermitConfig = ticket?.workingPermitConfig

        val localTripEvidence = realmHelper.realm.where(
            TripEvidence::class.java).equalTo("ticketId", ticket?.idAsInt ?: -1).equalTo("action", "arrival").findFirst()

        // A stored arrival record means the evidence was already captured, so it is never asked
        // for again.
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

    private fun onRefreshResult(key: String, data: Bundle) {
        // Only a successful result for this key clears the refresh request. Other keys or failures
        // leave it pending.
        if (key == "refresh_data_OfflineModeUtils" && data.getBoolean("result_success", false)) {
            refreshDataNeeded = false
        }
    }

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

    private fun submitOfflineRequest() {
        // Only PM tickets and the power-token and lightning-claim subtypes sync their maintenance
        // forms first. Every other ticket is saved directly, with no forms.
        if (ticket?.type != "PM" && ticket?.subType != "9-SITEOPERATORPOWERTOKEN" && ticket?.subType != "11-LIGHTNINGCLAIM")
        {
           saveOfflineTicket(null)
        }
        else {
            MaintenanceFormSync(context, realmHelper).apply {
                // When the ticket id is absent, -1 is passed to the sync.
                ticketId = ticket?.id?.toInt() ?: -1
                // A null or blank work scope is not passed to the sync.
                if (workScope != null && !workScope!!.isBlank()) {
                    workscope = workScope
                }

                callback = object : ObserverCallbacks {
                    // onNext is handled as a failed offline request: the progress dialog is closed
                    // and the pending action cancelled.
                    override fun onNext(obj: Any) {
                        progressDialog2?.run { dismiss() }
                        showMessage(context.getString(R.string.alert_message_request_offline_fail))
                        cancelPending()
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe() {
                    }

                    // A JSON array passed to onError is the list of forms to keep offline. Null is
                    // ignored, and an empty array or any other type counts as failure.
                    override fun onError(obj: Any?) {
                        if (obj == null) {
                            return
                        }

                        val formsArray = when (obj) {
                            is JSONArray -> { obj }
                            else -> null
                        }

                        if (formsArray != null && formsArray.length() > 0) {
                            saveForms(formsArray)
                        } else {
                            progressDialog2?.run { dismiss() }
                            showMessage(context.getString(R.string.alert_message_request_offline_fail))
                            cancelPending()
                        }
                    }

                    override fun onValue(obj: Any?) {
                    }

                    override fun onRetry() {
                    }
                }

                retry()
            }
        }
    }

    private suspend fun saveResolutionCategory(obj: JSONObject) {
        try {
            val categories = obj.getJSONArray("resolutioncategory").toString()
            PrefsHelper.putString(context, "resolutioncategory", categories)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    private var physicalItemOfflineData: PhysicalItemOfflineData? = null
    private var isDataLoaded: Boolean = false
    private var relatedSite: RelatedSiteModel? = null
    private var pendingAction: (() -> Unit)? = null
    private var resultListener: ((String, Bundle) -> Unit)? = null
    private var progressDialog2: ProgressDialog? = null
    private var msgStr: String? = null
    private var companyListJson: String? = null
    private var refreshDataNeeded: Boolean = false
    private var ticketOfflineData: TicketOfflineData? = null
    private var siteMaintenanceData: SiteMaintenanceOfflineData? = null

    private var isCollaboration: Boolean = false
    private val realmHelper: RealmHelper by lazy { RealmHelper() }
    private val appService: AppService
    private var isProcessing: Boolean = false
    private var workScope: String? = null
    private val labels: Array<String>
    private val values: Array<String>
    private val displayDensity: Float

    /**
     * A missing start or end date always yields false.
     */
    private fun isWithinTwoWeeks(dateStartStr: String?, dateEndStr: String?): Boolean {
        if (dateStartStr != null && dateEndStr != null) {
            // Both dates must be plain "yyyy-MM-dd". Any parse failure makes the range count as
            // outside two weeks.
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

            // The difference is cut to whole days. Inputs 15 days apart give 15 and fail; 14 days
            // apart pass. An end before the start gives a negative count, which also passes.
            val diffInMillis = dateEnd!!.time - dateStart!!.time
            val diffInDays = diffInMillis / (1000 * 60 * 60 * 24)
            return diffInDays <= 14
        } else {
            return false
        }
    }

}
