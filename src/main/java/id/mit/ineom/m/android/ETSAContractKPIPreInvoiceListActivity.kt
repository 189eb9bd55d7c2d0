/*
 * Lists the pre-invoice entries (ContractKPIBAPP) of one contract purchase order and handles the
 * actions the list adapter calls back for each entry. The purchase order comes from the
 * "contract_model" extra in onExtrasReceived, and loadTickets sends its boqId. contractPO is
 * lateinit, so a load that runs before that extra has been received throws instead of sending a
 * request. Each server call goes through ApiClient with a LoadingResponseHandler. Its reply is
 * unwrapped by ResponseParser and read from the "result" key, then handed to the list, to a
 * timeline dialog or to a message. A successful activation reloads the list.
 */
package id.mit.ineom.m.android

import android.content.Intent
import android.os.Bundle
import api.json.ApiClient
import api.json.ResponseParser
import app.contract.ui.ContractKpiExpandableAdapter
import app.dialog.showSuccessMessage
import app.maintenance.JsonHelper
import app.ticket3.ETSAContractKPIPreInvoiceHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.model.ETSAContractTimelineModel
import id.mit.ineom.m.android.model.etsa.ContractKPIBAPP
import id.mit.ineom.m.android.model.etsa.ETSAContractPOTicketModel
import id.mit.ineom.mobile.android.util.UiUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ETSAContractKPIPreInvoiceListActivity : BaseListActivity<ContractKPIBAPP>(), ETSAContractKPIPreInvoiceHandler.ContractKPIPreInvoiceInterface {

    private lateinit var contractPO: ETSAContractPOTicketModel

    /**
     * dataType is not used. The request is filtered only by the search text and the boqId of the
     * purchase order.
     */
    override fun loadTickets(dataType: String?, keySearch: String) {
        val params = ApiClient.getDefaultRequestParams(context)
        params.put("search", keySearch)
        params.put("boq_id", contractPO.boqId)

        ApiClient.getRequest(
            "etsa_get_preinvoice_list.json",
            params,
            object : LoadingResponseHandler(this) {
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    response: ByteArray?,
                    throwable: Throwable
                ) {
                    super.onFailure(statusCode, headers, response, throwable)
                }

                // In this HTTP handler library onFinish runs after both success and failure, so
                // isLoading is cleared whichever way the request ends.
                override fun onFinish() {
                    super.onFinish()
                    isLoading = false
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    response: ByteArray
                ) {
                    super.onSuccess(statusCode, headers, response)
                    val result: JSONArray? = ResponseParser.parseResponse(
                        context,
                        String(response)
                    )?.getJSONArray("result")

                    // parseResponse may return null, and the safe call then leaves result null, so
                    // the list keeps its previous contents.
                    if (result != null) {
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds ContractKPIBAPP objects instead of generic maps.
                        val listType = object : TypeToken<ArrayList<ContractKPIBAPP?>?>() {}.type
                        setTickets(Gson().fromJson<ArrayList<ContractKPIBAPP>>(result.toString(), listType))
                    }
                }
            }
        )
    }

    /**
     * The summary screen gets the entry's label as its title and its bappId under
     * "kpiIndexId_key". Approval is enabled when the upper-cased status name contains "APPRO":
     * "Approved" becomes "APPROVED" and gives true, while "Draft" gives false. The screen is
     * opened through the onTaskSuccess launcher, so its result comes back there.
     */
    override fun onShowPreInvoiceDetail(item: ContractKPIBAPP) {
        val intent = Intent(this, ETSAContractAssessmentSummary::class.java)
        intent.putExtra("title_key", item.bappLabel)
        intent.putExtra("kpiIndexId_key", item.bappId)
        intent.putExtra("enableApproval_key", item.bappStatusName.uppercase().contains("APPRO"))
        intent.putExtra("isFromPreInvoice", true)
        onTaskSuccess.launch(intent)
    }

    override fun onBindingReady() {
        listAdapter = ContractKpiExpandableAdapter(this)
    }

    /**
     * If the extra is absent, contractPO stays unassigned and a later read of it throws.
     */
    override fun onExtrasReceived(bundle: Bundle) {
        val po: ETSAContractPOTicketModel? = bundle.getParcelable("contract_model")
        if (po != null) {
            contractPO = po
        }
    }

    /**
     * The KPI entry itself is passed as "contract_model", and the detail screen is told to use its
     * kpiPreInvoice layout.
     */
    override fun openDetail(item: ContractKPIBAPP) {
        val intent = Intent(this, ETSAContractDetailActivity::class.java)
        intent.putExtra("type", ETSAContractDetailActivity.DetailType.kpiPreInvoice)
        intent.putExtra("contract_model", item)
        startActivity(intent)
    }

    /**
     * Requests the timeline for this entry by its bappId with a fixed code. One or more entries
     * open the timeline dialog. An empty list shows an alert. A JSONException is only printed, and
     * no dialog appears.
     */
    fun loadHistory(ticket: ContractKPIBAPP) {
        val params = ApiClient.getDefaultRequestParams(this)
        params.put("id", ticket.bappId)
        params.put("code", "EBAPPTSA")

        ApiClient.getRequest(
            "etsa_get_history_kpi.json",
            params,
            object : LoadingResponseHandler(this) {
                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    response: ByteArray
                ) {
                    val json = String(response)
                    val responseObject: JSONObject? =
                        ResponseParser.parseResponse(this@ETSAContractKPIPreInvoiceListActivity, json)
                    if (responseObject != null && responseObject.has("result")) {
                        try {
                            val array: JSONArray = responseObject.getJSONArray("result")
                            val listType =
                                object : TypeToken<ArrayList<ETSAContractTimelineModel?>?>() {}.type
                            val historyArray =
                                Gson().fromJson<ArrayList<ETSAContractTimelineModel>>(
                                    array.toString(),
                                    listType
                                )
                            if (historyArray.size > 0) {
                                showTimelineDialog(historyArray)
                            } else {
                                UiUtils.showAlertDialog(
                                    this@ETSAContractKPIPreInvoiceListActivity,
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

    override fun onTaskHistory(item: ContractKPIBAPP) {
        loadHistory(item)
    }

    override fun updateTitle(ticketType: String?) {
        setTitle("Preinvoice")
    }

    /**
     * The title and the ticket type handling run after super.onCreate, so they use the ticketType
     * that the base class holds by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle(ticketType)
        onTicketTypeChanged(ticketType)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stored under the same key that onExtrasReceived reads.
        outState.putParcelable("contract_model", contractPO)
    }

    override fun isFilterEnabled(): Boolean {
        return false
    }

    /**
     * Sends the KPI index id wrapped in brackets, so 42 is sent as "[42]", together with the label
     * and contract expense id. A reply counts as success only when it has "result" and "sukses"
     * equals "1". Then a success dialog shows the server message, or a default text when that
     * message is null, and confirming it reloads the list. Any other "sukses" value shows
     * "Activation Failed". A reply without "result" shows nothing.
     */
    override fun onActivateKpi(item: ContractKPIBAPP) {
        val params = ApiClient.getDefaultRequestParams(this)
        params.put("kpiindex_id", "[" + item.kpiIndexId + "]")
        params.put("bapp_label", item.bappLabel)
        params.put("contractexpense_id", item.contractExpenseId)

        ApiClient.getRequest(
            "etsa_activated_preinvoice.json",
            params,
            object : LoadingResponseHandler(this) {
                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    response: ByteArray
                ) {
                    val json = String(response)
                    val responseObject: JSONObject? =
                        ResponseParser.parseResponse(this@ETSAContractKPIPreInvoiceListActivity, json)
                    if (responseObject != null && responseObject.has("result")) {
                        try {
                            val message = JsonHelper.getString(responseObject, "result")
                            if (responseObject.getString("sukses") == "1") {
                                this@ETSAContractKPIPreInvoiceListActivity.showSuccessMessage(
                                    configure = {
                                        title = "Success"
                                        this@showSuccessMessage.message =
                                            message ?: "Successfully Activated!"
                                    },
                                    onConfirmButtonPressed = {
                                        reloadData()
                                    }
                                )
                            } else {
                                UiUtils.showAlertDialog(
                                    this@ETSAContractKPIPreInvoiceListActivity,
                                    "Message",
                                    "Activation Failed"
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
}
