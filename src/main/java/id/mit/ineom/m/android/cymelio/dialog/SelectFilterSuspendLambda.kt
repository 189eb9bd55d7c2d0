/*
 * A suspend function object that, given the map of selection managers, sets one item's selected
 * state in the manager stored under a fixed key.
 */
package id.mit.ineom.m.android.cymelio.dialog

import imagedownload.SelectionItemListManager
import app.result.ParcelableSelectionItem

internal class SelectFilterSuspendLambda(
        private val key: String,
        private val itemId: String,
        private val selected: Boolean,
) : suspend (Map<String, SelectionItemListManager<ParcelableSelectionItem>>) -> Unit {

    override suspend fun invoke(
            selectionItemListManagerMap: Map<String,
                    SelectionItemListManager<ParcelableSelectionItem>>
    ) {
        // With no entry for key, the ?. call skips setItemSelected and nothing changes.
        selectionItemListManagerMap[key]?.setItemSelected(itemId, selected)
    }
}
