/*
 * Shows a list of contracts as expandable rows: each header is a contract card and its children
 * are label/value detail lines. The base adapter supplies dataList, childCache, buildChildItemsAt
 * and onItemMenuClick. The detail lines come from collectDetails, which pairs fixed labels with
 * getters on the contract. The header's secondary badge and the "Status" detail line use the same
 * precedence: a flag status first, then "Expired" when the end time has passed.
 */
package app.contract.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import app.discuss.resolveColor
import app.res.ColorRes
import app.ticket3.ETSAContractPopUpMenuHandler
import app.ui.binding2.ItemSpinnerTitleTextBinding
import app.ui.binding2.TicketItemBinding
import id.mit.ineom.m.android.IdRes
import id.mit.ineom.m.android.MenuRes
import id.mit.ineom.m.android.model.etsa.ETSAContractModel
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale

class ContractListAdapter (context: Context): BaseExpandableAdapter<ETSAContractModel> (context) {

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Inflates a fresh row on every call without reusing convertView or attaching to parent;
        // if there is no cached pair, the layout's own text is left.
        val binding = ItemSpinnerTitleTextBinding.inflate(LayoutInflater.from(this.context))
        val subInfo = childCache[groupPosition]?.get(childPosition)
        // Bind label and value
        if (subInfo != null) {
            binding.title.text = subInfo.first
            binding.text.text = subInfo.second
        }
        return binding.root
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Child lines are built with buildChildItemsAt the first time a group's count is asked for
        // and stored in childCache, which getChildView then reads.
        val count = if (childCache.keys.contains(groupPosition)) childCache[groupPosition]?.size ?: 0 else buildChildItemsAt(
            groupPosition
        ).also { childCache[groupPosition] = it }.size
        return count
    }

    override fun bindGroupView(groupPosition: Int, item: ETSAContractModel, convertView: View?, parent: ViewGroup?): View {
        // Reuses the recycled view when there is one, otherwise inflates a new card.
        val binding = if(convertView != null) {
            TicketItemBinding.bind(convertView)
        } else TicketItemBinding.inflate(LayoutInflater.from(context))

        val ticketNumber = binding.ticketNumber
        val subInfo1 = binding.subInfo1Left
        val subInfo2 = binding.subInfo2Left
        val statusPrimaryContainer = binding.statusPrimaryContainer
        val statusPrimary = binding.statusPrimary
        val statusSecondaryContainer = binding.statusSecondaryContainer
        val statusSecondary = binding.statusSecondary
        val date = binding.date


        // The heading puts the number in brackets on its own line with the name below, allowing up
        // to three lines.
        ticketNumber.text = "[${item.contractNumber}] \n${item.contractName}"
        ticketNumber.maxLines = 3
        ticketNumber.isSingleLine = false
        statusPrimary.text = item.contractStatusName
        subInfo1.text = item.contractTypeName
        subInfo2.text = item.companyName



        // The colour is looked up from the upper-cased status name, with the original name passed
        // as well.
        val statusColor = resolveStatusColor(item.contractStatusName.uppercase(), item.contractStatusName)
                statusPrimaryContainer.setCardBackgroundColor(statusColor)

        // A flag status takes precedence and shows an orange badge; otherwise an end time earlier
        // than now shows a red "Expired" badge; otherwise the badge is hidden.
        if(item.flagStatus != null) {
            statusSecondary.text = item.flagStatus
            statusSecondaryContainer.visibility = View.VISIBLE
            this.context?.let {
                statusSecondaryContainer.setCardBackgroundColor(resolveColor(it, ColorRes.orange_600))
            }
        } else if (Date.from(Instant.ofEpochSecond(item.contractEnd.toLong())).before(Date())) {
            statusSecondary.text = "Expired"
            this.context?.let {
                statusSecondaryContainer.setCardBackgroundColor(resolveColor(it, ColorRes.red_400))
            }
            statusSecondaryContainer.visibility = View.VISIBLE
        } else {
            statusSecondaryContainer.visibility = View.GONE
        }

        // more button action
        binding.moreButtonContainer.setOnClickListener {
            onMoreClicked(this, groupPosition, it)
        }

        // date part
        val simpleDate = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
        simpleDate.format(Date.from(Instant.ofEpochSecond(item.contractStart.toLong())))
        simpleDate.format(Date.from(Instant.ofEpochSecond(item.contractEnd.toLong())))




        date.visibility = View.GONE

        return binding.root
    }

    override fun hasStableIds(): Boolean { return true }

    private fun onMoreClicked(adapter: ContractListAdapter, position: Int, v: View) {
        adapter.onItemMenuClick(position,null, v)
    }

    /**
     * Each label is paired with a getter on the contract; the dates use a 24-hour pattern and are
     * read as epoch seconds.
     */
    override fun collectDetails(factory: DetailFactory<ETSAContractModel>): ArrayList<Pair<String, String?>> {
        factory.addDetail("Contract Number")  { getContractNumber(it) }
        factory.addDetail("Contract Name")    { getContractName(it) }
        factory.addDetail("Company Name")     { getCompanyName(it) }
        factory.addDetail("Contract Status")  { getStatusName(it) }
        factory.addDetail("Contract Type")    { getTypeName(it) }
        factory.addDetail("Contract Created") { getCreatedDate(it) }
        val simpleDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        factory.addDetail("Contract Started") { simpleDate.formatContractStart(it) }
        factory.addDetail("Contract Ended")   { simpleDate.formatContractEnd(it) }
        factory.addDetail("Status")   { getStatusLabel(it) }
        factory.addDetail("Requestor Role")   { getRoleName(it) }
        return factory.details
    }

    override fun showItemMenu(groupPosition: Int, childPosition: Int?, v: View) {
        val contractModel = dataList[groupPosition]
        // Throws if the context is null. The menu's listener receives the group position and its
        // contract, and the task-history entry is hidden.
        PopupMenu(this.context!!, v).apply {
            setOnMenuItemClickListener(ETSAContractPopUpMenuHandler(this@ContractListAdapter.context, groupPosition, contractModel))
            menuInflater.inflate(MenuRes.activity_operational_support_list_menu, this.menu)
            menu.findItem(IdRes.action_show_detail)
            menu.findItem(IdRes.action_task_history).setVisible(false)
            show()
        }
    }

    private fun getCompanyName(it: ETSAContractModel): String? { return it.companyName }
    private fun getContractNumber(it: ETSAContractModel): String? { return it.contractNumber }
    private fun getContractName(it: ETSAContractModel): String? { return it.contractName }
    private fun getStatusName(it: ETSAContractModel): String? { return it.contractStatusName }
    private fun getRoleName(it: ETSAContractModel): String? { return it.roleName }
    private fun getTypeName(it: ETSAContractModel): String? { return it.contractTypeName }
    private fun getCreatedDate(it: ETSAContractModel): String? { return it.contractCreated }
    private fun SimpleDateFormat.formatContractStart(it: ETSAContractModel): String {
        return this.format(Date.from(Instant.ofEpochSecond(it.contractStart.toLong())))
    }
    private fun SimpleDateFormat.formatContractEnd(it: ETSAContractModel): String {
        return this.format(Date.from(Instant.ofEpochSecond(it.contractEnd.toLong())))
    }

    /**
     * Mirrors the badge choice in bindGroupView, so a change to one should be made in both: flag
     * status, else "Expired" for a past end time, else null.
     */
    private fun getStatusLabel(it: ETSAContractModel): String? {
        return if (it.flagStatus != null) {
            it.flagStatus
        } else {
            if (Date.from(Instant.ofEpochSecond(it.contractEnd.toLong())).before(Date())) {
                "Expired"
            } else {
                null
            }
        }
    }

}
