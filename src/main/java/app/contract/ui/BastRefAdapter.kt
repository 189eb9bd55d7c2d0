/*
 * Binds each BAST reference into the ticket row, with company name as title, subcategory below it
 * and the contract scope when present.
 */
package app.contract.ui

import android.view.View
import app.ui.binding2.TicketItemBinding
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailRefBASTModel

class BastRefAdapter : ListRecyclerAdapter<ETSAContractDetailRefBASTModel>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int
    ) {
        val bast = items[position]
        holder.binding.ticketNumber.text = bast.companyName
        holder.binding.subInfo1Left.text =  bast.subCategoryName
        // Visibility is set in both branches so a recycled row does not keep a stale scope line.
        if (bast.contractScopeName!=null) {
            holder.binding.subInfo2Left.visibility = View.VISIBLE
            holder.binding.subInfo2Left.text = bast.contractScopeName
        } else {
            holder.binding.subInfo2Left.visibility = View.GONE
        }

        // Type indicator, more button and date are always hidden for these rows.
        holder.binding.typeIndicatorContainer.visibility = View.GONE
        holder.binding.moreButton.visibility = View.GONE
        holder.binding.dateContainer.visibility = View.GONE
    }

}
