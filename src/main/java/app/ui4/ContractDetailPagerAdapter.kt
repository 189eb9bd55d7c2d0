/*
 * Supplies the pages of a contract-detail pager according to the detail type it was given.
 * getItemCount fixes how many pages each type has, createTypedFragment builds the fragment for
 * each page index, and getFragmentId gives that page's title string resource. The three must agree
 * index by index: for example, po has three pages, built as PO detail, approver list and item
 * list, and titled in that same order.
 */
package app.ui4

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.capture.ContractActivityListFragment
import app.capture.ContractApproverListFragment
import app.capture.ContractApproverPickerFragment
import app.capture.ContractCatalogFragment
import app.capture.ContractItemListFragment
import app.capture.ContractMasterFragment
import app.capture.ContractPoFragment
import app.capture.ContractPrFragment
import app.capture.RefBastListView
import id.mit.ineom.m.android.ETSAContractDetailActivity.DetailType
import id.mit.ineom.m.android.ETSAContractDetailActivity.DetailType.*
import id.mit.ineom.m.android.StringResourceIds

/**
 * Adapter pagination untuk aktivitas detail kontrak pengadaan.
 * Fragment yang dibuat berbeda-beda tergantung dengan tipe kontrak.
 *
 * @param type Tipe tab kontrak detail aktivitas yang akan diset.
 * @param fa   Objek dari activity yang membutuhkan adapter ini diinstansiasi.
 */
class ContractDetailPagerAdapter constructor(
    type: DetailType,
    fa: FragmentActivity
) : BaseContractPagerAdapter(type, fa) {

    /**
     * Picks the fragment first by detail type, then by page index, and any index a type does not
     * have falls back to a ContractMasterFragment. The when has no else branch, so it must name
     * every DetailType, and a new type must also be added to getItemCount and getFragmentId.
     */
    override fun createTypedFragment(type: DetailType, position: Int): Fragment = when (type) {
        mpa -> when (position) {
            0 -> ContractMasterFragment()
            1 -> RefBastListView.create()
            // The catalog gets the price unit read from the contract master's detail map under
            // "priceunit_code"; if the master or its map is null, the safe calls pass null on.
            2 -> ContractCatalogFragment.FACTORY.create(contractMaster?.detailMaps?.get("priceunit_code"))
            else -> ContractMasterFragment()
        }

        po -> when (position) {
            0 -> ContractPoFragment()
            1 -> ContractApproverListFragment.FACTORY.create()
            // If no PO detail is loaded, the safe call hands null to the item list as its price
            // unit.
            2 -> ContractItemListFragment.FACTORY.create(poDetail?.priceUnitCode)
            else -> ContractMasterFragment()
        }

        pr -> when (position) {
            0 -> ContractPrFragment()
            // A requisition's detail holds only the values of its list row, the price unit among them if given
            1 -> ContractItemListFragment.FACTORY.create(prDetail?.mapping?.get("priceunit_code"))
            else -> ContractMasterFragment()
        }

        // Both KPI types have one page, an approver picker built with the context; any other index
        // yields the master fragment.
        kpi, kpiPreInvoice -> if (position == 0) ContractApproverPickerFragment.FACTORY.create(context) else ContractMasterFragment()

        // assetSummary ignores the index and always gives an activity list, which fits its single
        // page.
        assetSummary -> {
            ContractActivityListFragment()
        }
        assesment -> {
            if (position == 0) ContractApproverPickerFragment.FACTORY.create(context) else ContractMasterFragment()
        }
    }

    /**
     * Page counts per type, so only positions 0 up to count minus 1 are requested; for example, pr
     * gives 2, so only indexes 0 and 1 reach the PR detail and the item list.
     */
    override fun getItemCount(): Int = when (type) {
        mpa, po -> 3
        pr -> 2
        kpi, kpiPreInvoice, assetSummary, assesment -> 1
    }

    @StringRes
    override fun getFragmentId(position: Int): Int? {
        return when (type) {
            mpa -> when (position) {
                0 -> StringResourceIds.title_contract_detail
                1 -> StringResourceIds.title_contract_reference_bast
                2 -> StringResourceIds.title_contract_contract_catalog
                else -> null
            }

            po -> when (position) {
                0 -> StringResourceIds.title_contract_po_detail
                1 -> StringResourceIds.title_contract_approver_list
                2 -> StringResourceIds.title_contract_item_list
                else -> null
            }

            pr -> when (position) {
                0 -> StringResourceIds.title_contract_pr_detail
                1 -> StringResourceIds.title_contract_item_list
                else -> null
            }

            kpi, kpiPreInvoice -> if (position == 0) StringResourceIds.title_contract_approver_list else null
            assesment -> if (position == 0) StringResourceIds.title_contract_approver_list else null

            assetSummary -> StringResourceIds.title_contract_detail_of_activity
        }
    }
}
