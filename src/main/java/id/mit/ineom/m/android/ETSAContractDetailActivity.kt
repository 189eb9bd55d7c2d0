package id.mit.ineom.m.android

import android.os.Bundle
import android.view.View
import api.json.ApiClient
import api.json.ResponseParser
import app.base2.BaseActivity
import app.ui.binding2.ActivityOperationalSupportContractDetailBinding
import app.ui4.BaseContractPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.GsonBuilder
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailPODetailModel
import id.mit.ineom.m.android.model.etsa.ETSAContractPOTicketModel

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

        if (type == DetailType.po) {
            // Loaded once the pager has laid out its page: a page renders the detail at once, so it must be attached
            intent.getParcelableExtra<ETSAContractPOTicketModel>("contract_model")?.let { binding.viewPager.post { loadPoDetail(it.poId) } }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * The PO pages (detail, approvers, items) all read the one PO detail.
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
                pagerAdapter.notifyDataSetChanged()
            }
        })
    }
}
