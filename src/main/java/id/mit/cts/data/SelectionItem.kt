package id.mit.cts.data

import app.ticket2.Item
import kotlinx.parcelize.Parcelize

/**
 * A choice of a picklist field: its id, code and shown name. Fixed lists use one string for all
 * three.
 */
@Parcelize
data class SelectionItem(
    val id: String,
    val code: String,
    val name: String,
) : Item {

    override val itemId: String get() = id

    override val itemCode: String get() = code

    override val itemName: String get() = name
}
