package app.ticket3

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.callbacks3.TicketActionCallbacks
import id.mit.ineom.m.android.model.OperationalSupportDataTicket

/**
 * Menu click handler for one ticket row when the adapter has no callbacks set: the screen that
 * hosts the list takes the actions itself, through the same mapping as TicketMenuListener2.
 * A host that does not take ticket actions leaves the click unhandled.
 */
class TicketMenuListener(
    private val context: Context,
    private val position: Int,
    private val item: OperationalSupportDataTicket
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val host = context as? TicketActionCallbacks ?: return false
        return TicketMenuListener2(host, position, item).onMenuItemClick(menuItem)
    }
}
