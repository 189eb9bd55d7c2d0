/*
 * Shows each contract approver as a row in the ticket item layout with the user icon, hiding the
 * date, type indicator and more button. The title is the user name, prefixed by the approval index
 * when there is one; index 2 puts "[2] " before the name. The job title row appears only when a
 * title exists, and the email always fills the second info line.
 */
package app.contract.ui

import android.view.View

import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.model.etsa.ETSAContractApproverModel

class ContractApproverAdapter : ListRecyclerAdapter<ETSAContractApproverModel>() {
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.dateContainer.visibility = View.GONE
        binding.imageIcon.visibility = View.VISIBLE
        binding.imageIcon.setImageResource(DrawableResources.ic_user_black)
        if (item.poApprovalIndex != null) binding.ticketNumber.text = "[${item.poApprovalIndex}] ${item.userName}"
        else binding.ticketNumber.text = item.userName

        if(item.userJobTitle != null) {
            binding.subInfo1Left.text = item.userJobTitle
            binding.subInfo1Container.visibility = View.VISIBLE
        } else binding.subInfo1Container.visibility = View.GONE

        binding.subInfo2Left.text = item.userEmail
        binding.typeIndicatorContainer.visibility = View.GONE
        binding.moreButton.visibility = View.GONE
    }
}
