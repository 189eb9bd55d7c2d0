/*
 * Serializable Checkable item whose checked state is fixed when it is built, taken from the
 * selected flag.
 */
package app.result

data class DefaultSelectionItem(
    override val itemId: String,
    override val itemCode: String,
    override val itemName: String,
    val selected: Boolean
) : Checkable, java.io.Serializable {

    override val isChecked: Boolean
        get() = selected
}
