/*
 * Immutable description of one chip: its id, code, display name, selection flag and an optional
 * attached object.
 */
package id.mit.cts.ui.view

data class SelectionChipItem(
    val id: String,
    val code: String,
    val name: String,
    val isSelected: Boolean = true,
    val tag: Any? = null
) {
    override fun toString(): String =
        "ChipSelection(id=$id, code=$code, name=$name, selected=$isSelected, tag=$tag)"
}
