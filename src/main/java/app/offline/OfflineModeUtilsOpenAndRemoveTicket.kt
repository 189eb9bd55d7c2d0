/*
 * Turns a ticket into the next step of offline work and removes a ticket's locally stored records.
 * `startTicketActivity` reads the ticket's sub type and either starts `WHTask`,
 * `AssetWarehouseTransit` or `CheckIn` with extras built from the ticket, or, for one group of sub
 * types, asks for confirmation and hands off through `callback` or `openTicketForm`. `routeTicket`
 * looks up the ticket's `TicketOfflineData` in Realm. By ticket type it deletes that row, the
 * site-maintenance or physical-item data held in fields, and the barcode allocations listed in
 * `barcodeNumbers`, then reports success. Both methods share the `usingHierarchy` field, so a
 * value read from `AssetOfflineData` by one launch carries over to later launches on the same
 * instance.
 */
package app.offline

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import app.dialog.showConfirmationMessage
import dialog.showInformationMessage
import dialog.showSuccessMessage
import id.mit.ineom.m.android.AssetWarehouseTransit
import id.mit.ineom.m.android.CheckIn
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.WHTask
import id.mit.ineom.m.android.db.AssetOfflineData
import id.mit.ineom.m.android.db.BarcodeAllocation
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.model.RelatedSiteModel
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.m.android.util.AlertUtils
import id.mit.ineom.mobile.android.util.TicketDetailHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds one possibly null ticket: `startTicketActivity` returns at once when it is null, while
 * `routeTicket` keeps going with safe calls.
 */
class OfflineModeUtils(
    private val context: Context,
    private val ticket: Ticket?,
) {
    /**
     * Deleted by `routeTicket` for "AM" tickets; nothing is deleted when it is null.
     */
    private var physicalItemData: PhysicalItemOfflineData? = null
    private var dataLoaded = false
    /**
     * Passed as the "USING_HIERARCHY" extra, and overwritten from `AssetOfflineData` by the asset
     * and check-in branches before they send it.
     */
    private var usingHierarchy = false
    private var relatedSite: RelatedSiteModel? = null
    /**
     * Receives an action name and an argument map; the evidence path sends
     * "callback_action_open_camera_fragment" through it, and nothing happens if it is null.
     */
    private var callback: ((String, Map<String, Any>) -> Unit)? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * JSON array of barcode numbers whose `BarcodeAllocation` rows are removed; it is set to null
     * once its loop has run.
     */
    private var barcodeNumbers: JSONArray? = null
    /**
     * Filled by the lookup at the start of `routeTicket`, then deleted and later read by the
     * success dialog's second block.
     */
    private var ticketOfflineData: TicketOfflineData? = null
    /**
     * Deleted together with the ticket row for "PM" and "RM" tickets.
     */
    private var siteMaintenanceData: SiteMaintenanceOfflineData? = null

    private var ready = false
    /**
     * Sent as the "workscope" extra only by the "PM" and "5-MAINTENANCE" branches, and only when
     * it is not null or blank.
     */
    private var workScope: String? = null

    // Opens the screen that handles the ticket, chosen by its sub type
    private fun startTicketActivity() {
        val ticket = this.ticket ?: return
        // The first branch whose list holds the sub type wins. A sub type that no list names, such
        // as a misspelt code, falls to `else` and nothing is started.
        when (ticket.subType) {
            "3-WHTRANSFER", "1-WHMR", "2-WHSTORING" -> {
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
                // The config extra is simply left out when the ticket has no config, so the
                // receiving screen must cope with it missing.
                if (ticket.ticketConfig != null) {
                    intent.putExtra("config", ticket.ticketConfig)
                }
                context.startActivity(intent)
            }
            "14-TROUBLESHOOT", "19-ASSETTRADEIN", "6-REPLACE", "3-DISMANTLE", "17-DISPOSAL",
            "8-INSTALLATION", "12-ASSETLOST", "15-DISMANTLETENANT" -> {
                val intent: Intent
                // Tickets on a "TRANSITWAREHOUSE" site skip the config parsing and open the
                // transit screen instead of check-in.
                if (ticket.siteTypeCode != "TRANSITWAREHOUSE") {
                    // Both flags default to true when the config is missing or unreadable
                    var propsEditable = true
                    var continueAfterSearch = true
                    if (ticket.ticketConfig != null) {
                        try {
                            val config = JSONObject(ticket.ticketConfig)
                            if (config.has("PROPS_EDITABLE")) {
                                // Only the text "1" counts as true. For example,
                                // {"PROPS_EDITABLE":"0"} gives false, while continueAfterSearch
                                // stays true because its key is absent.
                                propsEditable = config.getString("PROPS_EDITABLE").equals("1", ignoreCase = true)
                            }
                            if (config.has("CONTINUE_ADD_AFTER_SEARCH")) {
                                continueAfterSearch = config.getString("CONTINUE_ADD_AFTER_SEARCH").equals("1", ignoreCase = true)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Looks up the first `AssetOfflineData` row for this ticket id; with no row,
                    // `usingHierarchy` keeps whatever value the field already has.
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
                    // The flags list is cast to `ArrayList`, so it must be one at runtime or the
                    // cast throws before the screen starts.
                    intent.putParcelableArrayListExtra("siteoperator_flags", ticket.siteOperatorFlags as ArrayList<out Parcelable?>)
                    // This branch always marks the ticket as online, whereas the check-in branch
                    // further down derives the flag from `isTicketOffline`.
                    intent.putExtra("isTicketOnline", true)
                    intent.putExtra("ticket_is_ttc", ticket.isTTC)
                    intent.putExtra("siteoperator_id", ticket.siteId)
                    if (!TextUtils.isEmpty(ticket.sik)) {
                        intent.putExtra("TASK_TICKET_SIK", ticket.sik)
                    }
                    if (ticket.isWorkingPermitRequired) {
                        // The three permit extras are sent only when a permit is required;
                        // otherwise the receiver gets none of them.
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
                // Added after the if/else, so both the check-in and the transit intents carry the
                // site operator code.
                intent.putExtra("siteoperator_code", ticket.siteCodeFromSiteOperator)
                context.startActivity(intent)
            }
            "7-TECHNICALSUPPORT", "4-MBP", "1-CORRECTIVE", "9-MAINTENANCEREQUEST", "6-FUEL" -> {
                // When evidence is required, a confirmation dialog is shown first and the camera
                // request goes out only from its confirm block. With no host activity, neither the
                // dialog nor the callback runs.
                if (isEvidenceRequired(ticket.subType)) {
                    hostActivity?.showConfirmationMessage({
                        setMessage(context.getString(StringResourceIds.message_ticket_open_form_with_evidence_confirmation_dialog))
                    }, {
                        // The map carries the ticket and the fixed action "arrival" for whoever
                        // handles the callback.
                        callback?.invoke(
                            "callback_action_open_camera_fragment",
                            mapOf("arg_ticket" to ticket, "arg_action" to "arrival"),
                        )
                    })
                } else {
                    openTicketForm()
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
                // Online exactly when the ticket is not flagged as offline.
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
                // The hierarchy lookup runs after the other extras are set but before
                // "USING_HIERARCHY" is written, so the extra reflects this ticket's asset row when
                // one exists.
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
                // The same result is sent both as "restrict_distance" and as "isTicketOnline".
                val restrictDistance = TicketDetailHelper.isRestrictDistance(realmHelper, ticket.idAsInt)
                intent.putExtra("restrict_distance", restrictDistance)
                intent.putExtra("isTicketOnline", restrictDistance)
                intent.putExtra("ticket_iscollaboration", ticket.isCollaboration)
                intent.putExtra("USING_HIERARCHY", usingHierarchy)
                if (ticket.sik.isNotEmpty()) {
                    intent.putExtra("TASK_TICKET_SIK", ticket.sik)
                }
                // The permit id is added only when present, but the required flag is always sent,
                // even when it is false.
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
                // This branch sends a fixed work scope rather than the `workScope` field.
                intent.putExtra("workscope", "LIGHTNINGCLAIM")
                intent.putExtra("USING_HIERARCHY", usingHierarchy)
                if (!TextUtils.isEmpty(ticket.sik)) {
                    intent.putExtra("TASK_TICKET_SIK", ticket.sik)
                }
                intent.putExtra("restrict_distance", TicketDetailHelper.isRestrictDistance(realmHelper, ticket.idAsInt))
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
                // As with lightning claims, the work scope is fixed here and the ticket is always
                // sent as offline.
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
        // With no ticket the query uses -1 as the id. The result replaces the field, so data from
        // an earlier call is not reused.
        ticketOfflineData = realmHelper.realm.where(TicketOfflineData::class.java).equalTo("ticketId", ticket?.getId()?.toInt() ?: -1).findFirst()
        if (ticketOfflineData == null) {
            dataLoaded = true
        }
        // `dataLoaded` is checked on its own, so if it is already true from an earlier call, the
        // method shows the "local empty" message and stops even when a record exists.
        if (dataLoaded) {
            hostActivity?.showInformationMessage {
                setMessage(context.getString(StringResourceIds.alert_message_information_local_empty))
            }
            return
        }

        // A null ticket or a type other than "PM", "RM" or "AM" deletes nothing, yet still reaches
        // `close`, the success message and `cancelPending` below.
        when (ticket?.type) {
            "PM", "RM" -> {
                // The site-maintenance data and the ticket row are deleted in one transaction, so
                // both go together or neither does.
                realmHelper.realm.executeTransaction { realm ->
                    siteMaintenanceData?.deleteFromRealm()
                    ticketOfflineData?.deleteFromRealm()
                    barcodeNumbers?.let { numbers ->
                        if ("PM" == ticket!!.type && AlertUtils.isMaintenanceStructureV3(ticket)) {
                            val length = numbers.length()
                            var i = 0
                            while (i < length) {
                                try {
                                    val barcode = numbers.getString(i)
                                    // Every allocation row with this number is removed, not just
                                    // the first. For example, ["A1","B2"] runs two queries and two
                                    // deletions.
                                    val results = realmHelper.realm.where(BarcodeAllocation::class.java).equalTo("number", barcode).findAll()
                                    realmHelper.realm.executeTransaction { realm ->
                                        results.deleteAllFromRealm()
                                    }
                                } catch (e: JSONException) {
                                    // A bad entry at one index is printed and skipped, and the
                                    // loop goes on to the next index.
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
                realmHelper.realm.executeTransaction { realm ->
                    physicalItemData?.deleteFromRealm()
                    ticketOfflineData?.deleteFromRealm()
                }
                // For "AM" tickets the barcode clean-up runs after the first transaction has
                // committed and applies whatever the structure version.
                barcodeNumbers?.let { numbers ->
                    var i = 0
                    while (i < numbers.length()) {
                        try {
                            val string = numbers.getString(i)
                            val results = realmHelper.realm.where(BarcodeAllocation::class.java).equalTo("number", string).findAll()
                            // Each barcode is deleted in its own transaction, so if a later one
                            // fails, the earlier deletions stay committed.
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
        // The helper is closed before the success dialog is shown, so nothing after this point
        // queries Realm.
        realmHelper.close()
        hostActivity?.showSuccessMessage(
            {
                setMessage(context.getString(StringResourceIds.message_success_remove_local_ticket))
            },
            {
                // If a record was found, the in-memory ticket is marked as no longer offline in
                // the second block given to `showSuccessMessage`.
                ticketOfflineData?.let { data ->
                    ticket?.isTicketOffline = false
                }
            }
        )
        // Called as soon as `showSuccessMessage` returns, on every path that gets past the
        // empty-data check.
        cancelPending()
    }

}
