/*
 * Converts selection item groups into filter groups for FilterGroupView, one per input group, in
 * input order.
 */
package app.imagedownload

import app.asset.ItemListHolder
import app.asset.SelectionItemGroup
import id.mit.ineom.m.android.ui.common.FilterGroupView

fun <T> toFilterGroups(filterGroupList: List<T>): List<FilterGroupView.FilterGroup> where T : SelectionItemGroup, T : ItemListHolder {
    val filterGroups = mutableListOf<FilterGroupView.FilterGroup>()
    filterGroupList.forEach {
        // Each groupId must parse as an Int or toInt throws; the last argument is 1 only when
        // groupId is "4", otherwise 0.
        filterGroups.add(
            FilterGroupView.FilterGroup(
                it.groupId.toInt(),
                it.groupName,
                "",
                it.itemList,
                if (it.groupId == "4") 1 else 0,
            ),
        )
    }
    return filterGroups
}
