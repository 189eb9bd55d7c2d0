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
            // No call of the code gives a contract's or a requisition's detail: their pages show the row the list passed
            DetailType.mpa -> intent.getParcelableExtra<ETSAContractModel>("contract_model")?.let { binding.viewPager.post {
                pagerAdapter.contractMaster = ETSAContractDetailContractMasterModel().apply { detailMaps = fieldsOf(it) }
                pagerAdapter.notifyDataSetChanged()
            } }
            DetailType.pr -> intent.getParcelableExtra<ETSAContractPRTicketModel>("contract_model")?.let { binding.viewPager.post {
                pagerAdapter.prDetail = ETSAContractDetailPRDetailModel().apply { mapping = fieldsOf(it) }
                pagerAdapter.notifyDataSetChanged()
            } }
            else -> {}
        }
    }

    /** A list row's values by their keys, as a detail form takes them. */
    private fun fieldsOf(row: Any): HashMap<String, String> =
        Gson().fromJson(Gson().toJson(row), object : TypeToken<HashMap<String, String>>() {}.type)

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
