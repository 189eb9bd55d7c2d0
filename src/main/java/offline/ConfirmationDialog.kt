/*
 * Runs the follow-up, check-in and reminder flows for a single ticket. showFollowUpDialog chooses,
 * from the ticket's collaboration flags and type, between confirmation prompts, a mode-selection
 * dialog and a direct sendFollowUp request. openTaskTicket builds an Intent for the task form or
 * the check-in screen, using Realm check-in history and offline pre-checklist JSON.
 * Technical-support config responses are turned into a reminder alarm stored as a
 * SiteMaintenanceAlarm Realm row. All Realm reads go through a lazily resolved helper, and
 * cancelPending runs whatever completionAction is stored.
 */
package offline

import android.app.ProgressDialog
import android.content.Context
import api.json.ApiClient
import api.json.ResponseParser
import app.maintenance.JobManagerImpl
import maintenance.launchJob
import cz.msebera.android.httpclient.Header
import logging.ErrorLogger
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.SiteMaintenanceAlarm
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.RelatedSiteModel
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.JsonResponseHandler
import id.mit.ineom.mobile.android.util.AlarmScheduler
import id.mit.ineom.mobile.android.util.UiUtils
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import java.util.Locale
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import id.mit.ineom.m.android.CheckIn
import id.mit.ineom.m.android.ResourceManagementTaskForm
import id.mit.ineom.m.android.db.CheckinHistory
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.DeviceUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import time.DateChecker
import app.dialog.showConfirmationMessage

/**
 * auditRef is Lazy, so the RealmHelper is resolved on the first getRealmHelper call and reused
 * after that.
 */
class ConfirmationDialog(
    private val context: Context,
    private val ticket: Ticket?,
    private val auditRef: Lazy<RealmHelper>,
    private val auditCallbacks: JobManagerImpl,
    private val surveyClasses: Array<String>,
    private val collaboratorClasses: Array<String>,
    private val scale: Float
) {
    companion object


    /**
     * Added as the "workscope" extra in openTaskTicket only when it is non-null.
     */
    private var workScope: String? = null

    /**
     * Dismissed when the check-in info request fails.
     */
    private var progressDialog: ProgressDialog? = null

    private var statusText: String? = null

    private var companyListJson: String? = null

    private var ticketOfflineData: TicketOfflineData? = null

    /**
     * Copied onto ticket.selectedRelatedSite before the departure confirmation is shown, and only
     * when it is non-null.
     */
    private var relatedSite: RelatedSiteModel? = null

    private var physicalItemData: PhysicalItemOfflineData? = null

    /**
     * Sent as is_collaboration 1 or 0 by fetchCheckinInfo, and set to true by the PM collaboration
     * branch of showFollowUpDialog.
     */
    private var isCollaboration = false

    private var ready = false

    /**
     * When true, the part catalog request also sends mode=OFFLINE.
     */
    private var dataRefreshNeeded = false

    private var dataLoaded = false

    /**
     * Needs a non-null ticket, because ticket!! throws before any request is sent.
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
                    // The progress dialog is dismissed first, then the error is shown and the
                    // pending completion action runs.
                    progressDialog?.dismiss()
                    showErrorMessage(getResourceText(R.string.text_request_failed_1))
                    cancelPending()
                }

                public override fun onStart() {
                    showMessage2(context.getString(R.string.text_please_wait))
                }

                override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                    // A null parse result ends the flow without storing anything. Otherwise the
                    // whole result is stored as a string before the check-in state is refreshed.
                    var result = ResponseParser.parseResponse(context, String(responseBody))
                    if (result == null) {
                        showErrorMessage(getResourceText(R.string.text_empty_result))
                        cancelPending()
                        return
                    }

                    setResponseKey(result.toString())
                    refreshCheckinState()
                }
            })
    }

    /**
     * The first alarm fires one interval after the later of now and the start time. For example,
     * now=1000, start=5000, interval=3000 and end=20000 give delay=4000+3000=7000, and 8000≤20000,
     * so the alarm is scheduled. If now is already past the start, the delay is just the interval.
     * Nothing is scheduled once now reaches the end time, or when the first firing would fall
     * after it.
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

        var delay = if (currentTime < startTimeInMillis) startTimeInMillis - currentTime else 0L;
        delay += intervalInMillis
        if (currentTime + delay > endTimeInMillis) {
            return
        }

        val obj = getRealmHelper().realm
            .where(SiteMaintenanceAlarm::class.java)
            .equalTo("ticketId", ticketId)
            .findFirst()

        // A row with status 1 is already active, so it is left unchanged and no toast is shown.
        if (obj?.status?.toInt() == 1) {
            return
        }

        // siteOperator holds the site code and the site name joined by "_"
        var siteInfo = siteOperator.split("_".toRegex()).toTypedArray()
        if (obj == null) {
            var maxAlarmId = getRealmHelper().realm
                .where(SiteMaintenanceAlarm::class.java)
                .max("alarmId")

            // Realm's max returns null on an empty table, so the first alarm gets id 1. Later ones
            // get the largest existing id plus one.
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

        // Reached after either a create or an update.
        UiUtils.showToast(context, context.getString(R.string.message_reminder_set_successfull)
            .uppercase(Locale.ROOT))
    }

    /**
     * The wait message is posted on the Main dispatcher. The catalog response is then handed to
     * getOnlyPartCatalog on the IO dispatcher, together with the array passed in here.
     */
    private fun handlePartCatalog(array: JSONArray) {
        auditCallbacks.launchJob("getPartCatalog.onStartDialog", Dispatchers.Main) {
            showMessage2(context.getString(R.string.msg_updating_part_catalog))
        }


        var params = ApiClient.buildCommonParams(context)
        // ticket may be null here, in which case the param is put with a null value.
        params.put("ticket_id", ticket?.id)
        if (dataRefreshNeeded) {
            params.put("mode", "OFFLINE")
        }

        callApi(
            "get_part_catalog_taxo.json",
            params,
            "getPartCatalog"
        ) { response ->
            withContext(Dispatchers.IO) {
                getOnlyPartCatalog(this@ConfirmationDialog, response, array)
            }
        }
    }

    /**
     * Realm's createObject must run inside a write transaction, which is why scheduleSiteAlarm
     * calls this from executeTransaction. alarmId is passed as the primary key.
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
        // Status 1 marks the alarm active, and scheduleSiteAlarm checks for that value to skip
        // rescheduling.
        alarm.status = 1.toByte()
        alarm.ticketId = ticketId
        alarm.alertType = 4
        // siteInfo needs at least two elements, or index 1 throws, which aborts the transaction.
        alarm.siteCode = siteInfo[0]
        alarm.siteName = siteInfo[1]

        // The scheduler receives the computed delay in duration, not the absolute target time.
        AlarmScheduler.startSiteMaintenanceAlarm(context, duration, alarmId)
    }

    /**
     * Mutates a managed Realm object, so it must also run inside a write transaction. The existing
     * alarmId is kept and reused for scheduling.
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
     * Chains loadSurveyQuestions, then processPartCatalog, then handlePartCatalog, so the catalog
     * request starts only after the survey array is delivered.
     */
    private fun loadPartCatalog() {
        loadSurveyQuestions { array -> processPartCatalog(array) }
    }

    /**
     * If the config request fails, the flow falls back to fetchAssetListOffline on the Main
     * dispatcher. On success, each alarm is set only when its fields are present.
     */
    private fun setTechSupportReminder() {
        var params = ApiClient.buildCommonParams(context)
        var num = ticket?.id?.toInt()
        params.put("ticket_id", num)

        callApi(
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
                        // All three reminder fields must be non-null. If any is missing, no
                        // reminder alarm is set, though the alarm check below can still run.
                        if (!jsonObject.isNull("reminder_interval") && !jsonObject.isNull("reminder_endtime") && !jsonObject.isNull("reminder_starttime")) {
                            val startTime = jsonObject.getLong("reminder_starttime")
                            // the server sends seconds
                            val millis = 1000L
                            val endTime = jsonObject.getLong("reminder_endtime") * millis
                            val interval = jsonObject.getLong("reminder_interval") * millis
                            // The start time is converted here, for example 1700 seconds becomes
                            // 1,700,000 ms.
                            scheduleSiteAlarm(startTime * millis, endTime, interval, ticket!!.id.toInt(), ticket!!.siteOperator)
                        }
                        // The interval is in seconds and converted to Int milliseconds, so 60
                        // becomes 60000. Zero or negative values skip the alarm check.
                        if (!jsonObject.isNull("alarmcheck_interval") && jsonObject.getInt("alarmcheck_interval") > 0) {
                            AlarmScheduler.startClearCheckAlarm(
                                context.applicationContext,
                                ticket!!.id.toInt(),
                                ticket!!.siteOperator,
                                jsonObject.getInt("alarmcheck_interval") * 1000
                            )
                        }
                    } catch (e: Exception) {
                        // Any parsing or scheduling error is only logged, so no alarm set after
                        // the failing step is attempted.
                        ErrorLogger.log(e)
                    }
                }
            }
        )
    }

    /**
     * Shows the take-ticket dialog on the host activity's fragment manager, then runs the pending
     * completion action.
     */
    private fun openTicketFragment() {
        TakeTicketDialog.newInstance(context, ticket)
            .also { dialog -> dialog.show(requireAppCompatActivity().supportFragmentManager, dialog.tag) }
        cancelPending()
    }

    private fun fetchOwnershipStatusList() {
        var params = ApiClient.buildCommonParams(context)
        callApi(
            "asset_ownershipstatus_list_all.json",
            params,
            "getOwnershipStatusList"
        ) { response ->
            var result = ResponseParser.parseResponse(context, String(response.responseBody))

            // A missing or null result shows the error dialog and skips the asset list fetch.
            if (result == null || !result.has("result")) {
                showErrorDialog()
            } else {
                try {
                    val resultObject = result.getJSONObject("result")

                    setRemovedJson(resultObject.toString())
                } catch (e: JSONException) {
                    // A malformed result still continues to fetchAssetListOffline after the error
                    // dialog.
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

    private fun getRealmHelper() = auditRef.value


    /**
     * Passed to both task and check-in intents as USING_HIERARCHY.
     */
    private var collaboration: Boolean = false

    /**
     * Invoked by cancelPending. While null, cancelPending does nothing.
     */
    private var completionAction: (() -> Unit)? = null
    /**
     * One array is kept for the object's lifetime and reused by every sendFollowUp call.
     */
    private val ticketIds: JSONArray = JSONArray()


    /**
     * Opens the task ticket form, or the check-in screen when there is no recent check-in
     */
    fun openTaskTicket() {
        // Does nothing when ticket is null.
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

            // Stays 0 when the history row has no ticketSubType, so such a row counts as a recent
            // check-in.
            var minuteDiff: Long = 0

            if (checkinHistory?.ticketSubType != null) {
                val currentDate = DateChecker(Calendar.getInstance(Locale.getDefault()))
                val checkinDate = DateChecker(checkinHistory.timeStamp)
                minuteDiff = DeviceUtils.getTimeDiff(checkinDate, currentDate, TimeUnit.MINUTES)
            }

            // A check-in 45 minutes ago gives 45≥30 and opens the check-in screen, while one 10
            // minutes ago keeps the task form. The replacement Intent drops the task-form extras
            // set above, and the extras added below go to whichever intent was chosen.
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

            // additional_info is forwarded only when present and not null. A parse error is
            // printed and the activity still starts.
            preChecklistData?.jsonCheckin?.let { json ->
                try {
                    val preCheckin = JSONObject(json)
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

            workScope?.let { intent.putExtra("workscope", it) }
            // A null working permit id is sent as 0.
            intent.putExtra("workingpermit_id", safeTicket.workingPermitId ?: 0)
            intent.putExtra("workingpermit_isrequired", safeTicket.isWorkingPermitRequired)
            intent.putExtra("isTicketOnline", false)
            intent.putExtra("USING_HIERARCHY", collaboration)

            context.startActivity(intent)
        }
    }

    fun cancelPending() {
        completionAction?.invoke()
    }

    fun sendFollowUp() {
        val params = ApiClient.buildCommonParams(context)

        params.put("taskType", ticket?.type)
        params.put("taskKey", ticket?.getId())
        // The same array is sent on every call.
        params.put("ticket_ids", ticketIds)

        val handler = object : LoadingResponseHandler(getHostActivity()) {
            // The ticket's stored JSON is updated only when data carries ticketstatus_name. A
            // missing ticket_assignee throws, which leaves success false.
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

                                val currentTicketData = ticket!!.jsonTicket
                                val ticketObject = JSONObject(currentTicketData)
                                // Both keys are replaced in a copy of the ticket JSON, and the
                                // copy is then written back to ticket.jsonTicket.
                                ticketObject.remove("ticket_ticketstatus")
                                ticketObject.remove("ticket_assignee")
                                ticketObject.put("ticket_ticketstatus", updatedStatus)
                                ticketObject.put("ticket_assignee", assignee)

                                ticket!!.jsonTicket = ticketObject.toString()
                            }
                        }
                        // Only a result of "true" counts as success. Any other value, a
                        // JSONException, or a null parse leaves onFollowUpSuccess uncalled.
                        success = response.getString("result") == "true"
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                if (success) {
                    onFollowUpSuccess()
                }
            }
        }

        ApiClient.getRequest("ticket_followup.json", params, handler)
    }

    fun showFollowUpDialog() {
        val dialogLayout = LayoutInflater.from(context).inflate(
            R.layout.dialog_select_follow_up_mode,
            null
        )

        val btnGoOffline = dialogLayout.findViewById<LinearLayout>(R.id.offline_mode)
        val btnGoCollaboration = dialogLayout.findViewById<LinearLayout>(R.id.collaboration_mode)

        // Tickets that disallow collaboration get a three-action confirmation. The departure
        // variant is chosen when the subtype needs departure evidence, and the tracking variant
        // otherwise.
        if (ticket != null && !ticket.isCollaborationAllowed) {
            if (needsDepartureEvidence(ticket?.subType)) {
                relatedSite?.let {
                    ticket?.let { t -> t.selectedRelatedSite = it }
                }

                getHostActivity()?.showConfirmationMessage(
                    { showDepartureConfirmation(this) },
                    { openCameraForDeparture() },
                    { dismissAndReturn() }
                )
            } else {
                getHostActivity()?.showConfirmationMessage(
                    { showTrackingConfirmation(this) },
                    { exitCollaborationMode() },
                    { dismissDialog() }
                )
            }
        } else if (ticket?.type == "PM") {
            // A collaboration PM ticket skips the dialog and sends the follow-up for its own id
            // straight away.
            if (ticket?.isCollaboration == true) {
                isCollaboration = true
                // The array is emptied first, so repeated calls send the id only once.
                while (ticketIds.length() > 0) ticketIds.remove(0)
                ticketIds.put(ticket?.getId())
                sendFollowUp()
            } else {
                // The listeners are attached after show() so they receive the created dialog,
                // which lets either choice act on it.
                val dialog = MaterialAlertDialogBuilder(context)
                    .setView(dialogLayout)
                    .setCancelable(true)
                    .show()

                btnGoOffline.setOnClickListener(ConfirmTicketClickListener(dialog, this))
                btnGoCollaboration.setOnClickListener(FollowUpClickListener(dialog, this))
            }
        } else {
            // Non-PM tickets that allow collaboration, and a null ticket, end up here.
            getHostActivity()?.showConfirmationMessage(
                { showFollowUpConfirmation(this) },
                { clearCollaborationState() },
                { refreshView() }
            )
        }

    }
}
