package app.ui4

import androidx.fragment.app.FragmentActivity
import id.mit.ineom.m.android.ETSAContractDetailActivity.ContractDetailTab

object ContractFragmentFactory {
    /**
     * Every call returns a new pager adapter for the given tab set.
     */
    fun create(
        contractTypes: ContractDetailTab, fragmentActivity: FragmentActivity
    ): ContractDetailPagerAdapter {
        return ContractDetailPagerAdapter(contractTypes, fragmentActivity)
    }
}
