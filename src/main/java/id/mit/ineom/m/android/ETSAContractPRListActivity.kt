/*
 * Shows a searchable list of purchase-request tickets for a year taken from the launching intent,
 * fetched from a JSON endpoint and parsed with Gson. loadTickets stores the parsed list in
 * originalData and passes it to setTickets. The filter control later rebuilds the shown list from
 * originalData by service type, using a popup menu or, below API 22, a dialog. Tapping a ticket
 * opens a detail screen, and the history action fetches timeline entries for the ticket's boqId
 * and shows them in a dialog. originalData is shared between loading and filtering and must be set
 * before a filter can run.
 */
package id.mit.ineom.m.android

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.PopupMenu

import androidx.appcompat.app.AlertDialog

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams

import cz.msebera.android.httpclient.Header

import api.json.ApiClient
import api.json.ResponseParser

import app.contract.ui.PrTicketAdapter
import app.capture.ContractDashboardFragment
import app.ticket3.ETSAContractPRPopUpMenuHandler

import id.mit.ineom.m.android.model.ETSAContractTimelineModel
import id.mit.ineom.m.android.model.etsa.ETSAContractPRTicketModel
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.UiUtils

import java.lang.reflect.Type

import org.json.JSONArray
import org.json.JSONException

open class ETSAContractPRListActivity : BaseListActivity<ETSAContractPRTicketModel>(), ETSAContractPRPopUpMenuHandler.ContractPRInterface {

    /**
     * Refreshed from the "year" intent extra on every load and sent with the request; it becomes
     * null when the extra is absent.
     */
    private var year: String? = ""
    /**
     * Holds the full, unfiltered result of the last successful load, so each filter starts from
     * the whole list and switching filters never narrows an already filtered one. It stays
     * uninitialized until the first successful response.
     */
    private lateinit var originalData: List<ETSAContractPRTicketModel>

    /**
     * Each menu item's id is its index in listMenu, so a click maps back to its label through
     * listMenu[item.itemId]. The label is then compared with the string resources, and a label
     * that matches none leaves the list unchanged.
     */
    private fun showFilterMenu(v: View, listMenu: List<String>) {

        // The five-argument PopupMenu constructor needs API 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val popup:PopupMenu = PopupMenu(this, v, Gravity.NO_GRAVITY, android.R.attr.actionOverflowMenuStyle, 0)
            popup.menu.clear()

            listMenu.forEachIndexed { index: Int, s: String -> popup.menu.add(Menu.NONE, index, index, s) }
            popup.setOnMenuItemClickListener { item ->
                if (listMenu[item.itemId] == getString(R.string.text_no_filter_selected)) {
                    setTickets(originalData.toMutableList())
                } else if (listMenu[item.itemId] == getString(R.string.basic_service)) {
                    // Keeps only tickets whose serviceTypeName equals the localized label; for
                    // example, if three tickets are loaded and one is basic, choosing the basic
                    // label shows one ticket.
                    setTickets(originalData.filter { it.serviceTypeName == getString(R.string.basic_service) }.toMutableList())
                } else if (listMenu[item.itemId] == getString(R.string.optional_service)) {
                    setTickets(originalData.filter { it.serviceTypeName == getString(R.string.optional_service) }.toMutableList())
                }
                // Returning false reports the click as not consumed.
                false
            }
            // Show the popup menu.
            popup.show()
        } else {
            // Older devices get a dialog list instead of the popup, with the same mapping from
            // label to filter and a cancel button that only dismisses.
            AlertDialog.Builder(this)
                .setTitle(R.string.alert_title_select_operator)
                .setItems(listMenu.toTypedArray()) { dialog, index ->
                    if (listMenu[index] == getString(R.string.text_no_filter_selected)) {
                        setTickets(originalData.toMutableList())
                    } else if (listMenu[index] == getString(R.string.basic_service)) {
                        setTickets(originalData.filter { it.serviceTypeName == getString(R.string.basic_service) }.toMutableList())
                    } else if (listMenu[index] == getString(R.string.optional_service)) {
                        setTickets(originalData.filter { it.serviceTypeName == getString(R.string.optional_service) }.toMutableList())
                    }
                }
                .setNegativeButton(R.string.alert_button_cancel) { dialog, which -> dialog.dismiss() }
                .show()
        }
    }

    override fun loadTickets(dataType: String?, keySearch: String) {
        val params: RequestParams = ApiClient.buildCommonParams(this)
        year = intent.getStringExtra("year")
        params.put("search", keySearch)
        params.put("year", year)
        ApiClient.getRequest(
            "etsa_get_pr_list.json",
            params,
            object : LoadingResponseHandler(this) {
                // Runs after both success and failure, so loading state is always cleared and the
                // keyboard opened by the search field is hidden.
                override fun onFinish() {
                    super.onFinish()
                    setLoading(false)
                    UiUtils.hideKeyboardFromToken(this@ETSAContractPRListActivity, binding.edittextSearch!!.applicationWindowToken)
                }

                override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                    val result = ResponseParser.parseJsonResponse(this@ETSAContractPRListActivity, String(responseBody, Charsets.UTF_8))
                    // A null parse result or a response without "result" changes nothing. A
                    // missing "total" or "data" throws a JSONException, which is only printed, so
                    // the previous list and originalData stay in place.
                    result?.apply {
                        if(has("result")){
                            try {
                                val obj = getJSONObject("result")
                                val total = obj.getInt("total")
                                val arr = obj.getJSONArray("data")
                                val items = parseTicketList(arr)

                                // Assigned before display so that later filters work on exactly
                                // the list just shown.
                                originalData = items
                                setTickets(items)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseBody: ByteArray?,
                    error: Throwable
                ) {
                    UiUtils.showInfoMessage(this@ETSAContractPRListActivity, error.message)
                    // Shows the error message and refreshes the list with whatever it already
                    // held.
                    refreshExpandableList()
                }
            })
    }

    override fun onBindingReady() {
        listAdapter = PrTicketAdapter(this)
    }

    /**
     * Returns an empty mutable list for a null array. Otherwise it turns the array back into JSON
     * text and lets Gson read it, using a TypeToken because the element type of a generic list is
     * lost at runtime.
     */
    open fun parseTicketList(resultArray: JSONArray?): List<ETSAContractPRTicketModel> {
        if (resultArray != null) {
            val items = resultArray.toString()
            val listType: Type = object : TypeToken<ArrayList<ETSAContractPRTicketModel>>() {}.type
            return Gson().fromJson<List<ETSAContractPRTicketModel>>(items, listType)
        }
        return mutableListOf()
    }

    override fun openDetail(item: ETSAContractPRTicketModel) {
        val intent = Intent(this, ETSAContractDetailActivity::class.java)

        intent.putExtra("type", ETSAContractDetailActivity.DetailType.pr)
        intent.putExtra("contract_model", item)
        // Launched through onTaskSuccess so that this activity receives the detail screen's
        // result.
        onTaskSuccess.launch(intent)
    }

    /**
     * Asks for the history of the ticket's boqId under the code "BOQ" and expects an array under
     * "result". An empty array shows a fixed alert instead of the timeline dialog.
     */
    override fun onTaskHistory(item: ETSAContractPRTicketModel) {
        val apiParams: RequestParams = ApiClient.buildCommonParams(this)
        apiParams.put("id", item.boqId)
        apiParams.put("code", "BOQ")

        ApiClient.getRequest("etsa_get_history_kpi.json", apiParams, object : LoadingResponseHandler(this@ETSAContractPRListActivity) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val result = ResponseParser.parseJsonResponse(this@ETSAContractPRListActivity, String(responseBody, Charsets.UTF_8))
                result?.apply {
                    if(has("result")){
                        try {
                            val arr = this.getJSONArray("result")
                            val listType: Type = object : TypeToken<ArrayList<ETSAContractTimelineModel>>() {}.type
                            val items = Gson().fromJson<ArrayList<ETSAContractTimelineModel>>(arr.toString(), listType)

                            if(items.size > 0){
                                showTimelineDialog(items)

                            }else{
                                UiUtils.showAlertDialog(this@ETSAContractPRListActivity, "Message", "Sorry, timeline is not available for this item.")
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    override fun updateTitle(ticketType: String?) {
        title = getString(R.string.title_purchase_request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set right after super.onCreate, so the base list logic sees the purchase-request scope.
        ticketType = ContractDashboardFragment.ContractScope.ContractPR.scopeId
        // The order of these labels sets the menu item ids that showFilterMenu maps back to
        // labels.
        val list = listOf<String>(
            getString(R.string.text_no_filter_selected),
            getString(R.string.basic_service),
            getString(R.string.optional_service)
        )
        binding.containerFilter.setOnClickListener { view ->
            // Filtering is only possible once the list has been loaded.
            if (!::originalData.isInitialized) return@setOnClickListener
            showFilterMenu(view, list)
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(parent, name, context, attrs)
    }

    /**
     * Tells the base list activity to offer the filter control.
     */
    override fun isFilterEnabled(): Boolean = true

    companion object

}
