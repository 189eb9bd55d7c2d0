/*
 * Builds a ContractDetailPagerAdapter for the given detail type, hosted by the supplied
 * FragmentActivity.
 */
package app.ui4

import androidx.fragment.app.FragmentActivity
import id.mit.ineom.m.android.ETSAContractDetailActivity.DetailType

object ContractFragmentFactory {
    fun create(
        contractTypes: DetailType, fragmentActivity: FragmentActivity
    ): ContractDetailPagerAdapter {
        return ContractDetailPagerAdapter(contractTypes, fragmentActivity)
    }
}
