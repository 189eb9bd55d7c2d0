package id.mit.ineom.android.ui.common.flowui.form

import app.result.ListItem
import app.result.ParcelableListItem

/**
 * Value of a selection field: the one chosen item. Its text is the item's name.
 */
data class ChoiceValues(val item: ListItem) : TextFormValue<ListItem> {

    val choice: ListItem
        get() = item

    val selectedItem: ListItem
        get() = item

    override fun asText(): String = item.itemName

    companion object : ValueFactory<ChoiceValues, String> {

        /** Text alone names a choice whose id, code and name are all that text. */
        override fun create(value: String): ChoiceValues = ChoiceValues(ParcelableListItem(value, value, value))

        /** Null gives no value, which clears the field. */
        @JvmStatic
        fun of(item: ListItem?): ChoiceValues? = item?.let { ChoiceValues(it) }

        /** A picked item becomes the field value; null (nothing picked) gives none. */
        @JvmStatic
        fun validate(item: ListItem?): ChoiceValues? = of(item)

        @JvmStatic
        fun toListItem(item: ListItem): ChoiceValues = ChoiceValues(item)
    }
}
