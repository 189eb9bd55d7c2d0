/*
 * Catalog list with infinite scrolling that expands every group, so each catalog entry shows its
 * children as soon as showData or replaceData adds it.
 */
package app.capture

import app.contract.ui.ContractCatalogAdapter
import app.ui.binding2.ExtendRecyclerBinding
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailContractCatalogModel

class ContractCatalogFragment(private val currency: String? =null): BaseListFragment<ETSAContractDetailContractCatalogModel>() {
    companion object FACTORY{
        fun create(currency: String?)=ContractCatalogFragment(currency)
    }
    override val hasInfiniteScroll: Boolean
        get() {
            return true
        }
    override val isGroupExpanded: Boolean
        get() {
            return true
        }

    /**
     * The adapter gets the currency passed to create and needs the attached context, so it is made
     * just before the base class binds the list.
     */
    override fun bindView(binding: ExtendRecyclerBinding): ExtendRecyclerBinding {
        adapter = ContractCatalogAdapter(currency, requireContext())
        return super.bindView(binding)
    }
}
