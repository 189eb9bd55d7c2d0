/*
 * Lists contract purchase orders in one of three modes: plain, KPI or pre-invoice. The mode is
 * chosen by the kpiEnabled and preInvoiceEnabled flags that onExtrasReceived reads. The same flags
 * decide the type and year sent by loadTickets, configure the adapter and decide which screen
 * openDetail launches. The "TYPE" extra, when present, overrides both boolean extras. The list
 * reply holds a "data" array under "result", which parsePurchaseOrders maps to models. The history
 * action requests a timeline keyed by the order's boqId.
 */
package id.mit.ineom.m.android

import android.content.Intent
import android.os.Bundle
import api.json.ApiClient
import api.json.ResponseParser
import app.capture.ContractDashboardFragment
import app.contract.ui.PurchaseOrderTicketAdapter
import app.ticket3.ETSAContractPOPopUpMenuHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.model.ETSAContractTimelineModel
import id.mit.ineom.m.android.model.etsa.ETSAContractPOTicketModel
import id.mit.ineom.mobile.android.util.UiUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class ETSAContractPOListActivity : BaseListActivity<ETSAContractPOTicketModel>(),
    ETSAContractPOPopUpMenuHandler.ContractPOInterface {

    companion object

    /**
     * Mode flags. kpiEnabled selects the KPI screens, and preInvoiceEnabled narrows them to
     * pre-invoices. preInvoiceEnabled has an effect only while kpiEnabled is true.
     */
    private var kpiEnabled = false
    private var preInvoiceEnabled = false
    private var year: String? = ""

    /**
     * type is derived from the flags. kpiEnabled false gives "". kpiEnabled true with
     * preInvoiceEnabled false gives "KPI". Both true give "BAPP".
     */
    override fun loadTickets(dataType: String?, keySearch: String) {
        val params = ApiClient.getDefaultRequestParams(this)
        params.put("search", keySearch)
        var type = ""
        if (kpiEnabled) {
            type = if (preInvoiceEnabled) ("BAPP") else ("KPI")
        }
        // The plain purchase order list is filtered by year
        if (type == "") {
            // year is read from the launching intent on each load and sent only in plain mode.
            year = intent.getStringExtra("year")
            params.put("year", year)
        }
        params.put("type", type)
        ApiClient.getRequest(
            "etsa_get_po_list.json",
            params,
            object : LoadingResponseHandler(this) {
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    response: ByteArray?,
                    throwable: Throwable
                ) {
                    UiUtils.showInfoMessage(this@ETSAContractPOListActivity, throwable.message)

                    refreshExpandableList()
                }

                override fun onFinish() {
                    super.onFinish()
                    isLoading = false

                    UiUtils.hideKeyboardFromToken(
                        this@ETSAContractPOListActivity,
                        binding.edittextSearch.applicationWindowToken
                    )
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    response: ByteArray
                ) {
                    val json: String = String(response)
                    val responseObject: JSONObject? =
                        ResponseParser.parseResponse(this@ETSAContractPOListActivity, json)
                    if (responseObject?.has("result") == true) {
                        try {
                            val result: JSONObject = responseObject.getJSONObject("result")
                            // getInt throws JSONException when "total" is missing or not a number,
                            // so such a reply skips setTickets.
                            result.getInt("total")
                            val contractArray: JSONArray = result.getJSONArray("data")
                            setTickets(parsePurchaseOrders(contractArray))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }

    override fun onBindingReady() {
        // The flags are copied into the adapter when it is created, so a later change to them does
        // not reach an adapter that already exists.
        listAdapter = PurchaseOrderTicketAdapter(this, kpiEnabled, preInvoiceEnabled)
    }

    /**
     * SCOPE_ID sets ticketType, which drives the title. When "TYPE" is present it replaces both
     * flags. "BAPP" sets both to true, "KPI" sets only kpiEnabled, and any other value, including
     * null, sets both to false.
     */
    override fun onExtrasReceived(bundle: Bundle) {
        kpiEnabled = bundle.getBoolean("KPI_ENABLED", false)
        preInvoiceEnabled = bundle.getBoolean("PRE_INVOICE_ENABLED", false)
        ticketType = bundle.getString("SCOPE_ID")

        if (bundle.containsKey("TYPE")) {
            val type = bundle.getString("TYPE")
            kpiEnabled = type == "KPI" || type == "BAPP"
            preInvoiceEnabled = type == "BAPP"
        }
    }

    /**
     * A null array gives an empty list. Otherwise Gson maps every element through the TypeToken's
     * generic type.
     */
    fun parsePurchaseOrders(resultArray: JSONArray?): List<ETSAContractPOTicketModel> {
        return if (resultArray != null) {
            val listType = object : TypeToken<ArrayList<ETSAContractPOTicketModel?>?>() {}.type
            Gson().fromJson(resultArray.toString(), listType)
        } else {
            ArrayList()
        }
    }

    /**
     * KPI mode opens the pre-invoice list or the KPI list for this order. Plain mode opens the
     * purchase order detail. Each screen receives the order as "contract_model" and is started
     * through onTaskSuccess.
     */
    override fun openDetail(item: ETSAContractPOTicketModel) {
        if (kpiEnabled) {
            // This is a local intent, so the activity's own intent, read for the year in
            // loadTickets, is kept.
            val intent = if (preInvoiceEnabled) {
                Intent(
                    this@ETSAContractPOListActivity,
                    ETSAContractKPIPreInvoiceListActivity::class.java
                )
            } else {
                Intent(
                    this@ETSAContractPOListActivity,
                    ETSAContractKPIListActivity::class.java
                )
            }

            intent.putExtra("contract_model", item)
            onTaskSuccess.launch(intent)
        } else {
            val intent =
                Intent(this@ETSAContractPOListActivity, ETSAContractDetailActivity::class.java)
            intent.putExtra("type", ETSAContractDetailActivity.DetailType.po)
            intent.putExtra("contract_model", item)

            onTaskSuccess.launch(intent)
        }
    }

    /**
     * Requests the order's timeline by boqId with the fixed code "BOQ". A non-empty list opens the
     * timeline dialog. An empty list shows an alert. A JSONException is only printed.
     */
    override fun onTaskHistory(item: ETSAContractPOTicketModel) {
        val params = ApiClient.getDefaultRequestParams(this)
        params.put("id", item.boqId)
        params.put("code", "BOQ")

        ApiClient.getRequest(
            "etsa_get_history_kpi.json",
            params,
            object : LoadingResponseHandler(this) {
                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    response: ByteArray
                ) {
                    val json: String = String(response)
                    val responseObject: JSONObject? =
                        ResponseParser.parseResponse(this@ETSAContractPOListActivity, json)
                    if (responseObject?.has("result") == true) {
                        try {
                            val array: JSONArray = responseObject.getJSONArray("result")
                            val listType =
                                object : TypeToken<ArrayList<ETSAContractTimelineModel?>?>() {}.type
                            val historyArray =
                                Gson().fromJson<ArrayList<ETSAContractTimelineModel>>(array.toString(), listType)
                            if (historyArray.size > 0) {
                                showTimelineDialog(historyArray)
                            } else {
                                UiUtils.showAlertDialog(
                                    this@ETSAContractPOListActivity,
                                    "Message",
                                    "Sorry, timeline is not available for this item."
                                )
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }

    override fun updateTitle(ticketType: String?) {
        // The title is chosen by scope id, and any scope other than the two named ones gets the
        // purchase order title.
        title = when (ticketType) {
            ContractDashboardFragment.ContractScope.ContractBAPP.scopeId -> {
                getString(R.string.title_bapp)
            }

            ContractDashboardFragment.ContractScope.ContractPreInvoice.scopeId -> {
                getString(R.string.title_preinvoice)
            }

            else -> {
                getString(R.string.title_purchase_order)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs after super.onCreate, so it uses whatever ticketType the base setup left, for
        // example one set from SCOPE_ID.
        updateTitle(ticketType)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved under the same key that onExtrasReceived reads.
        outState.putBoolean("KPI_ENABLED", kpiEnabled)
    }

    override fun isFilterEnabled(): Boolean {
        return false
    }
}
