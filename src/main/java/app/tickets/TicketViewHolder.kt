/*
 * Base holder for ticket list rows. bind3 stores the ticket and fills the assignee row layout:
 * checkbox state and visibility, names, site, number, creation date and an access-dependent group
 * icon. The click listener set in init reports the last bound ticket with its current adapter
 * position, so clicks before the first bind do nothing.
 */
package app.tickets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.canUserAccess
import app.common.logMessage
import app.res2.DrawableIds
import app.result.User2
import app.ticket2.Ticket2
import app.ui.binding3.TicketAssigneeItemBinding
import app.util.units.intDpToPx
import java.text.SimpleDateFormat

open class TicketViewHolder(
    private val dateFormat: SimpleDateFormat,
    root: View,
    var multiSelection: Boolean,
    private val isSelected: ((Ticket2?, Int) -> Boolean)?,
    action: ((Ticket2?, Int) -> Unit)?,
) : RecyclerView.ViewHolder(root) {

    /**
     * Null until bind3 runs; the click listener reads it.
     */
    private var currentTicket: Ticket2? = null
    private val binding = TicketAssigneeItemBinding.bind(root)

    init {
        root.setOnClickListener {
            logMessage("ADAPTER_POSITION", "Selected position: $bindingAdapterPosition isChecked: ${binding.checkboxItem.isChecked}")
            currentTicket?.let {
                action?.invoke(it, bindingAdapterPosition)
            }
        }
    }

    /**
     * Gives the view a 16dp left margin and zeroes its other margins, then requests a new layout
     * so the change takes effect.
     */
    private fun View.applyLeftMargin() {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(16.intDpToPx(context), 0, 0, 0)
            layoutParams = this
            requestLayout()
        }
    }

    open fun bind3(user: User2, ticket: Ticket2) {
        currentTicket = ticket

        // The leading view is the checkbox in multi-selection mode and the ticket number
        // otherwise.
        val main = if (multiSelection) binding.checkboxItem else binding.ticketNumber
        main.applyLeftMargin()
        // With no isSelected callback the checkbox is unchecked.
        binding.checkboxItem.isChecked = isSelected?.invoke(ticket, bindingAdapterPosition) == true
        binding.checkboxItem.isVisible = multiSelection
        binding.assignee.text = ticket.assigneeOrCreatorName()
        binding.textAssigneeGroup.text = ticket.assignee?.getOrganization()?.shortName
        // The group label hides when the assignee has no organization short name, or the name is
        // empty.
        binding.textAssigneeGroup.isGone = binding.textAssigneeGroup.text.isNullOrEmpty()
        binding.site.text = ticket.site?.getId()
        binding.ticketNumber.text = ticket.number
        binding.date.text = dateFormat.format(ticket.createdDate)
        binding.iconGroup.setImageResource(if (ticket.canUserAccess(user)) DrawableIds.ic_group_me else DrawableIds.ic_group)
    }
}
