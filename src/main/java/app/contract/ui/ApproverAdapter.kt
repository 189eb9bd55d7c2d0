/*
 * Binds each ContractApprover into the ticket-style row, turning index, name, approval flag, site
 * area, approved value, job title and contact details into texts, card colours and visibilities.
 * Every optional section is set to VISIBLE or GONE on each bind, so a recycled row never keeps the
 * state of the approver it showed before.
 */
package app.contract.ui

import android.content.Context
import android.view.View
import app.discuss.resolveColor
import app.res.ColorRes
import app.ui.binding2.TicketItemBinding
import id.mit.ineom.m.android.DrawableIds
import id.mit.ineom.m.android.model.etsa.ContractApprover

class ApproverAdapter(private val context: Context) : ListRecyclerAdapter<ContractApprover>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int
    ) {
        val approver = items[position]
        holder.binding.dateContainer.visibility = View.GONE
        holder.binding.imageIcon.visibility = View.VISIBLE
        holder.binding.imageIcon.setImageResource(DrawableIds.ic_user_black)
        // With an index the title reads like "[2] Name"; a missing userName shows as "-" in both
        // forms.
        if (approver.kpiApprovalIndex!=null) {
            holder.binding.ticketNumber.text = "[${approver.kpiApprovalIndex}] ${approver.userName?:"-"}"
        } else {
            holder.binding.ticketNumber.text = "${approver.userName?:"-"}"
        }

        // A site area lookup puts the flag on a blue card with area details appended, e.g. "FLAG:
        // LOOKUP [Area]"; without it the bare flag gets an orange card.
        if (approver.siteAreaLookUp2!=null) {
            holder.binding.statusPrimary.text = "${approver.kpiApprovalFlag}: ${approver.siteAreaLookUp2} [${approver.siteAreaName}]"
            holder.binding.statusPrimaryContainer.setCardBackgroundColor(context.resolveColor(ColorRes.blue_800))
        } else {
            holder.binding.statusPrimary.text = approver.kpiApprovalFlag
            holder.binding.statusPrimaryContainer.setCardBackgroundColor(context.resolveColor(ColorRes.orange_600))
        }


        holder.binding.statusSecondary.text = approver.kpiApprovalApprovedValue ?: "PENDING"
        holder.binding.statusSecondaryContainer.visibility = View.VISIBLE
        // A null approved value is shown as "PENDING" in yellow; any value is shown as is on the
        // service_available colour.
        val statusColor = if (approver.kpiApprovalApprovedValue != null) {
            ColorRes.service_available
        } else {
            ColorRes.yellow_700
        }
        holder.binding.statusSecondaryContainer.setCardBackgroundColor(context.resolveColor(statusColor))

        if (approver.userJobTitle!=null) {
            holder.binding.subInfo1Left.text = approver.userJobTitle
            holder.binding.subInfo1Container.visibility = View.VISIBLE
        } else {
            holder.binding.subInfo1Container.visibility = View.GONE
        }


        holder.binding.subInfo2Container.visibility = View.GONE

        // Email and phone are joined by a newline only when both exist; with neither, the contact
        // line is cleared and hidden.
        var s = ""
        if (approver.userEmail!=null) s +="${approver.userEmail}"
        if (approver.userPhone!=null) {
            if (s.isNotEmpty()) s+="\n"
            s+= approver.userPhone
        }
        if (s.isNotEmpty()) {
            holder.binding.subInfo3.text = s
            holder.binding.subInfo3.visibility = View.VISIBLE
        } else {
            holder.binding.subInfo3.text = ""
            holder.binding.subInfo3.visibility = View.GONE
        }
        holder.binding.moreButton.visibility = View.GONE
    }

}
