/*
 * Binds contract catalog items into the ticket row, showing code and name, work scope, a price
 * line "unit price * quantity type = total", the site operator and remarks. formatCurrency renders
 * both the unit price and the computed total with thousands separators and the adapter's optional
 * currency prefix.
 */
package app.contract.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import app.res.ColorRes
import app.ui.binding2.TicketItemBinding
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailItemCatalogModel
import id.mit.ineom.mobile.android.util.formatDouble

class ContractItemAdapter(private val currency:String?) : ListRecyclerAdapter<ETSAContractDetailItemCatalogModel>() {

    // Groups the digits in threes with commas and prefixes the currency when one is set
    private fun formatCurrency(data: String): String{
        // The sign is stripped before grouping and restored at the end, and toLong requires a
        // whole-number string. Trace "1234567": len 7, dividers 1, segments 2; index 7 equals len
        // and is skipped, index 4 gives "1234,567", then the leading insert at 1 gives
        // "1,234,567".
        val amount = data.toLong().toString().removePrefix("-")
        val len = amount.length
        val dividers = len % 3
        var segments = len / 3
        val result = StringBuilder(amount)
        // Inserting from the rightmost group leftwards keeps the smaller indices valid for later
        // inserts.
        while (segments > 0) {
            if (segments * 3 + dividers != len) {
                result.insert(segments * 3 + dividers, ",")
            }
            segments--
        }
        // When the length is an exact multiple of three no leading comma is added, so "123456"
        // only gets the one at index 3.
        if (dividers != 0 && len > 3) {
            result.insert(dividers, ",")
        }
        if (data.toLong() < 0) result.insert(0, "-")
        if (currency!=null) {
            return "${currency} ${result}"
        }
        return "${result}"
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int
    ) {
        val contract = items[position]
        holder.binding.ticketNumber.text = "ref: [${contract.contractCatalogCode}] \n${contract.contractCatalogName}"
        holder.binding.ticketNumber.isSingleLine = false
        holder.binding.ticketNumber.maxLines = 3


        holder.binding.statusPrimary.text = contract.workscopeName
        holder.binding.statusSecondaryContainer.visibility = View.GONE
        holder.binding.subInfo1Right.visibility = View.GONE

        // Price and quantity strings are multiplied as doubles and passed through formatDouble(0)
        // before formatCurrency parses the result; e.g. "15000" times "3" becomes "45,000".
        val total = (contract.contractCatalogTotalPrice.toDouble()*contract.contractCatalogTotalQuantity.toDouble()).formatDouble(0)
        val totalCurrency = formatCurrency("${total}")


        val redText = SpannableStringBuilder()
        val redSpan = ForegroundColorSpan(ColorRes.grey_900)
        var startRed = redText.length

        var startBold = redText.length
        val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold and colour spans on the "=" alone, so the total
        // appended next stays plain.
        redText.append("=")
        redText.setSpan(boldSpan, startBold, redText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        redText.setSpan(redSpan, startRed, redText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Add normal text
        redText.append(" ${totalCurrency}")

        var subInfo = SpannableStringBuilder("${formatCurrency(contract.contractCatalogTotalPrice)} * ${contract.contractCatalogTotalQuantity} ${contract.consumptionTypeCode} ").append(redText)

        holder.binding.subInfo1Left.text = subInfo

        var subInfo2 = ""

        // The operator line appears only when an operator code exists; an empty string hides it.
        if (contract.siteOperatorCode!=null){
            subInfo2 = "[${contract.siteOperatorCode}] ${contract.siteOperatorName}"
        }
        holder.binding.subInfo2Left.text = subInfo2
        holder.binding.subInfo2Left.visibility = if (subInfo2.isEmpty()) View.GONE else View.VISIBLE



        var subInfo3 = ""
        // Description and BOQ remark are each added only when non-empty and are joined by a
        // newline when both are.
        if (contract.contractCatalogDescription?.isNotEmpty() == true) {
            subInfo3 += contract.contractCatalogDescription
        }
        if (contract.boqDetailRemark.isNotEmpty()) {
            if (subInfo3.isNotEmpty()) subInfo3 += "\n"
            subInfo3 += contract.boqDetailRemark
        }
        holder.binding.subInfo3.text = subInfo3
        holder.binding.subInfo3.visibility = if (subInfo3.isEmpty()) View.GONE else View.VISIBLE
        holder.binding.moreButton.visibility = View.GONE
        holder.binding.dateContainer.visibility = View.GONE
    }

}
