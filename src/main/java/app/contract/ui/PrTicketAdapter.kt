/*
 * Lists PR tickets as the groups of an expandable adapter, taking the base class's group view and
 * overwriting its ticket fields with the PR number and name, contract, company, status and dates.
 * The status card is coloured by getStatusColor from the status code, or falls back to the card
 * colour captured on the first bind. collectDetails registers labelled field readers with a
 * DetailFactory, and showItemMenu opens a popup whose clicks go to ETSAContractPRPopUpMenuHandler
 * for that group's item.
 */
package app.contract.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import app.ticket3.ETSAContractPRPopUpMenuHandler
import app.ui.binding2.TicketItemBinding
import id.mit.ineom.m.android.AppLayoutResources
import id.mit.ineom.m.android.model.etsa.ETSAContractPRTicketModel

class PrTicketAdapter(context: Context) : BaseExpandableAdapter<ETSAContractPRTicketModel>(context) {
  /**
   * Captured once by bindGroupView, from the first card it binds, before any status colour is
   * applied.
   */
  private var defaultStatusColor: ColorStateList? = null
  /**
   * Null unless both code and name are present, so a BoQ with only one of them shows no label.
   */
  private fun boqLabel(model: ETSAContractPRTicketModel): String? {
    return if (model.boqCode != null && model.boqName != null)
      "[${model.boqCode}] ${model.boqName}"
    else null
  }
  private fun boqStatus(model: ETSAContractPRTicketModel): String? = model.boqStatusName
  private fun ePaperNumber(model: ETSAContractPRTicketModel): String? = model.prEPapaerNumber
  private fun prCreatedDate(model: ETSAContractPRTicketModel): String? = model.prDate
  private fun prStartDate(model: ETSAContractPRTicketModel): String? = model.prStartDate
  private fun prEndDate(model: ETSAContractPRTicketModel): String? = model.prEndDate
  private fun prDescription(model: ETSAContractPRTicketModel): String? = model.prDesc
  private fun prNumber(model: ETSAContractPRTicketModel): String? = model.prNumber
  private fun prName(model: ETSAContractPRTicketModel): String? = model.prName
  private fun contractNumber(model: ETSAContractPRTicketModel): String? = model.contractNumber
  private fun contractName(model: ETSAContractPRTicketModel): String? = model.contractName
  private fun dpNumber(model: ETSAContractPRTicketModel): String? = model.prDPNumber
  private fun serviceTypeName(model: ETSAContractPRTicketModel): String? = model.serviceTypeName
  /**
   * Unlike boqLabel, this always yields text; missing parts appear as "null", for example "[null]
   * null".
   */
  private fun companyLabel(model: ETSAContractPRTicketModel): String = "[${model.prCompanyCode}] ${model.prCompanyName}"
  override fun bindGroupView(
    groupPosition: Int,
    item: ETSAContractPRTicketModel,
    convertView: View?,
    parent: ViewGroup?
  ): View {
    return super.bindGroupView(groupPosition, item, convertView, parent).also { view ->
      val binding = TicketItemBinding.bind(view)
      binding.apply {
        ticketNumber.apply {
          // The number and the name sit on separate lines, so three lines are allowed to leave
          // room for a wrapping name.
          text = "[${item.prNumber}] \n${item.prName}"
          maxLines = 3
          isSingleLine = false
        }
        subInfo1Left.text = item.contractName
        subInfo2Left.text = item.prCompanyName
        statusPrimary.text = item.boqStatusName
        // With no status code the card gets its original colour back, so a recycled view does
        // not keep the colour of its earlier item.
        if (defaultStatusColor == null) defaultStatusColor = statusPrimaryContainer.cardBackgroundColor
        item.boqStatusCode?.let {
          statusPrimaryContainer.setCardBackgroundColor(getStatusColor(it))
        } ?: statusPrimaryContainer.setCardBackgroundColor(defaultStatusColor)
        statusSecondaryContainer.visibility = View.GONE
        // A range is shown only when both ends exist; otherwise the creation date is shown alone,
        // and a null prDate appears as the text "null".
        if (item.prStartDate != null && item.prEndDate != null) {
          date.text = item.prStartDate
          dateEnd.visibility = View.VISIBLE
          dateSeparator.visibility = View.VISIBLE
          dateEnd.text = item.prEndDate
        } else {
          date.text = item.prDate.toString()
          dateEnd.visibility = View.GONE
          dateSeparator.visibility = View.GONE
        }
      }
    }
  }
  override fun collectDetails(factory: DetailFactory<ETSAContractPRTicketModel>): ArrayList<Pair<String, String?>> {
    // Each label is paired with a reader that receives the model, and the order of these calls is
    // the order in which the entries are registered in the factory.
    factory.addDetail("PR Number") { prNumber(it) }
    factory.addDetail("PR Name") { prName(it) }
    factory.addDetail("Contract Number") { contractNumber(it) }
    factory.addDetail("Contract Name") { contractName(it) }
    factory.addDetail("DP Number") { dpNumber(it) }
    factory.addDetail("Service Type") { serviceTypeName(it) }
    factory.addDetail("Company Name") { companyLabel(it) }
    factory.addDetail("BoQ Name") { boqLabel(it) }
    factory.addDetail("BoQ Status") { boqStatus(it) }
    factory.addDetail("EPaper Number") { ePaperNumber(it) }
    factory.addDetail("PR Created") { prCreatedDate(it) }
    factory.addDetail("PR Started") { prStartDate(it) }
    factory.addDetail("PR Ended") { prEndDate(it) }
    factory.addDetail("Description") { prDescription(it) }
    return factory.details
  }
  /**
   * childPosition is not used, so every row opens the same menu for the group's item; a null
   * context throws at the !!.
   */
  public override fun showItemMenu(groupPosition: Int, childPosition: Int?, v: View) {
    val data = dataList[groupPosition]
    val ctx = context
    val popup = PopupMenu(ctx!!, v)
    val menuInflater = popup.menuInflater
    val actionHandler = ETSAContractPRPopUpMenuHandler(ctx, groupPosition, data)
    // The handler receives the group position and the item so that a chosen action applies to this
    // row.
    popup.setOnMenuItemClickListener(actionHandler)
    menuInflater.inflate(AppLayoutResources.activity_operational_support_list_menu, popup.menu)
    popup.show()
  }
}
