package offline

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import api.json.ApiClient
import api.json.ResponseParser
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.CheckIn
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.ResourceManagementTaskForm
import id.mit.ineom.m.android.db.CheckinHistory
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.model.RelatedSiteModel
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.DeviceUtils
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import app.maintenance.JobManagerImpl
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import time.DateChecker
import app.dialog.showConfirmationMessage

/**
 * Chooses and starts the follow-up of a ticket, offline or in collaboration mode.
 */
class ConfirmationDialog(
    private val context: Context,
    private val ticket: Ticket?,
    private var isCollaboration: Boolean,
    scope: CoroutineScope,
    private var workScope: String? = null
) {

    private val dialogHost: JobManagerImpl
    private var ticketOfflineData: TicketOfflineData? = null
    private var physicalItemData: PhysicalItemOfflineData? = null

    private var collaboration: Boolean = false
    private val scope = lazy { scope }

    private var ready: Boolean = false
    private var completionAction: (() -> Unit)? = null
    private var statusText: String? = null
    private var relatedSite: RelatedSiteModel? = null
    private var dataRefreshNeeded = false
    private val ticketIds: JSONArray = JSONArray()

    companion object {
    }

    /**
     * Opens the task ticket form, or the check-in screen when there is no recent check-in
     */
    fun openTaskTicket() {
        // With no ticket, nothing is opened.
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

            // The age is only measured when the stored check-in has a subtype.
            if (checkinHistory?.ticketSubType != null) {
                val currentDate = DateChecker(Calendar.getInstance(Locale.getDefault()))
                val checkinDate = DateChecker(checkinHistory.timeStamp)
                minuteDiff = DeviceUtils.getTimeDiff(checkinDate, currentDate, TimeUnit.MINUTES)
            }

            // A check-in screen replaces the task form when there is no check-in or the last one
            // is 30 minutes old or more. A check-in at 09:00 opens the form until 09:29 and the
            // check-in screen from 09:30. A history row without a subtype keeps minuteDiff at 0,
            // so it always counts as recent.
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

            // This table is queried by the Int form of the ticket id.
            val preChecklistData = getRealmHelper().realm
                .where(SiteMaintenanceOfflineData::class.java)
                .equalTo("ticketId", safeTicket.getId().toInt())
                .findFirst()

            // This runs after the intent is chosen, so the additional info goes to either the form
            // or the check-in screen.
            preChecklistData?.jsonCheckin?.let { json ->
                try {
                    val preCheckin = JSONObject(json)
                    if (preCheckin.has("additional_info") && !preCheckin.isNull("additional_info")) {
                        intent.putExtra("taskticketAdditionalInfo",
                            preCheckin.getJSONObject("additional_info").toString())
                    }
                } catch (e: JSONException) {
                    // Malformed pre-checklist JSON only drops the additional info. The screen
                    // still opens.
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

            // The extras from here on are added to whichever intent was chosen above.
            workScope?.let { intent.putExtra("workscope", it) }
            // A missing working permit id is sent as 0.
            intent.putExtra("workingpermit_id", safeTicket.workingPermitId ?: 0)
            intent.putExtra("workingpermit_isrequired", safeTicket.isWorkingPermitRequired)
            intent.putExtra("isTicketOnline", false)
            // This is set again so the check-in intent also carries the hierarchy flag.
            intent.putExtra("USING_HIERARCHY", collaboration)

            context.startActivity(intent)
        }
    }

    fun cancelPending() {
        // Does nothing when no completion action is set.
        completionAction?.invoke()
    }

    fun sendFollowUp() {
        val params = ApiClient.buildCommonParams(context)

        params.put("taskType", ticket?.type)
        params.put("taskKey", ticket?.getId())
        // The same array is sent on every call and is only ever appended to.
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
                                // A status without an assignee throws here. The catch then skips
                                // reading "result", so success stays false.
                                val assignee = data.getString("ticket_assignee")

                                // The stored ticket JSON takes the server's status and assignee,
                                // so later offline reads see the follow-up result.
                                val currentTicketData = ticket!!.jsonTicket
                                val ticketObject = JSONObject(currentTicketData)
                                ticketObject.remove("ticket_ticketstatus")
                                ticketObject.remove("ticket_assignee")
                                ticketObject.put("ticket_ticketstatus", updatedStatus)
                                ticketObject.put("ticket_assignee", assignee)

                                ticket!!.jsonTicket = ticketObject.toString()
                            }
                        }
                        // Only the string "true" counts as success. A missing "result" throws and
                        // leaves success false.
                        success = response.getString("result") == "true"
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // On failure nothing further happens in this handler.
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

        // Tickets that disallow collaboration get a confirmation instead of the mode choice.
        // Subtypes needing departure evidence get the camera option.
        if (ticket != null && !ticket.isCollaborationAllowed) {
            if (needsDepartureEvidence(ticket?.subType)) {
                // The related site is copied onto the ticket before the confirmation, so its
                // callbacks can read it.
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
            // A PM ticket already in collaboration skips the mode dialog and sends the follow-up
            // directly.
            if (ticket?.isCollaboration == true) {
                isCollaboration = true
                // Each pass through here appends the id again, so repeated calls send it more than
                // once.
                ticketIds.put(ticket?.getId())
                sendFollowUp()
            } else {
                val dialog = MaterialAlertDialogBuilder(context)
                    .setView(dialogLayout)
                    .setCancelable(true)
                    .show()

                // The dialog is handed to each listener so that choosing a mode can close it.
                btnGoOffline.setOnClickListener(ConfirmTicketClickListener(dialog, this))
                btnGoCollaboration.setOnClickListener(FollowUpClickListener(dialog, this))
            }
        } else {
            getHostActivity()?.showConfirmationMessage(
                { showFollowUpConfirmation(this) },
                { clearCollaborationState() },
                { refreshView() }
            )
        }

    }
}
