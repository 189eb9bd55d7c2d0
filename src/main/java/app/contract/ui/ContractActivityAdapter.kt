/*
 * Shows contract activity summaries as an expandable list: each group row is a ticket card, and
 * each child row is one label/value pair describing that ticket. buildChildItems turns one model
 * into an ordered list of pairs. getChildrenCount fills childCache lazily through
 * buildChildItemsAt, and getChildView reads the same cache by group and child position, so it only
 * finds rows that getChildrenCount has already cached. bindGroupView fills the card and uses
 * isDateLike to decide whether a request time is shown as text or formatted from a numeric
 * timestamp.
 */
package app.contract.ui

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding2.ItemSpinnerTitleTextBinding
import app.ui.binding2.TicketItemBinding
import id.mit.ineom.m.android.model.etsa.ContractActivitySummaryItemModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ContractActivityAdapter(
    private val currency: String?,
    context: Context
) : BaseExpandableAdapter<ContractActivitySummaryItemModel>(context) {

    /**
     * Orders models by ticketNumber with compareValues, so a null ticket number, or a null model,
     * sorts before any non-null one.
     */
    class TicketNumberComparator : Comparator<ContractActivitySummaryItemModel> {
        override fun compare(
            o: ContractActivitySummaryItemModel?, o1: ContractActivitySummaryItemModel?
        ): Int {
            return compareValues(o?.ticketNumber, o1?.ticketNumber)
        }
    }

    // true for a date string, false for a numeric timestamp, null for anything else
    private fun isDateLike(dateText: String): Boolean? {
        // Formats are tried from most to least detailed, and the first successful parse returns
        // true; a parse failure in one format is swallowed so the next format can be tried.
        val trialDateFormats =
            listOf("yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd hh:mm", "yyyy-MM-dd")
        trialDateFormats.forEach { format ->
            val dateFormat = SimpleDateFormat(format, Locale.getDefault())
            try {
                dateFormat.parse(dateText)
                return true
            } catch (e: Exception) {
            }
        }
        // Only reached when no format parsed: a value that converts to Long, such as "1700000000",
        // is a timestamp and gives false, while text like "n/a" gives null, which bindGroupView
        // treats as no date.
        try {
            dateText.toLong()
        } catch (e: NumberFormatException) {
            return null
        }
        return false
    }

    /**
     * Lets the base adapter take the new items first, then builds child rows for each new item in
     * ticket-number order and logs each ticket number with its KPI index id.
     */
    override fun appendData(newData: List<ContractActivitySummaryItemModel>) {
        super.appendData(newData)

        newData.sortedWith(TicketNumberComparator()).forEach {
            buildChildItems(it)
            println("TicketNumber: ${it.ticketNumber} |Kpiindex: ${it.kpiindexId}")
        }
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A fresh binding is inflated on every call, so convertView is never reused; if the cache
        // has no row at this position, title and text keep their layout defaults.
        val binding = ItemSpinnerTitleTextBinding.inflate(LayoutInflater.from(context))
        binding.root.also { rl ->
            val item = childCache[groupPosition]?.get(childPosition)
            item?.run {
                binding.title.text = first
                binding.text.text = second
            }
            rl
        }
        return binding.root
    }

    /**
     * Returns the cached row count when the group is already in childCache; otherwise it builds
     * the rows from dataList, stores them and returns their size. A key that is present with a
     * null value falls through to 0.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        if (childCache.keys.contains(groupPosition)) childCache[groupPosition]?.run {
            return size
        }
        else {
            buildChildItemsAt(groupPosition)?.also { child ->
                childCache[groupPosition] = child
            }?.run {
                return childCache[groupPosition]?.size ?: 0
            }
        }
        return 0
    }

    override fun hasStableIds(): Boolean = true

    override fun buildChildItemsAt(groupPosition: Int): ArrayList<Pair<String, String?>> {
        val item = dataList[groupPosition]
        return buildChildItems(item)
    }

    /**
     * Rows come out in a fixed order and optional fields are skipped when null, but Vendor Number,
     * Site and Part are always added, so every ticket has at least three rows; a missing request
     * number shows as "-".
     */
    override fun buildChildItems(value: ContractActivitySummaryItemModel): ArrayList<Pair<String, String?>> {
        val list = ArrayList<Pair<String, String?>>()
        value.run {
            ticketNumber?.run { list.add("Ticket Number" to this) }
            ticketstatusName?.run { list.add("Ticket Status" to this) }
            osrequesttypeName?.run { list.add("Request Type" to this) }
            list.add("Vendor Number" to (osrequestNumber ?: "-"))
            list.add("Site" to "[$siteoperatorCode] $siteoperatorName")
            list.add("Part" to "[$partCode] $partName")
            osrequestRequesttime?.run { list.add("Request Time" to this) }
            osrequestDeliveryvendor?.run { list.add("Delivery Time (Vendor)" to this) }
            osrequestDeliverytime?.run { list.add("Delivery Time (ACME)" to this) }
            osrequestReceivestatus?.run { list.add("receive Status" to this) }
            osrequestDeliverysla?.run { list.add("Delivery SLA" to this) }
            osrequestDeliveryactual?.run { list.add("Delivery Hours" to this) }
            osrequestReturntime?.run { list.add("Return Time" to this) }
            osrequestReturnstatus?.run { list.add("Return Status" to this) }
            osrequestJustification?.run { list.add("Justification" to this) }
            // An empty note is shown as "-" rather than a blank value, while a null note adds no
            // row at all.
            osrequestNotes?.run { list.add("Request Note" to this.ifEmpty { "-" }) }

            roleName?.run { list.add("Requestor Role" to this) }
            activitySubmitter?.run { list.add("Requestor" to this) }

            kpiindexSummaryRemark?.run { list.add("Summary Remark" to this) }
            kpiindexSummaryScore?.run { list.add("Summary Score" to this) }
        }
        return list
    }

    /**
     * Like appendData, builds child rows for every model after the base adapter has taken the
     * list.
     */
    override fun setData(listData: List<ContractActivitySummaryItemModel>) {
        super.setData(listData)
        listData.forEach { model ->
            buildChildItems(model)
        }
    }

    override fun bindGroupView(
        groupPosition: Int,
        item: ContractActivitySummaryItemModel,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Reuses the recycled view when the list passes one, so each visibility below is set both
        // ways to clear state left by a previous item.
        val binding = if (convertView != null) TicketItemBinding.bind(convertView)
        else TicketItemBinding.inflate(LayoutInflater.from(context))
        val root = binding.root

        binding.run {
            ticketNumber.text = item.ticketNumber?.toString().orEmpty()

            // Each optional field shows its view only when it is non-null and hides that view
            // otherwise.
            item.osrequesttypeName?.also {
                statusPrimary.isVisible = true
                statusPrimary.text = it
            } ?: run {
                statusPrimary.isVisible = false
            }
            item.ticketstatusName?.also {
                statusSecondary.text = it
                statusSecondaryContainer.isVisible = true
            } ?: run {
                statusSecondaryContainer.isVisible = false
            }
            item.activitySubmitter?.also {
                subInfo1Left.isVisible = true
                subInfo1Left.text = it
            } ?: run {
                subInfo1Left.isVisible = false
            }
            subInfo2Container.isVisible = false

            // Builds an HTML snippet with one line each for the part, the site and a non-empty
            // note, joined by <br>. For example, part P1 "Cable" plus the note "urgent" gives
            // "<b>[P1]</b> Cable<br><b>Note</b>: urgent". Part and site appear only when both
            // their code and name are set.
            var additionalInfo = ""

            if (item.partCode != null && item.partName != null) {
                additionalInfo += "<b>[${item.partCode}]</b> ${item.partName}"
            }
            if (item.siteoperatorCode != null && item.siteoperatorName != null) {
                if (additionalInfo.isNotEmpty()) additionalInfo += "<br>"
                additionalInfo += "<b>[${item.siteoperatorCode}]</b> ${item.siteoperatorName}"
            }
            if (item.osrequestNotes != null && item.osrequestNotes!!.isNotEmpty()) {
                if (additionalInfo.isNotEmpty()) additionalInfo += "<br>"
                additionalInfo += "<b>Note</b>: ${item.osrequestNotes}"
            }

            // Legacy mode renders the bold tags and line breaks; an empty snippet hides the view
            // instead.
            if (additionalInfo.isNotEmpty()) {
                subInfo3.text = Html.fromHtml(
                    additionalInfo, Html.FROM_HTML_MODE_LEGACY
                )
                subInfo3.isVisible = true
            } else {
                subInfo3.isVisible = false
            }

            // The date is shown only when isDateLike returns non-null: a date string is shown
            // unchanged, and a numeric value is formatted as dd-MM-yyyy.
            if (item.osrequestRequesttime != null && isDateLike(item.osrequestRequesttime!!) != null) {
                date.isVisible = true
                date.text = if (isDateLike(item.osrequestRequesttime!!) == true) {
                    item.osrequestRequesttime
                } else {
                    // toLong succeeds here because isDateLike returned false only after a
                    // successful conversion. For example, 1700000000 has 10 digits and becomes
                    // 1700000000000 milliseconds, while a 13-digit value is used as it is.
                    val originalValue = item.osrequestRequesttime!!.toLong()
                    // Timestamps shorter than 13 digits are in seconds
                    val value =
                        if (originalValue.toString().length < 13) originalValue * 1000 else originalValue
                    val date = Date(value).let {
                        SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(it)
                    }
                    date
                }
            } else {
                date.isVisible = false
            }
            // The more button is always hidden for activity cards.
            moreButtonContainer.isVisible = false
            root
        }
        return root
    }
}
