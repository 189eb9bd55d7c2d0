/*
 * Drives a two-level expandable list of contract KPIs: each group header shows a subgroup's name,
 * child count and completion score, and each child row shows one KPI's weights, scope of work,
 * achievement and score. Children are not nested under their groups but kept in one flat list, and
 * getFlatChildIndex maps a (group, child) pair into it using the groups' childCount values.
 * Weight, achievement and group score are computed lazily and memoised in three string maps.
 * setData swaps both lists, empties all three caches and refreshes the list.
 */
package app.contract.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.ETSAContractDetailActivity
import id.mit.ineom.m.android.model.etsa.ContractKPIDetailItem
import id.mit.ineom.m.android.model.etsa.ContractKPIDetailItemGroup
import id.mit.ineom.mobile.android.util.roundToOneDecimal
import id.mit.ineom.mobile.android.util.roundToTwoDecimals
import app.ui.binding2.ContractAssessmentGroupBinding
import app.ui.binding2.ContractAssessmentItemBinding
import kotlin.math.round

class ContractKpiAdapter(private val context: Context) : BaseExpandableListAdapter() {
    /**
     * Group headers in display order; items holds every group's children back to back, so each
     * group's childCount must equal the length of its run in items or rows will be read from the
     * wrong group.
     */
    private var groups = ArrayList<ContractKPIDetailItemGroup>()
    private var items = ArrayList<ContractKPIDetailItem>()
    /**
     * Memoised results stored as strings: weight and achievement are keyed by kpiformFieldId and
     * group scores by kpiindexsubgroupId, so rows sharing an id share one cached value until
     * setData clears the maps.
     */
    private val fieldWeightCache = HashMap<String, String>()
    private val achievementCache = HashMap<String , String>()
    private val subgroupScoreCache = HashMap<String, String>()
    /**
     * The group must be in the current list: indexOf compares by equality and returns the first
     * match, and an absent group gives -1, which makes calculateGroupScore fail on groups[-1].
     */
    fun getGroupScore(groupItem: ContractKPIDetailItemGroup) = calculateGroupScore(groups.indexOf(groupItem))

    // Children of all groups are kept in one flat list, ordered by group
    fun getFlatChildIndex(groupPosition: Int, childPosition: Int): Int {
        // Sums the childCount of every earlier group; with counts 3 and 2, group 2 child 1 maps to
        // 3 + 2 + 1 = 6. The cost grows with groupPosition on every call.
        val previousChildrenOffset = if (groupPosition == 0) 0 else (0 until groupPosition).fold(0) { acc, i -> acc + groups[i].childCount }
        return previousChildrenOffset + childPosition
    }
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return items[getFlatChildIndex(groupPosition,childPosition)]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child id is based on the form field id
        return items[getFlatChildIndex(groupPosition,childPosition)].kpiformFieldId.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        // Apply binding
        val binding = if(convertView != null) {
            ContractAssessmentItemBinding.bind(convertView)
        } else {
            ContractAssessmentItemBinding.inflate(LayoutInflater.from(context), parent, false)
        }
        val item = getChild(groupPosition , childPosition) as ContractKPIDetailItem
        binding.tapToView.apply {
            // Upper-cases whatever text the reused view already holds, so repeated binds give the
            // same result.
            text = text.toString().uppercase()
        }
        // These raw percentages are only displayed; a missing group or subgroup weight shows as 0
        // and also makes the combined weight 0.
        val l1Weight   = (item.kpiformFieldKpiindexgroupweight?.toFloat() ?: 0.0f)
        val l2Weight   = item.kpiformFieldKpiindexsubgroupweight?.toFloat() ?: 0.0f
        val l3Weight   = item.kpiformFieldWeight.toFloat()
        val totalWeight = calculateWeight(item)
        binding.l1Weight.text = "${l1Weight.roundToOneDecimal()}%"
        binding.l2Weight.text = "${l2Weight.roundToOneDecimal()}%"
        binding.l3Weight.text = "${l3Weight.roundToOneDecimal()}%"
        binding.totalWeight.text = "${totalWeight.roundToTwoDecimals()}%"

        val sow         = (item.kpiindexSummaryQtotal).toFloat()
        val achievement = (item.kpiindexSummaryQachivementtotal?.toFloat() ?: 0.000f)
        val score       = calculateAchievement(item)
        binding.sowValue.text   = sow.toString()
        binding.achievementValue.text   = achievement.toString()
        // Goes negative when the achievement total exceeds the scope of work.
        binding.remainingValue.text     = (sow - achievement).toString()
        binding.score.text              = "${score.roundToTwoDecimals()}%"
        binding.subGroupName.text       = item.kpiformFieldLabel.toString()
        binding.unitType.text           = item.kpiformFieldUnit
        // Same value calculateContribution adds to the group score: a 75% score at 5% total weight
        // shows 75 × 5 / 100 = 3.75%.
        binding.totalScore.text         = "${(score * totalWeight / 100.0f).roundToTwoDecimals()}%"
        binding.viewButton.setOnClickListener {
            openDetail(this, item, it)
        }

        return binding.root
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return groups[groupPosition].childCount
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Group id is based on the subgroup
        return groups[groupPosition].kpiformFieldKpiindexsubgroup.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding = if(convertView != null) {
            ContractAssessmentGroupBinding.bind(convertView)
        } else {
            ContractAssessmentGroupBinding.inflate(LayoutInflater.from(context), parent, false)
        }
        val item = groups[groupPosition]
        val groupName = SpannableString(item.kpiformFieldGroupfield).apply {
            setSpan(StyleSpan(Typeface.BOLD),
                0, this.length,
                0
            )
        }
        binding.groupName.text = groupName
        binding.itemCount.text = item.childCount.toString()

        // An expanded group shows the downward chevron and a collapsed one the upward chevron.
        if(isExpanded) {
            binding.extendIcon.setImageResource(DrawableResources.drawable_right_chevron_down)
        } else {
            binding.extendIcon.setImageResource(DrawableResources.ic_chevron_up)
        }

        val weight = calculateGroupScore(groupPosition)
        // Rounds to two decimals, e.g. 3.756 → round(375.6) = 376 → 3.76.
        val percentage = round(weight * 100.0f) / 100.0f

        binding.groupPercent.text = "$percentage % Completed"




        return binding.root
    }

    // ids come from the model data
    override fun hasStableIds(): Boolean { return true }

    fun getItems(): ArrayList<ContractKPIDetailItem> = items

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Call this function to reset data.
     *
     * @param group Groups in display order
     * @param items Children of all groups in one flat list, ordered by group
     */
    fun setData (group: ArrayList<ContractKPIDetailItemGroup>,items: ArrayList<ContractKPIDetailItem>) {
        // The caller's lists are kept by reference, not copied.
        this.groups = group
        this.items = items

        // The caches must be cleared here because their keys are ids, and new data may reuse an id
        // with different values.
        achievementCache.clear()
        fieldWeightCache.clear()
        subgroupScoreCache.clear()
        notifyDataSetChanged()
    }



    private fun openDetail (adapter: ContractKpiAdapter, item : ContractKPIDetailItem, view: View) {
        val intent = Intent(adapter.context, ETSAContractDetailActivity::class.java)
        // Opens the detail screen in asset-summary mode, passing the tapped row's item.
        intent.putExtra("type", ETSAContractDetailActivity.DetailType.assetSummary)
        intent.putExtra("contract_model", item)
        adapter.context.startActivity(intent)
    }

    private fun calculateGroupScore (groupPosition: Int): Float{
        val groupItem: ContractKPIDetailItemGroup = groups[groupPosition]


        // A cached group score is returned without touching items, so it stays unchanged until
        // setData runs.
        if(subgroupScoreCache.containsKey(groupItem.kpiindexsubgroupId)) {
            return subgroupScoreCache[groupItem.kpiindexsubgroupId]?.toFloat() ?: 0.0f
        }
        var score = 0.0f

        // A group's score is the sum of its children's contributions, each reached through the
        // flat index.
        for(childPosition in 0 until groupItem.childCount) {
            val childItem: ContractKPIDetailItem = items[getFlatChildIndex(groupPosition,childPosition)]
            score += calculateContribution(childItem)
        }

        subgroupScoreCache[groupItem.kpiindexsubgroupId] = score.toString()
        return score
    }

    private fun calculateAchievement (item: ContractKPIDetailItem): Float {
        if(achievementCache.containsKey(item.kpiformFieldId)) {
            return achievementCache[item.kpiformFieldId]?.toFloat() ?: 0.0f
        }
        val sow         = (item.kpiindexSummaryQtotal).toFloat()
        val achievement = (item.kpiindexSummaryQachivementtotal?.toFloat() ?: 0.000f)

        // A zero scope of work counts as fully achieved (100%); otherwise e.g. 150 of 200 gives
        // 75%.
        val score       = if (sow != 0.0f) (achievement / sow) * 100.0f else 100.0f
        achievementCache[item.kpiformFieldId] = score.toString()
        return score
    }

    private fun calculateWeight (item: ContractKPIDetailItem): Float {
        if(fieldWeightCache.containsKey(item.kpiformFieldId)) {
            return fieldWeightCache[item.kpiformFieldId]?.toFloat() ?: 0.0f
        }

        // Each level is a percentage scaled to a fraction, and their product is turned back into a
        // percentage: 50, 40 and 25 give 100 × 0.5 × 0.4 × 0.25 = 5%.
        val l1Weight   = (item.kpiformFieldKpiindexgroupweight?.toFloat() ?: 0.0f) / 100.0f
        val l2Weight   = (item.kpiformFieldKpiindexsubgroupweight?.toFloat() ?: 0.0f) / 100.0f
        val l3Weight   = (item.kpiformFieldWeight.toFloat() / 100.0f)
        val totalWeight = 100.0f * (l1Weight * l2Weight * l3Weight)
        fieldWeightCache[item.kpiformFieldId] = totalWeight.toString()
        return totalWeight
    }

    private fun calculateContribution (item: ContractKPIDetailItem): Float {
        // A row's weighted share of the group score: 5% weight × 75% achievement / 100 = 3.75.
        return  (calculateWeight(item) * calculateAchievement(item))/100.0f
    }
}
