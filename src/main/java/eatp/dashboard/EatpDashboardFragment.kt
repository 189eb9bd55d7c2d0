/*
 * Shows a dashboard of eight ticket-category menus, a start/end period picker and a ticket
 * summary, all driven by one catalogue request. onViewCreated restores the saved period range (or
 * EATPUtils.getDateRange when none is saved), binds the adapters and calls loadPeriods.
 * loadPeriods either fetches from the network or reads the period list cached in preferences. A
 * successful response stores categories and statuses in Realm, updates the menu titles, counts and
 * ids, fills the summary captions and caches the period list. Every period change or refresh goes
 * through refreshIcon's click listener, which resets the category data and reloads.
 */
package eatp.dashboard

import app.ui4.DashboardGridAdapter
import app.ui4.PeriodSpinnerAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import api.json.ApiClient
import api.json.PrefsHelper
import api.json.ResponseParser
import app.ui.binding2.EatpFragmentBinding
import app.callbacks3.FragmentSwitchListener
import app.callbacks3.Updatable
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.EatpActivity
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.db.EATPCategory
import id.mit.ineom.m.android.db.EATPStatus
import id.mit.ineom.m.android.model.DashboardGridMenu
import id.mit.ineom.android.obj.GridSpacingItemDecoration
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.EATPUtils
import id.mit.ineom.mobile.android.util.MonthCalculator
import id.mit.ineom.mobile.android.util.TextUtils2
import id.mit.ineom.mobile.android.util.UiUtils
import org.json.JSONException
import org.json.JSONObject
import app.ticket.DisplayUtils

/**
 * The selectedStartPeriod and selectedEndPeriod fields must be assigned before loadPeriods runs,
 * because fetchPeriods reads them. viewBinding must also be bound before any response callback
 * touches the views.
 */
class EatpDashboardFragment: Fragment(), Updatable {
    companion object {
        /**
         * The argument Bundle is always empty; every setting comes from preferences and the
         * network.
         */
        fun newInstance(): EatpDashboardFragment {
            val fragment = EatpDashboardFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built on first access, which happens when menuAdapter is created in onViewCreated, so
     * getString runs while the fragment is attached. The codes assigned below are the keys used by
     * defaultCategoryIds, categoryTitle, categoryCounts and categoryId.
     */
    private val menus by lazy {
        val powerMenu       = DashboardGridMenu.create(DrawableResources.ic_generator,        getString(StringResourceIds.activity_eatp_power),            true)
        val equipmentMenu   = DashboardGridMenu.create(DrawableResources.ic_maintenance,      getString(StringResourceIds.activity_eatp_equipment))
        val transmissionMenu= DashboardGridMenu.create(DrawableResources.ic_setting_outline,  getString(StringResourceIds.activity_eatp_transmission))
        val coreMenu        = DashboardGridMenu.create(DrawableResources.ic_t_support,        getString(StringResourceIds.activity_eatp_core))
        val facilitiesMenu  = DashboardGridMenu.create(DrawableResources.ic_build,            getString(StringResourceIds.activity_eatp_facilities))
        val infraMenu       = DashboardGridMenu.create(DrawableResources.ic_radio_tower,      getString(StringResourceIds.activity_eatp_infrastructure))
        val datacommMenu    = DashboardGridMenu.create(DrawableResources.ic_tower_signal,     getString(StringResourceIds.activity_eatp_datacomm))
        val psNonAccessMenu = DashboardGridMenu.create(DrawableResources.ic_backup_power,     getString(StringResourceIds.activity_eatp_psnonaccess))

        powerMenu.code          = "PS"
        equipmentMenu.code      = "EQP"
        transmissionMenu.code   = "TRM"
        coreMenu.code           = "CORE"
        facilitiesMenu.code     = "FACILITIES"
        infraMenu.code          = "INFRA"
        datacommMenu.code       = "DATACOMM"
        psNonAccessMenu.code    = "PSNONACCESS"

        return@lazy listOf(
            powerMenu,
            equipmentMenu,
            transmissionMenu,
            coreMenu,
            facilitiesMenu,
            infraMenu,
            datacommMenu,
            psNonAccessMenu
        ).also {
            // Called once, after all eight menus have been created.
            DashboardGridMenu.endColorGeneration()
        }
    }

    /**
     * Fallback ids keyed by the eight menu codes. They are used before the first response arrives
     * and whenever updateCategoryData gets a null or empty list, so every menu code has an entry
     * here.
     */
    private val defaultCategoryIds by lazy {
        HashMap<String, Int>().apply {
            put("CORE", 1)
            put("EQP", 2)
            put("FACILITIES", 3)
            put("PS", 4)
            put("TRM", 5)
            put("INFRA", 6)
            put("PSNONACCESS", 8)
            put("DATACOMM", 9)
        }
    }

    private val menuAdapter by lazy {
        // Tapping a menu passes its category id and code to the hosting activity.
        DashboardGridAdapter(menus) { menu ->
            val args : Bundle = Bundle().apply {
                // Uses defaultCategoryIds until updateCategoryData assigns categoryId; the !! throws
                // if the map lacks this menu's code.
                putInt("extra_category_id", (if (::categoryId.isInitialized) categoryId else defaultCategoryIds)[menu.code]!!)
                putString("extra_category_code", menu.code)
            }
            // If the activity does not implement FragmentSwitchListener, the tap does nothing.
            getActivityListener()?.openFragment(menu.code, args)
        }
    }

    /**
     * Holds (key, uppercased label) pairs in the response's JSON key order. When this list is
     * empty, applySelectedPeriods shows only the current selection.
     */
    private var periodPairs: ArrayList<Pair<String, String>> = arrayListOf()

    /**
     * Both spinner adapters are created lazily on first use in onViewCreated, where context is
     * available. Each one is also reused as the list adapter of its period dialog.
     */
    private val startPeriodAdapter by lazy {
        PeriodSpinnerAdapter(context, TextUtils2.getStringResource(context, StringResourceIds.text_start_period))
    }
    private val endPeriodAdapter by lazy {
        PeriodSpinnerAdapter(context, TextUtils2.getStringResource(context, StringResourceIds.text_end_period))
    }

    /**
     * Assigned only in updateCategoryData. categoryId is checked with isInitialized before use,
     * because the menu can be tapped before any data arrives.
     */
    private lateinit var categoryTitle  : Map<String, String>
    private lateinit var categoryCounts : Map<String, Int>
    private lateinit var categoryId     : Map<String, Int>

    /**
     * Assigned at the start of onViewCreated from preferences, before anything reads them.
     */
    private lateinit var selectedStartPeriod    : String
    private lateinit var selectedEndPeriod      : String

    private lateinit var viewBinding: EatpFragmentBinding

    /**
     * Reassigned on each showPeriodDialog call before show(), so the item click listener always
     * finds it initialized.
     */
    private lateinit var periodDialog : AlertDialog

    private fun getActivityListener(): FragmentSwitchListener?
    = activity as? FragmentSwitchListener

    /**
     * With no network, the cached period list stands in for the response, and categories and the
     * summary are left as they are.
     */
    private fun loadPeriods() {
        if( DeviceUtils.isNetworkAvailable(context) ) {
            fetchPeriods()
        } else {
            loadPeriodsFromCache()
        }
    }

    /**
     * Rebuilds periodPairs from the JSON that onSuccess stores under EATP_LAST_PERIODS, using the
     * same key/uppercase mapping. A missing or empty cache leaves periodPairs unchanged.
     */
    private fun loadPeriodsFromCache() {
        val lastMonthPeriodsString = PrefsHelper.getString(context, "EATP_LAST_PERIODS", null)
        if ( lastMonthPeriodsString == null || lastMonthPeriodsString.isEmpty() ) {
            return
        }

        val jPeriodObj = JSONObject(lastMonthPeriodsString)
        val data = ArrayList<Pair<String, String>>()
        for( key in jPeriodObj.keys() ) {
            data.add(Pair(key, jPeriodObj.getString(key).uppercase()))
        }
        periodPairs = data
        if (data.isNotEmpty()) applySelectedPeriods()
    }

    /**
     * The "periods" filter is sent only when both bounds are non-empty; otherwise the request
     * carries just the common params.
     */
    private fun fetchPeriods() {
        val params = ApiClient.buildCommonParams(context)
        if ( selectedStartPeriod.isNotEmpty()
            &&
            selectedEndPeriod.isNotEmpty() ) {
            val jPeriod = JSONObject().apply {
                put("start_date", selectedStartPeriod)
                put("end_date", selectedEndPeriod)
            }
            params.put("periods", jPeriod)
        }
        ApiClient.getRequest("eatp_get_list_filter_catalogue.json", params,
            object : LoadingResponseHandler(null){
                override fun onStart() {
                    // A detached fragment has no usable views, so each callback returns early when
                    // context is null.
                    if (context == null) return

                    // While loading, the period and status rows are hidden in favour of shimmer
                    // placeholders and the menu grid is collapsed. onFinish reverses each of these
                    // steps.
                    viewBinding.periodLayout.visibility     = View.INVISIBLE
                    viewBinding.status1Layout.visibility    = View.INVISIBLE
                    viewBinding.status2Layout.visibility    = View.INVISIBLE
                    viewBinding.status3Layout.visibility    = View.INVISIBLE
                    viewBinding.status4Layout.visibility    = View.INVISIBLE

                    viewBinding.periodShimmerLayout.visibility =
                    View.VISIBLE
                    viewBinding.shmrStatus1Layout.visibility =
                    View.VISIBLE
                    viewBinding.shmrStatus2Layout.visibility =
                    View.VISIBLE
                    viewBinding.shmrStatus3Layout.visibility =
                    View.VISIBLE
                    viewBinding.shmrStatus4Layout.visibility =
                    View.VISIBLE

                    menuAdapter.collapse()
                }

                override fun onFinish() {
                    if (context == null) return

                    viewBinding.periodLayout.visibility     = View.VISIBLE
                    viewBinding.status1Layout.visibility    = View.VISIBLE
                    viewBinding.status2Layout.visibility    = View.VISIBLE
                    viewBinding.status3Layout.visibility    = View.VISIBLE
                    viewBinding.status4Layout.visibility    = View.VISIBLE

                    viewBinding.periodShimmerLayout.visibility =
                    View.GONE
                    viewBinding.shmrStatus1Layout.visibility =
                    View.GONE
                    viewBinding.shmrStatus2Layout.visibility =
                    View.GONE
                    viewBinding.shmrStatus3Layout.visibility =
                    View.GONE
                    viewBinding.shmrStatus4Layout.visibility =
                    View.GONE

                    menuAdapter.expand()
                }

                override fun onSuccess
                    (statusCode: Int, headers: Array<out Header>?,
                     responseBody: ByteArray?) {
                    // Each result section below is optional and handled on its own. A
                    // JSONException in one section skips all later sections but keeps earlier
                    // ones: if ticket_summary lacks total_ticket, the achievement caption is
                    // already set and ticket_periods is not read.
                    if (context == null || responseBody == null) return

                    try {
                        val responseString = String(responseBody)
                        val jsonObject = ResponseParser.parseResponse(context, responseString)

                        if ( jsonObject == null ) return

                        if( !jsonObject.isNull("result") ) {
                            val jResult = jsonObject.getJSONObject("result")


                            if( !jResult.isNull("eatplistcategory") ) {
                                // If getGson returns null, the list is null. saveCategories then
                                // skips storage, and updateCategoryData falls back to empty titles
                                // and counts and the default ids.
                                val gson = (activity as EatpActivity).getGson()
                                val eatpCategoryList: List<EATPCategory>? = gson?.fromJson(
                                    jResult.getString("eatplistcategory"),
                                    object : TypeToken<List<EATPCategory>>() {}.type
                                )

                                // Categories are persisted before the menus are updated from the
                                // same list.
                                saveCategories(eatpCategoryList)
                                updateCategoryData(eatpCategoryList)
                            }

                            if( !jResult.isNull("eatpliststatus") ) {
                                val gson = (activity as EatpActivity).getGson()
                                val eatpStatusList: List<EATPStatus>? = gson?.fromJson(
                                    jResult.getString("eatpliststatus"),
                                    object : TypeToken<List<EATPStatus>>() {}.type
                                )

                                saveStatuses(eatpStatusList)
                            }

                            if( !jResult.isNull("ticket_summary") ) {
                                val jTicketSummary = jResult.getJSONObject("ticket_summary")

                                // Example: complete_percentage 87.24 becomes "87.2%", formatted in
                                // the default locale.
                                viewBinding.achievementCaption.text = String.format("%.1f%%", jTicketSummary
                                    .getDouble("complete_percentage"))
                                viewBinding.totalCaption.text       = jTicketSummary.getString("total_ticket")
                                viewBinding.completeCaption.text    = jTicketSummary.getString("completed_ticket")
                                viewBinding.incompleteCaption.text  = jTicketSummary.getString("ongoing_ticket")
                            }

                            if( !jResult.isNull("ticket_periods") ) {
                                val jTicketPeriodList = jResult.getJSONObject("ticket_periods")
                                // The raw object is cached so that loadPeriodsFromCache can
                                // rebuild the same list offline.
                                PrefsHelper.putString2(context, "EATP_LAST_PERIODS", jTicketPeriodList.toString())

                                val data = ArrayList<Pair<String, String>>()

                                for( key in jTicketPeriodList.keys() ) {
                                    data.add(Pair(key, jTicketPeriodList.getString(key).uppercase()))
                                }

                                periodPairs = data
                                // With an empty period object, periodPairs is cleared but the
                                // spinners keep their previous items.
                                if (data.isNotEmpty()) applySelectedPeriods()
                            }
                        }

                    } catch (ignored: JSONException) {}
                }

                override fun onFailure(statusCode: Int, headers: Array<out Header>?,
                                       responseBody: ByteArray?, error: Throwable?) {
                    if (context != null)
                        // Shows the throwable's message; the message may be null.
                        Toast.makeText(context, error?.message, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * Rebuilds the three lookup maps from the server list, then pushes counts and titles into the
     * menus. A null or empty list gives empty title and count maps and restores
     * defaultCategoryIds. If two entries share a code, the later one wins in associateBy.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateCategoryData(eatpCategoryList: List<EATPCategory>?) {
        categoryTitle = if ( eatpCategoryList == null || eatpCategoryList.isEmpty() ) {
            HashMap()
        } else {
            eatpCategoryList.associateBy({ it.code },
                { it.name })
        }
        categoryCounts = if ( eatpCategoryList == null || eatpCategoryList.isEmpty() ) {
            HashMap()
        } else {
            eatpCategoryList.associateBy({ it.code },
                { it.count })
        }
        categoryId = if ( eatpCategoryList == null || eatpCategoryList.isEmpty() ) {
            defaultCategoryIds } else {
            eatpCategoryList.associateBy({ it.code },
                { it.id })
        }
        // Example: a list holding only code "PS" with count 5 sets the power menu's count to 5 and
        // every other count to 0. Titles absent from the map keep their current text, so a title
        // set by an earlier response stays.
        menus.forEach { menu ->
            menu.count = categoryCounts[menu.code]  ?: 0
            menu.title = categoryTitle[menu.code]   ?: menu.title
        }
        menuAdapter.notifyDataSetChanged()
    }

    /**
     * Without a period list, each spinner shows only the formatted current selection. The
     * selection is saved and a refresh is triggered to fetch a real list. With a list, both
     * spinners get the full list and are positioned on the saved bounds.
     */
    private fun applySelectedPeriods() {
        if( periodPairs.isEmpty() ) {
            startPeriodAdapter.setItems(mutableListOf(EATPUtils.parseMonthYear(selectedStartPeriod)))
            endPeriodAdapter.setItems(mutableListOf(EATPUtils.parseMonthYear(selectedEndPeriod)))

            PrefsHelper.putString2(context, "SELECTED_EATP_START_PERIOD", selectedStartPeriod)
            PrefsHelper.putString2(context, "SELECTED_EATP_END_PERIOD", selectedEndPeriod)

            // This runs the refresh listener, which calls loadPeriods again.
            viewBinding.refreshIcon.performClick()
        } else {
            startPeriodAdapter.setItems(periodPairs)
            endPeriodAdapter.setItems(periodPairs)

            viewBinding.periodSpinnerStart.setSelection(startPeriodAdapter.getPosition(selectedStartPeriod))
            viewBinding.periodSpinnerEnd.setSelection(endPeriodAdapter.getPosition(selectedEndPeriod))
        }
    }

    /**
     * copyToRealmOrUpdate inserts new objects and overwrites existing ones by primary key, inside
     * a synchronous transaction. A null or empty list writes nothing, so older stored categories
     * remain.
     */
    private fun saveCategories(eatpCategoryList: List<EATPCategory>?) {
        if ( context == null ) return

        if ( eatpCategoryList == null || eatpCategoryList.isEmpty() ) {
            return
        }

        (activity as EatpActivity).getDatabase().realm
            .executeTransaction { realm ->
                realm.copyToRealmOrUpdate(eatpCategoryList) }
    }

    /**
     * Same storage rule as saveCategories, applied to statuses.
     */
    private fun saveStatuses(eatpStatusList: List<EATPStatus>?) {
        if ( context == null ) return

        if ( eatpStatusList == null || eatpStatusList.isEmpty() ) {
            return
        }

        (activity as EatpActivity).getDatabase().realm
            .executeTransaction { realm ->
                realm.copyToRealmOrUpdate(eatpStatusList) }
    }

    /**
     * Part of Updatable; it only reports completion to the hosting activity.
     */
    override fun update() {
        getActivityListener()?.onDone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = EatpFragmentBinding.inflate(inflater, container, false).root

    /**
     * Order matters here. The periods are read before loadPeriods uses them, and refreshIcon's
     * listener is installed before applySelectedPeriods, which may call performClick on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val lastPeriod = EATPUtils.getDateRange()
        selectedStartPeriod = PrefsHelper.getPreferencesString(
            context, "SELECTED_EATP_START_PERIOD", lastPeriod.first)
        selectedEndPeriod = PrefsHelper.getPreferencesString(
            context, "SELECTED_EATP_END_PERIOD", lastPeriod.second)

        viewBinding = EatpFragmentBinding.bind(view)
        viewBinding.periodSpinnerStart.adapter = startPeriodAdapter
        viewBinding.periodSpinnerStartClickArea.setOnClickListener {
            showPeriodDialog(TextUtils2.getStringResource(context, StringResourceIds.text_start_period).uppercase(),
                startPeriodAdapter, true)
        }

        viewBinding.periodSpinnerEnd.adapter = endPeriodAdapter
        viewBinding.periodSpinnerEndClickArea.setOnClickListener {
            showPeriodDialog(TextUtils2.getStringResource(context, StringResourceIds.text_end_period).uppercase(),
                endPeriodAdapter, false)
        }

        val menuRecycler = viewBinding.recyclerviewEatpMenu
        menuRecycler.adapter         = menuAdapter
        menuRecycler.setHasFixedSize(true)

        val layout = menuRecycler.layoutManager
        // Spacing is added only when the recycler already uses a grid layout manager, because the
        // decoration needs its span count. The side padding is converted from dp to pixels.
        if (layout is GridLayoutManager) {
            val spanCount = layout.spanCount
            val fPadding = DeviceUtils.dpToPx(requireActivity(), DisplayUtils.getSidePadding(requireActivity()))
            menuRecycler.addItemDecoration(
                GridSpacingItemDecoration(
                    activity,
                    spanCount,
                    fPadding,
                    false,
                    0
                )
            )
        }

        loadPeriods()

        // Refresh first resets menu counts to 0 and ids to the defaults, then reloads, so stale
        // counts are not shown during the request.
        viewBinding.refreshIcon.setOnClickListener {
            updateCategoryData(null)
            loadPeriods()
        }

        viewBinding.eatpIcon.setOnClickListener { requireActivity().finish() }

        // If the network response has not arrived yet, or the cache was empty, periodPairs is
        // still empty here. The empty branch then saves the selection and clicks refresh, which
        // issues loadPeriods a second time.
        applySelectedPeriods()
    }

    /**
     * Builds a new dialog on each call, using the same adapter that backs the matching spinner.
     * Search and selection therefore act on that shared adapter.
     */
    private fun showPeriodDialog(dialogTitle: String, periodAdapter: PeriodSpinnerAdapter,
                                 isStartPeriod: Boolean) {
        val builder = AlertDialog.Builder(requireContext())

        val dialogView =
            layoutInflater.inflate(
                LayoutIds.eatp_period_dialog, null)
        builder.setView(dialogView)

        val dialogTitleRow: TextView = dialogView.findViewById(ViewIds.period_dialog_title)
        val dialogSearchRow: EditText = dialogView.findViewById(ViewIds.period_dialog_search)
        val dialogItemList: ListView = dialogView.findViewById(ViewIds.period_dialog_items)

        dialogTitleRow.text = dialogTitle.uppercase()
        dialogItemList.adapter = periodAdapter

        dialogSearchRow.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int
                                               , count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                           count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The query is uppercased, matching the uppercased labels stored in
                    // periodPairs.
                    val searchString: String = s.toString().uppercase()
                    periodAdapter.filter.filter(searchString)
                }
            })

        dialogItemList.setOnItemClickListener { _, _, position, _ ->
            val period: String = periodAdapter.getItem(position) as String

            if ( isStartPeriod ) {
                if ( period == selectedStartPeriod ) {}
                else {
                    // A negative monthsBetween(a, b) is treated as b falling before a. Picking a
                    // start after the current end moves the end to the same month, giving a
                    // one-month range.
                    if ( MonthCalculator.monthsBetween(period, selectedEndPeriod) < 0 ) {
                        selectedEndPeriod = period

                        PrefsHelper.putString2(
                            context, "SELECTED_EATP_END_PERIOD", period)
                    }

                    selectedStartPeriod = period

                    PrefsHelper.putString2(
                        context, "SELECTED_EATP_START_PERIOD", period)

                    viewBinding.refreshIcon.performClick()
                }
            } else {
                // An end before the start is rejected with a toast. The selection stays unchanged,
                // but the dialog is still dismissed below.
                if ( MonthCalculator.monthsBetween(selectedStartPeriod, period) < 0 ) {
                    UiUtils.showToastWithDuration(context,
                        getString(StringResourceIds.text_error_select_date_before_the_start_period)
                        , Toast.LENGTH_LONG
                    )
                } else {
                    if ( period == selectedEndPeriod ) {

                    } else {
                        // Only a different end period is saved and refreshed; choosing the current
                        // one just closes the dialog.
                        selectedEndPeriod = period

                        PrefsHelper.putString2(
                            context, "SELECTED_EATP_END_PERIOD", period)

                        viewBinding.refreshIcon.performClick()
                    }
                }
            }

            // Reached on every item click, including the rejected and unchanged cases.
            periodDialog.dismiss()
        }

        periodDialog = builder.setCancelable(true).create()
        // The window background is made transparent so that only the inflated layout's own
        // background shows.
        periodDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        periodDialog.show()
    }
}
