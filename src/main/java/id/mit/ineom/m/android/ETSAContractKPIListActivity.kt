/*
 * Lists the KPI entries of one contract purchase order, which is received as a parcelable extra
 * and saved again with the instance state. Each list load sends that order's boq_id with the
 * search text and hands the rows parsed by Gson to setTickets. Row actions open the KPI detail
 * screen, the assessment summary screen, or a task-history request that shows a timeline dialog,
 * or an alert when the history is empty.
 */
package id.mit.ineom.m.android

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.JsonResponseHandler
import id.mit.ineom.m.android.model.ETSAContractTimelineModel
import id.mit.ineom.m.android.model.etsa.ContractKPI
import id.mit.ineom.m.android.model.etsa.ETSAContractPOTicketModel
import id.mit.ineom.mobile.android.util.UiUtils
import api.json.ApiClient
import api.json.ResponseParser
import app.contract.ui.ContractKpiListAdapter
import app.ticket3.ETSAContractKPIHandler
import org.json.JSONException

class ETSAContractKPIListActivity : BaseListActivity3<ContractKPI>(), ETSAContractKPIHandler.ContractKPIInterface {

    override fun onShowKpiDetail(model: ContractKPI) {
        val intent = Intent(this, ETSAContractAssessmentSummary::class.java).apply {
            this.putExtra("title_key", model.bappLabel)
            this.putExtra("kpiIndexId_key", model.kpiIndexId)
            this.putExtra("kpiIndexStatusCode_key", model.kpiIndexStatusCode)
            // Approval is enabled when the upper-cased status code contains "APR", e.g. "apr_wait"
            // gives true.
            this.putExtra("enableApproval_key", model.kpiIndexStatusCode.uppercase().contains("APR"))
        }
        summaryLauncher.launch(intent)
    }

    /**
     * Assigned only when the extras hold a "contract_model"; loadTickets and onSaveInstanceState
     * both read it and throw if it was never set.
     */
    private lateinit var contractPO: ETSAContractPOTicketModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Title and list are set up right after the base onCreate, using whatever ticketType the
        // base class holds at that point.
        updateTitle(ticketType)
        onTicketTypeChanged(ticketType)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the order back under the same key onExtrasReceived reads, so the two keys must
        // stay in step.
        outState.putParcelable("contract_model", contractPO)
    }

    override fun updateTitle(type: String?) {
        title = getString(StringResourceIds.kpi_bapp_title)
    }

    override fun isFilterEnabled(): Boolean = false

    override fun onBindingReady() {
        listAdapter = ContractKpiListAdapter(this)
    }

    override fun onExtrasReceived(bundle: Bundle) {
        // A missing extra leaves contractPO unassigned instead of throwing here.
        bundle.getParcelable<ETSAContractPOTicketModel>("contract_model")?.let {
            contractPO = it
        }
    }

    override fun loadTickets(ticketType: String?, search: String) {
        val requestParams = ApiClient.getDefaultRequestParams(context).apply {
            put("search", search)
        }

        // Every KPI request is limited to the current order's boq_id.
        requestParams.put("boq_id", contractPO.boqId)

        ApiClient.getRequest("etsa_get_kpi_list.json", requestParams,
            object : JsonResponseHandler(this@ETSAContractKPIListActivity) {
                override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                    super.onFailure(statusCode, headers, responseBody, error)
                }

                override fun onFinish() {
                    super.onFinish()

                    // Clears the loading state after success and after failure alike.
                    setLoading(false)
                }

                override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                    super.onSuccess(statusCode, headers, responseBody)

                    val responseString = String(responseBody)
                    val result = ResponseParser.parseResult(context, responseString)
                    val resultObject = result?.getJSONObject("result")

                    if (null != resultObject) {
                        // Its value is not used, but getInt still throws when "total" is missing
                        // or not a number.
                        resultObject.getInt("total")
                        val resultArray = resultObject.getJSONArray("result")

                        // The TypeToken keeps the ContractKPI element type so Gson builds typed
                        // rows from the JSON array text.
                        val type = object : TypeToken<ArrayList<ContractKPI>>() {}.type
                        val available = Gson().fromJson<ArrayList<ContractKPI>>(resultArray.toString(), type)

                        setTickets(available)
                    }
                }
            })
    }

    override fun openDetail(model: ContractKPI) {
        val intent = Intent(this, ETSAContractDetailActivity::class.java)
        intent.putExtra("type", ETSAContractDetailActivity.DetailType.kpi)
        intent.putExtra("contract_model", model)
        startActivity(intent)
    }

    override fun onTaskHistory(kpi: ContractKPI) {
        loadHistory(kpi)
    }

    fun loadHistory(kpi: ContractKPI) {
        val requestParams = ApiClient.getDefaultRequestParams(this).apply {
            put("id", kpi.kpiIndexId)
            put("code", "KPIINDEX")
        }

        // Uses the same history endpoint and "KPIINDEX" code as the assessment list, but through a
        // direct request handled by callbacks instead of a view model.
        ApiClient.getRequest("etsa_get_history_kpi.json", requestParams, object : JsonResponseHandler(this@ETSAContractKPIListActivity) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val responseString = String(responseBody)
                val result = ResponseParser.parseResult(this@ETSAContractKPIListActivity, responseString)

                if (null != result && result.has("result")) {
                    try {
                        // Unlike the list response, the history entries sit directly under the
                        // top-level "result" key.
                        val resultArray = result.getJSONArray("result")
                        val type = object : TypeToken<ArrayList<ETSAContractTimelineModel?>?>() {}.type
                        val logs = Gson().fromJson<ArrayList<ETSAContractTimelineModel>>(resultArray.toString(), type)

                        // An empty history gives a fixed alert; one or more entries open the
                        // timeline dialog.
                        if (logs.size > 0) {
                            showTimelineDialog(logs)
                        } else {
                            UiUtils.showAlertDialog(this@ETSAContractKPIListActivity, "Message", "Sorry, timeline is not available for this item.")
                        }
                    } catch (e: JSONException) {
                        // A JSON error is only logged, so neither the dialog nor the alert
                        // appears.
                        e.printStackTrace()
                    }
                }
            }
        })
    }

}
