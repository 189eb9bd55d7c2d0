/*
 * Approver list whose create factory supplies a ContractApproverAdapter to the BaseListFragment2
 * constructor.
 */
package app.capture

import app.contract.ui.ContractApproverAdapter
import app.contract.ui.ListRecyclerAdapter
import id.mit.ineom.m.android.model.etsa.ETSAContractApproverModel

class ContractApproverListFragment(adapter: ListRecyclerAdapter<ETSAContractApproverModel>)
    : BaseListFragment2<ETSAContractApproverModel>(adapter) {
    companion object FACTORY {
        fun create()= ContractApproverListFragment(ContractApproverAdapter())
    }
}
