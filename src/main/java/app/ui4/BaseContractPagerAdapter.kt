/*
 * Supplies the pages of a ViewPager2 for a contract detail screen, with each subclass choosing the
 * fragment for every position of a detail type. Callers set the nullable model fields. Each time a
 * page is bound, the adapter finds the fragment it created for that position and hands it the
 * field that matches its class. Fields still null are skipped, so data set after a bind reaches
 * the page only on a later bind or, for the catalog and activity pages, through
 * pushDataToFragment.
 */
package app.ui4

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import app.capture.ContractActivityListFragment
import app.capture.ContractApproverListFragment
import app.capture.ContractApproverPickerFragment
import app.capture.ContractCatalogFragment
import app.capture.ContractItemListFragment
import app.capture.ContractMasterFragment
import app.capture.ContractPoFragment
import app.capture.ContractPrFragment
import app.capture.KpiItemListView
import app.capture.RefBastListView
import id.mit.ineom.m.android.ETSAContractDetailActivity
import id.mit.ineom.m.android.model.etsa.ContractActivitySummaryItemModel
import id.mit.ineom.m.android.model.etsa.ContractApprover
import id.mit.ineom.m.android.model.etsa.ContractKPIItemDetail
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailContractCatalogModel
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailContractMasterModel
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailItemCatalogModel
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailPODetailModel
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailPRDetailModel
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailRefBASTModel

/**
 * The type given here is passed unchanged to createTypedFragment on every createFragment call.
 */
abstract class BaseContractPagerAdapter(
    val type: ETSAContractDetailActivity.DetailType,
    fa: FragmentActivity
) : FragmentStateAdapter(fa) {

    companion object Factory {
        fun create(
            contractTypes: ETSAContractDetailActivity.DetailType,
            fragmentActivity: FragmentActivity
        ): BaseContractPagerAdapter {
            // Picks the concrete subclass for the detail type by delegating to
            // ContractFragmentFactory.
            return ContractFragmentFactory.create(contractTypes, fragmentActivity)
        }
    }

    /**
     * Page data: each field stays null until the caller sets it, and a null field leaves its page
     * untouched on bind.
     */
    var contractMaster: ETSAContractDetailContractMasterModel? = null
    var prDetail: ETSAContractDetailPRDetailModel? = null
    var poDetail: ETSAContractDetailPODetailModel? = null

    var refBasts: ArrayList<ETSAContractDetailRefBASTModel>? = null
    var contractCatalogs: ArrayList<ETSAContractDetailContractCatalogModel>? = null
    var itemCatalogs: ArrayList<ETSAContractDetailItemCatalogModel>? = null
    var approvers: ArrayList<ContractApprover>? = null
    var kpiItems: ArrayList<ContractKPIItemDetail>? = null
    var activitySummaries: ArrayList<ContractActivitySummaryItemModel>? = null
    private var currentPosition: Int? = null

    /**
     * Fragments keyed by pager position and filled by createFragment. A later createFragment for
     * the same position replaces the entry, so lookups see the newest instance.
     */
    val fragments = HashMap<Int, Fragment>()
    protected val context = fa as Context

    abstract fun getFragmentId(position: Int): Int?

    override fun createFragment(position: Int): Fragment {


        val fragment = createTypedFragment(type, position)
        // Recorded so that onBindViewHolder and pushDataToFragment can reach the page without
        // asking the FragmentManager.
        fragments[position] = fragment
        return fragment
    }

    /**
     * Replaces the list on the page at this position, casting data to the element type that page
     * expects. Positions with no created fragment, and pages of other kinds, stay as they are.
     */
    fun <T> pushDataToFragment(
        data: ArrayList<T>,
        position: Int,
        startIndex: Int,
        limit: Int,
    ) {


        fragments[position]?.let {

            if (it is ContractCatalogFragment) {
                // The catalog page is refreshed only once contractCatalogs has been set, though it
                // is data, not that field, that gets shown.
                if (contractCatalogs != null) {

                    it.replaceData(data as ArrayList<ETSAContractDetailContractCatalogModel>)

                }
            } else if (it is ContractActivityListFragment) {

                it.replaceData(data as ArrayList<ContractActivitySummaryItemModel>)

            }
        }
    }



    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        // The base call comes first because it may create the fragment through createFragment,
        // which puts it in the map read below.
        super.onBindViewHolder(holder, position, payloads)

        currentPosition = position

        // Each branch feeds one page kind from its matching field. For example, a
        // ContractPoFragment gets poDetail, and while poDetail is null the page keeps what it had.
        fragments[position]?.let { fragment: Fragment? ->
            when (fragment) {
                is ContractMasterFragment -> {
                    contractMaster?.let {
                        fragment.setContractMaster(it)
                    }

                }

                is RefBastListView -> {
                    refBasts?.let { fragment.setData(it) }
                }

                is ContractCatalogFragment -> {
                    contractCatalogs?.let {
                        fragment.showData(it)
                    }

                }

                is ContractPrFragment -> {
                    prDetail?.let {
                        fragment.setPrDetail(it)
                    }

                }

                is ContractItemListFragment -> {

                    itemCatalogs?.let { fragment.setData(it) }
                }

                is ContractPoFragment -> {
                    poDetail?.let { fragment.setPoDetail(it) }
                }

                is ContractApproverListFragment -> {

                    // This page reads its approvers from poDetail, while the approvers field goes
                    // to the picker page instead.
                    if (poDetail?.approver != null) {
                        fragment.setData(poDetail?.approver!!)
                    }
                }

                is KpiItemListView -> {
                    kpiItems?.let { fragment.setData(it) }
                }

                is ContractApproverPickerFragment -> {
                    approvers?.let { fragment.setData(it) }
                }

                is ContractActivityListFragment -> {
                    activitySummaries?.let { fragment.showData(it) }
                }

            }
        }
    }

    protected abstract fun createTypedFragment(
        type: ETSAContractDetailActivity.DetailType, position: Int
    ): Fragment
}
