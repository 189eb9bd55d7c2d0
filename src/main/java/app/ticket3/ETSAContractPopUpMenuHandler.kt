/*
 * Handles popup-menu choices for one contract row. Only the action_show_detail id does anything:
 * it shows the row's approvers through a host context implementing ContractInterface.
 */
package app.ticket3

import android.content.Context
import android.view.MenuItem
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.etsa.ETSAContractModel

/**
 * popup menu item 선택시의 처리를 위한 클래스.
 */
class ETSAContractPopUpMenuHandler(context: Context?, position: Int, item: ETSAContractModel?): ItemMenuHandler<ETSAContractModel?>(context, position, item) {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        item ?: return true

        if (context is ContractInterface) {
            if (this.item != null) {
                when (item.itemId) {
                    ViewIds.action_show_detail -> {
                        (context as ContractInterface).onShowApprovers(this.item)
                    }
                }
            }
        }

        return true
    }

    /**
     * Extends ApproversListener rather than TaskHistoryListener, so host screens implement only
     * onShowApprovers.
     */
    interface ContractInterface: ApproversListener<ETSAContractModel>
}
