/*
 * Shows a paged list of EATP tickets for one category, fetched from the server when the device is
 * online and read from Realm offline copies when it is not. loadData picks the source; server
 * pages are requested with the last loaded ticket id as a cursor, and the scroll listener asks for
 * the next page near the bottom. Each result list is pushed into the view model, whose observer
 * refreshes the adapter and the per-status count chips. The status filter is saved on the Realm
 * EATPCategory row, and fetchTicketsFromServer reads it back through getSelectedCategory. A
 * broadcast receiver, registered in onViewCreated and removed in onDestroyView, reloads the list
 * when a form event arrives.
 */
package eatp.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity
import app.callbacks3.ExtendedSearchListener
import app.callbacks3.Updatable
import api.json.ApiClient
import api.json.PrefsHelper
import api.json.ResponseParser
import api.json.SessionHolder
import app.res.ColorRes
import app.res3.ColorResources
import app.search.SearchListFragment
import app.ui.binding2.ActionBarListBinding
import app.ui.binding2.WorkscopeFilterCategoryBinding
import app.ui4.TicketListAdapter
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.EatpActivity
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.EATPCategory
import id.mit.ineom.m.android.db.EATPStatus
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.CountableChipsItem
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.EATPUtils
import id.mit.ineom.mobile.android.util.UiUtils
import io.realm.Realm
import io.realm.RealmList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import vellario.ui.PhysicalPositionBindingHolder
import java.util.ArrayList
import java.util.Locale

class EatpTicketListFragment : SearchListFragment<Ticket>(), Updatable, ExtendedSearchListener {

    /**
     * Realm id of the category whose tickets are listed; stays 0 when the arguments carry no
     * KEY_CATEGORY_ID, and getSelectedCategory then looks up id 0.
     */
    private var categoryId: Int = 0
    /**
     * Set only when the arguments contain KEY_CATEGORY_CODE; loadOfflineTickets reads it, so
     * without that argument the offline path throws on this uninitialised property.
     */
    private lateinit var categoryCode: String

    // scroll state
    private var reachedEnd = false
    private var isEmptyResult = false
    /**
     * Paging cursor: null asks the server for the first page, otherwise it holds the id of the
     * last ticket already loaded.
     */
    private var lastTicketId: String? = null
    /**
     * Snapshot of the current results, taken by the scroll listener just before it picks the next
     * cursor.
     */
    private var ticketList: List<Ticket> = emptyList()

    // late-init helpers
    private val formEventReceiver: BroadcastReceiver by lazy { createFormEventReceiver() }

    /**
     * Casts the host activity, so this fragment must run inside an EatpActivity.
     */
    override fun getRealmHelper(): RealmHelper = (activity as EatpActivity).realmHelper

    /**
     * Lazy, so the first access creates the view model and registers its observer.
     */
    private val ticketViewModel: EatpViewModel by lazy { createViewModel() }
    override fun getViewModel(): EatpViewModel = ticketViewModel
    private val ticketAdapter: TicketListAdapter by lazy { createTicketAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also { bundle ->
            categoryId = bundle.getInt(KEY_CATEGORY_ID)
            bundle.getString(KEY_CATEGORY_CODE, null)?.let { categoryCode = it }
        }
    }

    /**
     * Returns the single lazy adapter, so every createAdapter() call in this class works on the
     * same instance.
     */
    override fun createAdapter() = ticketAdapter
    /** The adapter's host is this fragment, its menu never visible (Fragment's own isMenuVisible is final). */
    private fun createTicketAdapter() = TicketListAdapter(object : ExtendedSearchListener by this {
        override fun isMenuVisible(): Boolean {
            return false
        }
    }, "EATP")

    /**
     * Reloads the list only when the broadcast carries form.activity.event equal to 1; a missing
     * extra reads as 0 and is ignored.
     */
    private fun createFormEventReceiver() = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("form.activity.event") && intent.getIntExtra("form.activity.event", 0) == 1) {
                loadData()
            }
        }
    }

    /**
     * Both branches hide the offline banner first; only loadOfflineTickets turns it back on.
     */
    override fun loadData() {
        binding.activityOfflineInfo.visibility = View.GONE
        binding.statusFilterLayout.visibility = View.VISIBLE
        // The online branch resets all paging state (end flag, results, cursor) so that the fetch
        // starts again from the first page.
        if (DeviceUtils.isOnline(context)) {
            reachedEnd = false
            ticketViewModel.results.value = emptyList()
            lastTicketId = null
            showListView()
            fetchTicketsFromServer()
        } else {
            loadOfflineTickets()
        }
    }

    /**
     * Re-queries Realm on every read, so it always reflects the last filter saved by
     * applyCategoryFilter; null when the category row is missing.
     */
    private val filteredStatus: RealmList<EATPStatus>?
        get() = getSelectedCategory()?.filteredStatus

    /**
     * Builds a "filter" JSON object from the search query, the saved status ids, the category id
     * and the period, then requests one page and merges it into the current results.
     */
    private fun fetchTicketsFromServer() {
        val params = ApiClient.buildCommonParams(context)
        val filterObj = JSONObject()
        val statusArray = filteredStatus
        val dateRange = EATPUtils.getDateRange()
        // The period comes from preferences and falls back to EATPUtils.getDateRange(); the !! on
        // both values assumes PrefsHelper returns non-null when a default is given.
        val startPeriod = PrefsHelper.getString(
            context, "SELECTED_EATP_START_PERIOD", dateRange.first
        )
        val endPeriod = PrefsHelper.getString(
            context, "SELECTED_EATP_END_PERIOD", dateRange.second
        )
        if (searchQuery.isNotEmpty()) {
            filterObj.put("query", searchQuery)
        }
        // With no saved statuses the status key is left out entirely, which buildStatusChips pairs
        // with showing every status as selected.
        if (!statusArray.isNullOrEmpty()) {
            filterObj.put("eatpliststatus_id", buildStatusJsonArray(statusArray))
        }
        filterObj.put("eatplistcategory_id", categoryId)
        // Dates are sent only as a pair; if either is empty the request carries no period at all.
        if (startPeriod!!.isNotEmpty() && endPeriod!!.isNotEmpty()) {
            filterObj.put("start_date", startPeriod)
            filterObj.put("end_date", endPeriod)
        }
        params.put("filter", filterObj)

        // Present only on follow-up pages, after the scroll listener has set lastTicketId.
        lastTicketId?.let { params.put("lastId", it) }

        ApiClient.getRequest("eatp_get_list.json", params, object : LoadingResponseHandler(null) {
            override fun onStart() {
                showLoading()
                // Clears the end-of-list marker before each request; onSuccess sets it again if
                // the page comes back empty.
                createAdapter().setEndOfList(false)
            }

            override fun onFinish() {
                // Runs after success and failure alike, so the list state is always updated once
                // the request ends.
                updateListState()
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, response: ByteArray?) {
                // Drops the response when the fragment is no longer attached, since the steps
                // below need a context and the binding.
                if (this@EatpTicketListFragment.getContext() == null) {
                    return
                }
                val res = response ?: return
                val body = String(res)
                val result: JSONObject = ResponseParser.parseResult(context, body) ?: return
                var eatpTicketList: List<Ticket>? = null
                // A null "result" leaves the results unchanged and only chooses the empty or list
                // view.
                if (!result.isNull("result")) {
                    reachedEnd = false
                    val jsonArray = result.getJSONArray("result")
                    eatpTicketList = parseTickets(jsonArray)
                    val ticketToAdd: MutableList<Ticket> = mutableListOf()

                    // On the first page ticketToAdd starts as the new page; on later pages it
                    // starts as the already loaded tickets.
                    if (ticketViewModel.results.value.isNullOrEmpty())
                        ticketToAdd.addAll(eatpTicketList)
                    else
                        ticketToAdd.addAll(ticketViewModel.results.value.orEmpty())

                    // An empty page means the server has nothing more, so reachedEnd stays true
                    // and the scroll listener stops requesting.
                    if (eatpTicketList.isNullOrEmpty()) {
                        this@EatpTicketListFragment.reachedEnd = true
                        createAdapter().setEndOfList(true)
                    }

                    // Appends the page unless every ticket is already present; on the first page
                    // the list already holds the whole page, so nothing is added twice.
                    if (!ticketToAdd.containsAll(eatpTicketList.orEmpty()))
                        ticketToAdd.addAll(eatpTicketList)
                    ticketViewModel.results.value = ticketToAdd
                }
                if (ticketViewModel.results.value.isNullOrEmpty()) {
                    showEmptyView()
                } else {
                    showListView()
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, errorResponse: ByteArray?, throwable: Throwable?) {
                showRequestFailedMessage()
            }
        })
    }

    /**
     * Serialises only the status ids, keeping Realm order, for example statuses 3 and 7 become
     * [3,7].
     */
    private fun buildStatusJsonArray(statusList: RealmList<EATPStatus>): JSONArray {
        val jsonArray = JSONArray()
        statusList.forEach { jsonArray.put(it.id) }
        return jsonArray
    }

    /**
     * Reads from the activity's Realm on the calling thread and returns the first category with
     * the matching id, or null.
     */
    fun getSelectedCategory(): EATPCategory? {
        return  (activity as EatpActivity).realmHelper.realm.where(EATPCategory::class.java)
            .equalTo("id", categoryId)
            .findFirst()
    }

    /**
     * Offline path: takes this user's stored EATP tickets, keeps those of the current category
     * code that also have physical item data, and shows them with the offline banner.
     */
    private fun loadOfflineTickets() {
        showLoading()
        val rh = realmHelper
        // The !! requires a logged-in user; the role id limits rows to tickets saved for the
        // current role.
        val offlineTicketQuery = rh.realm
            .where(TicketOfflineData::class.java).equalTo("ticketType", "EATP")
            .equalTo("roleId", SessionHolder.getCurrentUser()!!.roleId)
        val offlineTicketLists = filterOfflineTickets(offlineTicketQuery.findAll(), categoryCode)
        val offlineTicketListsUpdated: MutableList<Ticket> = ArrayList()
        // A stored ticket is shown offline only when a PhysicalItemOfflineData row exists for its
        // id.
        offlineTicketLists.forEachIndexed { _, ticket ->
            if (isOfflineTicket(ticket)) {
                offlineTicketListsUpdated.add(ticket)
            }
        }
        ticketViewModel.results.value = offlineTicketListsUpdated
        binding.apply {
            // The banner and the hidden status filter are applied only when there is something to
            // show; otherwise the empty view appears.
            if (offlineTicketListsUpdated.isNotEmpty()) {
                showListView()
                activityOfflineInfo.visibility = View.VISIBLE
                statusFilterLayout.visibility = View.GONE
            } else
                showEmptyView()
        }
        updateListState()
    }

    /**
     * Rebuilds tickets from their stored JSON, skipping empty strings, tickets parseTicket rejects
     * and tickets whose subType differs from the given code, and flags every kept ticket as
     * offline.
     */
    private fun filterOfflineTickets(ticketOfflineList: List<TicketOfflineData>, ticketSubType: String): List<Ticket> {
        val offlineTickets: MutableList<Ticket> = ArrayList()
        for (ticketOfflineData in ticketOfflineList) {
            val json = ticketOfflineData.jsonTicket
            if (!json.isNullOrEmpty()) {
                val ticket = parseTicket(JSONObject(json))
                if (ticket != null && ticket.subType == ticketSubType) {
                    ticket.isTicketOffline = true
                    offlineTickets.add(ticket)
                }
            }
        }
        return offlineTickets
    }

    /**
     * True when Realm holds physical item data for the ticket id; both the online and offline
     * paths use it to mark tickets.
     */
    fun isOfflineTicket(ticket: Ticket): Boolean {
        val offlineData = realmHelper.realm.where(PhysicalItemOfflineData::class.java)
            .equalTo("ticketId", ticket.id)
            .findFirst()
        return offlineData != null
    }

    /**
     * Required keys use getString/getInt/getBoolean, so any missing or mistyped one throws, is
     * logged, and the method returns null, which drops the ticket.
     */
    private fun parseTicket(json: JSONObject): Ticket? {
        try {
            val ticket = Ticket()
            ticket.id = json.getString("ticket_id")
            ticket.number = json.getString("ticket_number")
            ticket.type = json.getString("ticket_type")
            ticket.typeName = json.getString("ticket_type_name")
            ticket.subType = json.getString("ticket_subtype")
            ticket.subTypeName = json.getString("eatplist_scope")
            ticket.assignedGroup = json.getString("ticket_assigned_group")
            // A null assignee falls back to the assigned group, so the list always has a name to
            // show.
            if (!json.isNull("ticket_assignee")) {
                ticket.assignee = json.getString("ticket_assignee")
            } else {
                ticket.assignee = ticket.assignedGroup
            }
            ticket.urgency = json.getString("ticket_urgency")
            ticket.summary = json.getString("ticket_summary")
            ticket.created = json.getString("ticket_created")
            ticket.status = json.getString("ticket_ticketstatus")
            ticket.siteOperator = json.getString("ticket_siteoperator")
            ticket.sitePriority = json.getString("ticket_sitepriority")
            ticket.siteOwner = json.getString("ticket_siteowner")
            ticket.isAssigned = json.getBoolean("ticket_assigned")
            ticket.ticketRole = json.getInt("ticket_role")
            ticket.siteTypeCode = json.getString("sitetype_code")
            ticket.isAssignedToMe = json.getBoolean("ticket_assignedToMe")
            ticket.siteId = json.getInt("siteoperator_id")
            ticket.jsonTicket = json.toString()
            ticket.eatpListId = json.getInt("eatplist_id")
            // Counts as required only when the key is present and equal to 1; null or any other
            // value means not required.
            ticket.isWorkingPermitRequired = !json.isNull("workingpermit_isrequired") &&
                    json.getInt("workingpermit_isrequired") == 1

            ticket.workingPermitStatus = if (!json.isNull("workingpermitstatus_code"))
                json.getString("workingpermitstatus_code") else null

            ticket.workingPermitId = if (!json.isNull("workingpermit_id"))
                json.getInt("workingpermit_id") else null

            // Absent end time becomes 0L rather than null, unlike the other optional permit
            // fields.
            ticket.workingPermitEndTime = if (!json.isNull("workingpermit_endtime"))
                json.getLong("workingpermit_endtime") else 0L

            ticket.vendorName = if (!json.isNull("eatplist_vendor"))
                json.getString("eatplist_vendor") else null

            // Server-parsed tickets start as not offline; callers overwrite isTicketOffline
            // afterwards.
            ticket.isValid = true
            ticket.isTicketOffline = false
            return ticket
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * A null array gives an empty list; a JSONException from the array stops the loop, shows the
     * parsing error message and returns the tickets parsed up to that point.
     */
    fun parseTickets(array: JSONArray?): List<Ticket> {
        val ticketList: MutableList<Ticket> = ArrayList()
        try {
            for (i in 0 until (array?.length() ?: 0)) {
                val jsonObjTicket = array!!.getJSONObject(i)
                val ticket = parseTicket(jsonObjTicket)
                if (ticket != null) {
                    // Costs one Realm query per ticket to mark those that also have offline data.
                    ticket.isTicketOffline = isOfflineTicket(ticket)
                    ticketList.add(ticket)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            UiUtils.showInfoMessageRes(context, StringResourceIds.message_error_parsing_data)
        }
        return ticketList
    }

    private fun createViewModel(): EatpViewModel {
        // Scoped to this fragment, and observed with the fragment as lifecycle owner.
        val vm: EatpViewModel = ViewModelProvider(this).get(EatpViewModel::class.java)
        vm.results.observe(this) {
            // Each new list is copied before it reaches the adapter, and the status chips are
            // recounted from the same list.
            createAdapter().setData(ArrayList(it), binding.listActivity)
            updateStatusChips(it)
        }
        return vm
    }

    override fun onMenuReady() { }
    override fun onMenuAction(action: String) {
        // Sets the toolbar title to the action text followed by the text_selected string.
        setTitleText("$action ${resources.getString(StringResourceIds.text_selected)}")
    }
    override fun onMenuRefresh() { }
    override fun onMenuDestroy() { }
    override fun setMenuVisible(isMenuVisible: Boolean) { }
    override fun onSearchToggled(isSearching: Boolean) { }
    override fun onSearchSubmitted(isNewQuery: Boolean, query: String?, hint: String?) { }

    override fun getMenuTitle(): String? {
        return null
    }

    override fun isMenuEnabled(): Boolean {
        return true
    }

    override fun isMenuExpanded(): Boolean {
        return false
    }

    override fun getMenu(): Menu? {
        return menu
    }

    override fun getToolbarState(): BaseActivity {
        return activity as BaseActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same chip list feeds the filter checklist and the chip bar, so toggling a checkbox
        // also changes the chip item objects.
        val filteredCategory = buildStatusChips(categoryId)
        createAdapter().setFragment(this)
        // applyCategoryFilter later casts this adapter back to EatpStatusListAdapter to read the
        // checked statuses.
        binding.recyclerTicketStatusFilter.adapter = EatpStatusListAdapter(filteredCategory)
        if (filteredCategory.isEmpty()) {
            binding.containerNoneSelected.root.visibility = View.VISIBLE
            binding.recyclerFilterChips.visibility = View.GONE
        } else {
            binding.containerNoneSelected.root.visibility = View.GONE
            binding.recyclerFilterChips.visibility = View.VISIBLE
            binding.recyclerFilterChips.setData(filteredCategory)
            binding.recyclerFilterChips.adapter.setColors(getChipColors(filteredCategory))
        }
        binding.apply {
            containerApplyFilter.setOnClickListener { onFilterButtonClick(view) }

            switchOnline.setOnClickListener {
                onToggleListClick(binding, view)
            }
        }
        // Registered on every view creation and paired with the unregister in onDestroyView.
        context.registerReceiver(formEventReceiver, IntentFilter("action.form.activity"))
        setupScrollListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must match the registerReceiver call in onViewCreated.
        context.unregisterReceiver(formEventReceiver)
    }

    private fun setupScrollListener() {
        // Requests the next page when the visible window comes within one and a half screens of
        // the end of the list.
        binding.listActivity.setOnScrollListener(object : AbsListView.OnScrollListener {
            private var scrollDirection = true
            private var before = 0
            private var after = 0
            private var scrollState = 0
            override fun onScroll(view: AbsListView, firstVisibleItem: Int,
                                  visibleItemCount: Int, totalItemCount: Int) {
                // Example: 20 items with 6 visible gives a threshold of 20 - 9 = 11, so the check
                // passes once firstVisibleItem is 5 or more, provided no request is pending and
                // the list is not empty.
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 1.5 * visibleItemCount && !reachedEnd && totalItemCount > 0) { // close to the end of the list
                    if (scrollState <= 0 || scrollDirection) {
                        // While idle, or when scrollDirection is true, the request is skipped if
                        // the loaded count is at least the visible count, fewer than two rows are
                        // visible, or isEmptyResult is set.
                        if ((ticketViewModel.results.value?.size ?: 0) >= visibleItemCount || visibleItemCount < 2 || isEmptyResult) return
                    }
                    // Set before the request so later scroll events do not fire it again;
                    // onSuccess clears it when a page with results arrives.
                    reachedEnd = true
                    ticketViewModel.results.value?.let { ticketList = it }
                    // The last loaded ticket's id becomes the cursor that fetchTicketsFromServer
                    // sends as lastId.
                    lastTicketId = if (ticketList.isNotEmpty()) ticketList.last().id else null
                    if (DeviceUtils.isOnline(context))
                        fetchTicketsFromServer()
                }
            }

            // Stores the state for onScroll and, on every non-idle state, derives scrollDirection
            // from before and after.
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                this.scrollState = scrollState
                if (scrollState > 0) {
                    scrollDirection = before > after
                    before = after
                }
            }
        })
    }

    /**
     * Saves the checked statuses to Realm first, because the reload reads the filter back from
     * Realm.
     */
    private fun onFilterButtonClick(view: View?) {
        applyCategoryFilter()
        loadData()
    }

    /**
     * Hides the offline banner and reloads; loadData then chooses online or offline from the
     * current connectivity.
     */
    private fun onToggleListClick(binding: ActionBarListBinding, view: View?) {
        binding.activityOfflineInfo.visibility = View.GONE
        binding.statusFilterLayout.visibility = View.VISIBLE
        loadData()
    }

    /**
     * Writes the checked statuses onto the category inside a Realm transaction, then turns search
     * off.
     */
    private fun applyCategoryFilter() {
        val adapter = binding
            .recyclerTicketStatusFilter.adapter as EatpStatusListAdapter
        val selectedStatus = adapter.selectedItems
        (activity as EatpActivity).realmHelper.realm.executeTransaction { realm: Realm ->
            updateCategoryStatuses(selectedStatus, realm)
        }
        setSearchActive(false)
    }

    /**
     * Chip tags hold status ids set as Int in buildStatusChips, hence the cast; ids with no Realm
     * status are skipped.
     */
    private fun updateCategoryStatuses(selectedStatuses: List<CountableChipsItem>, realm: Realm) {
        val category = realm.where(EATPCategory::class.java)
            .equalTo("id", categoryId).findFirst() ?: return
        val newStatusList = RealmList<EATPStatus>()
        for (status in selectedStatuses) {
            val realmStatus = realm.where(EATPStatus::class.java)
                .equalTo("id", status.tag as Int).findFirst()
            if (realmStatus != null) {
                newStatusList.add(realmStatus)
            }
        }
        // No selection clears the saved list, which makes the next fetch send no status filter and
        // the next buildStatusChips show every status.
        if (newStatusList.isEmpty()) {
            category.getFilteredStatus().clear()
        } else {
            category.setFilteredStatus(newStatusList)
        }
    }

    /**
     * Returns no chips when the fragment is detached; otherwise one pre-selected chip per saved
     * status, or per every known status when none are saved.
     */
    private fun buildStatusChips(categoryId: Int): List<CountableChipsItem> {
        val statusItems: MutableList<CountableChipsItem> = ArrayList()
        activity ?: return statusItems
        // Copies the Realm list into an ArrayList so the fallback below can add to it.
        var filteredStatuses: MutableList<EATPStatus>? = filteredStatus?.let { ArrayList(it) }
        if (filteredStatuses == null) filteredStatuses = ArrayList()

        if (filteredStatuses.isEmpty()) {
            val statuses = filteredStatuses
            (activity as EatpActivity).realmHelper.realm.executeTransaction { realm: Realm ->
                loadStatusesInto(statuses, realm)
            }
        }

        for (status in filteredStatuses) {
            // Chips start with amount 0 and the status id as tag, which updateCategoryStatuses
            // reads back.
            val chip = CountableChipsItem(status.name, 0)
            chip.tag = status.id
            chip.isSelected = true
            statusItems.add(chip)
        }
        return statusItems
    }

    private fun loadStatusesInto(statuses: MutableList<EATPStatus>, realm: Realm) {
        statuses.addAll(realm.where(EATPStatus::class.java).findAll())
    }

    /**
     * Produces one colour per chip, in the same order, from the upper-cased title.
     */
    private fun getChipColors(components: List<CountableChipsItem>): IntArray {
        val colors = IntArray(components.size)
        for (i in components.indices) {
            colors[i] = resources.getColor(getStatusColorRes(components[i].title.uppercase(Locale.ROOT)))
        }
        return colors
    }

    /**
     * Counts tickets per status string, relying on how CountableChipsItem equality lets indexOf
     * find an existing chip for the status.
     */
    private fun updateStatusChips(eatpList: List<Ticket>) {
        val statusList: MutableList<CountableChipsItem> = ArrayList()
        for (ticket in eatpList) {
            val index = statusList.indexOf(CountableChipsItem(ticket.status))
            if (index == -1) {
                // A status seen for the first time gets a chip with amount 1; later matches add
                // one, so if equality matches by status, statuses NEW, NEW, APPROVED give NEW 2
                // and APPROVED 1.
                statusList.add(CountableChipsItem(ticket.status, 1))
            } else {
                val status = statusList[index]
                status.amount = status.amount + 1
            }
        }
        // With no tickets both the chip bar and the none-selected container are hidden.
        if (statusList.isEmpty()) {
            binding.containerNoneSelected.root.visibility = View.GONE
            binding.recyclerFilterChips.visibility = View.GONE
        } else {
            binding.containerNoneSelected.root.visibility = View.GONE
            binding.recyclerFilterChips.visibility = View.VISIBLE
            binding.recyclerFilterChips.setData(statusList)
            binding.recyclerFilterChips
                .adapter.setColors(getChipColors(statusList))
        }
    }

    /**
     * Checklist of statuses for the filter panel, backed by the chip items it is given.
     */
    class EatpStatusListAdapter(private val items: List<CountableChipsItem>)
        : RecyclerView.Adapter<PhysicalPositionBindingHolder>() {

        override fun onBindViewHolder(holder: PhysicalPositionBindingHolder, position: Int) {
            val binding = holder.binding
            if (binding is WorkscopeFilterCategoryBinding) {
                binding.workscopeCategory.text = items[position].title
                binding.checkboxFilter.isChecked = items[position].isSelected()
                // The row container, not only the checkbox, toggles the item at this position.
                binding.container.setOnClickListener { toggleItem(binding, position) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhysicalPositionBindingHolder {
            return PhysicalPositionBindingHolder(WorkscopeFilterCategoryBinding.inflate(
                LayoutInflater.from(parent.context)))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Flips the checkbox and the shared item's isSelected together, so selectedItems matches
         * what is shown.
         */
        private fun toggleItem(binding: WorkscopeFilterCategoryBinding, position: Int) {
            val isChecked = !binding.checkboxFilter.isChecked
            binding.checkboxFilter.isChecked = isChecked
            items[position].isSelected = isChecked
        }

        /**
         * Built fresh on each read, keeping list order.
         */
        val selectedItems: List<CountableChipsItem>
            get() {
                val selectedItems = ArrayList<CountableChipsItem>()
                for (item in items) {
                    if (item.isSelected) {
                        selectedItems.add(item)
                    }
                }
                return selectedItems
            }
    }

    /**
     * Concrete subclass so ViewModelProvider can create the list view model by class.
     */
    class EatpViewModel : SearchListFragment.ListViewModel<Ticket>()

    companion object {

        protected const val KEY_CATEGORY_ID = "extra_category_id"
        protected const val KEY_CATEGORY_CODE = "extra_category_code"

        /**
         * Adds only the page name; the category id and code must already be in the given bundle
         * under KEY_CATEGORY_ID and KEY_CATEGORY_CODE.
         */
        fun newInstance(page: String, bundle: Bundle?): EatpTicketListFragment {
            val fragment = EatpTicketListFragment()
            val args = bundle ?: Bundle()
            args.putString("extra_page", page)
            fragment.arguments = args
            return fragment
        }

        /**
         * Expects an upper-case status, for example "In Progress" upper-cased to "IN PROGRESS"
         * gives service_warning; any unmatched status gets service_disabled.
         */
        fun getStatusColorRes(status: String): Int {
            return when (status) {
                "NEW", "SUBMITTED" -> ColorRes.service_available
                "REJECTED" -> ColorRes.message_danger
                "IN PROGRESS" -> ColorRes.service_warning
                "APPROVED" -> ColorRes.light_blue_300
                else -> ColorResources.service_disabled
            }
        }
    }
}
