/*
 * Lists contracts returned by "etsa_get_contract_list.json" for the current search text, with each
 * row opening the contract detail screen in its mpa layout. onCreate sets ticketType to the
 * contract scope id. The reply is an object under "result" whose own "result" array is turned into
 * models by parseContracts and passed to setTickets. A failed request shows the error text and
 * refreshes the list, and every request clears isLoading and hides the keyboard when it finishes.
 */
package id.mit.ineom.m.android

import android.content.Intent
import android.os.Bundle
import api.json.ApiClient
import api.json.ResponseParser
import app.capture.ContractDashboardFragment
import app.contract.ui.ContractListAdapter
import app.ticket3.ETSAContractPopUpMenuHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.model.etsa.ETSAContractModel
import id.mit.ineom.mobile.android.util.UiUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class ETSAContractMPAListActivity : BaseListActivity<ETSAContractModel>(),
    ETSAContractPopUpMenuHandler.ContractInterface {

    /**
     * dataType is not used, and only the search text is sent.
     */
    override fun loadTickets(dataType: String?, keySearch: String) {
        val params = ApiClient.getDefaultRequestParams(this)
        params.put("search", keySearch)

        ApiClient.getRequest(
            "etsa_get_contract_list.json",
            params,
            object : LoadingResponseHandler(this) {
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    response: ByteArray?,
                    throwable: Throwable
                ) {
                    UiUtils.showInfoMessage(this@ETSAContractMPAListActivity, throwable.message)

                    // The list is refreshed even on failure, so it redraws with the data it
                    // already holds.
                    refreshExpandableList()
                }

                override fun onFinish() {
                    super.onFinish()
                    isLoading = false

                    // The keyboard is hidden after every request, whether it succeeded or failed.
                    UiUtils.hideKeyboardFromToken(this@ETSAContractMPAListActivity, binding.edittextSearch.applicationWindowToken)
                }

                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    response: ByteArray
                ) {
                    val json: String = String(response)
                    val responseObject: JSONObject? =
                        ResponseParser.parseResponse(this@ETSAContractMPAListActivity, json)
                    if (responseObject?.has("result") == true) {
                        try {
                            val result: JSONObject = responseObject.getJSONObject("result")
                            // getInt throws JSONException when "count" is missing or not a number,
                            // so such a reply skips setTickets and leaves the list unchanged.
                            result.getInt("count")
                            val contractArray: JSONArray = result.getJSONArray("result")
                            setTickets(parseContracts(contractArray))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }

    override fun onBindingReady() {
        listAdapter = ContractListAdapter(this)
    }

    /**
     * A null array gives an empty list. Otherwise Gson maps every element to ETSAContractModel
     * through the TypeToken's generic type.
     */
    fun parseContracts(resultArray: JSONArray?): List<ETSAContractModel> {
        return if (resultArray != null) {
            val listType = object : TypeToken<ArrayList<ETSAContractModel?>?>() {}.type
            Gson().fromJson(resultArray.toString(), listType)
        } else {
            ArrayList()
        }
    }

    override fun openDetail(item: ETSAContractModel) {
        intent = Intent(this@ETSAContractMPAListActivity, ETSAContractDetailActivity::class.java)
        // The contract is passed as "contract_model", and the mpa type selects how the detail
        // screen shows it.
        intent.putExtra("type", ETSAContractDetailActivity.DetailType.mpa)
        intent.putExtra("contract_model", item)

        startActivity(intent)
    }

    override fun updateTitle(ticketType: String?) {
        setTitle(ContractDashboardFragment.ContractScope.Contract.label)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ticketType is set after super.onCreate, so the base setup that runs inside
        // super.onCreate does not see the contract scope id yet.
        ticketType = ContractDashboardFragment.ContractScope.Contract.scopeId
    }
}
