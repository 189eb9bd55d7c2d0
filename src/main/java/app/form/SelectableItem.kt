package app.form

import app.result.ListItem

class SelectableItem(val id: String, val name: String, var checked: Boolean = false) : ListItem {

    /**
     * Compares checked state and name only; itemCode and itemName both return name, so id is left
     * to areItemsTheSame.
     */
    fun isContentSame(data: SelectableItem): Boolean {
        return checked == data.checked && itemName == data.itemName && itemCode == data.itemCode && itemName == data.itemName
    }

    override val itemCode: String
        get() = name
    override val itemId: String
        get() = id
    override val itemName: String
        get() = name
}
