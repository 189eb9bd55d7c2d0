/*
 * Shows contract KPI records in an expandable list, grouped under their "start - end" date range.
 * setData rebuilds the shared groups list, and every count, id and view getter reads from it by
 * position, so data must be set before the list asks for rows. Each child row shows the KPI label,
 * contract, status, user, score and dates. Its more button runs handleItemTap, which calls
 * showItemMenu to open a popup whose clicks go to ETSAContractKPIHandler.
 */
package app.contract.ui

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import app.ui.binding2.ItemSimpleTextGroupBinding
import app.ui.binding2.TicketItemBinding
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.model.etsa.ContractKPI
import app.ticket3.ETSAContractKPIHandler
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale

class ContractKpiListAdapter(context: Context) : BaseExpandableAdapter<ContractKPI>(context) {
    /**
     * Group title paired with its KPIs, kept in the order each date range first appears in the
     * data passed to setData.
     */
    private val groups = ArrayList<Pair<String, ArrayList<ContractKPI>>>()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids come from kpiIndexId parsed as a number; a non-numeric id falls back to -1 -
        // childPosition, so child 2 gets -3.
        return groups[groupPosition].second[childPosition].kpiIndexId.toLongOrNull() ?: (-1L - childPosition)
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        // A recycled row is rebound rather than inflated again, so every field below is set on
        // each pass, including visibility, to clear what the previous item left.
        val binding = if (convertView != null) TicketItemBinding.bind(convertView) else
            TicketItemBinding.inflate(
                LayoutInflater.from(context)
            )

        val contractKPI: ContractKPI = groups[groupPosition].second[childPosition]

        binding.ticketNumber.text = contractKPI.kpiIndexLabel.toString()
        binding.ticketNumber.isSingleLine = false
        binding.subInfo1Left.text = contractKPI.contractName // ngisi dengan nama kontrak
        binding.statusPrimary.text = contractKPI.kpiIndexStatusName
        binding.statusPrimaryContainer.setCardBackgroundColor(
            resolveStatusColor(
                contractKPI.kpiIndexStatusCode,
                contractKPI.kpiIndexStatusName
            )
        )
        if ((contractKPI.userName).isNullOrEmpty()) { // kalau nama user kosong, sembunyiin
            binding.subInfo2Left.visibility = View.GONE
        } else { // kalau ngga kosong, tampilin
            binding.subInfo2Left.text = contractKPI.userName //cantumin nama user
            binding.subInfo2Left.visibility = View.VISIBLE
            if (!(contractKPI.roleName).isNullOrEmpty()) {
                //ini kalau nama user role ngga kosong tambahin juga
                // for example: "[ROLE_NAME] [USER_NAME]"
                binding.subInfo2Left.text = "[${contractKPI.roleName}] ${binding.subInfo2Left.text}"
            }
        }
        val kpiScore: String? = contractKPI.kpiIndexScore
        if (kpiScore.isNullOrEmpty()) {
            binding.subInfo3Container.visibility = View.GONE
        } else {
            binding.subInfo3.text = "Score: ${contractKPI.kpiIndexScore}"
            binding.subInfo3Container.visibility = View.VISIBLE
        }
        // INVISIBLE rather than GONE keeps the secondary status's space in the layout.
        binding.statusSecondaryContainer.visibility = View.INVISIBLE

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        binding.date.text =
            contractKPI.kpiIndexStartDate.toString() + " - " + contractKPI.kpiIndexEndDate.toString()
        // The approve time is read as epoch seconds and formatted in 24-hour time in the device's
        // default time zone, then appended on a new line under the date range.
        contractKPI.kpiIndexApproveTime?.let {
            binding.date.text =
                "${binding.date.text}\nSubmitted: ${sdf.format(Date.from((Instant.ofEpochSecond(it.toLong()))))}"
        }
        // The listener is replaced on every bind so a recycled row opens the menu for its current
        // positions.
        binding.moreButtonContainer.setOnClickListener {
            handleItemTap(groupPosition, childPosition, it)

        }


        return binding.root
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return groups[groupPosition].second.size
    }

    override fun getGroupCount(): Int {
        return groups.size;
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val binding = if (convertView != null) ItemSimpleTextGroupBinding.bind(convertView) else
            ItemSimpleTextGroupBinding.inflate(
                LayoutInflater.from(context)
            )
        binding.textView.text = groups[groupPosition].first
        // An expanded group shows the arrow at 0 degrees and a collapsed one at 180.
        binding.image.rotation = if (isExpanded) 0.0f else 180f
        return binding.root
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun hasStableIds(): Boolean {
        return true;
    }

    override fun setData(listData: List<ContractKPI>) {
        // Group items by their "start - end" date range
        groups.clear()
        // Items whose ranges are A, B, A end up as groups [A: first and third item, B: second
        // item]. Each item scans all existing groups, so the cost grows with items times groups.
        for (item in listData) {
            val title =item.kpiIndexStartDate.toString() + " - " + item.kpiIndexEndDate.toString()
            val pair = groups.filter { it.first == title }
            if (pair.isEmpty()) {
                val items = ArrayList<ContractKPI>()
                items.add(item)
                groups.add(Pair(title, items))
            } else {
                val foundGroup = pair.first()
                val groupIndex = groups.indexOf(foundGroup)
                if (groupIndex != -1) {
                    groups[groupIndex].second.add(item)
                }
            }
        }

        // The base class receives the original flat list, while rows are served from groups.
        super.setData(listData)
    }

    override fun showItemMenu(groupPosition: Int, childPosition: Int?, v: View) {

        // A null child position means a group row, which has no menu.
        if (childPosition == null) {
            return
        }

        val data = groups[groupPosition].second[childPosition]

        val popupMenu = PopupMenu(context!!, v)
        val inflater = popupMenu.menuInflater
        popupMenu.setOnMenuItemClickListener(
            ETSAContractKPIHandler(context, groupPosition, data))
        inflater.inflate(R.menu.activity_operational_support_contract_performance, popupMenu.menu)
        val viewDetail = popupMenu.menu.findItem(R.id.action_show_detail_of_activity)
        // The detail action is hidden when the KPI has no id.
        val visibilityconditionsViewDetail = !data?.kpiIndexId.isNullOrEmpty()
        run {
            if (!visibilityconditionsViewDetail) {
                viewDetail.isVisible = false
            }
        }

        popupMenu.show()
    }

    fun handleItemTap(groupPosition: Int, childPos: Int, v: View) {
        // Disable the view briefly to prevent repeated taps
        v.setClickable(false)
        showItemMenu(groupPosition,childPos, v)
        val handler = Handler()
        handler.postDelayed({ v.setClickable(true) }, 500)
    }
}
