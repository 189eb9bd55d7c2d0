/*
 * Shows a pre-invoice as an expandable list whose groups are work scopes and whose children are
 * KPI items held in one flat list. A child's index in that list is the sum of childCount over the
 * earlier groups plus its child position, so setData needs items ordered group by group, with
 * counts that match. Group rows show a bold scope name, the child count and an average score;
 * child rows show planned, claimed, charged and remaining quantities, the unit price and the
 * charged total. Numeric strings may use a comma as the decimal mark, which is turned into a dot
 * before parsing.
 */
package app.contract.ui

import android.content.Context
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.collections.ListUtils
import app.ui.binding2.ContractAssessmentGroupBinding
import app.ui.binding2.ContractAssessmentItemBinding
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.etsa.ContractKPIItemDetail
import id.mit.ineom.m.android.model.etsa.ContractPreInvoiceDetailItemGroup
import java.text.Format
import java.text.NumberFormat
import java.util.Locale

class PreInvoiceAdapter(private val context: Context) : BaseExpandableListAdapter() {
  private var groups: List<ContractPreInvoiceDetailItemGroup> = ListUtils.emptyList<ContractPreInvoiceDetailItemGroup>()
  private var kpiItems: List<ContractKPIItemDetail> = ListUtils.emptyList<ContractKPIItemDetail>()
  /**
   * Averages bappDetailScore over every item with this group's workScopeId, scanning the whole
   * list rather than the group's slice. A null score counts as 0 but still adds to the count, and
   * a group with no matching items gives 0.0/0, which is NaN. For example, "80,5" and "90" give
   * 170.5 / 2 = 85.25.
   */
  private fun getGroupPercent(groupPosition: Int): Double {
    var childcount = 0
    var percent = 0.0
    for (kpiItem in kpiItems) {
      if (kpiItem.workScopeId == groups.get(groupPosition).workScopeId) {
        val score = kpiItem.bappDetailScore
        val convertedScore = if (score != null) score.replace(",", ".") else null
        percent += if (convertedScore != null) convertedScore.toDouble() else 0.0
        childcount++
      }
    }
    return percent / childcount;
  }
  /**
   * With child counts 2 and 3, group 1 starts at offset 2, so its child 1 sits at flat position 3.
   */
  private fun getGroupChildOffset(groupPosition: Int): Int {
    var offset = 0
    if (groupPosition != 0) {
      for (groupIndex in 0..<groupPosition) {
        offset = offset + groups.get(groupIndex).childCount
      }
    }
    return offset
  }
  // Position of the child in the flat KPI item list
  fun getFlatPosition(groupPosition: Int, childPosition: Int): Int {
    return getGroupChildOffset(groupPosition) + childPosition
  }
  fun getGroups(): List<ContractPreInvoiceDetailItemGroup> {
    return groups
  }
  fun setData(
    group: List<ContractPreInvoiceDetailItemGroup>,
    items: List<ContractKPIItemDetail>
  ) {
    // Both lists are replaced before notifyDataSetChanged so that the redraw reads the new groups
    // together with the new items.
    this.groups = group
    this.kpiItems = items
    notifyDataSetChanged()
  }
  override fun getChild(groupPosition: Int, childPosition: Int): Any? {
    // Throws IndexOutOfBoundsException when the group counts add up to more entries than kpiItems
    // holds.
    return kpiItems.get(getFlatPosition(groupPosition, childPosition))
  }
  override fun getChildId(groupPosition: Int, childPosition: Int): Long {
    val id = kpiItems.get(getFlatPosition(groupPosition, childPosition)).id
    return if (id != null) id.toLong() else 0L
  }
  override fun getChildView(
    groupPosition: Int,
    childPosition: Int,
    isLastChild: Boolean,
    convertView: View?,
    parent: ViewGroup?
  ): View? {
    val binding = if (convertView != null) ContractAssessmentItemBinding.bind(convertView)
    else ContractAssessmentItemBinding.inflate(LayoutInflater.from(context), parent, false)
    val assessmentItem = this.getChild(groupPosition, childPosition) as ContractKPIItemDetail
    binding.apply {
      subGroupName.text = assessmentItem.contractcatalogName
      unitType.visibility = View.GONE
      viewButton.visibility = View.GONE
      l1Label.text = context.getString(StringResourceIds.PI_quantity)
      l1Weight.text = assessmentItem.bappDetailQuantityplan
      l2Label.text = context.getString(StringResourceIds.PI_claimed)
      l2Weight.text =
        (if (assessmentItem.bappClaimedQuantity != null) assessmentItem.bappClaimedQuantity!! else 0).toString()
      l3Label.text = context.getString(StringResourceIds.PI_charge)
      val value = assessmentItem.bappDetailQuantity
      val convertedValue = if (value != null) value.replace(",", ".") else null
      val charge = if (convertedValue != null) convertedValue.toDouble() else 0.0
      // String.format follows the default locale, so a charge of "2,5" is shown as "2.50" or
      // "2,50" depending on it.
      l3Weight.text = String.format("%.2f", charge)
      bobot.text = context.getString(StringResourceIds.PI_remains)
      val quantityPlan = assessmentItem.bappDetailQuantityplan
      val convertedQuantityPlan = if (quantityPlan != null) quantityPlan.replace(",", ".") else null
      val convertedMadeqty = if (value != null) value.replace(",", ".") else null
      // Remaining equals plan minus claimed minus charged, with each missing value taken as 0.
      // Plan "10", claimed 3 and charge "2,5" give 4.5, which Double.toString prints without
      // locale grouping.
      totalWeight.text = ((if (convertedQuantityPlan != null) convertedQuantityPlan.toDouble() else 0.0) - (if (assessmentItem.bappClaimedQuantity != null) assessmentItem.bappClaimedQuantity!!
        .toDouble()
      else 0.0) - (if (convertedMadeqty != null) convertedMadeqty.toDouble() else 0.0)).toString()
      scoreLabel.text = context.getString(StringResourceIds.satuan_unit)
      val rawPrice = assessmentItem.contractcatalogPrice
      var formattedPrice = "-"
      try {
        val numberFormat: Format = NumberFormat.getNumberInstance(
          Locale.getDefault()
        )
        formattedPrice = numberFormat.format(if (rawPrice != null) rawPrice.replace(",", ".").toDouble() else null)
      } catch (e: Exception) {
      }
      score.text = formattedPrice
      secondGroupLayout.visibility = View.GONE
      val normalizedPrice =
        if (rawPrice != null) rawPrice.replace(",", ".") else null
      bobotTerhitung.text = "Total"
      // Unlike the price text, this product is computed outside the try, so an unparsable quantity
      // or price throws here. For example, 2.5 × 1000 shows as "2,500" in an English locale.
      val totalVal = (if (convertedMadeqty != null) convertedMadeqty.toDouble() else 0.0) * (if (normalizedPrice != null) normalizedPrice.toDouble() else 0.0)
      val totalValStr = NumberFormat.getNumberInstance(Locale.getDefault()).format(totalVal)
      totalScore.text = totalValStr.toString()
    }
    return binding.root
  }
  override fun getChildrenCount(groupPosition: Int): Int {
    return groups.get(groupPosition).childCount
  }
  override fun getGroup(groupPosition: Int): Any? {
    return groups.get(groupPosition)
  }
  override fun getGroupCount(): Int {
    return groups.size
  }
  override fun getGroupId(groupPosition: Int): Long {
    // A null preInvoiceGroupId throws at the !!, and a non-numeric one throws in toLong.
    return groups.get(groupPosition).preInvoiceGroupId!!.toLong()
  }
  override fun getGroupView(
    groupPosition: Int,
    isExpanded: Boolean,
    convertView: View?,
    parent: ViewGroup?
  ): View? {
    val binding = if (convertView != null) ContractAssessmentGroupBinding.bind(convertView)
    else ContractAssessmentGroupBinding.inflate(LayoutInflater.from(context), parent, false)
    val boldStart = 0
    val group = groups.get(groupPosition)
    val spannableString = SpannableString(group.workScopeName)
    val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
    spannableString.setSpan(
      boldSpan,
      boldStart,
      spannableString.length,
      0
    )
    binding.apply {
      groupName.text = spannableString
      itemCount.text = group.childCount.toString()
      if (isExpanded) {
        extendIcon.setImageResource(DrawableResources.drawable_right_chevron_down)
      } else {
        extendIcon.setImageResource(DrawableResources.ic_chevron_up)
      }
      // The average is appended through Double.toString, so 85.25 appears unrounded and a group
      // with no matching items shows "NaN".
      val str = this@PreInvoiceAdapter.getGroupPercent(groupPosition).toString() + context.getString(
        StringResourceIds.percent_completed
      )
      groupPercent.text = str
    }
    return binding.root
  }
  override fun hasStableIds(): Boolean {
    return true
  }
  override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
    return true
  }
}
