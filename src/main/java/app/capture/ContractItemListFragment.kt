/*
 * Item catalog list whose create factory builds a ContractItemAdapter for the given optional
 * currency and passes it to BaseListFragment2.
 */
package app.capture

import app.contract.ui.ContractItemAdapter
import app.contract.ui.ListRecyclerAdapter
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailItemCatalogModel

class ContractItemListFragment(adapter: ListRecyclerAdapter<ETSAContractDetailItemCatalogModel>)
    : BaseListFragment2<ETSAContractDetailItemCatalogModel>(adapter) {
    companion object FACTORY {
        fun create(currency: String?)= ContractItemListFragment(ContractItemAdapter(currency))
    }
}
