package id.mit.ineom.android.ui.common.flowui.form

import app.result.ListItem

/**
 * Value of a selection field: the chosen item. Its text is the item's name.
 */
@JvmInline
value class ChoiceValues(val item: ListItem) : TextFormValue<ListItem> {

    override fun asText(): String = item.itemName

    companion object : ValueFactory<ChoiceValues, String> {

        /**
         * Typed text names no item, so it gives no value; a selection comes only from a selector.
         */
        override fun create(value: String): ChoiceValues? = null

        /**
         * Null gives no value, which clears the field.
         */
        fun of(item: ListItem?): ChoiceValues? = item?.let { ChoiceValues(it) }

        /**
         * An item picked in a selector becomes the field's value.
         */
        fun validate(item: ListItem): ChoiceValues = ChoiceValues(item)

        fun toListItem(item: ListItem): ChoiceValues = ChoiceValues(item)
    }
}
