/*
 * Activity summary list that sets infinite scrolling on and builds its adapter from the optional
 * currency and the fragment's context.
 */
package app.capture

import app.contract.ui.ContractActivityAdapter
import app.ui.binding2.ExtendRecyclerBinding
import id.mit.ineom.m.android.model.etsa.ContractActivitySummaryItemModel

class ContractActivityListFragment(private val currency: String?=null) : BaseListFragment<ContractActivitySummaryItemModel>() {

    override fun bindView(binding: ExtendRecyclerBinding): ExtendRecyclerBinding {
        // Built here rather than in the constructor because requireContext needs the attached
        // fragment.
        adapter = ContractActivityAdapter(currency, requireContext())
        return super.bindView(binding)
    }
    override val hasInfiniteScroll get() = true
}
