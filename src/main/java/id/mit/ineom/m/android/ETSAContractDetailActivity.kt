package id.mit.ineom.m.android

import android.os.Bundle
import android.view.View
import api.json.ApiClient
import api.json.ResponseParser
import app.base2.BaseActivity
import app.ui.binding2.ActivityOperationalSupportContractDetailBinding
import app.ui4.BaseContractPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailContractMasterModel
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailItemCatalogModel
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailPODetailModel
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailPRDetailModel
import id.mit.ineom.m.android.model.etsa.ETSAContractModel
import id.mit.ineom.m.android.model.etsa.ETSAContractPOTicketModel
import id.mit.ineom.m.android.model.etsa.ETSAContractPRTicketModel

/**
 * Detail pages of one contract item. The "type" extra picks the tab set of the pager, and the
 * item itself comes as the "contract_model" extra.
 */
class ETSAContractDetailActivity : BaseActivity() {
    enum class DetailType {
        mpa, po, pr, kpi, kpiPreInvoice, assetSummary, assesment
    }

    lateinit var binding: ActivityOperationalSupportContractDetailBinding
    lateinit var pagerAdapter: BaseContractPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOperationalSupportContractDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.approvalContainer.visibility = View.GONE

        val type = intent.getSerializableExtra("type") as DetailType
        pagerAdapter = BaseContractPagerAdapter.create(type, this)
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            pagerAdapter.getFragmentId(position)?.let { tab.setText(it) }
        }.attach()

        // Each set once the pager has laid out its page: a page renders the detail at once, so it must be attached
        when (type) {
            DetailType.po -> intent.getParcelableExtra<ETSAContractPOTicketModel>("contract_model")?.let { binding.viewPager.post { loadPoDetail(it.poId) } }
            // No call of the code gives a contract's or a requisition's detail: their pages show the row the list shows,
            // with all its values; a requisition's items are the lines of its BOQ, as its order's detail gives them
            DetailType.mpa -> intent.getParcelableExtra<ETSAContractModel>("contract_model")?.let { binding.viewPager.post {
                loadRow("etsa_get_contract_list.json", "contract_number", it.contractNumber) { row ->
                    pagerAdapter.contractMaster = ETSAContractDetailContractMasterModel().apply { detailMaps = row }
                }
            } }
            DetailType.pr -> intent.getParcelableExtra<ETSAContractPRTicketModel>("contract_model")?.let { binding.viewPager.post {
                loadRow("etsa_get_pr_list.json", "purchaserequisition_number", it.prNumber) { row ->
                    pagerAdapter.prDetail = ETSAContractDetailPRDetailModel().apply { mapping = row }
                }
                it.poId?.let { poId -> loadPoDetail(poId) }
            } }
            else -> {}
        }
    }

    /** The row of the number that the list (its endpoint, searched for the number) shows, its values by their keys as a
     *  detail form takes them. */
    private fun loadRow(list: String, key: String, number: String, show: (HashMap<String, String>) -> Unit) {
        val params = ApiClient.buildCommonParams(this)
        params.put("search", number)
        ApiClient.getRequest(list, params, object : LoadingResponseHandler(this) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                super.onSuccess(statusCode, headers, responseBody)
                val result = ResponseParser.parseResponseWithHandler(this@ETSAContractDetailActivity, String(responseBody))
                    ?.optJSONObject("result") ?: return
                val rows = result.optJSONArray("result") ?: result.optJSONArray("data") ?: return
                (0 until rows.length()).map { rows.getJSONObject(it) }.firstOrNull { it.optString(key) == number }?.let {
                    show(Gson().fromJson(it.toString(), object : TypeToken<HashMap<String, String>>() {}.type))
                    pagerAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * The PO pages (detail, approvers, items) all read the one PO detail; the items are its BOQ's lines.
     */
    private fun loadPoDetail(poId: String) {
        val params = ApiClient.buildCommonParams(this)
        params.put("purchaseorder_id", poId)
        ApiClient.getRequest("etsa_get_po_detail.json", params, object : LoadingResponseHandler(this) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                super.onSuccess(statusCode, headers, responseBody)
                val response = ResponseParser.parseResponseWithHandler(this@ETSAContractDetailActivity, String(responseBody))
                    ?: return
                val gson = GsonBuilder().registerTypeAdapter(
                    ETSAContractDetailPODetailModel::class.java,
                    ETSAContractDetailPODetailModel.ETSAContractPODetailModelAdapter()
                ).create()
                pagerAdapter.poDetail = gson.fromJson(response.toString(), ETSAContractDetailPODetailModel::class.java)
                pagerAdapter.itemCatalogs = Gson().fromJson(response.optJSONArray("boq_detail")?.toString(),
                    object : TypeToken<ArrayList<ETSAContractDetailItemCatalogModel>>() {}.type)
                pagerAdapter.notifyDataSetChanged()
            }
        })
    }
}
