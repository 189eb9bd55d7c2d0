/*
 * Dispatches popup-menu choices for one contract KPI row to the host context when it implements
 * ContractKPIInterface. The KPI captured at construction goes to the approvers, task history or
 * KPI detail callback.
 */
package app.ticket3

import android.content.Context
import android.view.MenuItem
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.etsa.ContractKPI

class ETSAContractKPIHandler(context: Context?, position: Int, item: ContractKPI?): ItemMenuHandler<ContractKPI?>(context, position, item) {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Returns true on every path. A null menu item, a null KPI, an unmatched id or a host
        // without the interface leaves the click unforwarded.
        item ?: return true

        if (context is ContractKPIInterface) {
            if (this.item != null) {
                when (item.itemId) {
                    ViewIds.action_show_approvers -> {
                        (context as ContractKPIInterface).onShowApprovers(this.item)
                    }
                    ViewIds.action_task_history -> {
                        (context as ContractKPIInterface).onTaskHistory(this.item)
                    }
                    ViewIds.action_show_detail_of_activity -> {
                        (context as ContractKPIInterface).onShowKpiDetail(this.item)
                    }
                }
            }
        }

        return true
    }

    interface ContractKPIInterface: TaskHistoryListener<ContractKPI> {
        fun onShowKpiDetail(item: ContractKPI)
    }
}
