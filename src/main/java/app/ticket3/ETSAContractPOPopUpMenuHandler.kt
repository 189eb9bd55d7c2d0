/*
 * Handles popup-menu choices for one contract PO ticket row by forwarding the captured ticket to a
 * host context that implements ContractPOInterface. That interface declares nothing of its own, so
 * it carries only the approvers and task history callbacks.
 */
package app.ticket3

import android.content.Context
import android.view.MenuItem
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.etsa.ETSAContractPOTicketModel

/**
 * popup menu item 선택시의 처리를 위한 클래스.
 */
class ETSAContractPOPopUpMenuHandler(context: Context?, position: Int, item: ETSAContractPOTicketModel?): ItemMenuHandler<ETSAContractPOTicketModel?>(context, position, item) {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        item ?: return true

        if (context is ContractPOInterface) {
            if (this.item != null) {
                when (item.itemId) {
                    // The action_show_detail id opens the approvers list. Other ids, a null item
                    // or a host that does not implement the interface do nothing, and the method
                    // still returns true.
                    ViewIds.action_show_detail -> {
                        (context as ContractPOInterface).onShowApprovers(this.item)
                    }
                    ViewIds.action_task_history -> {
                        (context as ContractPOInterface).onTaskHistory(this.item)
                    }
                }
            }
        }

        return true
    }

    interface ContractPOInterface: TaskHistoryListener<ETSAContractPOTicketModel>
}
