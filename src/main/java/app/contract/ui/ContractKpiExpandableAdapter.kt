/*
 * Groups contract KPI records by their KPI index period and shows each period as a collapsible
 * header with its records as children. setData first builds the groups list, then calls the base
 * setData, which stores the flat list and redraws. Counts and views are then read from groups
 * rather than from the base data or its child cache. Each child row's more button opens a popup
 * menu through onChildMenuClick and showItemMenu, which hands the chosen record to
 * ETSAContractKPIPreInvoiceHandler.
 */
package app.contract.ui

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu

import id.mit.ineom.m.android.AppLayoutResources
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.etsa.ContractKPIBAPP

import java.text.SimpleDateFormat
import java.util.Locale

import app.collections.ListUtils
import app.ticket3.ETSAContractKPIPreInvoiceHandler

import app.ui.binding2.ItemSimpleTextGroupBinding
import app.ui.binding2.TicketItemBinding


class ContractKpiExpandableAdapter(context: Context): BaseExpandableAdapter<ContractKPIBAPP>(context) {
    private var groups = ArrayList<Pair<String, ArrayList<ContractKPIBAPP>>>()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The group position fills the upper 32 bits and the child position the lower 32 bits,
        // so ids stay unique across groups whatever the group sizes.
        return (groupPosition.toLong() shl 32) or (childPosition.toLong() and 0xFFFFFFFFL)
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding =
            if (convertView != null) TicketItemBinding.bind(convertView)
            else TicketItemBinding.inflate(LayoutInflater.from(context))

        // Reads from groups, so positions follow the grouped order built in setData, not the order
        // of the list passed to it.
        val item = groups[groupPosition].second[childPosition]
        binding.ticketNumber.text = "${item.bappLabel}"
        binding.ticketNumber.isSingleLine = false

        binding.subInfo1Left.text = item.contractName


        binding.statusPrimary.text = item.bappStatusName
        // The chip colour is resolved from both the status code and the status name through the
        // base resolveStatusColor.
        binding.statusPrimaryContainer.setCardBackgroundColor(resolveStatusColor(item.bappStatusCode, item.bappStatusName))

        if(item.contractExpenseName != null) {
            binding.statusSecondary.text = item.contractExpenseName
            // The expense name goes in the status code slot, so its colour comes from the same
            // status colour lookup.
            binding.statusSecondaryContainer.setCardBackgroundColor(resolveStatusColor(item.contractExpenseName!!, item.bappStatusName))
            binding.statusSecondaryContainer.visibility = View.VISIBLE
        } else {
            binding.statusSecondaryContainer.visibility = View.GONE
        }


        if (item.userName.isNullOrEmpty()) {
            binding.subInfo2Left.visibility = View.GONE
        } else {
            binding.subInfo2Left.text = item.userName
            binding.subInfo2Left.visibility = View.VISIBLE

            if(!item.roleName.isNullOrEmpty()) {
                // Prefixes the role in brackets, so role R with user name N shows "[R] N". The
                // role is ignored when the user name is empty.
                binding.subInfo2Left.text = "[${item.roleName}] ${binding.subInfo2Left.text}"
            }
        }
        binding.subInfo3Container.visibility = View.GONE

        SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
        // Shows the period value as it is, with no date formatting applied.
        binding.date.text = "${item.kpiIndexPeriode}"
        binding.dateContainer.visibility = View.VISIBLE

        binding.moreButtonContainer.setOnClickListener {
            onChildMenuClick(groupPosition, childPosition, it)
        }
        return binding.root
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return groups[groupPosition].second.size ?: 0
    }

    override fun getGroupCount(): Int {
        return this.groups.size
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding =
            if (convertView != null) ItemSimpleTextGroupBinding.bind(convertView)
            else ItemSimpleTextGroupBinding.inflate(LayoutInflater.from(context))

        binding.textView.text = groups[groupPosition].first
        // The arrow is rotated 0 degrees when expanded and 180 when collapsed.
        binding.image.setRotation(if (isExpanded) 0.0f else 180.0f)
        return binding.root
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun setData(listData: List<ContractKPIBAPP>) {
        // Rebuilds from scratch, so groups from an earlier call never remain.
        groups.clear()
        for(b in listData) {
            // group items by their KPI index period; add to an existing group or start a new one
            val period = "${b.kpiIndexStartDate} - ${b.kpiIndexEndDate}"
            // Scans every existing group for each record, and groups keep the order in which their
            // period first appears. For records with periods A, B, A, the result is A holding the
            // first and third records, then B holding the second.
            val pairedProcess = groups.filter { it.first == period }
            if (pairedProcess.isEmpty()) {
                groups.add(
                    Pair(period, ArrayList<ContractKPIBAPP>().apply { add(b) })
                )
            } else {
                val lastPair = ListUtils.lastItem(pairedProcess as ArrayList<Pair<String, ArrayList<ContractKPIBAPP>>>)
                // Periods are unique among groups, so the found pair is the only match and indexOf
                // locates it by equality.
                val index = groups.indexOf(lastPair)
                if(index != -1) {
                    groups[index].second.add(b)
                }
            }
        }
        // Keeps the base data, cache clearing and notifyDataSetChanged in step with the new
        // groups. It must run after groups is filled, because the redraw it triggers reads groups.
        super.setData(listData)
    }

    fun onChildMenuClick(groupPosition: Int, childPos: Int, v: View) {
        // Applies the same 500 ms tap guard as the base onItemMenuClick, but for child rows.
        v.isClickable = false
        showItemMenu(groupPosition, childPos, v)
        Handler().postDelayed({
            v.isClickable = true
        }, 500L)
    }

    override fun showItemMenu(groupPosition: Int, childPosition: Int?, v: View) {
        // Group headers have no menu; only child rows, which pass a child position, reach the
        // popup.
        if(childPosition == null) return

        val item = groups[groupPosition].second[childPosition]
        val pop = PopupMenu(context!!, v)
        val inflater: MenuInflater = pop.menuInflater
        // The handler gets the group position and the record itself, not the child position.
        pop.setOnMenuItemClickListener(
            ETSAContractKPIPreInvoiceHandler(
                context,
                groupPosition,
                item
            )
        )
        inflater.inflate(
            AppLayoutResources.activity_operational_support_contract_preinvoice_performance,
            pop.menu
        )

        pop.menu.findItem(ViewIds.action_activate_kpi)
        val showDetailMenu = pop.menu.findItem(ViewIds.action_show_detail_of_activity)
        // Hides the detail action for records whose status code is "UNAVAILABLE" and shows it for
        // all others.
        if(item.bappStatusCode == "UNAVAILABLE") {
           showDetailMenu.isVisible = false
        } else {
            showDetailMenu.isVisible = true
        }

        pop.show()
    }

}
