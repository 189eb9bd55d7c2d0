/*
 * Wraps the list of selectable items parsed from the column-value response; Gson builds it through
 * UpdateCenterSelectionItemAdapter, and equality, hash and text form depend only on that list.
 */
package app.repository2

import app.result.ListItem
import com.google.gson.annotations.JsonAdapter
import id.mit.ineom.m.android.arch.data.gson.UpdateCenterSelectionItemAdapter

@JsonAdapter(UpdateCenterSelectionItemAdapter::class)
class UpdateCenterSelectionItem(val itemList: List<ListItem>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateCenterSelectionItem) return false

        if (itemList != other.itemList) return false

        return true
    }

    override fun hashCode(): Int {
        return itemList.hashCode()
    }

    override fun toString(): String {
        return "UpdateCenterSelectionItem(itemList=$itemList)"
    }
}
