/*
 * Forwards the add-open-form and reload-form popup choices for one ticket to the host context,
 * provided the host implements TicketFormListener; any other menu id is ignored.
 */
package app.ticket3

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.Ticket

/**
 * popup menu item 선택시의 처리를 위한 클래스.
 */
class TicketMenuHandler(private val context: Context, private val ticket: Ticket): PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (context is TicketFormListener) {
            when (item!!.itemId) {
                ViewIds.action_add_open_form -> {
                    (context as TicketFormListener).onAddOpenForm(ticket)
                }
                ViewIds.action_reload_form -> {
                    (context as TicketFormListener).onReloadForm(ticket)
                }
            }
        }

        // True is returned whether or not the host implemented TicketFormListener and whether or
        // not the id matched.
        return true
    }
}
