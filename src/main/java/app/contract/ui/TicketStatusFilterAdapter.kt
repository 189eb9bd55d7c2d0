/*
 * Binds ticket-status filter chips, showing each status's count and name.
 */
package app.contract.ui

import android.content.Context

import app.galvinia.GalviNiaMapper

import app.ui4.FilterChipAdapter

import id.mit.ineom.m.android.model.TicketStatusFilterModel

import java.util.ArrayList

open class TicketStatusFilterAdapter(
    mTicketStatusFilter: ArrayList<TicketStatusFilterModel>,
    context: Context
) :
    FilterChipAdapter(mTicketStatusFilter, context) {
    override fun onBindViewHolder(holder: FilterChipAdapter.ChipViewHolder, position: Int) {
        val item = statuses[position]
        // The colour comes from GalviNiaMapper and depends on both the status code and the status
        // name. It is applied to the chip before the texts are set.
        val statusColor = GalviNiaMapper.getStatusColor(
            context,
            item.ticketStatusCode,
            item.ticketStatusName
        )
        holder.applyTint(statusColor)
        holder.countView.setText(item.ticketStatusCount)
        holder.titleView.text = item.ticketStatusName
    }
}
