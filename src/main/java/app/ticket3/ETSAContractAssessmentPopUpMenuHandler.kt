/*
 * Forwards a popup-menu choice made on one contract assessment row to the hosting context, which
 * must implement ContractAssessmentInterface. The row item captured at construction goes to the
 * approvers, task history or assessment detail callback, chosen by menu id.
 */
package app.ticket3

import android.content.Context
import android.view.MenuItem
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.etsa.ETSAContractAssessmentModel

/**
 * popup menu item 선택시의 처리를 위한 클래스.
 */
class ETSAContractAssessmentPopUpMenuHandler(context: Context?, position: Int, item: ETSAContractAssessmentModel?): ItemMenuHandler<ETSAContractAssessmentModel?>(context, position, item) {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Every path returns true, so the click is reported as handled even when nothing is
        // called: a null menu item, a host lacking the interface, a null row item or an unmatched
        // id all do nothing.
        item ?: return true

        if (context is ContractAssessmentInterface) {
            if (this.item != null) {
                when (item.itemId) {
                    ViewIds.action_show_approvers -> {
                        (context as ContractAssessmentInterface).onShowApprovers(this.item)
                    }
                    ViewIds.action_task_history -> {
                        (context as ContractAssessmentInterface).onTaskHistory(this.item)
                    }
                    ViewIds.action_show_detail_of_activity -> {
                        (context as ContractAssessmentInterface).onShowAssessmentDetail(this.item)
                    }
                }
            }
        }

        return true
    }

    interface ContractAssessmentInterface: TaskHistoryListener<ETSAContractAssessmentModel> {
        fun onShowAssessmentDetail(item: ETSAContractAssessmentModel)
    }
}
