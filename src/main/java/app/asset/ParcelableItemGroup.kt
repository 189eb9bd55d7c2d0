/*
 * Parcelable group with an id, a name and a plain list of ParcelableListItem entries.
 */
package app.asset

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.result.ParcelableListItem

@Parcelize
data class ParcelableItemGroup(
    override val groupId: String,
    override val groupName: String,
    override val itemList: List<ParcelableListItem>
) : SelectionItemGroup, ItemListHolder, Parcelable
