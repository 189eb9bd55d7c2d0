/*
 * Builds the view for one ticket filter group. An inflated group view is tagged with its group,
 * added to the state layout's success container, and filled with one styled radio button per
 * filter, in filterList order. Each button is tagged with its filter. A button is checked when its
 * filter matches the filter stored for that group in the selection map.
 */
package ticket.filter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.common.layoutInflater
import app.common.setSizeAndMargins
import app.res.FontRes
import app.res2.ColorDrawableIds
import app.ticket2.TicketFilter
import app.ui.binding3.StateLayoutBinding
import app.ui.binding3.TicketFilterGroupBinding
import app.util.units.pxToSp
import id.mit.cts.data.TicketFilterGroup

fun renderGroup(
    layout: StateLayoutBinding,
    filterGroup: TicketFilterGroup,
    selectedFilter: Map<Int, TicketFilter>
) {
    layout.addGroupView(filterGroup, selectedFilter)
}

private fun StateLayoutBinding.addGroupView(
    filterGroup: TicketFilterGroup,
    selectedFilter: Map<Int, TicketFilter>
) {
    val groupView = TicketFilterGroupBinding.inflate(layoutInflater)

    with(groupView) {
        // The tag lets code that holds the view find out which TicketFilterGroup it shows.
        groupRoot.tag = filterGroup

        successContainer.addView(root)
        bindFilterOptions(filterGroup, selectedFilter)
    }
}

private fun TicketFilterGroupBinding.bindFilterOptions(
    filterGroup: TicketFilterGroup,
    selectedFilter: Map<Int, TicketFilter>
) {
    groupTitle.text = filterGroup.title

    filterGroup.filterList.forEach { filter ->

        val filterOptionView = RadioButton(root.context).apply {
            root.addView(this)

            setSizeAndMargins(
                width = MATCH_PARENT,
                height = WRAP_CONTENT,
                top = 6
            )

            // RTL layout direction puts the radio indicator on the right of the label.
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            textSize = 16.pxToSp(context).toFloat()
            setTextColor(ContextCompat.getColor(context, ColorDrawableIds.cts_text_body))
            typeface = ResourcesCompat.getFont(context, FontRes.sf_pro_regular)
        }

        filterOptionView.apply {
            text = filter.label

            buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context, ColorDrawableIds.cts_colorSecondary))
            tag = filter
            // The selection is looked up by group id. With no entry, every option keeps its
            // default unchecked state. Otherwise only the option with the matching id is checked;
            // for example, a map of {3 to filter 7} checks option 7 in group 3.
            selectedFilter[filterGroup.id]?.let { selected ->
                isChecked = filter.id == selected.id
            }
        }
    }
}
