/*
 * Shows contract catalog entries as an expandable list in which each group is an entry and its
 * children come from that entry's contractCatalogChild list. Groups and children share
 * buildCatalogView, which fills a ticket item layout; for children the only difference is that
 * childPadding is shown. getGroupView records each group's expanded flag in expandedStates before
 * handing off to the base class, and buildCatalogView reads that map to turn the more button's
 * arrow.
 */
package app.contract.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.TicketItemBinding
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailContractCatalogModel

class ContractCatalogAdapter(private var currency: String?, context: Context) :
  BaseExpandableAdapter<ETSAContractDetailContractCatalogModel>(context) {
  /**
   * Written only by getGroupView, so a position that has never been drawn as a group has no entry.
   */
  private var expandedStates: MutableMap<Int, Boolean> = LinkedHashMap<Int, Boolean>()
  override fun setData(listData: List<ETSAContractDetailContractCatalogModel>) {
    super.setData(listData)
  }
  override fun getChild(groupPosition: Int, childPosition: Int): Any {
    return dataList[groupPosition]!!.contractCatalogChild?.get(childPosition)!!
  }
  override fun getChildId(groupPosition: Int, childPosition: Int): Long {
    // The catalog id must parse as a whole number; a missing child list or a missing id throws at
    // the closing !!.
    return dataList[groupPosition]!!.contractCatalogChild?.get(childPosition)?.contractCatalogId
      ?.toLong()!!
  }
  override fun getChildView(
    groupPosition: Int,
    childPosition: Int,
    isLastChild: Boolean,
    convertView: View?,
    parent: ViewGroup?
  ): View {
    val data = dataList[groupPosition]!!.contractCatalogChild?.get(childPosition)!!
    return this.buildCatalogView(data, convertView, true, isLastChild, groupPosition)
  }
  override fun getChildrenCount(groupPosition: Int): Int {
    if (dataList[groupPosition]!!.contractCatalogChild != null) {
      return dataList[groupPosition]!!.contractCatalogChild!!.size
    } else {
      return 0
    }
  }
  override fun getGroup(groupPosition: Int): Any {
    return dataList[groupPosition]
  }
  override fun getGroupCount(): Int {
    return dataList.size
  }
  override fun getGroupId(groupPosition: Int): Long {
    return java.lang.Long.parseLong(dataList[groupPosition]!!.contractCatalogId)
  }
  override fun getGroupView(
    groupPosition: Int,
    isExpanded: Boolean,
    convertView: View?,
    parent: ViewGroup?
  ): View {
    // Stored before the base call so that a view built during that call already sees this group's
    // current state.
    expandedStates.put(groupPosition, isExpanded)
    return super.getGroupView(groupPosition, isExpanded, convertView, parent)
  }
  override fun hasStableIds(): Boolean {
    return true
  }
  override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
    return false
  }
  override fun bindGroupView(
    groupPosition: Int,
    item: ETSAContractDetailContractCatalogModel,
    convertView: View?,
    parent: ViewGroup?
  ): View {
    return this.buildCatalogView(item, convertView, false, false, groupPosition)
  }
  fun buildCatalogView(
    data: ETSAContractDetailContractCatalogModel,
    convertView: View?,
    ischild: Boolean,
    isLastChild: Boolean,
    groupPosition: Int
  ): View {
    val binding = if (convertView != null) TicketItemBinding.bind(convertView)
    else TicketItemBinding.inflate(
      LayoutInflater.from(
        context
      )
    )
    binding.apply {
      dateContainer.visibility = View.GONE
      ticketNumber.text = "[" + data.contractCatalogId + "] " + data.contractCatalogName
      ticketNumber.isSingleLine = false
      ticketNumber.maxLines = 2
      statusPrimary.text = data.workscopeName
      subInfo1Left.text = data.contractCatalogCode + " - 000"
      subInfo1Right.text = data.contractCatalogRefCode
      subInfo1Right.visibility = View.VISIBLE
      // With unit "U", price "1500000" and no consumption type, this reads "U 1,500,000 | n/a".
      subInfo2Right.text = formatPrice(data.priceUnitCode, data.contractCatalogPrice) +
        " | " + (if (data.contractCatalogConsumptionTypeName != null) data.contractCatalogConsumptionTypeName else "n/a")
      subInfo2Right.visibility = View.VISIBLE
      statusSecondaryContainer.visibility = View.GONE
      if (data.subTypeName != null) {
        subInfo2Left.text = data.subTypeName
        subInfo2Container.visibility = View.VISIBLE
      } else subInfo2Container.visibility = View.GONE

      if (data.contractCatalogDescription == null || data.contractCatalogDescription!!
          .isEmpty()
      ) subInfo3.visibility = View.GONE
      else {
        subInfo3.text = data.contractCatalogDescription
        subInfo3.visibility = View.VISIBLE
      }
      if (data.contractCatalogChild != null && data.contractCatalogChild!!.size > 0) {
        tvChildCount.visibility = View.VISIBLE
        tvChildCount.text = data.contractCatalogChild!!.size.toString()
        moreButtonContainer.visibility = View.VISIBLE
        moreButtonContainer.setBackgroundResource(DrawableResources.layout_transparent)
        moreButton.setImageResource(DrawableResources.ic_down_arrow)
      } else {
        tvChildCount.visibility = View.GONE
        moreButtonContainer.visibility = View.GONE
      }
      childPadding.visibility = if (ischild) View.VISIBLE else View.GONE
      // A child reads its parent group's entry, so its arrow follows the group; with no entry, the
      // rotation stays at whatever the view already had.
      if (expandedStates!![groupPosition] != null) {
        moreButton.rotation = if (expandedStates!![groupPosition]!!) 180f else 0f
      }
    }
    return binding.root!!
  }
  // Groups the digits in threes with commas, counting from the right
  private fun formatPrice(priceUnit: String?, data: String): String {
    // toLong throws on decimals or other text and drops leading zeros, so "007" becomes "7". The
    // sign is removed so that only digits are grouped, and it is added back last.
    val amount = data.toLong().toString()
    var str = StringBuilder(amount.removePrefix("-"))
    val l = str.length
    val part = l % 3
    var i = l / 3;
    while (i > 0) {
      // Inserting from the right end leftwards keeps the lower indexes valid, and the index equal
      // to the length is skipped so there is no trailing comma. For 1234567, l=7 and part=1; i=2
      // gives 7, which is skipped; i=1 gives "1234,567".
      val index = i * 3 + part
      if (index != l) str.insert(index, ",")
      i--
    }
    // The loop stops above index part, so the comma after a short leading group is added here,
    // turning "1234,567" into "1,234,567"; when part is 0, the loop's index 3 has already placed
    // it.
    if (part != 0 && l > 3) str.insert(part, ",")
    if (amount.startsWith("-")) str.insert(0, "-")
    return if (priceUnit != null) "$priceUnit $str" else str.toString()
  }
}
