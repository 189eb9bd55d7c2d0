/*
 * Function object returning a copy of an item whose selected flag is replaced with the given
 * value.
 */
package id.mit.ineom.m.android.cymelio.dialog

import app.result.ParcelableSelectionItem

internal object SelectedItemCopier : (ParcelableSelectionItem, Boolean) -> ParcelableSelectionItem {
    override fun invoke(oldItem: ParcelableSelectionItem, selected: Boolean): ParcelableSelectionItem {
        return oldItem.copy(selected = selected)
    }
}
