/*
 * Converts a flow of filter-group results into a flow of selection-item lists, mapping only
 * successful results and passing loading and failure states through unchanged.
 */
package app.partselection

import app.asset2.Filter2
import app.asset2.FilterGroup
import app.result.ParcelableSelectionItem
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each filter becomes an unselected item with an empty code, its id turned into text.
 */
private fun Filter2.toSelectionItem(): ParcelableSelectionItem {
    return ParcelableSelectionItem(
        itemId = id.toString(),
        itemCode = "",
        itemName = displayName,
        selected = false
    )
}

internal fun Flow<Result<FilterGroup>>.toParcelableSelectionItem(): Flow<Result<List<ParcelableSelectionItem>>> =
    map { result ->
        when (result) {
            is Result.Success -> Result.Success(
                result.data.items.map { it.toSelectionItem() }
            )
            is Result.Loading -> result
            is Result.Failure -> result
        }
    }
