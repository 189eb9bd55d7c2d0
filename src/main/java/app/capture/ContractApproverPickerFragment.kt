/*
 * Approver picker whose create factory builds an ApproverAdapter from the given Context and passes
 * it to BaseListFragment2.
 */
package app.capture

import android.content.Context
import app.contract.ui.ApproverAdapter
import app.contract.ui.ListRecyclerAdapter
import id.mit.ineom.m.android.model.etsa.ContractApprover

class ContractApproverPickerFragment(adapter: ListRecyclerAdapter<ContractApprover>)
    : BaseListFragment2<ContractApprover>(adapter) {
    companion object FACTORY {
        fun create(context: Context)= ContractApproverPickerFragment(ApproverAdapter(context))
    }
}
