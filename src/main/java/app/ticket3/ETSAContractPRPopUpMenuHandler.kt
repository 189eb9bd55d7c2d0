/*
 * Handles popup-menu choices for one contract PR ticket row, handing the ticket captured at
 * construction to a host context implementing ContractPRInterface. All of that interface's members
 * come from TaskHistoryListener.
 */
package app.ticket3

import android.content.Context
import android.view.MenuItem
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.etsa.ETSAContractPRTicketModel

/**
 * popup menu item 선택시의 처리를 위한 클래스.
 */
class ETSAContractPRPopUpMenuHandler(context: Context?, position: Int, item: ETSAContractPRTicketModel?): ItemMenuHandler<ETSAContractPRTicketModel?>(context, position, item) {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        item ?: return true

        if (context is ContractPRInterface) {
            if (this.item != null) {
                when (item.itemId) {
                    // action_show_detail maps to the approvers callback. Unmatched ids, a null
                    // ticket or a host without the interface fall through to returning true.
                    ViewIds.action_show_detail -> {
                        (context as ContractPRInterface).onShowApprovers(this.item)
                    }
                    ViewIds.action_task_history -> {
                        (context as ContractPRInterface).onTaskHistory(this.item)
                    }
                }
            }
        }

        return true
    }

    interface ContractPRInterface: TaskHistoryListener<ETSAContractPRTicketModel>
}
