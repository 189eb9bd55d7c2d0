/*
 * Holds a group's id, name and item-loading result, together with the isTrimmed flag from
 * Trimmable.
 */
package app.asset

import app.result.ParcelableSelectionItem
import app.result.Result

data class BufferingSelectionItemGroupViewData(
    override val groupId: String,
    override val groupName: String,
    override val itemListResult: Result<List<ParcelableSelectionItem>>,
    override val isTrimmed: Boolean,
) : SelectionItemGroup, ItemListResultHolder, Trimmable
