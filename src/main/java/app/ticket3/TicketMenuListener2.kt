/*
 * Routes each popup menu choice on a ticket row to one TicketActionCallbacks method, passing the
 * row's ticket or, for the detail toggle, its position. Several ids share one callback and are
 * told apart by a string code, so the callback receives both the ticket and which choice made the
 * call. The pairing of ids to callbacks lives only in this when block, so changing a branch
 * changes what that menu entry does.
 */
package app.ticket3

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.callbacks3.TicketActionCallbacks
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.OperationalSupportDataTicket

class TicketMenuListener2(
    private val handler: TicketActionCallbacks,
    private val position: Int,
    private val item: OperationalSupportDataTicket
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            ViewIds.action_task_history -> handler.onExport(item)
            // Marking a part request as processed triggers nothing here
            ViewIds.action_part_request_processed -> Unit
            // Hide and show detail both pass the row position this listener was built with rather
            // than the ticket, leaving the callback to decide which way to toggle.
            ViewIds.action_hide_detail, ViewIds.action_show_detail -> handler.onStatusChanged(position)
            ViewIds.action_part_request_received -> handler.onShare(item)
            ViewIds.action_part_request_installed,
            ViewIds.action_update_install_time -> handler.onFollow(item)
            ViewIds.action_part_request_returned,
            ViewIds.action_update_return_time -> handler.onDelete(item)
            ViewIds.action_revise -> handler.onArchive(item)
            ViewIds.action_part_request_closed -> handler.onDetailsOpen(item)
            ViewIds.action_part_request_closed_approval -> handler.onReopen(item)
            ViewIds.action_software_implementation -> handler.onAssign(item, "0")
            ViewIds.action_software_implementation_close -> handler.onAssign(item, "1")
            // The code follows the order of the ids: regional approval gives "0", RAN approval "1"
            // and NOA manager approval "2". The other coded groups also count up from "0", except
            // onPriorityChanged, which gets "3" and "4".
            ViewIds.action_regional_approval -> handler.onLinkAdded(item, "0")
            ViewIds.action_ran_approval -> handler.onLinkAdded(item, "1")
            ViewIds.action_noa_manager_approval -> handler.onLinkAdded(item, "2")
            ViewIds.action_confirm_close -> handler.onRestore(item)
            ViewIds.action_take_over -> handler.onNoteAdded(item, "0")
            ViewIds.action_follow_up -> handler.onNoteAdded(item, "1")
            ViewIds.action_cancel_follow_up -> handler.onNoteAdded(item, "2")
            ViewIds.action_open_form -> handler.onPriorityChanged(item, "3")
            ViewIds.action_get_data -> handler.onPriorityChanged(item, "4")
            ViewIds.action_request_number -> handler.onCommentAdded(item, "0")
            ViewIds.action_approval_return -> handler.onCommentAdded(item, "1")
            ViewIds.action_item_delivery -> handler.onCommentAdded(item, "2")
            ViewIds.action_show_pic -> handler.onPrint(item)
            ViewIds.action_open_form_oss -> handler.onTagAdded(item, "0")
            ViewIds.action_request_permit -> handler.onTagAdded(item, "1")
            ViewIds.action_permit_detail -> handler.onTagAdded(item, "2")
            ViewIds.action_extend_permit -> handler.onTagAdded(item, "3")
            ViewIds.action_cancel_permit -> handler.onTagAdded(item, "4")
            ViewIds.action_confirm_install -> handler.onEdit(item)
            ViewIds.action_show_related_ticket -> handler.onClose(item)
        }

        // True is returned for every id, the unmatched and no-op ones included, so the menu always
        // counts the click as handled.
        return true
    }
}
