/*
 * Holds the checked items of a selection list as a form value, with the list's toString as its
 * text. The companion's text factory only accepts null and yields an empty selection, so real
 * values come from createFrom.
 */
package id.mit.ineom.android.ui.common.flowui.form

import app.result.Checkable as SelectionItem
import kotlin.jvm.JvmInline

@JvmInline
value class MultiSelectionValue(
    val value: List<SelectionItem>
) : TextFormValue<List<SelectionItem>> {
    override fun asText(): String {
        return value.toString()
    }

    companion object :
        ValueFactory<MultiSelectionValue, String?> {
        override fun create(value: String?): MultiSelectionValue {
            // Any non-null string, even an empty one, throws IllegalArgumentException.
            require(value == null) {
                "Must be filled by list selection item"
            }
            return MultiSelectionValue(emptyList())
        }

        fun createFrom(list: List<SelectionItem>): MultiSelectionValue {
            return MultiSelectionValue(list)
        }

        /** The checked items of a selection list: the value a multi-selection field holds. */
        fun unwrap(list: List<SelectionItem>): List<SelectionItem> = list.filter { it.isChecked }
    }
}
