/*
 * Dispatches popup-menu choices for one pre-invoice KPI row (ContractKPIBAPP) to a host context
 * implementing ContractKPIPreInvoiceInterface. That interface adds detail and KPI activation
 * callbacks to the approvers and task history ones, and the row item fixed at construction is what
 * gets passed.
 */
package app.ticket3

import android.content.Context
import android.view.MenuItem
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.etsa.ContractKPIBAPP

class ETSAContractKPIPreInvoiceHandler(context: Context?, position: Int, item: ContractKPIBAPP?): ItemMenuHandler<ContractKPIBAPP?>(context, position, item) {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Returns true on every path, including when the host lacks the interface or the item is
        // null.
        item ?: return true

        if (context is ContractKPIPreInvoiceInterface) {
            if (this.item != null) {
                when (item.itemId) {
                    // Here the action_show_detail id, not action_show_approvers, is what reaches
                    // onShowApprovers.
                    ViewIds.action_show_detail -> {
                        (context as ContractKPIPreInvoiceInterface).onShowApprovers(this.item)
                    }
                    ViewIds.action_task_history -> {
                        (context as ContractKPIPreInvoiceInterface).onTaskHistory(this.item)
                    }
                    ViewIds.action_show_detail_of_activity -> {
                        (context as ContractKPIPreInvoiceInterface).onShowPreInvoiceDetail(this.item)
                    }
                    ViewIds.action_activate_kpi -> {
                        (context as ContractKPIPreInvoiceInterface).onActivateKpi(this.item)
                    }
                }
            }
        }

        return true
    }

    interface ContractKPIPreInvoiceInterface: TaskHistoryListener<ContractKPIBAPP> {
        fun onShowPreInvoiceDetail(item: ContractKPIBAPP)
        fun onActivateKpi(item: ContractKPIBAPP)
    }
}
