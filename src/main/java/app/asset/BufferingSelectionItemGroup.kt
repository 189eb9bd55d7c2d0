/*
 * Pairs a group's id and name with the result of loading its selectable items.
 */
package app.asset

import app.result.ParcelableSelectionItem
import app.result.Result

data class BufferingSelectionItemGroup (
    override val groupId : String,
    override val groupName : String,
    override val itemListResult: Result<List<ParcelableSelectionItem>>
) : SelectionItemGroup, ItemListResultHolder
