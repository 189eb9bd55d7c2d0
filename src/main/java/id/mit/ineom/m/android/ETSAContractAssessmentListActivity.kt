/*
 * Shows a searchable list of contract assessments of one kind, Basic or Custom, and routes each
 * row's actions to a detail screen, a summary screen or a task-history dialog. The kind arrives as
 * a serializable extra and decides the adapter, the screen title and the assessment_type value
 * sent with each list request. loadTickets sends the search text and the year extra to the server
 * and hands the parsed rows to setTickets. Task history goes through a view model instead: the
 * request is started first, then its state flow is collected to switch between a progress dialog,
 * a timeline dialog and a failure toast.
 */
package id.mit.ineom.m.android

import android.content.Intent
import android.os.Bundle
import android.widget.AbsListView
import android.widget.Toast
import android.app.AlertDialog
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.capture.ContractDashboardFragment
import app.contract.ui.ContractAssessmentAdapter
import app.result.Result
import app.res3.StringIds
import app.ticket3.ETSAContractAssessmentPopUpMenuHandler
import app.ui4.TimelineAdapter2
import alarm.viewmodel.ETSAContractAssessmentListViewModel
import api.json.ApiClient
import api.json.ResponseParser
import api.json.ServiceLocator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.JsonResponseHandler
import id.mit.ineom.m.android.model.etsa.ETSAContractAssessmentModel
import id.mit.ineom.mobile.android.util.UiUtils
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class ETSAContractAssessmentListActivity : BaseListActivity3<ETSAContractAssessmentModel>(), ETSAContractAssessmentPopUpMenuHandler.ContractAssessmentInterface {
    /**
     * Set only in onExtrasReceived; onStart, onBindingReady and loadTickets all read it, so
     * reading it before the extras are handled throws UninitializedPropertyAccessException.
     */
    lateinit var assessmentType: AssessmentType
    private var year: String? = ""

    /**
     * Created lazily on first access, through a factory that is given the shared HTTP requester
     * from ServiceLocator.
     */
    private val viewModel: ETSAContractAssessmentListViewModel by viewModels {
        ETSAContractAssessmentListViewModel.createFactory(ServiceLocator.provideHttpRequester())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tags the list with the contract-assessment scope id from the dashboard's scopes.
        ticketType = ContractDashboardFragment.ContractScope.ContractAssessment.scopeId
    }

    override fun onStart() {
        super.onStart()
        title = when (assessmentType){
            AssessmentType.Basic -> getString(StringResourceIds.title_contract_assessment)
            AssessmentType.Custom -> getString(StringResourceIds.title_contract_assessment_custom)
        }
    }

    override fun onBindingReady() {
        listAdapter = ContractAssessmentAdapter(this, assessmentType)
    }

    override fun onExtrasReceived(bundle: Bundle) {
        // A missing or null "assessmenttype_key" extra makes the !! throw a NullPointerException.
        assessmentType = (bundle.getSerializable("assessmenttype_key") as AssessmentType?)!!
    }

    override fun isFilterEnabled(): Boolean = false

    override fun loadTickets(ticketType: String?, search: String) {
        val requestParams = ApiClient.getDefaultRequestParams(this)
        // Read again on every load, so a missing "year" extra is sent as null.
        year = intent.getStringExtra("year")
        requestParams.put("search", search)

        // Basic becomes "BASIC" and Custom becomes "CUSTOM" in the request.
        val assessmentId = when (assessmentType) {
            AssessmentType.Basic -> "BASIC"
            AssessmentType.Custom -> "CUSTOM"
        }
        requestParams.put("assessment_type", assessmentId)
        requestParams.put("year", year)

        ApiClient.getRequest("etsa_get_assessment_list.json", requestParams,
                object : JsonResponseHandler(this@ETSAContractAssessmentListActivity) {
                    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                        UiUtils.showInfoMessage(this@ETSAContractAssessmentListActivity, error.message)
                        // Refreshes the list after the error message, so the list is redrawn even
                        // when no new rows arrive.
                        refreshExpandableList()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        setLoading(false)
                        // Runs after success and after failure alike: it clears the loading state
                        // and hides the keyboard opened by the search field.
                        UiUtils.hideKeyboardFromToken(this@ETSAContractAssessmentListActivity, binding.edittextSearch!!.applicationWindowToken)
                    }

                    override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                        val responseString = String(responseBody)
                        val result = ResponseParser.parseResult(this@ETSAContractAssessmentListActivity, responseString)

                        // The rows sit two levels down, at result.result, beside a total count.
                        if (null != result && result.has("result")) {
                            try {
                                val resultObject = result.getJSONObject("result")
                                // getInt throws when "total" is missing or not a number, which
                                // drops the whole response into the catch below.
                                resultObject.getInt("total")
                                val resultArray = resultObject.getJSONArray("result")
                                val available = parseAssessments(resultArray)

                                setTickets(available)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        }
                    }
                })
    }

    /**
     * Returns an empty list for null input, so callers never get null back.
     */
    fun parseAssessments(data: JSONArray?): List<ETSAContractAssessmentModel> {
        return if (null != data) {
            val jsonString = data.toString()
            // The anonymous TypeToken subclass keeps the ArrayList element type at runtime so Gson
            // builds model objects rather than maps.
            val type = object : TypeToken<ArrayList<ETSAContractAssessmentModel>>() {}.type
            Gson().fromJson(jsonString, type)
        } else {
            ArrayList()
        }
    }

    override fun openDetail(assessment: ETSAContractAssessmentModel) {
        val intent = Intent(this, ETSAContractDetailActivity::class.java)
        intent.putExtra("type", ETSAContractDetailActivity.DetailType.assesment)
        intent.putExtra("contract_model", assessment)
        startActivity(intent)
    }

    enum class AssessmentType {
        Basic, Custom
    }

    override fun onShowAssessmentDetail(assessment: ETSAContractAssessmentModel) {
        intent = Intent(this, ETSAContractAssessmentSummary::class.java).apply {
            this.putExtra("title_key", assessment.boqLabel)
            this.putExtra("kpiIndexId_key", assessment.kpiIndexId)
            this.putExtra("kpiIndexStatusCode_key", assessment.kpiIndexStatusCode)
            this.putExtra("enableSiteFilter_key", false)
            // Approval is enabled when the status name contains "approval" in any case, e.g.
            // "Waiting Approval" gives true.
            this.putExtra("enableApproval_key", assessment.kpiIndexStatusName.lowercase().contains("approval"))
        }
        summaryLauncher.launch(intent)
    }

    override fun onTaskHistory(assessment: ETSAContractAssessmentModel) {
        val requestParams = ApiClient.getDefaultRequestParams(this).apply {
            put("id", assessment.kpiIndexId)
            put("code", "KPIINDEX")
        }

        // The request is started before collection begins, so the collector sees whatever state
        // the flow holds at that moment.
        viewModel.fetchTaskHistory("etsa_get_history_kpi.json", requestParams)
        val progressDialog = UiUtils.createProgressDialogRes(this, StringResourceIds.text_please_wait)
        lifecycleScope.launch {
            // Each emission is handled in turn: Loading shows the progress dialog, Success builds
            // and shows the timeline dialog, Failure shows a toast.
            viewModel.historyState.collect {
                when (it) {
                    is Result.Loading -> {
                        progressDialog.show()
                    }
                    is Result.Success -> {
                        // Copies the timeline items into a new ArrayList for the adapter.
                        val timelines = ArrayList(it.data)
                        val listAdapter = TimelineAdapter2(this@ETSAContractAssessmentListActivity, timelines)

                        val alertDialog =
                        AlertDialog.Builder(this@ETSAContractAssessmentListActivity)
                            .setAdapter(listAdapter, null)
                            .setNegativeButton(StringIds.text_close) { dialog, which -> dialog.dismiss() }
                            .create()

                        // Redraw the rows once scrolling stops
                        val listView = alertDialog.listView
                        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
                            override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {
                                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                                    listView.invalidateViews()
                                }
                            }

                            override fun onScroll(absListView: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

                            }
                        })
                        alertDialog.show()

                        // The progress dialog is dismissed only after the timeline dialog is
                        // shown.
                        progressDialog.dismiss()
                    }
                    is Result.Failure -> {
                        progressDialog.dismiss()
                        Toast.makeText(this@ETSAContractAssessmentListActivity, getString(StringResourceIds.text_failed_getting_data), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Ignores the type argument and always sets the same fixed title.
     */
    override fun updateTitle(type: String?) {
        title = getString(StringResourceIds.title_purchase_request)
    }

    companion object
}
