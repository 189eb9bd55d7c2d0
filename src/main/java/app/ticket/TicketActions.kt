/*
 * Gathers static helpers for ticket actions. Each one sends a request through ApiClient and
 * handles the reply in a nested handler, which updates dialogs, Realm or the caller. To change a
 * status, TicketStatusDialogLoadHandler fills the spinner from the server's statuses and shows the
 * dialog. Its Update button calls updateStatus, and CloseTicketResponseHandler then reports back
 * through TaskCallbacks.onStart, the same signal reloadTicket uses to ask the caller for a reload.
 * Redispatch works alike: showRedispatchList builds the dialog, and RedispatchLoadHandler fills
 * its role spinner and shows it. Handlers write into the lists, maps and IntRefs passed to them,
 * so callers read results from those same objects.
 */
package app.ticket

import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import api.json.ApiClient
import cz.msebera.android.httpclient.Header
import app.ui.binding2.MyTaskChangeStatusBinding
import app.ui.binding2.MyTaskRedispatchBinding
import app.callbacks3.ViewContextCallbacks as ActivityDialogCallback
import app.callbacks3.TaskCallbacks
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.WorkInfo
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.m.android.model.TicketStatus
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.EATPUtils
import id.mit.ineom.mobile.android.util.UiUtils
import io.realm.Realm
import api.json.ResponseParser.parseResponse
import api.json.ResponseParser.validateResponse
import kotlin.jvm.internal.Ref
import logging.ErrorLogger
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import app.dialog.showErrorMessage

class TicketActions {

    companion object {

        /**
         * The redispatch dialog of a related-site ticket (its menu's redispatch button): the roles come from
         * get_redispatch_role.json (a guess) through RedispatchLoadHandler, which shows it; Update runs onDone.
         */
        fun showRedispatchList(context: Context, ticketId: String, onDone: () -> Unit) {
            // The dialog is only created here, not shown. RedispatchLoadHandler shows it once a
            // reply with a result arrives, so a failed load never opens it.
            val binding = MyTaskRedispatchBinding.inflate(android.view.LayoutInflater.from(context))
            val dialog = AlertDialog.Builder(context).setView(binding.root)
                .setPositiveButton(R.string.alert_button_update) { d, _ -> onDone(); d.dismiss() }
                .setNegativeButton(R.string.alert_button_cancel) { d, _ -> d.dismiss() }
                .create()
            val params = ApiClient.getDefaultRequestParams(context).apply { put("ticket_id", ticketId) }
            // The role map is a new, empty HashMap on each call, and the handler fills it from the
            // reply.
            ApiClient.getRequest("get_redispatch_role.json", params, RedispatchLoadHandler(context, HashMap(), binding, dialog))
        }

        /**
         * cancelFollowupAsync for a coroutine: returns once the request ends; throws when the server
         * does not accept it.
         */
        suspend fun cancelFollowupSuspend(ticketIds: List<Int>, context: Context? = null) {
            // Bridges the callback request into a suspend call: whichever of onSuccess or
            // onFailure fires resumes the coroutine with whether the server accepted the cancel.
            val accepted = kotlinx.coroutines.suspendCancellableCoroutine<Boolean> { cont ->
                val params = ApiClient.buildCommonParams(context)
                // All ids go in one JSON array, e.g. listOf(3, 7) is sent as [3,7] under
                // ticket_ids.
                params.put("ticket_ids", org.json.JSONArray(ticketIds))
                ApiClient.getRequest("cancel_followup.json", params, object : com.loopj.android.http.AsyncHttpResponseHandler() {
                    override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                        // Accepted means an HTTP success whose body yields no error message; a
                        // null body is checked as an empty string.
                        cont.resume(api.json.ResponseParser.getErrorMessage(responseBody?.let { String(it) } ?: "") == null) {}
                    }

                    override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                        // An HTTP failure counts as not accepted; the status code and the error
                        // are not passed on.
                        cont.resume(false) {}
                    }
                })
            }
            // The message names the ids as the list prints them, e.g. [3, 7], so the caller can
            // tell which batch was refused.
            if (!accepted) throw IllegalStateException("Can't cancel the follow-up of tickets $ticketIds")
        }

        /**
         * Cancels the follow-up of the given tickets in one request (cancel_followup.json with every
         * ticket id in ticket_ids, as TicketActionMenu sends it). onDone runs when the request ends,
         * then onResult with whether the server accepted it.
         */
        @JvmStatic
        fun cancelFollowupAsync(context: Context, ticketIds: List<Int>, onDone: () -> Unit, onResult: (Boolean) -> Unit) {
            val params = ApiClient.buildCommonParams(context)
            params.put("ticket_ids", org.json.JSONArray(ticketIds))
            ApiClient.getRequest("cancel_followup.json", params, object : com.loopj.android.http.AsyncHttpResponseHandler() {
                override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                    // onDone runs before onResult on both paths, so a caller can hide its progress
                    // first and then react to the outcome.
                    onDone()
                    onResult(api.json.ResponseParser.getErrorMessage(responseBody?.let { String(it) } ?: "") == null)
                }

                override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                    onDone()
                    onResult(false)
                }
            })
        }

        /**
         * A value of a ticket's config (the "config" of the ticket kept offline); null when the ticket,
         * its config or the key is missing.
         */
        @JvmStatic
        fun getTicketConfigValue(ticketId: Int, key: String): String? = Realm.getDefaultInstance().use { realm ->
            val jsonTicket = realm.where(id.mit.ineom.m.android.db.TicketOfflineData::class.java)
                .equalTo("ticketId", ticketId).findFirst()?.jsonTicket ?: return@use null
            // The config may be stored as a nested object or as a string holding JSON. A string
            // that does not parse gives null instead of throwing.
            val config = when (val c = JSONObject(jsonTicket).opt(Ticket.TICKET_CONFIG)) {
                is JSONObject -> c
                is String -> runCatching { JSONObject(c) }.getOrNull()
                else -> null
            }
            // A JSON null counts as missing. Other values come back as text, e.g. a number 5 as
            // "5". The Realm instance is closed by use when the lambda returns, including on the
            // early null return.
            config?.takeIf { it.has(key) && !it.isNull(key) }?.getString(key)
        }

        /**
         * The ticket as JSON under the keys that Ticket.buildTicketFromJson and RelatedSiteModel
         * read back; null values and an absent config are left out.
         */
        @JvmStatic
        fun buildTicketJson(ticket: Ticket): JSONObject {
            // Dates are written as day only (year, month and day joined by hyphens) in the
            // device's default time zone and locale; the time of day is dropped.
            val day = SimpleDateFormat("yyyy-MM-dd")
            val json = JSONObject()
            // Keys come from Ticket's constants so the reader finds them. On Android, putting a
            // null value removes the key, which is how null fields are left out.
            json.put(Ticket.TICKET_ID, ticket.id)
            json.put(Ticket.TICKET_NUMBER, ticket.number)
            json.put(Ticket.TICKET_TYPE, ticket.type)
            json.put(Ticket.TICKET_TYPE_NAME, ticket.typeName)
            json.put(Ticket.TICKET_SUBTYPE, ticket.subType)
            json.put(Ticket.TICKET_SUBTYPE_NAME, ticket.subTypeName)
            json.put(Ticket.TICKET_ASSIGNED_GROUP, ticket.assignedGroup)
            json.put(Ticket.TICKET_ASSIGNEE, ticket.assignee)
            json.put(Ticket.TICKET_URGENCY, ticket.urgency)
            json.put(Ticket.TICKET_SUMMARY, ticket.summary)
            json.put(Ticket.TICKET_CREATED, ticket.created)
            json.put(Ticket.TICKET_STATUS, ticket.status)
            json.put(Ticket.TICKET_STATUS_NAME, ticket.statusName)
            json.put(Ticket.TICKET_SITEOPERATOR, ticket.siteOperator)
            json.put(Ticket.TICKET_SITEPRIORITY, ticket.sitePriority)
            json.put(Ticket.TICKET_SITEOWNER, ticket.siteOwner)
            json.put(Ticket.TICKET_ASSIGNED, ticket.isAssigned)
            json.put(Ticket.TICKET_ASSIGNED_TO_ME, ticket.isAssignedToMe)
            json.put(Ticket.TICKET_ACTIVITY_TYPE, ticket.activityType)
            json.put(Ticket.TICKET_ROLE, ticket.ticketRole)
            json.put(Ticket.TICKET_SITE_ID, ticket.siteId)
            json.put(Ticket.TICKET_SITE_CODE, ticket.siteCode)
            json.put(Ticket.SITE_ADDRESS, ticket.siteAddress)
            json.put(Ticket.SITE_TYPE_CODE, ticket.siteTypeCode)
            json.put(Ticket.TICKET_LATITUDE, ticket.latitude)
            json.put(Ticket.TICKET_LONGITUDE, ticket.longitude)
            ticket.ticketMinimumDate?.let { json.put(Ticket.TICKET_MINIMUM_DATE, day.format(it)) }
            ticket.ticketValidUntil?.let { json.put(Ticket.TICKET_VALIDUNTIL, day.format(it)) }
            json.put(Ticket.TICKET_CONFIG_GROUP_CODE, ticket.configGroupCode)
            // A config holding the text "null" is skipped. Any other text must be a JSON object,
            // or the JSONObject constructor throws JSONException out of this method. It is stored
            // nested, a form getTicketConfigValue also accepts.
            ticket.ticketConfig?.takeUnless { it == "null" }?.let { json.put(Ticket.TICKET_CONFIG, JSONObject(it)) }
            // The cast selects the put(String, Object) overload, so the id goes in boxed and a
            // null id leaves the key out.
            json.put(Ticket.WORKINGPERMIT_ID, ticket.workingPermitId as Any?)
            json.put(Ticket.WORKINGPERMIT_STATUS_CODE, ticket.workingPermitStatus)
            // This flag goes out as 1 or 0 rather than as a boolean, unlike
            // REQUIRED_MULTIPLE_SITES below.
            json.put(Ticket.WORKINGPERMIT_IS_REQUIRED, if (ticket.isWorkingPermitRequired) 1 else 0)
            json.put(Ticket.WORKINGPERMIT_START_TIME, ticket.workingPermitStartTime)
            json.put(Ticket.WORKINGPERMIT_END_TIME, ticket.workingPermitEndTime)
            json.put(Ticket.REQUIRED_MULTIPLE_SITES, ticket.isMultipleSite)
            json.put(Ticket.MAIN_TICKET_ID, ticket.mainTicketId)
            json.put(Ticket.ALLOW_TO_ADD_ACTIVITY, ticket.allowToAddActivity)
            json.put(Ticket.TECHNICALSUPPORT_TYPE_CODE, ticket.tsTicketTypeCode)
            json.put(Ticket.TECHNICALSUPPORT_TYPE_ID, ticket.tsTypeId)
            return json
        }

        /**
         * Sends the status picked in the change-status dialog, with the ticket's work info, to
         * update_tt_status.json; CloseTicketResponseHandler handles the reply.
         */
        @JvmStatic
        fun updateStatus(context: Context, realm: Realm, gson: Gson, ticketId: Int, status: List<TicketStatus>,
                         binding: MyTaskChangeStatusBinding, callback: TaskCallbacks?) {
            // taskType is fixed to EATP, and taskKey carries the ticket id as text.
            val params = ApiClient.buildCommonParams(context)
            params.add("taskType", "EATP")
            params.add("taskKey", ticketId.toString())
            // Looked up by label: the spinner's labels are sorted, the status list is not.
            val selected = binding.statusChange.selectedItem.toString()
            // Needs status to hold the TicketStatus entries that TicketStatusDialogLoadHandler
            // filled for this same dialog.
            params.add("ticketstatus_id", EATPUtils.getStatusIdByName(status, selected).toString())
            // work_info is sent only when a list exists for the ticket. The TypeToken keeps the
            // WorkInfo element type for Gson.
            EATPUtils.getWorkInfoList(realm, ticketId)?.let {
                params.add("work_info", gson.toJson(it, WorkInfoListType().type))
            }
            // No note for Resolved, whose dialog hides the note field.
            if (selected.trim() != "Resolved")
                // The note travels as JSON text under params, e.g. a note of fixed gives
                // {"note":"fixed"}. The label is trimmed before the compare, so " Resolved " also
                // skips the note.
                params.put("params", JSONObject().put("note", binding.noteChange.text.toString()).toString())
            ApiClient.getRequest("update_tt_status.json", params,
                CloseTicketResponseHandler(context, realm, ticketId, callback, binding))
        }

        /**
         * Handles the update_tt_status.json reply. A true result updates Realm, shows a success
         * message and fires callback.onStart so the caller reloads. A false or missing result
         * shows the failure message on the dialog's view.
         */
        class CloseTicketResponseHandler(
            private val context: Context,
            private val realm: Realm,
            private val ticketId: Int,
            private val callback: TaskCallbacks?,
            private val binding: MyTaskChangeStatusBinding
        ) : LoadingResponseHandler(context as ActivityDialogCallback) {
            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>,
                responseBody: ByteArray
            ) {
                // A reply that validateResponse rejects comes back null and falls through to the
                // failure message below.
                val response = validateResponse(context, String(responseBody))
                if (response != null && response.has("result")) {
                    try {
                        if (response.getBoolean("result")) {
                            // Realm is updated before onStart fires.
                            EATPUtils.executeRealmTransaction(realm, ticketId)
                            UiUtils.showInfoMessageRes(context, R.string.activity_physical_check_ticket_close_success)
                            callback?.onStart()
                        } else
                            EATPUtils.showMessage(context, binding.root, R.string.text_request_failed_1)
                    } catch (e: JSONException) {
                        // A result that is not a boolean lands here: the trace is printed and no
                        // message is shown.
                        e.printStackTrace()
                    }
                } else {
                    EATPUtils.showMessage(context, binding.root, R.string.text_request_failed_1)
                }
            }
        }

        /** The server answers "allowed" 1 for an action the user may take; onResult gets that answer. */
        @JvmStatic
        fun handlePermissionResult(actionId: Int, context: Context, onResult: (Boolean) -> Unit, allowed: Int) {
            // The answer depends only on allowed: 1 gives true, and any other value, e.g. 0 or 2,
            // gives false.
            onResult(allowed == 1)
        }

        /**
         * Goes on after request index - 1 of a ticket's request chain succeeded. No request is
         * queued beyond it, so the chain ends: the progress closes and the ticket reloads.
         */
        @JvmStatic
        fun sendNextRequest(index: Int, context: Context, ticketId: Int, progressDialog: ProgressDialog,
                            callback: TaskCallbacks?, realm: Realm, gson: Gson) {
            // Dismisses only while showing, so a dialog already closed is left alone; then asks
            // for a reload.
            if (progressDialog.isShowing) progressDialog.dismiss()
            reloadTicket(context, realm, gson, ticketId, callback)
        }

        /** Tells the caller that the ticket changed on the server, so that it loads it again. */
        @JvmStatic
        fun reloadTicket(context: Context, realm: Realm, gson: Gson, ticketId: Int, callback: TaskCallbacks?) {
            // Only the callback is involved: its onStart is the reload signal, and with a null
            // callback nothing happens.
            callback?.onStart()
        }

        // Gson type for deserializing a list of WorkInfo
        class WorkInfoListType : TypeToken<List<WorkInfo>>()

        /**
         * Fills a change-status dialog from the statuses reply and shows it. statusData gets the
         * labels and status gets the TicketStatus entries, both appended to whatever the caller
         * passed in. The Update button sends the choice through updateStatus.
         */
        class TicketStatusDialogLoadHandler(private val context: Context,
                                            private val statusData: ArrayList<String>,
                                            private val status: ArrayList<TicketStatus>,
                                            private val binding: MyTaskChangeStatusBinding,
                                            private val realm: Realm,
                                            private val gson: Gson,
                                            private val ticketId: Int,
                                            private val callback: TaskCallbacks?) : LoadingResponseHandler(context as ActivityDialogCallback) {

            // Hides the note field when "Resolved" is chosen
            class StatusDialogTicketStatusLoadHandler(private val binding: MyTaskChangeStatusBinding) :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    val selectedStatus = binding.statusChange.selectedItem.toString()
                    // Exact, untrimmed match on the label: the note is hidden only for Resolved
                    // and shown again for any other choice.
                    if (selectedStatus == "Resolved") {
                        binding.noteLayout.visibility = View.GONE
                    }
                    else {
                        binding.noteLayout.visibility = View.VISIBLE
                    }
                    // The resolved section stays hidden whichever status is picked.
                    binding.resolvedLayout.visibility = View.GONE
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>,
                responseBody: ByteArray
            ) {
                val response = validateResponse(context, String(responseBody))
                // With no reply, or no statuses, the spinner is left as it was, but the dialog
                // below still opens.
                if (response != null && !response.isNull("statuses")) {
                    try {
                        val array = response.getJSONArray("statuses")
                        // An empty list ends here with a message, and no dialog opens.
                        if (array.length() <= 0) {
                            EATPUtils.showMessage(context, binding.root, R.string.activity_physical_check_change_tt_status_failed)
                            return
                        }
                        // Both lists get entries in reply order, so index a of status matches the
                        // a-th label until the sort.
                        val length = array.length()
                        for (a in 0 until length) {
                            val s = TicketStatus()
                            val obj = array.getJSONObject(a)
                            s.id = obj.getInt("ticketstatus_id")
                            s.name = obj.getString("ticketstatus_name")
                            statusData.add(obj.getString("ticketstatus_name"))
                            status.add(s)
                        }
                        // For example, a reply of Open then Closed shows Closed first, while
                        // status keeps Open at index 0.
                        statusData.sort()
                        binding.statusChange.adapter = ArrayAdapter(context, R.layout.spinner_layout_remark, statusData)

                        binding.statusChange.onItemSelectedListener = StatusDialogTicketStatusLoadHandler(binding)
                    } catch (e: JSONException) {
                        // A malformed entry stops the loop: entries already added stay, and the
                        // dialog still opens.
                        e.printStackTrace()
                    }
                }

                // The dialog holds the binding's root, so the spinner and note that updateStatus
                // reads are the ones shown here.
                val dialog = AlertDialog.Builder(context)
                dialog.setTitle(R.string.activity_physical_check_change_tt_status_title).
                    setView(binding.root).
                    setPositiveButton(R.string.alert_button_update) { dialogInterface, which ->
                        updateStatus(context, realm, gson, ticketId, status, binding, callback)
                        dialogInterface.dismiss()
                    }.
                    setNegativeButton(R.string.alert_button_cancel) { dialogInterface, which ->
                        dialogInterface.dismiss()
                    }.create()
                dialog.show()

            }

        }

        /**
         * Fills the redispatch role spinner from the reply and shows the dialog built by
         * showRedispatchList; roleId maps each role label to its id.
         */
        class RedispatchLoadHandler(private val context: Context, private val roleId: HashMap<String, Int>, private val binding: MyTaskRedispatchBinding, private val dialog: AlertDialog) : LoadingResponseHandler(context as ActivityDialogCallback) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray) {
                super.onSuccess(statusCode, headers, responseBody)
                val response = parseResponse(String(responseBody))
                if (response != null && response.has("result")) {
                    // Expects result to be an object holding a role array of entries with id and
                    // value. Another shape throws JSONException, which is not caught here.
                    val role = response.getJSONObject("result").getJSONArray("role")
                    // Cleared first, so a repeated load replaces the roles instead of adding to
                    // them. If a label repeats, the last id wins.
                    roleId.clear()
                    for (a in 0 until role.length()) {
                        val id = role.getJSONObject(a).getInt("id")
                        val label = role.getJSONObject(a).getString("value")
                        roleId[label] = id
                    }
                    binding.apply {
                        // Labels follow the HashMap's key order, not the reply's order.
                        activityMyTaskRole.adapter = ArrayAdapter(context, R.layout.spinner_layout_remark, roleId.keys.toList())
                    }
                    // Shown even when the role array is empty, as long as result was present.
                    dialog.show()
                } else context.showErrorMessage(context.getString(R.string.text_error_source))

            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable
            ) {
                // A failure without a message shows the Throwable's toString instead.
                context.showErrorMessage(error.message ?: error.toString())
            }

        }

        /**
         * Writes the id of the picked role label into role, so code holding the same IntRef can
         * read the choice. A label missing from roleId gives -1.
         */
        class RedispatchRoleChangeHandler(private val role: Ref.IntRef, private val roleId: HashMap<String, Int>, private val binding: MyTaskRedispatchBinding) : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                role.element = roleId[binding.activityMyTaskRole.selectedItem.toString()] ?: -1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {


            }

        }

        /**
         * The as? cast passes null to LoadingResponseHandler when context is not an
         * ActivityDialogCallback, whereas the other handlers cast with as and throw
         * ClassCastException.
         */
        class PermissionCheckHandler(
            private val context: Context,
            private val actionId: Int,
            private val onResult: (Boolean) -> Unit
        ) : LoadingResponseHandler(context as? ActivityDialogCallback) {
            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>,
                responseBody: ByteArray
            ) {
                val response = validateResponse(context, String(responseBody))
                if (response != null) {
                    try {
                        // A reply without an integer allowed throws here: the error is logged and
                        // onResult is never called. The same silence follows when validateResponse
                        // gives null.
                        val allowed = response.getInt("allowed")
                        handlePermissionResult(actionId, context, onResult, allowed)
                    } catch (e: JSONException) {
                        ErrorLogger.instance.logError(e)
                    }
                }
            }
        }

        // Sends the following request of the sequence once the current one succeeded
        class SequentialRequestHandler(
            private val context: Context,
            private val index: Int,
            private val ticketId: Int,
            private val progressDialog: ProgressDialog,
            private val callback: TaskCallbacks?,
            private val realm: Realm,
            private val gson: Gson
        ) : LoadingResponseHandler(null) {
            /**
             * No ActivityDialogCallback is passed to the base handler. A rejected reply does
             * nothing more here, so the chain stops and the progress dialog is not dismissed.
             */
            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>,
                responseBody: ByteArray
            ) {
                if (validateResponse(context, String(responseBody)) != null) {
                    // Passes the next index, e.g. the handler for request 0 calls sendNextRequest
                    // with 1.
                    sendNextRequest(index + 1, context, ticketId, progressDialog, callback, realm, gson)
                }
            }
        }

        class StatusUpdateHandler(
            private val context: Context,
            private val realm: Realm,
            private val gson: Gson,
            private val ticketId: Int,
            private val callback: TaskCallbacks?
        ) : LoadingResponseHandler(context as ActivityDialogCallback) {
            /**
             * After an accepted reply, asks the caller to reload the ticket; a rejected reply does
             * nothing here.
             */
            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>,
                responseBody: ByteArray
            ) {
                if (validateResponse(context, String(responseBody)) != null) {
                    reloadTicket(context, realm, gson, ticketId, callback)
                }
            }
        }
    }
}
