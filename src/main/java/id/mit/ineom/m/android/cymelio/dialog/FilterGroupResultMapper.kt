/*
 * Turns loaded filter groups into view data whose item lists are cut to at most five entries,
 * marking groups whose full list was longer so a show-more control can appear; loading and failed
 * groups pass through unchanged.
 */
package id.mit.ineom.m.android.cymelio.dialog

import app.asset.BufferingSelectionItemGroup
import app.asset.BufferingSelectionItemGroupViewData
import app.result.ParcelableSelectionItem
import app.result.Result

suspend fun mapFilterGroupResults(groups: List<Result<BufferingSelectionItemGroup>>): List<Result<BufferingSelectionItemGroupViewData>> {
    return groups.map { group ->
        when (group) {
            is Result.Success -> {
                val data = group.data
                var showMoreButton = false
                val result = when (val itemListResult = data.itemListResult) {
                    is Result.Success -> {
                        // A list of, say, 7 items is trimmed and flagged; a list of exactly 5 is
                        // not flagged, though it still goes through trimSelection.
                        if (itemListResult.data.size > 5) {
                            showMoreButton = true
                        }

                        Result.Success(
                            trimSelection(itemListResult.data)
                        )
                    }
                    else -> itemListResult
                }

                Result.Success(
                    BufferingSelectionItemGroupViewData(
                        groupId = data.groupId,
                        groupName = data.groupName,
                        itemListResult = result,
                        isTrimmed = showMoreButton,
                    )
                )
            }

            is Result.Loading -> group
            is Result.Failure -> group
        }
    }
}

/**
 * Picks at most five items, checked ones first, topped up with other items when the list
 * is longer than five; falls back to the first five when the pick adds nothing beyond them.
 */
private fun trimSelection(items: List<ParcelableSelectionItem>): List<ParcelableSelectionItem> {
    // Checked items are gathered first, in list order, and stop at five.
    val selected: MutableList<ParcelableSelectionItem> = mutableListOf()

    items.forEach { i ->
        if (5 <= selected.size) return@forEach
        if (i.isChecked) {
            selected.add(i)
        }
    }

    if (5 > selected.size) {
        // Topping up happens only for lists longer than five; duplicates are skipped by itemId.
        // Example: 7 items with only item 6 checked gives [6, 0, 1, 2, 3].
        if (5 < items.size) {
            items.forEach { i ->
                if (5 <= selected.size) return@forEach
                if (selected.none { s -> s.itemId == i.itemId }) {
                    selected.add(i)
                }
            }
        }
    }

    val unselected = items.subList(
        0,
        minOf(items.size, 5)
    )
    // If every picked item already lies in the first five, those five are returned in list order.
    // Example: 4 items with item 2 checked returns [0, 1, 2, 3]. Containment uses the items'
    // equals.
    if (selected.isEmpty() || selected.all { unselected.contains(it) }) {
        return unselected
    }

    return selected
}
