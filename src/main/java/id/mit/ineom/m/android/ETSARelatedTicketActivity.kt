/*
 * Shows the tickets related to one ETSA ticket and lets the user take one and open its asset form.
 * The ticket comes from the launch intent or the saved state, and each onStart fetches the related
 * list into a TicketListFragment. Every server call wraps a LoadingResponseHandler callback in a
 * TaskCompletionSource, so the callers chain Tasks. Taking a ticket runs take, follow-up, list
 * reload and check-in fetch in that order, and the check-in fetch writes its response to Realm
 * before ETSACyreTor opens. A ticket that already has a TicketOfflineData row skips the server
 * steps and opens directly.
 */
package id.mit.ineom.m.android

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.Toast

import api.json.ApiClient
import api.json.ResponseParser

import app.base2.BaseActivity
import app.capture.TicketListFragment
import app.extensions2.registerTicketAdapters
import app.ticket3.TicketFormListener
import app.ui.binding2.BaseFragmentContainerBinding

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import cz.msebera.android.httpclient.Header

import id.mit.ineom.m.android.db.AssetOfflineData
import id.mit.ineom.m.android.db.TicketGlobalProperties
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.db.WorkInfoStatus
import id.mit.ineom.m.android.model.OperationalSupportDataTicket
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.GsonProvider
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.FragmentTransactions
import id.mit.ineom.mobile.android.util.TicketGlobalPropsHelper
import id.mit.ineom.mobile.android.util.UiUtils

import io.realm.Realm

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ETSARelatedTicketActivity : BaseActivity(), TicketFormListener, RelatedTicketCallback {

    /**
     * Set only by restoreTicket, and read by fetchRelatedTickets for the reference ticket id, so a
     * ticket extra must be present before onStart.
     */
    lateinit var ticket: OperationalSupportDataTicket
    /**
     * Guards fetchTicketDetail so that only one detail request runs at a time, and is cleared in
     * that request's onFinish.
     */
    var isFetchingDetail = false
    lateinit var ticketListFragment: TicketListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = BaseFragmentContainerBinding.inflate(LayoutInflater.from(this))
        setContentView(v.root)
        setSupportActionBar(v.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Intent extras are read first and saved state second, so a saved ticket replaces the
        // launch ticket after recreation.
        intent.extras?.let { restoreTicket(it) }
        if (savedInstanceState != null) {
            // Restore value of members from saved state
            restoreTicket(savedInstanceState)
        }

        // Must be assigned here, because onStart triggers onRelatedTicketsLoaded, which writes
        // into this lateinit fragment.
        ticketListFragment = TicketListFragment()
        FragmentTransactions.showFragmentSafely(
            supportFragmentManager,
            ticketListFragment, R.id.fragment, false, false
        )

        supportActionBar?.title = "Related Tickets"
    }

    /**
     * Leaves ticket unchanged when the bundle has no parcelable under ticketKey.
     */
    fun restoreTicket(bundle: Bundle) {
        (bundle.getParcelable(ticketKey) as OperationalSupportDataTicket?)?.let {
            ticket = it
        }
    }

    /**
     * Re-downloads the check-in data, which rewrites the offline Realm rows, and reports the
     * outcome as a message.
     */
    override fun onReloadForm(ticket: Ticket) {
        fetchCheckinInfo(ticket)
            .addOnSuccessListener { showReloadSuccess(this@ETSARelatedTicketActivity, it) }
            .addOnFailureListener { showReloadFailure(this@ETSARelatedTicketActivity, it) }
    }

    /**
     * A local TicketOfflineData row for this ticket id counts as the ticket already being taken,
     * so the server steps are skipped and the form opens at once.
     */
    override fun onAddOpenForm(ticket: Ticket) {

        /*
         Check if ticket is taken
         */
        val ticketOffline = Realm.getDefaultInstance().use { realm ->
            realm.where(TicketOfflineData::class.java)
                .equalTo("ticketId", ticket.id.toInt())
                .findFirst()
        }

        // Only the null check is used, so the Realm object is never read after its instance is
        // closed.
        if (ticketOffline == null) {
            // There is no failure listener, so if the take request fails the user only sees the
            // message that takeTask shows.
            takeTask(ticket)
                .addOnSuccessListener { onTaskTaken(this@ETSARelatedTicketActivity, ticket, it) }
        } else {
            /*
             already taken
             */
            openCyreTor(ticket)
        }

    }

    private fun showReloadSuccess(ticketDetailActivity: ETSARelatedTicketActivity, it: Boolean) {
        UiUtils.showInfoMessage(ticketDetailActivity, "Reload Data Successful")
    }

    private fun showReloadFailure(ticketDetailActivity: ETSARelatedTicketActivity, it: java.lang.Exception) {
        UiUtils.showInfoMessage(ticketDetailActivity, "Reload Data Failed")
    }

    /**
     * Builds the launch extras for ETSACyreTor from the ticket and always sends taskticketType
     * "AM", check-in off and the photo step skipped.
     */
    fun openCyreTor(ticket: Ticket) {
        val r = Realm.getDefaultInstance()
        intent = Intent(this, ETSACyreTor::class.java)
        val assetBundle = Bundle()
        assetBundle.putString("taskticketId", ticket.id)
        assetBundle.putString("taskticketNumber", ticket.number)
        assetBundle.putString("config", ticket.ticketConfig)
        assetBundle.putString("taskticketType", "AM")
        assetBundle.putString("taskticketSubType", ticket.subType)
        assetBundle.putString("siteId", ticket.siteId.toString())
        assetBundle.putString("ticket_ticketstatus", ticket.status)


        // ticketConfig must be a JSON object that contains PROPS_EDITABLE, because getString
        // throws JSONException when the key is absent; only the string "1" makes the properties
        // editable.
        val res =  JSONObject(ticket.ticketConfig)
        assetBundle.putBoolean(
            "ticket_props_is_editable",
            res.getString("PROPS_EDITABLE") == "1"
        )
        assetBundle.putBoolean("skip_checkio_photo", true)

        val installKey = ETSACyreTor.installationKey
        // Only the exact subtype "8-INSTALLATION" sets the installation flag; any other subtype
        // leaves the extra out.
        if (ticket.subType.equals("8-INSTALLATION")) {
            assetBundle.putBoolean(installKey, true)
        }
        val checkinKey = ETSACyreTor.checkinKey
        assetBundle.putBoolean(checkinKey, false)

        // The helper renders with a null target here, and only the list it reports as visible is
        // passed on as extra_global_props.
        val helperRelocation = TicketGlobalPropsHelper(this, r, ticket)
        helperRelocation.renderInto(null)
        intent.putParcelableArrayListExtra ("extra_global_props", helperRelocation.getVisibleProperties())

        intent.putExtras(assetBundle)
        startActivity(intent)
        // The Realm instance is closed only after the helper has built its list.
        r.close()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }


    /**
     * Writes the ticket under the same key that restoreTicket reads, so recreation gets it back.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putParcelable(ticketKey, ticket)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, so the list refreshes after returning from ETSACyreTor.
        loadTickets(false, null, "")
    }

    /**
     * The returned task succeeds once the fragment holds the fetched rows; it never completes if
     * the fetch fails, because no failure listener is attached.
     */
    fun loadTickets(isMore: Boolean, search: String?, cursor: String?): Task<Boolean> {
        val d = TaskCompletionSource<Boolean>()
        fetchRelatedTickets(isMore, search).addOnSuccessListener {
            onRelatedTicketsLoaded(it, d)
        }
        return d.task
    }


    /**
     * A second call made while a request is running gets an already failed task at once, without a
     * network call.
     */
    override fun fetchTicketDetail(item: Ticket): Task<JSONObject> {
        if (isFetchingDetail) {
            return TaskCompletionSource<JSONObject>().also {
                it.setException(Exception())
            }.task
        }
        isFetchingDetail = true
        val d = TaskCompletionSource<JSONObject>()

        val params = ApiClient.getDefaultRequestParams(this)
        params.add("taskType", item.type)
        params.add("taskKey", item.id)
        ApiClient.getRequest("get_my_task_detail.json",
            params,
            object : LoadingResponseHandler(this) {
                // Records whether a detail object was delivered, so the fallback below can fail
                // the task and show a toast. For example, a response with "detail": [] is not a
                // JSONObject, so the task fails with "Detail Not Available".
                private var hasDetail = false
                override fun onFinish() {
                    super.onFinish()
                    // onFinish runs after either success or failure, so the guard is released in
                    // both cases.
                    isFetchingDetail = false
                }

                override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable) {
                    d.setException(Exception(error))
                }

                override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                    val response = String(responseBody)
                    val obj = ResponseParser.parseResponse(this@ETSARelatedTicketActivity, response)
                    if (obj != null && obj.has("detail")) {
                        try {
                            if (obj.get("detail") is JSONObject) {
                                val detail = obj.getJSONObject("detail")
                                hasDetail = true
                                d.setResult(detail)
                            }
                        } catch (e: JSONException) {
                            d.setException(e)
                        }
                    }

                    // This also fires when parsing threw JSONException, because hasDetail stays false.
                    if (!hasDetail) {
                        // trySetException is needed because setException above may already have
                        // completed the task; a second set call would throw.
                        d.trySetException(Exception())
                        Toast.makeText(
                            this@ETSARelatedTicketActivity, "Detail Not Available", Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            })
        return d.task
    }


    fun fetchRelatedTickets(
        isMore: Boolean, search: String?
    ): Task<Pair<Int, JSONArray>> {
        val d = TaskCompletionSource<Pair<Int, JSONArray>>()
        val params = ApiClient.getDefaultRequestParams(this)

        // The server filters by reference ticket: ref_ticket carries the JSON
        // {"type":"etsa","value":<ticketId as int>}, together with type 4.
        val reftic = JSONObject()
        reftic.put("type", "etsa")
        reftic.put("value", ticket.ticketId.toInt())
        params.put("type", 4)
        params.put("ref_ticket", reftic.toString())

        ApiClient.getRequest("get_my_task_by_type.json",
            params,
            object : LoadingResponseHandler(this) {
                override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                    val response = String(responseBody)
                    val obj = ResponseParser.parseResponse(this@ETSARelatedTicketActivity, response)
                    // A missing or null total fails the task; otherwise total and the result array
                    // are passed on as a pair.
                    if (obj != null && !obj.isNull("total")) {
                        val total = obj.getInt("total")
                        val ja = obj.getJSONArray("result")
                        d.setResult(Pair(total, ja))
                    } else {
                        d.setException(Exception())
                    }
                }

                override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    d.setException(Exception(error))
                }
            })
        return d.task
    }

    /**
     * Replaces the fragment's rows with the fetched array and stores the server total in the
     * fragment's position; for example, total 37 sets position to 37 unless it already holds 37.
     */
    private fun onRelatedTicketsLoaded(
        it: Pair<Int, JSONArray>, d: TaskCompletionSource<Boolean>
    ) {
        val intValue = it.first
        val ja = it.second
        ticketListFragment.loadTickets(ja, true)
        if (ticketListFragment.position != intValue) {
            ticketListFragment.position = intValue
        }
        d.setResult(true)
    }


    /**
     * The task gives true when the response parses to a non-null object and false otherwise, so
     * onTaskTaken continues only on true; a transport failure shows the error text and fails the
     * task.
     */
    private fun takeTask(ticket: Ticket): Task<Boolean> {
        val res = TaskCompletionSource<Boolean>()
        val params = ApiClient.getDefaultRequestParams(context)
        params.put("taskType", ticket.type)
        params.put("taskKey", ticket.id)
        ApiClient.getRequest("take_task.json", params, object : LoadingResponseHandler(this) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                val res2 =
                    ResponseParser.parseResponse(this@ETSARelatedTicketActivity, String(responseBody))
                if (res2 != null) {
                    res.setResult(true)
                } else {
                    res.setResult(false)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable) {
                UiUtils.showInfoMessage(this@ETSARelatedTicketActivity, error.message)
                res.setException(Exception(error))

            }
        })
        return res.task
    }

    /**
     * The task gives true only when the parsed response has a result string. A missing key or an
     * unparsable response fails the task.
     */
    private fun followUpTicket(ticket: Ticket): Task<Boolean> {
        val res = TaskCompletionSource<Boolean>()

        val params = ApiClient.getDefaultRequestParams(context)
        params.put("taskType", ticket.type)
        params.put("taskKey", ticket.id)

        ApiClient.getRequest("ticket_followup.json", params, object : LoadingResponseHandler(this) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                val r = String(responseBody)
                val obj = ResponseParser.parseResponse(this@ETSARelatedTicketActivity, r)
                if (obj != null) {
                    try {
                        val result = obj.getString("result") != null
                        if (result) {
                            res.setResult(true)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        res.setException(Exception())
                    }
                } else {
                    res.setException(Exception())
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable) {
                UiUtils.showInfoMessage(this@ETSARelatedTicketActivity, error.message)
                res.setException(Exception(error))
            }
        })
        return res.task
    }

    // After taking the task: follow it up, reload the list, fetch check-in data, then open the asset selection
    private fun onTaskTaken(
        activity: ETSARelatedTicketActivity, ticket: Ticket, next: Boolean
    ) {
        // Each stage continues only on success, and the assignment flags are set only after the
        // list reload has finished. No stage has a failure listener, so any failure ends the chain
        // without opening the form.
        if (next) {
            activity.followUpTicket(ticket).addOnSuccessListener {
                if (it) {
                    activity.loadTickets(false, null, null).addOnSuccessListener {
                        ticket.isAssigned = true
                        ticket.isAssignedToMe = true
                        activity.fetchCheckinInfo(ticket).addOnSuccessListener {

                            activity.openCyreTor(ticket)
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the endpoint by subtype and stores the response offline before the task succeeds, so
     * openCyreTor can read the Realm rows.
     */
    fun fetchCheckinInfo(ticket: Ticket): Task<Boolean> {
        val d = TaskCompletionSource<Boolean>()
        val params = ApiClient.getDefaultRequestParams(context)
        params.put("ticket_id", ticket.id.toInt())
        params.put("is_collaboration", 0)


        // Use asset_data_preparation if the subtype is one of these
        val apiEndpoint = when (ticket.subType) {
            "3-DISMANTLE", "6-REPLACE", "8-INSTALLATION", "10-ASSETSTORE",
            "11-ASSETTAKE", "12-ASSETLOST", "14-TROUBLESHOOT", "15-DISMANTLETENANT",
            "17-DISPOSAL", "19-ASSETTRADEIN" -> {
                // Only the preparation endpoint receives ticket_subtype; for example, "6-REPLACE"
                // sends it to asset_data_preparation.json, while any subtype not listed goes to
                // asset_get_checkin_info.json without it.
                params.put("ticket_subtype", ticket.subType)
                "asset_data_preparation.json"
            }
            else -> "asset_get_checkin_info.json"
        }

        ApiClient.getRequest(apiEndpoint, params, object : LoadingResponseHandler(this) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                val r = String(responseBody)
                val useJsonResult = ResponseParser.parseResponse(this@ETSARelatedTicketActivity, r)
                if (useJsonResult != null) {
                    // Work info is stored before the ticket and asset rows, and the global
                    // properties helper renders only after both writes have been made.
                    saveWorkInfo(useJsonResult)
                    saveTicketOffline(useJsonResult, ticket)
                    val realmInstance = Realm.getDefaultInstance()
                    val globalPropsHelper =
                        TicketGlobalPropsHelper(this@ETSARelatedTicketActivity, realmInstance, ticket)
                    globalPropsHelper.renderInto(null)
                    realmInstance.close()
                    // The task completes before the base handler's onSuccess runs.
                    d.setResult(true)
                } else {
                    d.setException(Exception())
                }
                super.onSuccess(statusCode, headers, responseBody)
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                d.setException(Exception(error))
                super.onFailure(statusCode, headers, responseBody, error)
            }
        })
        return d.task
    }

    /**
     * Parses the same response twice, once as TicketOfflineData and once as AssetOfflineData, with
     * adapters bound to this ticket. Both writes share one transaction, so they commit together.
     */
    private fun saveTicketOffline(jsonObject: JSONObject, ticket: Ticket) {
        val realm = Realm.getDefaultInstance()
        val gson = createGson().registerTicketAdapters(ticket)
            .registerTypeAdapterFactory(AssetOfflineData.AssetOfflineDataTypeAdapterFactory(ticket))
            .registerTypeAdapterFactory(TicketOfflineData.TicketOfflineDataTypeAdapterFactory(ticket, false))
            .registerTypeAdapterFactory(TicketGlobalProperties.ticketGlobalPropertiesTypeAdapterFactory)
            .create()
        realm.beginTransaction()
        val to = gson.fromJson(jsonObject.toString(), TicketOfflineData::class.java)
        // insertOrUpdate replaces an existing row with the same primary key, so a repeated fetch
        // overwrites rather than adding a copy.
        realm.insertOrUpdate(to)

        val ao = gson.fromJson(jsonObject.toString(), AssetOfflineData::class.java)
        realm.insertOrUpdate(ao)
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Shared Gson setup that parses dates as year-month-day strings.
     */
    private fun createGson(): GsonBuilder {
        return GsonProvider.createGson("yyyy-MM-dd")
    }

    /**
     * Stores the optional work_info array as WorkInfoStatus rows; a response without the key
     * writes nothing.
     */
    private fun saveWorkInfo(jsonObject: JSONObject) {
        val gson = createGson()
            .create()
        try {
            if (jsonObject.has("work_info")) {
                val workInfoArray = jsonObject.getJSONArray("work_info")
                val listType = object : TypeToken<List<WorkInfoStatus>>() {}.type
                val workInfoStatusList: List<WorkInfoStatus> = gson.fromJson(workInfoArray.toString(), listType)
                // This uses insert rather than insertOrUpdate, and runs in its own transaction,
                // separate from saveTicketOffline.
                Realm.getDefaultInstance().use { instance ->
                    instance.executeTransaction { realm ->
                        realm.insert(workInfoStatusList)
                    }
                }
            }
        } catch (e2: JSONException) {
            // Only JSONException is caught here, so a Gson parse error still propagates to the
            // caller.
            e2.printStackTrace()
        }
    }

    companion object {
        /**
         * Key used both for the ticket intent extra and for the saved-state entry.
         */
        val ticketKey = "ticket_key"
        val locationTrackingKey = "enable_location_tracking"
    }
}
