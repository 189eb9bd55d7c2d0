/*
 * Shared id, code and name contract for list items, with a conversion that copies those three
 * fields into a ParcelableListItem.
 */
package app.result

interface ListItem {
    val itemId: String
    val itemCode: String
    val itemName: String
}


fun ListItem.toParcelable() = ParcelableListItem(itemId, itemCode, itemName)
