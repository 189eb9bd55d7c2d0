/*
 * Binds purchase order tickets into an expandable list and fetches each order's detail on demand.
 * When the list asks how many children a group has and no detail is held for that position,
 * getChildrenCount calls loadPoDetail. The request is answered through PoDetailResponseHandler,
 * which completes a Task; on success cacheDetail stores the detail in poDetailMap and refreshes
 * the list, so the next count builds the children. collectDetails turns a ticket and its cached
 * detail into label/value rows, with the total cost formatted by formatCurrency. The isKpi and
 * isPreinvoice flags change the group row's summary cards and the popup menu titles.
 */
package app.contract.ui

import android.content.Context
import android.graphics.Color
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu

import com.google.gson.GsonBuilder
import com.loopj.android.http.RequestParams

import cz.msebera.android.httpclient.Header

import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailPODetailModel
import id.mit.ineom.m.android.model.etsa.ETSAContractPOTicketModel
import id.mit.ineom.android.obj.LoadingResponseHandler

import api.json.ApiClient
import api.json.ResponseParser

import app.callbacks3.ViewContextCallbacks
import app.ticket3.ETSAContractPOPopUpMenuHandler
import app.ui.binding2.TicketItemBinding

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * isKpi switches on the summary cards and the KPI menu titles; isPreinvoice only matters when
 * isKpi is true, where it picks the preinvoice wording, colours and counts.
 */
class PurchaseOrderTicketAdapter(context: Context, private var isKpi: Boolean, private var isPreinvoice: Boolean) :
    BaseExpandableAdapter<ETSAContractPOTicketModel>(context) {

    /**
     * Holds fetched PO details by group position; cacheDetail fills it, setData clears it, and
     * getChildrenCount and collectDetails read it.
     */
    private var poDetailMap: HashMap<Int, ETSAContractDetailPODetailModel> = hashMapOf()

    /**
     * Completes a Task with the parsed PO detail once the HTTP call ends. The context passed in is
     * cast to ViewContextCallbacks for the loading base class, so it must implement that type; a
     * null or other context makes the cast throw.
     */
    class PoDetailResponseHandler(
        private val taskSource: TaskCompletionSource<ETSAContractDetailPODetailModel>,
        private val adapter: PurchaseOrderTicketAdapter,
        context: Context?
    ) : LoadingResponseHandler(context as ViewContextCallbacks) {

        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?,
            error: Throwable
        ) {
            super.onFailure(statusCode, headers, responseBody, error)
            // The base handler runs first, then the task fails with the HTTP error wrapped in an
            // Exception, so the caller's complete listener still fires while no success listener
            // does.
            taskSource.setException(
                Exception(error)
            )
        }

        override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
            super.onSuccess(statusCode, headers, responseBody)
            // The body is decoded with the platform default charset, which is UTF-8 on Android.
            val responseString = String(responseBody)
            // The response text goes through ResponseParser first, and the string form of its
            // result is what Gson reads below, using the model's own registered type adapter.
            val jsonResponse = ResponseParser.parseResponseWithHandler(adapter.context, responseString)
            val builder = GsonBuilder()
            builder.registerTypeAdapter(
                ETSAContractDetailPODetailModel::class.java,
                ETSAContractDetailPODetailModel.ETSAContractPODetailModelAdapter()
            )
            val gson = builder.create()
            val result = gson.fromJson(jsonResponse.toString(), ETSAContractDetailPODetailModel::class.java)
            taskSource.setResult(result)
        }

    }

    /** Formats a whole number with comma thousands separators, optionally prefixed by a currency code. */
    private fun formatCurrency(data: String, currency : String? = null): String {
        // Round-tripping through Long drops leading zeros and requires a whole number: "007"
        // becomes "7", while "12.5" makes toLong throw NumberFormatException.
        val digits = data.toLong().toString()
        val sb = StringBuilder(digits)
        // leadingLength is the size of the first, short group; commas go in from the right, so
        // earlier insert positions in sb stay valid as the string grows.
        val leadingLength = digits.length % 3
        var groupIndex = digits.length / 3
        while (groupIndex > 0) {
            // Example, 1234567: leadingLength is 1, groupIndex 2 gives position 7, the end, which
            // is skipped; groupIndex 1 gives 4, making 1234,567.
            val insertAt = (groupIndex * 3) + leadingLength
            if (insertAt != digits.length) sb.insert(insertAt, ",")
            groupIndex--
        }
        // The short leading group gets its comma last, so 1234,567 becomes 1,234,567; lengths
        // divisible by three, like 123456, need no extra comma here.
        if (leadingLength != 0 && leadingLength != digits.length) sb.insert(leadingLength, ",")
        // With a currency, the code precedes the number after a space, as in USD 1,234,567.
        return currency?.let {
            "$it $sb"
        } ?: sb.toString()
    }

    /**
     * Returns the PO number, or null when either the model or the field is null; the other
     * single-field helpers below follow the same pattern for their own field.
     */
    private fun poNumberText(poModel: ETSAContractPOTicketModel?): String? {
        return if (poModel?.poNumber != null) {
            poModel.poNumber
        } else {
                null
            }
    }

    private fun poNameText(poModel: ETSAContractPOTicketModel?): String? {
        return if (poModel?.poName != null) {
            poModel.poName
        } else {
            null
        }
    }

    private fun contractNumberText(poModel: ETSAContractPOTicketModel?): String? {
        return if (poModel?.contractNumber != null) {
            poModel.contractNumber
        } else {
            null
        }
    }

    private fun contractNameText(poModel: ETSAContractPOTicketModel?): String? {
        return if (poModel?.contractName != null) {
            poModel.contractName
        } else {
            null
        }
    }

    private fun serviceTypeNameText(poModel: ETSAContractPOTicketModel?): String? {
        return if (poModel?.serviceTypeName != null) {
            poModel.serviceTypeName
        } else {
            null
        }
    }

    private fun companyNameText(poModel: ETSAContractPOTicketModel?): String? {
        return if (poModel?.companyName != null) {
            poModel.companyName
        } else {
            null
        }
    }

    private fun boqStatusName(poModel: ETSAContractPOTicketModel?): String? {
        return if (poModel?.boqStatusName != null) {
            poModel.boqStatusName
        } else {
            null
        }
    }

    /**
     * The currency code comes from the loaded PO detail, not from the ticket. With boqTotalCost
     * "1500000" and priceUnitCode "USD" the result is "USD 1,500,000"; before the detail arrives
     * it is "1,500,000", and a null total gives null.
     */
    private fun totalCostText(poDetailModel: ETSAContractDetailPODetailModel?, view: PurchaseOrderTicketAdapter, poModel: ETSAContractPOTicketModel?): String? {
        return if (poDetailModel?.priceUnitCode != null)
            poModel?.boqTotalCost?.let {
                view.formatCurrency(it, poDetailModel.priceUnitCode)
            }
        else poModel?.boqTotalCost?.let {
            view.formatCurrency(it)
        }
    }

    private fun poDateText(poModel: ETSAContractPOTicketModel?): String? {
        return if (poModel?.poDate != null) {
            poModel.poDate
        } else {
            null
        }
    }

    private fun poStartDateText(poModel: ETSAContractPOTicketModel?): String? {
        return if (poModel?.poStartDate != null) {
            poModel.poStartDate
        } else {
            null
        }
    }

    private fun poEndDateText(poModel: ETSAContractPOTicketModel?): String? {
        return if (poModel?.poEndDate != null) {
            poModel.poEndDate
        } else {
            null
        }
    }

    private fun poDescText(poModel: ETSAContractPOTicketModel?): String? {
        return if (poModel?.poDesc != null) {
            poModel.poDesc
        } else {
            null
        }
    }

    /**
     * Stores a fetched detail under its group position and notifies the list, which then asks
     * getChildrenCount again; that call now finds the detail and builds the children.
     */
    private fun cacheDetail(
        view: PurchaseOrderTicketAdapter,
        position: Int,
        model: ETSAContractDetailPODetailModel
    ) {
        view.poDetailMap[position] = model
        view.notifyDataSetChanged()
    }

    /**
     * pos must index dataList, or the lookup throws before any request is made. The returned Task
     * is completed only by the PoDetailResponseHandler created here, with either the parsed detail
     * or the request error.
     */
    fun loadPoDetail(pos: Int): Task<ETSAContractDetailPODetailModel> {
        val poData = dataList[pos]
        val source : TaskCompletionSource<ETSAContractDetailPODetailModel> = TaskCompletionSource()
        val params: RequestParams = ApiClient.buildCommonParams(context)
        // The PO is identified to the server by its poId, added on top of the common request
        // parameters.
        params.put("purchaseorder_id", poData.poId)
        val handler = PoDetailResponseHandler(source, this, context)
        ApiClient.getRequest("etsa_get_po_detail.json", params, handler)
        return source.task
    }

    override fun setData(listData: List<ETSAContractPOTicketModel>) {
        // The details are keyed by position, so they are dropped with the old list.
        poDetailMap.clear()
        super.setData(listData)
    }

    /**
     * Returning true makes getChildrenCount wait for the group's PO detail before building any
     * children.
     */
    override fun canLoadChildren(): Boolean {
        return true
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Counts come from childCache first, so a group's children are built at most once while
        // that cache entry stays.
        return if (childCache.keys.contains(groupPosition)) childCache[groupPosition]?.size ?: 0 else {
            if (canLoadChildren()) {
                return if (poDetailMap.keys.contains(groupPosition)) {
                    val childItems = buildChildItemsAt(groupPosition)
                    childCache[groupPosition] = childItems
                    childItems.size
                } else {
                    // Detail not loaded yet: request it once and refresh the list when it arrives
                    if (!groupIndices.contains(groupPosition)) {
                        // groupIndices marks positions with a request in flight, so repeated count
                        // calls during one load send a single request. The complete listener
                        // clears the mark on success and failure alike, so a failed load is
                        // retried on the next count; without an executor these Task listeners run
                        // on the main thread.
                        groupIndices.add(groupPosition)
                        loadPoDetail(groupPosition).addOnSuccessListener { cacheDetail(this, groupPosition, it) }
                            .addOnCompleteListener { groupIndices.remove(groupPosition) }

                    }
                    // Zero children are reported until the detail arrives.
                    0
                }
            } else {
                val childItems = buildChildItemsAt(groupPosition)
                childCache[groupPosition] = childItems
                childItems.size
            }
        }
    }

    override fun collectDetails(factory: BaseExpandableAdapter.DetailFactory<ETSAContractPOTicketModel>): ArrayList<Pair<String, String?>> {
        // The detail is found by the source ticket's index in dataList. indexOf uses equals and
        // returns -1 for an item not in the list, in which case no detail is found and the total
        // cost shows without a currency.
        val detailModel = poDetailMap.get(dataList.indexOf(factory.source))
        // Each row is added only when context is non-null; inside each lambda the inner it is the
        // ticket, shadowing the outer context, and the lambda returns the row's value, null when
        // the field is missing.
        context?.let {
            factory.addDetail(it.getString(R.string.po_number_text)) {
                return@addDetail poNumberText(it)
            }
        }

        context?.let {
            factory.addDetail(it.getString(R.string.po_name)) {
                return@addDetail poNameText(it)
            }
        }

        context?.let {
            factory.addDetail(it.getString(R.string.contract_number)) {
                return@addDetail contractNumberText(it)
            }
        }

        context?.let {
            factory.addDetail(it.getString(R.string.contract_name)) {
                return@addDetail contractNameText(it)
            }
        }

        context?.let {
            factory.addDetail(it.getString(R.string.service_type)) {
                return@addDetail serviceTypeNameText(it)
            }
        }

        context?.let {
            factory.addDetail(it.getString(R.string.company_name_text)) {
                return@addDetail companyNameText(it)
            }
        }

        context?.let {
            factory.addDetail(it.getString(R.string.text_status)) {
                return@addDetail boqStatusName(it)
            }
        }

        context?.let {
            factory.addDetail(it.getString(R.string.total_cost)) {
                // this is the adapter itself, passed so totalCostText can call formatCurrency;
                // detailModel is null until the PO detail for this position has loaded.
                return@addDetail totalCostText(detailModel, this, it)
            }
        }

        context?.let {
            factory.addDetail(it.getString(R.string.po_created)) {
                return@addDetail poDateText(it)
            }
        }

        context?.let {
            factory.addDetail(it.getString(R.string.po_started)) {
                return@addDetail poStartDateText(it)
            }
        }

        context?.let {
            factory.addDetail(it.getString(R.string.po_ended)) {
                return@addDetail poEndDateText(it)
            }
        }

        context?.let {
            factory.addDetail(it.getString(R.string.text_description)) {
                return@addDetail poDescText(it)
            }
        }
        return factory.details
    }

    override fun showItemMenu(
        groupPosition: Int,
        childPosition: Int?,
        v: View
    ) {
        val poData = dataList[groupPosition]
        // context!! throws if the adapter has no context.
        val popup = PopupMenu(context!!, v)
        val inflater: MenuInflater = popup.menuInflater
        // The click handler gets the group position and its ticket, so actions work on the ticket
        // that was tapped.
        popup.setOnMenuItemClickListener(ETSAContractPOPopUpMenuHandler(context, groupPosition, poData))
        inflater.inflate(R.menu.activity_operational_support_list_menu, popup.menu)
        // In KPI mode the detail action is retitled for the preinvoice or KPI view, and task
        // history is hidden.
        if (this.isKpi) {
            val detailMenu = popup.menu.findItem(R.id.action_show_detail)
            if (isPreinvoice) {
                detailMenu.title = "Show Preinvoice"
            } else {
                detailMenu.title = "Show KPI"
            }
            popup.menu.findItem(R.id.action_task_history).isVisible = false
        } else popup.menu.findItem(R.id.action_show_detail)
        popup.show()
    }

    override fun bindGroupView(
        groupPosition: Int,
        item: ETSAContractPOTicketModel,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view = super.bindGroupView(groupPosition, item, convertView, parent)
        val binding = TicketItemBinding.bind(view)
        val titleText = binding.ticketNumber
        val infoText1 = binding.subInfo1Left
        val infoText2 = binding.subInfo2Left
        val layoutPrimary = binding.statusPrimaryContainer
        val statusPrimary = binding.statusPrimary
        val layoutSecondary = binding.statusSecondaryContainer
        val textDate1 = binding.date
        val textDate2 = binding.dateEnd
        val textSeparator = binding.dateSeparator
        val labelInfo = binding.subInfo3
        // The title shows the PO number in brackets with the name on a second line, allowed up to
        // three lines; a null field prints as null.
        titleText.text = "[${item.poNumber}] \n${item.poName}"
        titleText.isSingleLine = false
        titleText.maxLines = 3
        infoText1.text = item.contractName
        infoText2.text = item.companyName
        labelInfo.text = item.boqLabel
        labelInfo.visibility = View.VISIBLE
        statusPrimary.text = item.boqStatusName
        // The status card colour is set only when the ticket has a status code.
        item.boqStatusCode?.let {
            val statusColor = getStatusColor(it)
            layoutPrimary.setCardBackgroundColor(statusColor)
        }
        // The secondary status card is hidden here, and both dates are shown with their separator.
        layoutSecondary.visibility = View.GONE
        textDate1.text = item.poStartDate
        textDate2.text = item.poEndDate
        textDate2.visibility = View.VISIBLE
        textSeparator.visibility = View.VISIBLE
        if (isKpi) {
            binding.layoutSummary.visibility = View.VISIBLE
            // Both schemes hold six colours, one per summary card, in card order.
            val colorScheme = if (isPreinvoice) listOf(
                "#999999",
                "#00b7eb",
                "#0366D7",
                "#ce0f82",
                "#FF4600",
                "#00ab00"
            ) else listOf("#0366D7", "#CE0F83", "#D1004D", "#A206BF", "#FF4600", "#00ab00")
            binding.card1.setCardBackgroundColor(Color.parseColor(colorScheme[0]))
            binding.card2.setCardBackgroundColor(Color.parseColor(colorScheme[1]))
            binding.card3.setCardBackgroundColor(Color.parseColor(colorScheme[2]))
            binding.card4.setCardBackgroundColor(Color.parseColor(colorScheme[3]))
            binding.card5.setCardBackgroundColor(Color.parseColor(colorScheme[4]))
            binding.card6.setCardBackgroundColor(Color.parseColor(colorScheme[5]))
            // Each summary shows a preinvoice count in preinvoice mode or a KPI count otherwise,
            // with "0" when the field is null.
            binding.tvSummary1.text = if (isPreinvoice) item.bappStatusUnavailable ?: "0" else item.kpiIndexStatusVendorReview ?: "0"
            binding.tvSummary2.text = if (isPreinvoice) item.bappStatusAvailable ?: "0" else item.kpiIndexStatusTsaReview ?: "0"
            binding.tvSummary3.text = if (isPreinvoice) item.bappStatusVendorReview ?: "0" else item.kpiIndexStatusRegionApr ?: "0"
            binding.tvSummary4.text = if (isPreinvoice) item.bappStatusTsaReview ?: "0" else item.kpiIndexStatusHqApr ?: "0"
            binding.tvSummary5.text = if (isPreinvoice) item.bappStatusTsaApproval ?: "0" else item.kpiIndexStatusTsaApr ?: "0"
            binding.tvSummary6.text = if (isPreinvoice) item.bappStatusClosed ?: "0" else item.kpiIndexStatusClosed ?: "0"
        } else binding.layoutSummary.visibility = View.GONE
        return view
    }

}
