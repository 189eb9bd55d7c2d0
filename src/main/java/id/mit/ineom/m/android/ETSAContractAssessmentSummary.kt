/*
 * Shows the assessment summary for one contract KPI index. In normal mode, loadKpiDetailTask
 * fetches detail rows, site areas, score rules and penalty rules. getKPIDetail then groups the
 * rows, sums the group scores and shows the matching score rule. In pre-invoice mode, the view
 * model fetches the items instead, and they are grouped by work scope with no score shown.
 * Identifiers and flags come from intent extras and then from saved state. The adapter chosen in
 * onCreate decides which branch of getKPIDetail can run. The approve and reject buttons post a
 * remark and close the screen with RESULT_OK.
 */
package id.mit.ineom.m.android

import app.contract.ui.ContractKpiAdapter
import app.contract.ui.ContractSiteAreaSpinnerAdapter
import app.contract.ui.PreInvoiceAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import api.json.ApiClient
import api.json.ResponseParser
import api.json.ServiceLocator
import app.base2.BaseActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import app.ui.binding2.OperationalSupportContractAssesmentSummaryBinding
import dialogs.showNoteDialog
import app.dialog.AlertOption
import app.dialog.AlertType
import app.dialog.showDialog
import id.mit.ineom.m.android.model.etsa.ContractKPIDetailItem
import id.mit.ineom.m.android.model.etsa.ContractKPIDetailItemGroup
import id.mit.ineom.m.android.model.etsa.ContractKPIItemDetail
import id.mit.ineom.m.android.model.etsa.ContractPenaltyRule
import id.mit.ineom.m.android.model.etsa.ContractPreInvoiceDetailItemGroup
import id.mit.ineom.m.android.model.etsa.ContractScoreRule
import id.mit.ineom.m.android.model.etsa.ContractSiteArea
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.mobile.android.util.roundToTwoDecimals
import java.util.Comparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import app.result.Result
import alarm.viewmodel.ETSAContractAssessmentSummaryViewModel

/**
 * restoreState fills the fields below before any view is built, and onStart, getKPIDetail and
 * submitApproval read them.
 */
class ETSAContractAssessmentSummary : BaseActivity() {
    
    lateinit var viewBinding: OperationalSupportContractAssesmentSummaryBinding
    
    /**
     * Only one of the two list adapters is created, chosen by isFromPreInvoice, so touching the
     * other lateinit adapter throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ContractKpiAdapter
    lateinit var adapterPreInvoice: PreInvoiceAdapter
    lateinit var locationAdapter: ContractSiteAreaSpinnerAdapter
    /**
     * Set while a request is running so that spinner selections made during that time return early
     * from getKPIDetail; the task's complete listener clears it.
     */
    private var loading: Boolean = false
    /**
     * The sum of adapter.getGroupScore over all groups, recomputed on every normal-mode load and
     * matched against scoreRules ranges.
     */
    private var totalScore: Float = 0f
    /**
     * Set by restoreState to "" when a key is absent; if the intent has no extras and there is no
     * saved state, these stay uninitialized and onStart throws on kpiName.
     */
    lateinit var kpiName: String
    lateinit var kpiIndexId: String
    lateinit var kpiIndexStatusCode: String
    /**
     * onSaveInstanceState does not store these three flags, so restoring from saved state passes
     * the intent values back in as defaults.
     */
    private var enableSiteFilter: Boolean = true
    private var enableApproval: Boolean = false
    private var isFromPreInvoice: Boolean = false

    /**
     * Filled from the "penaltyrule" object, keyed by its JSON keys; the linked map keeps the
     * server's key order.
     */
    private var penaltyRules: LinkedHashMap<String, ArrayList<ContractPenaltyRule>> = linkedMapOf()
    /**
     * Key order matters because updateScoreDisplay walks the keys in insertion order and the last
     * matching key wins.
     */
    private var scoreRules: LinkedHashMap<String, ArrayList<ContractScoreRule>> = linkedMapOf()

    /**
     * Built through a factory around the shared HTTP requester; only the pre-invoice branch of
     * getKPIDetail uses it.
     */
    private val viewModel: ETSAContractAssessmentSummaryViewModel by viewModels {
        ETSAContractAssessmentSummaryViewModel.createFactory(ServiceLocator.provideHttpRequester())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are applied first and saved state second, so after recreation the saved strings
        // replace the extras.
        if (this.intent.extras != null) {
            val extras = this.intent.extras!!
            restoreState(extras)
        }

        savedInstanceState?.let { state ->
            restoreState(state)
        }

        // Inflation must follow restoreState, because the adapter chosen just below depends on
        // isFromPreInvoice.
        viewBinding = OperationalSupportContractAssesmentSummaryBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (isFromPreInvoice) {
            adapterPreInvoice = PreInvoiceAdapter(this)
            viewBinding.listView.setAdapter(adapterPreInvoice)
        } else {
            adapter = ContractKpiAdapter(this)
            viewBinding.listView.setAdapter(adapter)
        }

        // A single placeholder entry, which loadContractSiteAreas replaces once the first
        // normal-mode response arrives.
        val sitesList: LinkedHashMap<String, String?> = linkedMapOf("Indonesia" to "1")
        locationAdapter = ContractSiteAreaSpinnerAdapter(this, sitesList, "Locations")
        viewBinding.locationSpinner.adapter = locationAdapter
        // Each selection reloads the data for the selected site; because of the loading guard, a
        // selection made during a request is dropped rather than queued.
        viewBinding.locationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                locationAdapter.selectedIndex = position
                locationAdapter.notifyDataSetChanged()
                getKPIDetail()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // When site filtering is off, the spinner stays visible but cannot be changed, so requests
        // always send its current text.
        viewBinding.locationSpinner.isEnabled = enableSiteFilter
        viewBinding.locationSpinner.invalidate()

        // The empty layout shows until a load finishes and reports items.
        updateEmptyState(true)
        getKPIDetail()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the three identifying strings are saved; the mode flags come back from the relaunch
     * intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title_key", kpiName)
        outState.putString("kpiIndexId_key", kpiIndexId)
        outState.putString("kpiIndexStatusCode_key", kpiIndexStatusCode)
    }

    override fun onStart() {
        super.onStart()

        // The title is set again on every start and is allowed to wrap onto several lines.
        viewBinding.kpiName.text = kpiName
        viewBinding.kpiName.setSingleLine(false)

        // The approve and reject buttons appear only when the launcher passed the approval flag.
        if (enableApproval) {
            viewBinding.approvalContainer.visibility = View.VISIBLE
            viewBinding.approveButton.setOnClickListener { view ->
                showApproveDialog(view)
            }
            viewBinding.rejectButton.setOnClickListener { view ->
                showRejectDialog(view)
            }
        } else {
            viewBinding.approvalContainer.visibility = View.GONE
        }
    }

    /**
     * A missing string key gives "", while a missing boolean key leaves the field's current value
     * unchanged.
     */
    private fun restoreState(bundle: Bundle) {
        kpiName = bundle.getString("title_key", "")
        kpiIndexId = bundle.getString("kpiIndexId_key", "")
        kpiIndexStatusCode = bundle.getString("kpiIndexStatusCode_key", "")
        enableSiteFilter = bundle.getBoolean("enableSiteFilter_key", enableSiteFilter)
        enableApproval = bundle.getBoolean("enableApproval_key", enableApproval)
        isFromPreInvoice = bundle.getBoolean("isFromPreInvoice", isFromPreInvoice)
    }

    /**
     * Exactly one of the empty layout and the evaluation container is visible at a time.
     */
    fun updateEmptyState(isEmpty: Boolean) {
        if (!isEmpty) {
            viewBinding.emptyLayout.visibility = View.GONE
            viewBinding.evaluationContainer.visibility = View.VISIBLE
        } else {
            viewBinding.emptyLayout.visibility = View.VISIBLE
            viewBinding.evaluationContainer.visibility = View.GONE
        }
    }

    /**
     * Shows the rounded total and, if a score rule's inclusive range contains it, that rule's name
     * and any negative charge.
     */
    fun updateScoreDisplay() {
        viewBinding.completionPercent.text = totalScore.roundToTwoDecimals().toString() + "%"

        // Find the score rule whose range contains the total score
        var matchingScoreRule: ContractScoreRule? = null
        // The break leaves only the inner list, so the first match in each key's list wins within
        // that list, but a match under a later key overrides it. For example, with a score of 60,
        // key A holding 0–60 and 60–80 picks 0–60; if key B also holds 50–70, B's rule wins.
        for ((_, rules) in scoreRules) {
            for (rule in rules) {
                if (rule.minValue.toFloat() <= totalScore && rule.maxValue.toFloat() >= totalScore) {
                    matchingScoreRule = rule
                    break
                }
            }
        }

        // If no rule matches, the previous result and penalty text stay on screen.
        if (matchingScoreRule != null) {
            viewBinding.evaluationResult.text = matchingScoreRule.name
            // charge is text that must parse as a number, or toFloat throws NumberFormatException;
            // it is shown only when it is below zero.
            if (matchingScoreRule.charge.toFloat() < 0) {
                viewBinding.penalty.text = matchingScoreRule.charge
                viewBinding.penalty.visibility = View.VISIBLE
            } else {
                viewBinding.penalty.visibility = View.GONE
            }
        }
    }

    /**
     * Loads either the pre-invoice items or the KPI details for the current site, at most one
     * request at a time.
     */
    fun getKPIDetail() {
        if (loading) return
        loading = true

        if (isFromPreInvoice) {
            val params = ApiClient.getDefaultRequestParams(this)
            params.put("bapp_id", kpiIndexId)
            // The request is started before collecting, and the flow below delivers its Loading,
            // Success and Failure states.
            viewModel.fetchDetailPreInvoice("etsa_get_kpi_item_list.json", params)
            viewBinding.locationSpinner.visibility = View.GONE

            val progressDialog = UiUtils.createProgressDialogRes(this, StringResourceIds.text_please_wait)
            lifecycleScope.launch {
                viewModel.detailState.collect { result ->
                    when (result) {
                        is Result.Loading -> progressDialog.show()
                        is Result.Success -> {
                            val preInvoices = arrayListOf<ContractPreInvoiceDetailItemGroup>()
                            val items = result.data
                            
                            // Work scope ids in order of first appearance; an id's position in
                            // this list becomes its group's preInvoiceGroupId.
                            val allNames = items.map { it.workScopeId }
                            val uniqueNames = allNames.distinct()
                            
                            // Group items by work scope, counting children of each group
                            for (item in items) {
                                val group = item.createGroup()
                                val checkPredicate: (ContractPreInvoiceDetailItemGroup) -> Boolean = { it.workScopeId == group.workScopeId }
                                val groupResults = preInvoices.filter(checkPredicate)
                                if (groupResults.isEmpty()) {
                                    preInvoices.add(group)
                                } else {
                                    val selected = groupResults.first()
                                    selected.childCount++
                                }
                            }

                            // Sorting by preInvoiceGroupOrder is stable, so groups with equal
                            // order keep their first-appearance order.
                            if (preInvoices.size > 1) {
                                preInvoices.sortWith(PreInvoiceGroupOrderComparator())
                            }

                            val updatedItems = arrayListOf<ContractKPIItemDetail>()
                            // Each item is copied with preInvoiceGroupId set to its position in
                            // items.
                            items.forEachIndexed { index, itemDetail ->
                                updatedItems.add(itemDetail.copy(preInvoiceGroupId = index))
                            }

                            // Ids follow first appearance, not the sorted order. For A, B, A,
                            // group A gets 0 and group B gets 1, whatever their sorted positions;
                            // a group whose scope id is null gets no id here.
                            uniqueNames.forEachIndexed { idx, name ->
                                for (preInv in preInvoices) {
                                    if (name != null && name == preInv.workScopeId) {
                                        preInv.preInvoiceGroupId = idx
                                    }
                                }
                            }

                            withContext(Dispatchers.Main) {
                                adapterPreInvoice.setData(preInvoices, items)
                                adapterPreInvoice.notifyDataSetChanged()
                                // updateEmptyState can make the evaluation container visible, so
                                // it is hidden again on the next line because pre-invoice mode has
                                // no score.
                                updateEmptyState(adapterPreInvoice.getGroups().isEmpty())
                                viewBinding.evaluationContainer.visibility = View.GONE
                                progressDialog.dismiss()
                            }
                        }
                        is Result.Failure -> {
                            progressDialog.dismiss()
                            // Previously shown data stays in the list after a failure.
                            Toast.makeText(this@ETSAContractAssessmentSummary, getString(StringResourceIds.text_failed_getting_data), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        } else {
            // Task success listeners run on the main thread, so views are updated here directly.
            loadKpiDetailTask().addOnSuccessListener { response ->
                val resultArray = response.getJSONArray("result")
                val typeToken = KpiDetailListType().type
                val kpiDetails = Gson().fromJson<ArrayList<ContractKPIDetailItem>>(resultArray.toString(), typeToken)
                
                val sitesResultArray = response.getJSONArray("sitearea")
                val typeTokenSites = SiteAreaListType().type
                val siteAreas = Gson().fromJson<ArrayList<ContractSiteArea>>(sitesResultArray.toString(), typeTokenSites)
                // Replaces the placeholder with the server's site areas.
                locationAdapter.loadContractSiteAreas(siteAreas)

                val groupedDetail = arrayListOf<ContractKPIDetailItemGroup>()
                groupedDetail.clear()
                
                // Group items by KPI subgroup, counting children of each group
                for (detailItem in kpiDetails) {
                    val group = detailItem.createGroup()
                    val checkPredicate: (ContractKPIDetailItemGroup) -> Boolean = { it.kpiindexsubgroupId == group.kpiindexsubgroupId }
                    val results = groupedDetail.filter(checkPredicate)
                    if (results.isEmpty()) {
                        groupedDetail.add(group)
                    } else {
                        val selected = results.first()
                        selected.childCount++
                    }
                }

                if (groupedDetail.size > 1) {
                    // A stable sort by kpiindexgroupOrder, with Kotlin's compareValues placing
                    // null orders first.
                    groupedDetail.sortWith(KpiGroupOrderComparator())
                }

                // The data must reach the adapter before the score loop below, because group
                // scores come from adapter.getGroupScore.
                adapter.setData(groupedDetail, kpiDetails)

                // A missing or malformed "scorerule" object leaves the map empty, so
                // updateScoreDisplay then finds no rule and changes only the percentage.
                try {
                    val scoreRuleJson = response.getJSONObject("scorerule")
                    scoreRules.clear()
                    val keysSchema = scoreRuleJson.keys()
                    while (keysSchema.hasNext()) {
                        val key = keysSchema.next()
                        val ruleArr = scoreRuleJson.getJSONArray(key)
                        val ruleTypeToken = ScoreRuleListType().type
                        val ruleList = Gson().fromJson<ArrayList<ContractScoreRule>>(ruleArr.toString(), ruleTypeToken)
                        scoreRules[key] = ruleList
                    }
                } catch (ex: JSONException) {
                    scoreRules.clear()
                }

                // Uses the same parsing as the score rules; on any JSONException the map ends up
                // empty rather than partly filled.
                try {
                    val penaltyRuleJson = response.getJSONObject("penaltyrule")
                    penaltyRules.clear()
                    val keysPenalty = penaltyRuleJson.keys()
                    while (keysPenalty.hasNext()) {
                        val key = keysPenalty.next()
                        val ruleArr = penaltyRuleJson.getJSONArray(key)
                        val ruleTypeToken = PenaltyRuleListType().type
                        val ruleList = Gson().fromJson<ArrayList<ContractPenaltyRule>>(ruleArr.toString(), ruleTypeToken)
                        penaltyRules[key] = ruleList
                    }
                } catch (ex: JSONException) {
                    penaltyRules.clear()
                }

                // Reset first because the field carries the total from the previous load. Group
                // scores of 30.5 and 42 give 72.5.
                totalScore = 0f
                for (group in groupedDetail) {
                    totalScore += adapter.getGroupScore(group)
                }
                updateScoreDisplay()

            }.addOnCompleteListener { 
                loading = false
                updateEmptyState(adapter.getItems().isEmpty())
            }
        }
    }

    /**
     * Turns the callback-based GET into a Task. The Task succeeds only when the validated response
     * contains "result"; otherwise it fails with an exception, which triggers only the complete
     * listener in getKPIDetail.
     */
    private fun loadKpiDetailTask(): Task<JSONObject> {
        val completionSource = TaskCompletionSource<JSONObject>()
        val params = ApiClient.getDefaultRequestParams(context)
        params.put("kpiindex_id", kpiIndexId)
        params.put("kpiindexstatus_code", kpiIndexStatusCode)
        // Sends the spinner's selected text, so the placeholder entry is sent until the site areas
        // load.
        params.put("sitearea", locationAdapter.getSelectedText())
        params.put("sync", 1)

        ApiClient.getRequest("etsa_get_kpi_detail.json", params, object : LoadingResponseHandler(this) {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                super.onFailure(statusCode, headers, responseBody, error)
                completionSource.setException(Exception(error))
            }
            override fun onSuccess(code: Int, headers: Array<Header>, response: ByteArray) {
                super.onSuccess(code, headers, response)
                // The body is decoded as UTF-8 before ResponseParser validates it.
                val responseStr = String(response, Charsets.UTF_8)
                val responseObj = ResponseParser.validateResponse(this@ETSAContractAssessmentSummary.context, responseStr)
                if (responseObj != null) {
                    if (responseObj.has("result")) {
                        completionSource.setResult(responseObj)
                    } else {
                        completionSource.setException(Exception())
                    }
                } else {
                    completionSource.setException(Exception())
                }
            }
        })
        return completionSource.getTask()
    }

    /**
     * Asks for a remark and submits it as an approval.
     */
    private fun showApproveDialog(view: View) {
        showNoteDialog(
            title = "Approve",
            message = "Approve KPI: \n$kpiName",
            positiveText = "Approve",
            onPositiveClick = { value -> approveWithRemark(value) }
        )
    }

    /**
     * Sends approve=1 with the remark typed in the note dialog.
     */
    private fun approveWithRemark(value: String) {
        submitApproval(true, value)
    }

    /**
     * Asks for a remark and submits it as a rejection.
     */
    private fun showRejectDialog(view: View) {
        showNoteDialog(
            title = "Reject",
            message = "Reject KPI: \n$kpiName",
            positiveText = "Reject",
            onPositiveClick = { value -> rejectWithRemark(value) }
        )
    }

    /**
     * Sends approve=0 with the remark.
     */
    private fun rejectWithRemark(value: String) {
        submitApproval(false, value)
    }

    /**
     * Posts the decision with the KPI identifiers and remark to the approval endpoint.
     */
    private fun submitApproval(approve: Boolean, remark: String) {
        val params = ApiClient.getDefaultRequestParams(context)
        params.put("kpiindex_id", kpiIndexId)
        params.put("kpiindexstatus_code", kpiIndexStatusCode)
        params.put("approve", if (approve) "1" else "0")
        params.put("remark", remark)

        ApiClient.getRequest("etsa_approve_kpi.json", params, object : LoadingResponseHandler(this) {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                super.onFailure(statusCode, headers, responseBody, error)
            }
            override fun onSuccess(code: Int, headers: Array<Header>, response: ByteArray) {
                super.onSuccess(code, headers, response)
                val responseStr = String(response, Charsets.UTF_8)
                val responseObj = ResponseParser.validateResponse(this@ETSAContractAssessmentSummary.context, responseStr)
                // Nothing is shown when validation returns null; getString throws JSONException if
                // the response has no "message".
                if (responseObj != null) {
                    val finalMessage = responseObj.getString("message")
                    // Both confirm and cancel return RESULT_OK and close the screen, so the caller
                    // sees the same result either way.
                    this@ETSAContractAssessmentSummary.showDialog(
                        AlertOption().apply {
                            this.title = if (approve) "Approval Successful" else "Reject Successful"
                            this.message = finalMessage
                        },
                        AlertType.SUCCESS,
                        onConfirm = {
                            this@ETSAContractAssessmentSummary.setResult(Activity.RESULT_OK, Intent())
                            this@ETSAContractAssessmentSummary.finish()
                        },
                        onCancel = {
                            this@ETSAContractAssessmentSummary.setResult(Activity.RESULT_OK, Intent())
                            this@ETSAContractAssessmentSummary.finish()
                        }
                    )
                }
            }
        })
    }

    companion object

    /**
     * Subclassing TypeToken keeps the list's element type at runtime, which Gson needs to build
     * typed lists despite type erasure.
     */
    private class KpiDetailListType : TypeToken<ArrayList<ContractKPIDetailItem>>()
    private class SiteAreaListType : TypeToken<ArrayList<ContractSiteArea>>()
    private class ScoreRuleListType : TypeToken<ArrayList<ContractScoreRule>>()
    private class PenaltyRuleListType : TypeToken<ArrayList<ContractPenaltyRule>>()

    /**
     * Both comparators order by a single order field through compareValues, which treats null as
     * less than any value.
     */
    private class KpiGroupOrderComparator : Comparator<ContractKPIDetailItemGroup> {
        override fun compare(o1: ContractKPIDetailItemGroup, o2: ContractKPIDetailItemGroup): Int {
            return compareValues(o1.kpiindexgroupOrder, o2.kpiindexgroupOrder)
        }
    }

    private class PreInvoiceGroupOrderComparator : Comparator<ContractPreInvoiceDetailItemGroup> {
        override fun compare(o1: ContractPreInvoiceDetailItemGroup, o2: ContractPreInvoiceDetailItemGroup): Int {
            return compareValues(o1.preInvoiceGroupOrder, o2.preInvoiceGroupOrder)
        }
    }
}
